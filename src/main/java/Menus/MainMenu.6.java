package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import AlveVan.AlveVan_2;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.Backgrounds;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.GameObjective;
import NorleTix.Levels;

import GameManager.GM;

/**
 * Builds and tears down the main menu bar, the missions (level select) screen and the in-game top
 * bar. Pixel constants are scaled by gameRatioCalculated where they must follow screen size.
 */
public class MainMenu extends TeltaTo_2 {

    public float gameRatioCalculated;
    /**
     * Bounds used to size the missions scroll area only when the selected background has an image.
     */
    public float limitSuperior;
    public float limitInferior;

    public AGColor backgroundColor;

    public AG2DRect gameAreaRect;

    public AGDrawableSquare topSpaceArea;

    public AGDrawableSquare gameArea;

    public AGDrawableSquare gameAreaColored;

    /**
     * Snapshot of the top-menu currency icon centers, written only by generateCurrencyButton for
     * top icons.
     */
    public static float xStarTopMenu;

    public static float yStarTopMenu;

    public static float xCoinsTopMenu;

    public static float yCoinsTopMenu;

    public AGComposedElement mainView;

    public AGComposedElement missionsView;

    public RenlaLio_2 inGameBombButton;

    public RenlaLio_2 inGameStormButton;

    public AGComposedElement gameView;

    public AGNumber<Long> score;

    public AGGameArray bubblesArray;

    public AGGameArray blockArray;

    public AGGameArray specialEffects;

    public AGGameArray autoCannonsArray;

    public Cannon cannon;

    public AGIcon loseLine;

    public AGIcon starForObtainedStars;

    public AGIcon izquierdaAzul;

    public AGViewElement barraAzulCorte;

    public AGComposedElement avisoStormLleno;

    public AGIcon stormIcon;

