/*
 * Owns the current screen and the loading overlay shown while switching to another. changeView
 * queues a view and raises changingView; while that flag is set, Update sends each frame to
 * updateChangeView instead of the view. That method waits for the core textures and the game
 * manager, swaps the queued view in through createView, keeps the logo up for at least
 * timeShowingLogo seconds and until every texture is usable, then fades the overlay out and clears
 * the flag. Render draws the current view once textures are loaded and draws the overlay on top
 * during a change.
 */
package AGViewManager;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import DallaTix.AGFB;

import AlveVan.AlveVan_2;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import AGTreasureChest.AGTreasureChest_2;

import AGVideoPlayer.AGVideoPlayer;

import ElveVik.ElveVik;

import GameManager.GM;

import Kongregate.Kongregate_2;

import Menus.MainMenu;

import PlayFab.PlayFab;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AGViewManager
{
    public static final String TAG = "AGViewManager";

    /**
     * Grows by a fixed 0.033 per overlay render, not by elapsed time, so the dots advance every 16
     * rendered frames.
     */
    float test = 0;
    int puntos = 1;
    String points = "";

    public boolean initialInit = false;
    public boolean firstViewLoaded = false;
    public boolean isFirstView = false;

    public TeltaTo_2 actualView = null;
    private TeltaTo_2 nextView = null;

    /**
     * Collects unmodified frame time; each full 60 seconds adds one unit to the played-time
     * counter.
     */
    private float secondsCounter = 0;

    public boolean changingView = false;
    public boolean texturesLoaded = false;

    private float loadingTime = 0;
    /**
     * Zero means the queued view has not been created yet; once nonzero, updateChangeView runs its
     * fade-out phase.
     */
    private float timeWaitingExtra = 0;
    /**
     * The first change holds the logo 1.5 s; later changes use 0.8 s.
     */
    private float timeShowingLogo = 1.5f;

    public float generalAlpha = 255;
    private float objectiveAlpha = 255;
    private AGRotation loaderRotation = AGRotation.AGRotationMake(0,0,0);

    private AG2DRect mitadSuperior;
    private AG2DRect mitadInferior;
    private float textAlpha;

    public AGViewManager(AG2DSize tamano)
    {
        // Halves are made from an even height, e.g. 1081 becomes 1082 and each half is 541 high
        // with the upper one starting at y = 541.
        float alturaTemporal = QuasaRix_2.roundd(tamano.height);
        if (alturaTemporal % 2 != 0)
            alturaTemporal += 1;

        alturaTemporal *= 0.5f;

        mitadSuperior = AG2DRect.AG2DRectMake(0, alturaTemporal, tamano.width, alturaTemporal);
        mitadInferior = AG2DRect.AG2DRectMake(0, 0, tamano.width, alturaTemporal);

        textAlpha = 0;

        MainMenu mainMenu = new MainMenu();
        // actualView stays null until the first loading pass reaches createView.
        changeView(mainMenu);
    }

    public void release()
    {
        if (actualView != null)
            actualView.release();
        actualView = null;

        nextView = null;
    }

    public void reload()
    {
        if (actualView != null)
            actualView.reload();
    }

    /**
     * Does not release the current view; that happens in createView. Both alphas reset to 255 so
     * the overlay covers the screen at once, while textAlpha restarts from 0.
     */
    public void changeView(TeltaTo_2 nextView)
    {
        changingView = true;
        texturesLoaded = false;

        this.nextView = nextView;

        loadingTime = 0;
        timeWaitingExtra = 0;

        textAlpha = 0;
        objectiveAlpha = 255;
        generalAlpha = 255;

        isFirstView = false;
    }

    /**
     * Only the first completed change logs the app-start loading event; isFirstView then stays
     * true until the next changeView.
     */
    public void finishedChangeView()
    {
        if(!firstViewLoaded)
        {
            firstViewLoaded = true;
            isFirstView = true;

            double appLoadingTime = (BrataTo_2.currentSecondsTimeDevice() - BrataTo_2.timeFirstLoad) * 1000;
            Map<String, Object> atributes = new HashMap<>();
            atributes.put("load_time_ms", (int) QuasaRix_2.rounddBaja(appLoadingTime));
            atributes.put("loading_type", "app_start");
            Kongregate_2.shared().logKongregateEvent(atributes, "loading_ends");
        }
    }

    public void renderChangeView()
    {
        renderStaticChangeView();
    }
    private void renderStaticChangeView()
    {
        AG.EM().DM().drawWithoutTexture();
        AG.EM().DM().drawGradientWithRectWithAlpha(AGColor.AGColorCentralGradientChangeView, AGColor.AGColorBorderGradientChangeView, mitadInferior, generalAlpha, AGRotation.AGRotation0);
        AG.EM().DM().drawGradientWithRectWithAlpha(AGColor.AGColorBorderGradientChangeView, AGColor.AGColorCentralGradientChangeView, mitadSuperior, generalAlpha, AGRotation.AGRotation0);

        AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
        GM.G().drawScreenLoading();

        float escalaLogo = 1;
        // Limits the logo to 67.5% of canvas width, e.g. an 800-wide canvas and a 600-wide logo
        // give 540 / 600 = 0.9.
        if (AGConstants.agLogo.original.size.width > AG.EM().SCM().canvasWidth() * .675f)
            escalaLogo = (AG.EM().SCM().canvasWidth() * .675f) / AGConstants.agLogo.original.size.width;

        AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f, AGConstants.agLogo.original.size.width*escalaLogo,AGConstants.agLogo.original.size.height*escalaLogo, AGConstants.agLogo, AGColor.AGColorWhite, AGRotation.AGRotation0, generalAlpha);

        test += 0.033f;
        if (test >= 0.5f)
        {
            test = 0;

            // Cycles ".", "..", "...": at 3 puntos goes to 0 and the increment brings it back to
            // 1.
            if (puntos == 1)
                points = ".";
            if (puntos == 2)
                points = "..";
            if (puntos == 3)
            {
                points = "...";
                puntos = 0;
            }
            puntos++;
        }

        String texto = AGBasicString.concatenate(AGLanguage.shared().get("loading"), points);

        // Width comes from the word without dots, so it stays the same while the dots change.
        float anchoTexto = AG.EM().FONT().getTextWidth(AGLanguage.shared().get("loading"), AG.EM().FONT().fontTexture, 1);

        GM.G().drawScreenLoadingText(texto, textAlpha, generalAlpha, anchoTexto, loaderRotation);
    }

    public void fixChangeScreenSize()
    {
        float alturaTemporal = QuasaRix_2.roundd(AG.EM().SCM().canvasHeight());
        if (alturaTemporal % 2 != 0)
            alturaTemporal += 1;

        alturaTemporal *= 0.5f;

        AG2DRect.setValuesInRect(0, alturaTemporal, AG.EM().SCM().canvasWidth(), alturaTemporal, mitadSuperior);
        AG2DRect.setValuesInRect(0, 0, AG.EM().SCM().canvasWidth(), alturaTemporal, mitadInferior);
    }
    public void updateChangeView(double timeThisFrameNoModified)
    {
        loadingTime += timeThisFrameNoModified;
        loaderRotation.setAngle((float) (loaderRotation.getAngle() + (50 * timeThisFrameNoModified)));

        // Checks only run after textAlpha reaches objectiveAlpha; from 0 toward 255 with a step of
        // 500 per second that takes about 0.51 s of frames.
        if (timeWaitingExtra == 0 && textAlpha == objectiveAlpha)
        {
            if (!initialInit)
            {
                // initialInit is never cleared here, so initialUpdateLoad runs once for the
                // manager's lifetime.
                AG.EM().initialUpdateLoad();
                initialInit = true;
            }

            boolean loaded = true;

            if (!AG.EM().TM().atlasButtonsTexture.canUse())
                loaded = false;

            if (!AG.EM().FONT().fontTexture.canUse())
                loaded = false;

            // The background texture only blocks loading when a background name is set.
            if (ElveVik.backgroundTextureName != null)
            {
                if (!AG.EM().TM().backgroundTexture.canUse())
                    loaded = false;
            }

            if (!AG.EM().TM().localPromotions.canUse())
                loaded = false;

            if (!GM.isInitialized() || !GM.G().firstLoadCondition())
                loaded = false;

            if (loaded)
            {
                AG.log(TAG, "Basic loaded true");
                createView();
                // Starting from loadingTime counts the time already spent toward timeShowingLogo,
                // e.g. 1.0 s of loading against 1.5 s leaves 0.5 s more.
                timeWaitingExtra += loadingTime;
            }
        }
        else if (timeWaitingExtra != 0)
        {
            generalAlpha = GarraRel_2.aproximaValores(generalAlpha, objectiveAlpha, 500 * timeThisFrameNoModified, AGMovementStyle.Constant);

            timeWaitingExtra += timeThisFrameNoModified;

            // Once every texture has been usable the list is not scanned again.
            if (!texturesLoaded)
            {
                texturesLoaded = true;
                for (int i = 0; i < AG.EM().TM().texturesArray.size(); i++)
                    if (!AG.EM().TM().texturesArray.get(i).canUse())
                        texturesLoaded = false;
            }

            if (timeWaitingExtra >= timeShowingLogo && texturesLoaded)
            {
                // Setting the target to 0 starts the fade of both generalAlpha and textAlpha; the
                // change only ends once generalAlpha reaches exactly 0.
                objectiveAlpha = 0;

                if (generalAlpha == 0)
                {
                    changingView = false;

                    timeShowingLogo = 0.8f;

                    AG.log(TAG, "Loading Time: " + loadingTime);

                    AG.EM().initPostFirstInit();

                    finishedChangeView();
                }
            }
        }

        // Runs in every phase, so the text first fades in and later fades out with the overlay.
        textAlpha = GarraRel_2.aproximaValores(textAlpha, objectiveAlpha, 500 * timeThisFrameNoModified, AGMovementStyle.Constant);
    }

    /**
     * Expects a view queued by changeView; the old view is released before the new one is
     * initialized.
     */
    public void createView()
    {
        if (actualView != null)
        {
            actualView.release();
            actualView = null;
        }

        actualView = nextView;
        nextView = null;

        actualView.initialize();

        AG.EM().initialInit = false;
    }

    /**
     * The view is drawn first with applyCamera(true) and the overlay after it with
     * applyCamera(false) so the overlay covers it; the texture manager updates last, every frame.
     */
    public void Render(GL10 gl)
    {
        if (actualView != null && texturesLoaded)
        {
            AG.EM().SCM().applyCamera(true);

            actualView.Render();

            AG.EM().AM().drawElementoEnmarcado();
        }

        if (changingView)
        {
            AG.EM().SCM().applyCamera(false);
            renderChangeView();
        }

        AG.EM().TM().update(gl);
    }
    public void Update()
    {
        // Holds the instance lock; the touch methods are synchronized on the same instance, so
        // input never interleaves with a frame update.
        synchronized (this)
        {
            if (GM.isInitialized())
                GM.G().updateGeneral(AG.EM().FM().timeThisFrame);

            secondsCounter += AG.EM().FM().timeThisFrameNoModified;
            if (secondsCounter >= 60)
            {
                // Subtracting keeps the leftover seconds for the next minute.
                secondsCounter -= 60;
                AlveVan_2.get(AlveVan_2.Constants.PlayedTime).addValue((long) 1);
            }

            AGTreasureChest_2.updateTreasures((float) AG.EM().FM().timeThisFrameNoModified);

            AGFB.sharedFB().update();

            QuavaNo_2.shared().update(AG.EM().FM().timeThisFrameNoModified);

            AG.EM().MMC().update(AG.EM().FM().timeThisFrameNoModified);

            BrataTo_2.timeInApp += AG.EM().FM().timeThisFrameNoModified;

            BrataTo_2.timeThisSession += AG.EM().FM().timeThisFrameNoModified;

            AG.EM().ST().update();

            PlayFab.shared().update();

            AGObjectStore.updatePurchases(AG.EM().FM().timeThisFrameNoModified);

            // The LM manager is updated only after initialUpdateLoad has run.
            if (initialInit)
                AG.EM().LM().update(AG.EM().FM().timeThisFrameNoModified);

            // Menus, scrolling, the view and composed acts advance only when no change is running;
            // timers above use unmodified frame time, these use timeThisFrame.
            if (!changingView)
            {
                AG.EM().MM().update(AG.EM().FM().timeThisFrame);

                AG.EM().AM().update(AG.EM().FM().timeThisFrame, false);

                AG.EM().SCM().updateScrolling(AG.EM().FM().timeThisFrame);

                actualView.Update();

                AGActComposed.updateActs((float) AG.EM().FM().timeThisFrame);
            }
            else
                updateChangeView(AG.EM().FM().timeThisFrame);

            // The true-flag AM update runs every frame, during a change too.
            AG.EM().AM().update(AG.EM().FM().timeThisFrame, true);

            AGVideoPlayer.update();
        }
    }

    /**
     * Input goes to the actualView of the manager returned by AG.EM().VM() and is dropped entirely
     * while touches are blocked.
     */
    public synchronized void touchesBeganRalnoLix()
    {
        if (!AG.EM().blockTouches)
            AG.EM().VM().actualView.touchesBegan();
    }

    public synchronized void touchesMovedRalnoLix()
    {
        if (!AG.EM().blockTouches)
        {
            AG.EM().SCM().scrollingView(AG.EM().SCM().point, AG.EM().SCM().previousPoint, true);

            AG.EM().VM().actualView.touchesMoved();
        }
    }

    public synchronized void touchesEndedRalnoLix()
    {
        if (!AG.EM().blockTouches)
        {
            // The accumulated scroll distance restarts at each touch end.
            AG.EM().SCM().acumulativeDistanceScrolling = 0;
            AG.EM().VM().actualView.touchesEnded();
        }
    }

    public void orientationChange()
    {
        if (actualView != null)
            actualView.orientationChange();
    }

    public void reset()
    {
        if (actualView != null)
            actualView.reset();
    }
}