    /**
     * Does nothing until a game view exists. Afterwards the game view is emptied and hidden but
     * kept, so the next game reuses it.
     */
    public void cleanGameMenu() {
        if (gameView != null) {
            // Only a solid-colour background needs the top area repainted; an image background is
            // left as it is.
            if (!Backgrounds.getSelected().haveImage) {
                topSpaceArea.setColorAndObjective(backgroundColor);
            }

            // Slide the in-game power-up buttons out to the left
            inGameBombButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -inGameBombButton.shape.size.width, inGameBombButton.shape.center.y));
            inGameStormButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, -inGameStormButton.shape.size.width, inGameStormButton.shape.center.y));

            loseLine.setIsHidden(true);

            cannon.setDefaultValues(false, 0L, 0);

            gameAreaColored.setColorAndObjective(AGColor.AGColorTransparent0);
            // Objectives are cleared right after the colour is set, so no queued transition keeps
            // running on this square once the game is gone.
            gameAreaColored.objectives.clear();

            gameView.elements.deleteElements();
            // These pointed at children of gameView that were just deleted; nulling them keeps
            // later code from touching dead elements.
            izquierdaAzul = null;
            barraAzulCorte = null;
            avisoStormLleno = null;
            stormIcon = null;
            gameView.setIsHidden(true);

            blockArray.deleteElements();
            autoCannonsArray.deleteElements();
            bubblesArray.deleteElements();
            specialEffects.deleteElements();

            // AutoCannon entries come from the static getByNum, so their cannon parts would
            // outlive the game unless cleared here.
            for (int i = 0; i < AutoCannon.limit; i++) {
                AutoCannon autoCannon = AutoCannon.getByNum(i);
                autoCannon.baseCannon = null;
                autoCannon.bocaCannon = null;
            }
        }
    }

    /**
     * The main menu is cleared first. missionsView is created once, added to buttonsMenu, and
     * rebuilt on every call because cleanMissionsMenu only deletes its children.
     */
    public void generateMissionsMenu() {
        cleanMainMenu();

        if (missionsView == null) {
            missionsView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1);
            buttonsMenu.add(missionsView);
        }

        missionsView.setIsHidden(false);

        cannon.setIsHidden(true);

        RenlaLio_2 closeButton = new RenlaLio_2(AGConstants.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(gameAreaRect.X2(), topSpaceArea.shape.center.y - GarraRel_2.iphoneXTopMargin() * 0.5f));

        AGIcon closeIcon = new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f);

        closeButton.addElement(closeIcon);

        closeButton.setSizeAndObjective(0.65f);

        // Moves the button left by half its width plus 14 from the game area's right edge, so its
        // right side sits 14 inside.
        closeButton.moveCenterAndObjective(-(closeButton.shape.size.width * 0.5f) - 14, 0);

        closeButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionsMenu)));
        missionsView.addElement(closeButton);

        QualeLin challengesString = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, closeButton.shape.center.y), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.65f, topSpaceArea.shape.size.height * 0.6f), AGBasicString.capitalize(AGLanguage.shared().get("challenges")));
        challengesString.haveShadow = false;
        challengesString.setTextSizeAndObjective(1);
        missionsView.addElement(challengesString);

        AG2DRect missionsArea;
        AG2DSize mMArea;
        AG2DPoint startCenterPointMissionsArea;

        // With an image background, the scroll area is limitSuperior tall and centred at half of
        // it, and one margin also adds limitInferior. Otherwise it fills the game area. Side
        // margins are 7.5% of the game area width.
        if (Backgrounds.getSelected().haveImage) {
            missionsArea = AG2DRect.AG2DRectMake(0, limitInferior + (gameArea.shape.size.width * 0.075f), 0, gameArea.shape.size.width * 0.075f);
            mMArea = AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, limitSuperior);
            startCenterPointMissionsArea = AG2DPoint.AG2DPointMake(gameArea.shape.center.x, limitSuperior * 0.5f);
        } else {
            missionsArea = AG2DRect.AG2DRectMake(0, gameArea.shape.size.width * 0.075f, 0, gameArea.shape.size.width * 0.075f);
            mMArea = AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, gameArea.shape.size.height);
            startCenterPointMissionsArea = gameArea.shape.center.copy();
        }

        AGViewScrollingElement missionsSElement = new AGViewScrollingElement(startCenterPointMissionsArea, mMArea, missionsArea);
        missionsView.addElement(missionsSElement);

        int actualLevel = Levels.nivelActualAJugar();

        AGArrayList<TorlaNix_2> levelsIcons = new AGArrayList<>();

        for (int i = 0; i < Levels.limit; i++) {
            Levels levelSelected = Levels.getByNum(i);

            // Levels past the current one are locked: grey tiles with no activity. Boss levels
            // still show a greyed boss icon.
            if (i > actualLevel) {
                AGComposedElement levelIcon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
                levelIcon.initWithComposedTexture(Tx.textureMenuCyanDark, levelIcon.elements, missionsSElement.shape.size.width * 0.22f, missionsSElement.shape.size.width * 0.22f, AGColor.AGColorGrey2, 0.9f);
                levelsIcons.add(levelIcon);

                if (levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value) {
                    AGIcon icon = new AGIcon(Tx.bossIcon, levelIcon.shape.center.copy(), 0.75f);
                    icon.setColorAndObjective(AGColor.AGColorGrey2);
                    levelIcon.addElement(icon);
                }
            } else {
                // Playable levels become buttons. Boss levels use the boss texture scaled by
                // gameRatioCalculated instead of the 22%-wide cyan tile.
                RenlaLio_2 levelIcon = new RenlaLio_2((levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value ? Tx.bossIcon : AGConstants.textureNull), AG2DPoint.AG2DPointMake(0, 0));

                if (levelSelected.gameObjective.value == GameObjective.Constants.DefeatBoss.value) {
                    levelIcon.setSizeAndObjective(gameRatioCalculated * 2.7f);
                    levelIcon.setColorAndObjective(AGColor.AGColorGrey2);
                } else {
                    levelIcon.initWithComposedTexture(Tx.textureMenuCyanDark, levelIcon.elements, missionsSElement.shape.size.width * 0.22f, missionsSElement.shape.size.width * 0.22f, AGColor.AGColorWhite, 0.9f);
                }
                levelsIcons.add(levelIcon);

                // Tapping selects level i, then opens the InitMission menu.
                AGActComposed actGLevel = new AGActComposed(false);
                actGLevel.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectLevel), false, i, 0));
                actGLevel.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.InitMission), true));

                levelIcon.setActivity(actGLevel);

                // Labels are 1-based, so index 0 shows "1".
                QualeLin level = new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(levelIcon.shape.size.width * 0.7f, levelIcon.shape.size.width * 0.25f), AGBasicString.stringValueOfInt(i + 1));
                level.haveShadow = false;
                level.setTextSizeAndObjective(0.9f);
                levelIcon.addElement(level);


                // Only levels before the current one are finished, so only they get a star in the
                // top-left corner.
                if (i < actualLevel) {
                    AGIcon gainedStarIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-levelIcon.shape.size.width * 0.425f, levelIcon.shape.size.width * 0.425f), 0.5f);
                    levelIcon.addElement(gainedStarIcon);
                }
            }
        }

        missionsSElement.addArray(levelsIcons, false, false, false, 10 * gameRatioCalculated);

        // From level 12 on, the list is scrolled so the current level is in view. Integer division
        // gives the row. For example, level 20 gives 20/4 - 3 = 2 rows, a scroll of 2*139 + 64 =
        // 342 units times gameRatioCalculated.
        if (actualLevel >= 12) {
            int rowToScroll = ((actualLevel / 4) - 3) >= 0 ? (actualLevel / 4) - 3 : 0;
            missionsSElement.scrollElements(0, rowToScroll * 139 * gameRatioCalculated + (64 * gameRatioCalculated));

            // If the content and scroll area heights differ, the jump may have overshot. When the
            // content's Y2 ends short of the area's Y2, the list scrolls back by that gap.
            // Otherwise it scrolls back by however far the content's Y1 sits past the area's Y1.
            if (QuasaRix_2.roundd(missionsSElement.elementsArea.size.height) != QuasaRix_2.roundd(missionsSElement.getScrollingArea().size.height)) {
                float deslplazamiento = 0;
                if (missionsSElement.elementsArea.Y1() > missionsSElement.getScrollingArea().Y1()) {
                    deslplazamiento = missionsSElement.elementsArea.Y1() - missionsSElement.getScrollingArea().Y1();
                }
                float deslplazamientoAparente = 0;
                if (missionsSElement.elementsArea.Y2() < missionsSElement.getScrollingArea().Y2()) {
                    deslplazamientoAparente = missionsSElement.getScrollingArea().Y2() - missionsSElement.elementsArea.Y2();
                } else {
                    deslplazamientoAparente = deslplazamiento;
                }
                missionsSElement.scrollElements(0, -deslplazamientoAparente);
            }
        }

        //Intentando enviar...
        GM.G().sendGameCenterHighScore(Levels.nivelActualAJugar(), "YOUR_LEADERBOARD_ID");
    }

    /**
     * Keeps missionsView itself for reuse. The cannon is shown again even if the missions view was
     * never built.
     */
    public void cleanMissionsMenu() {

        if (missionsView != null) {
            missionsView.elements.deleteElements();
            missionsView.setIsHidden(true);
        }
        cannon.setIsHidden(false);
    }

    /**
     * Children are laid out around the origin, and the whole group is moved to xCenter, yCenter at
     * the end. The frame takes no touches, so taps reach the full-area shop button or the plus
     * button, and both open the store for this currency.
     */
    public AGComposedElement generateCurrencyButton(float xCenter, float yCenter, boolean isTopIcon, AGCurrency currency) {

        AGComposedElement currencyGroup = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
        currencyGroup.fullArea = true;

        RenlaLio_2 shopButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0));
        shopButton.fullArea = true;
        shopButton.touchEffect = false;

        AGActBasic openCurrencyStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        openCurrencyStore.currency = currency;
        openCurrencyStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        shopButton.setActivity(openCurrencyStore);

        RenlaLioComposed coinsGroup = new RenlaLioComposed(shopButton.shape.center.copy(), AG2DSize.AG2DSizeMake(172, 48), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
        coinsGroup.setCanTouch(false);
        currencyGroup.addElement(coinsGroup);

        AGIcon icon = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(shopButton.shape.center.x - (coinsGroup.shape.size.width * 0.425f), shopButton.shape.center.y), 0.675f);
        shopButton.addElement(icon);

        // The text box leaves room for the icon and the plus sign. With the 172x48 frame it is
        // 126x36.
        QualeLin coins = new QualeLin(coinsGroup.shape.center.copy(), AG2DSize.AG2DSizeMake(coinsGroup.shape.size.width - 46, coinsGroup.shape.size.height - 12), null);
        coins.haveShadow = false;
        coins.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        coins.setBasicString(new AGBasicStringNumber<>(currency.value));
        coins.setTextSizeAndObjective(1);
        coins.setCenterAndObjective(coins.shape.center.x - 4, coins.shape.center.y - 2);
        shopButton.addElement(coins);

        RenlaLio_2 addCoinsButton = new RenlaLio_2(Tx.iconPlus, AG2DPoint.AG2DPointMake(shopButton.shape.center.x + (coinsGroup.shape.size.width * 0.365f), shopButton.shape.center.y));
        // The plus button gets a copy of the act, not the shop button's own instance.
        addCoinsButton.setActivity(openCurrencyStore.copy());
        addCoinsButton.setSizeAndObjective(0.775f);
        currencyGroup.addElement(addCoinsButton);

        currencyGroup.addElement(shopButton);

        currencyGroup.setCenterAndObjective(xCenter, yCenter);

        // Recorded after the group is centred. refObjective is the icon's own center object, not a
        // copy, so collected currency flies to wherever that icon is.
        if (isTopIcon && currency.currencyType == AGObjectStoreType.PrimaryCurrency) {
            xStarTopMenu = icon.shape.center.x;
            yStarTopMenu = icon.shape.center.y;

            AG.EM().MMC().primary.refObjective = icon.shape.center;
            AG.EM().MMC().primary.size_dynamicAdd = icon.shape.size.ratio;
        }

        if (isTopIcon && currency.currencyType == AGObjectStoreType.SecondaryCurrency) {
            xCoinsTopMenu = icon.shape.center.x;
            yCoinsTopMenu = icon.shape.center.y;

            AG.EM().MMC().secondary.refObjective = icon.shape.center;
            AG.EM().MMC().secondary.size_dynamicAdd = icon.shape.size.ratio;
        }

        return currencyGroup;
    }

    /**
     * true builds the in-game bar into gameView. false builds the main menu bar into mainView.
     */
    public void generateTopMenu(boolean generateInGameTextures) {

        if (generateInGameTextures) {
            // 52 is half the 104-unit frame width, so the frame's left edge sits 15 inside the
            // game area.
            RenlaLioComposed nStarGroup = new RenlaLioComposed(AG2DPoint.AG2DPointMake(gameAreaRect.X1() + 52 + 15, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(104, 48), Tx.textureMarcoComplex, AGColor.AGColorWhite, 1.2f);
            nStarGroup.setCanTouch(false);
            nStarGroup.fullArea = true;
            gameView.addElement(nStarGroup);

            AGIcon starCounter = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(nStarGroup.shape.center.x - (nStarGroup.shape.size.width * 0.5f) + 15, nStarGroup.shape.center.y), 0.675f);
            gameView.addElement(starCounter);
            starForObtainedStars = starCounter;

            AG.EM().MMC().primary.refObjective = starForObtainedStars.shape.center;
            AG.EM().MMC().primary.size_dynamicAdd = starForObtainedStars.shape.size.ratio;
            // During a game only the primary currency has a fly-to target.
            AG.EM().MMC().secondary.refObjective = null;

            QualeLin coins = new QualeLin(AG2DPoint.AG2DPointMake(nStarGroup.shape.center.x + 20, nStarGroup.shape.center.y), AG2DSize.AG2DSizeMake(nStarGroup.shape.size.width - 42, nStarGroup.shape.size.height - 12), null);
            coins.haveShadow = false;
            coins.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            coins.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
            coins.setTextSizeAndObjective(1);
            coins.setCenterAndObjective(coins.shape.center.x - 4, coins.shape.center.y - 2);
            gameView.addElement(coins);

            RenlaLio_2 pauseButton = new RenlaLio_2(Tx.iconPause, AG2DPoint.AG2DPointMake(gameAreaRect.X2() - 46, nStarGroup.shape.center.y));
            pauseButton.setSizeAndObjective(1.15f);
            pauseButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
            gameView.addElement(pauseButton);

            // The score starts below the screen and slides up to the top bar
            QualeLin score = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + gameRatioCalculated * 180), AG2DSize.AG2DSizeMake((AG.EM().SCM().canvasWidth() * 0.5f - nStarGroup.getArea().X2() - 10) * 2, nStarGroup.shape.size.height), null);
            score.colorize(AGColor.Constants.NoStrokeWhite_Grey);
            score.setUpdateSpeed(gameArea.shape.size.height * 0.6f);
            score.shadowOffset.y = -2;
            score.setBasicString(new AGBasicStringNumber<>(this.score));
            score.setTextSizeAndObjective(1.5f);
            score.setCenterAndObjective(score.shape.center.x - 4, score.shape.center.y - 2);
            score.setObjectiveCenter(score.shape.center.x, topSpaceArea.shape.center.y - (gameRatioCalculated * 58));
            gameView.addElement(score);
        } else {
            RenlaLio_2 settingsButton = new RenlaLio_2(Tx.iconMenu, AG2DPoint.AG2DPointMake(gameAreaRect.X1(), topSpaceArea.shape.center.y));
            settingsButton.moveCenterAndObjective(settingsButton.shape.size.width * 0.5f + 18, 0);
            settingsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
            settingsButton.setSizeAndObjective(1.25f);
            mainView.addElement(settingsButton);

            float inferiorLimitOfMenu = topSpaceArea.getArea().Y1();

            // Currency buttons appear only after at least one game has been started.
            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 0) {

                // With the 172-unit frame, 98 puts its right edge 12 inside the game area. The 195
                // step to the second button leaves a 23-unit gap.
                mainView.addElement(generateCurrencyButton(gameAreaRect.X2() - 98, topSpaceArea.shape.center.y, true, AG.EM().MMC().primary));

                mainView.addElement(generateCurrencyButton(gameAreaRect.X2() - 98 - 195, topSpaceArea.shape.center.y, true, AG.EM().MMC().secondary));

            }
        }

    }

}
