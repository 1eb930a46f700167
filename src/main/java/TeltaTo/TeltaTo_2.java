/*
 * Base screen for the game's views, which owns one touch-enabled button array and three button
 * lists and builds options-menu entries. initialize() must run first: it creates the lists, then
 * calls the initBasicParameters, initTextures and initArrays hooks, which subclasses can extend,
 * and marks the screen initialized. Buttons added later go into both their side list and
 * buttonsMenu. Touches and clean-up go to the AG.EM() managers. Accelerometer input is turned on
 * only by enableAccelerometer, and readings reach the handleAccelerometer hook after being
 * remapped for the display rotation.
 */
package TeltaTo;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import RalvaRia.RalvaRia_2;

import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;

import AGObject.AGObject_2;

import AGRelations.AGRelationPosition;

import SoldaDex.SoldaDex_2;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.ElveVik;
import ElveVik.Tx;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;

import net.ZalveRia.androidengine.AppDelegate;

public class TeltaTo_2 extends AGObject_2 implements SensorEventListener {
   /**
    * Screen name, reported by initialize() and passed to the constructor by copy().
    */
   public AGBasicString viewName;
   /**
    * Set only at the end of initialize() or copied by init(); release() and reload() touch the
    * lists and textures only when it is true.
    */
   public boolean initialized;
   /**
    * Created in initArrays() and registered with AG.EM().AM(), so it must exist before any
    * add...Button call; all circle and side buttons are also added here.
    */
   public AGGameArray buttonsMenu;
   /**
    * Buttons placed around the top-right corner by addButtonDerecha; index 0 is the full-size
    * anchor the others circle.
    */
   public AGArrayList<TorlaNix_2> botonesCirculoDerecha;
   public AGArrayList<TorlaNix_2> botonesLateralDerecho;
   /**
    * Start Y and X of the right-side stack, overwritten by each right-side addButtonLateralAtIndex
    * call and read back by updateButtonsLaterales.
    */
   public float inicioBotonesLateralDerechoY;
   public float inicioBotonesLateralDerechoX;
   public AG2DRectTexture buttonTextureBotoneraIzquierda;
   public AGArrayList<TorlaNix_2> botonesLateralIzquierdo;
   public float inicioBotonesLateralIzquierdoY;
   public float inicioBotonesLateralIzquierdoX;
   /**
    * Null until enableAccelerometer(), so onResume/onPause/release only re-register or unregister
    * on screens that enabled it.
    */
   public SensorManager sensorManager;
   public Sensor motionManager;
   public Display mDisplay;

   public TeltaTo_2(String nombre) {
      this.viewName = new AGBasicString(nombre);
      this.initialized = false;
      this.buttonsMenu = null;
      this.botonesCirculoDerecha = null;
      this.botonesLateralDerecho = null;
      this.inicioBotonesLateralDerechoY = 0.0F;
      this.inicioBotonesLateralDerechoX = 0.0F;
      this.buttonTextureBotoneraIzquierda = AGConstants.textureButtonMenu;
      this.botonesLateralIzquierdo = null;
      this.inicioBotonesLateralIzquierdoY = 0.0F;
      this.inicioBotonesLateralIzquierdoX = 0.0F;
      this.sensorManager = null;
      this.motionManager = null;
      // The display is fetched once here, so AG.mainActivity must already be set when any screen
      // is constructed; onSensorChanged reads its rotation.
      this.mDisplay = AG.mainActivity.getWindowManager().getDefaultDisplay();
   }

   @Override
   public void release() {
      AGTemplateFunctions.Delete(this.viewName);
      // The listener is unregistered even on screens that never initialized.
      if (this.sensorManager != null) {
         this.sensorManager.unregisterListener(this);
      }

      if (this.initialized) {
         AG.EM().MMC().resetObjectiveCenterOfCurrencies();
         // clearPointers runs on each list before Delete; this block is guarded because the lists
         // are null until initialize().
         this.botonesCirculoDerecha.clearPointers();
         AGTemplateFunctions.Delete(this.botonesCirculoDerecha);
         this.botonesLateralDerecho.clearPointers();
         AGTemplateFunctions.Delete(this.botonesLateralDerecho);
         this.botonesLateralIzquierdo.clearPointers();
         AGTemplateFunctions.Delete(this.botonesLateralIzquierdo);
         AG.EM().AM().arrayOfArrays.clear();

         // Every texture is released before the array is cleared, so nothing keeps a reference to
         // a released texture.
         for(int i = 0; i < AG.EM().TM().texturesArray.size(); ++i) {
            AG.EM().TM().texturesArray.get(i).release();
         }

         AG.EM().TM().texturesArray.clear();
         GM.G().clearView();
         AGFB.setManagedButton(null);
         QuavaNo_2.shared().agAds.clearPromotionsReferences();
      }

   }

   @Override
   public TeltaTo_2 copy() {
      // The copy gets a fresh name string and the initialized flag, but its button lists and
      // buttonsMenu are not copied and stay null.
      TeltaTo_2 copyView = new TeltaTo_2(this.viewName.get());
      copyView.init(this);
      return copyView;
   }

   public void init(TeltaTo_2 otherMenu) {
      super.init(otherMenu);
      this.initialized = otherMenu.initialized;
   }

   public void onResume() {
      RalvaRia_2.checkDailyReward();
      QuavaNo_2.shared().updateOfferwall();
      if (this.sensorManager != null) {
         // Re-registers with delay 3 (SENSOR_DELAY_NORMAL), which is slower than the
         // SENSOR_DELAY_GAME used when enableAccelerometer first registers.
         this.sensorManager.registerListener(this, this.motionManager, 3);
      }

   }

   public void onPause() {
      if (this.sensorManager != null) {
         this.sensorManager.unregisterListener(this);
      }

   }

   public void initialize() {
      PrileRel_2.shared().firebase_setScreenName(this.viewName.get(), this.viewName.get());
      AG.EM().SCM().inerciaScrolling.setValues(0.0F, 0.0F);
      // The lists are created before the init hooks so subclass overrides of initArrays can
      // already add buttons.
      this.botonesCirculoDerecha = new AGArrayList<>();
      this.botonesLateralDerecho = new AGArrayList<>();
      this.botonesLateralIzquierdo = new AGArrayList<>();
      this.initBasicParameters();
      this.initTextures();
      this.initArrays();
      // Set only after all three hooks have returned, so if a hook throws, release() skips the
      // guarded clean-up.
      this.initialized = true;
      AG.EM().rateGame();
      AGBasicString.compareStrings(this.viewName.get(), "MainMenu");
   }

   public void initBasicParameters() {
      GarraRel_2.setClearColor(AGColor.AGColorBlack);
      // Zoom and scrolling are turned off, and initialize() has already zeroed inertia scrolling,
      // so a screen starts fixed until a subclass re-enables them.
      AG.EM().SCM().disableZoom(true, true);
      AG.EM().SCM().disableScrolling();
   }

   /**
    * Empty hook for subclasses, called between initBasicParameters and initArrays.
    */
   public void initTextures() {
   }

   public void initArrays() {
      this.buttonsMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
      this.buttonsMenu.init(true, false, false, true, true, true, false);
      AG.EM().AM().addArray(this.buttonsMenu);
   }

   public void initializeBasicButtons(float size, TorlaNix_2 buttonCompose, TorlaNix_2 backButton, AGObject_2 backActivity, TorlaNix_2 settingsButton, AGObject_2 settingsActivity, boolean shouldRotate, boolean fbEnabled, boolean missionsEnabled, boolean adsEnable, boolean about, boolean merchantEnable, AG2DRectTexture merch) {
      // Builds the circular menu with buttons 45*size wide and tall; backButton and backActivity
      // are cast to AGIcon and AGActBasic, so passing other types throws ClassCastException.
      GarraRel_2.circularMenuWithButtonTexture(this.buttonTextureBotoneraIzquierda, buttonCompose, 45.0F * size, 45.0F * size, this.buttonsMenu, (AGIcon)backButton, (AGActBasic)backActivity, settingsButton, (AGActBasic)settingsActivity, shouldRotate, size);
      // The missions button needs both the caller's flag and ElveVik.missionsEnabled.
      if (missionsEnabled && ElveVik.missionsEnabled) {
         this.addButtonDerecha(AG.EM().MSM().initMenuButton());
      }

      if (adsEnable) {
         this.addButtonDerecha(QuavaNo_2.shared().agAds.createUIButton());
      }

      if (merchantEnable) {
         this.buttonsMenu.add(GarraRel_2.topMenu(merch));
      }

   }

   /**
    * Lays buttons on a quarter circle of radius 90 around the first button, which sits at
    * (canvasWidth-45, 45). The 2nd to 4th buttons use scale 0.75 at 90°, 45° and 0°; with
    * canvasWidth 800 that puts them at (755,135), about (691,109) and (665,45). From the 5th
    * button on, all but the anchor are re-spaced at scale 0.65, 36.5° apart starting at 100°.
    */
   public void addButtonDerecha(TorlaNix_2 button) {
      button.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Right));
      float angleDegrees;
      // The first button keeps full size and becomes the centre of the circle.
      if (this.botonesCirculoDerecha.size() == 0) {
         button.setCenterAndObjective(AG.EM().SCM().canvasWidth() - 45.0F, 45.0F);
         button.setSizeAndObjective(1.0F);
      } else if (this.botonesCirculoDerecha.size() > 0 && this.botonesCirculoDerecha.size() <= 3) {
         button.setSizeAndObjective(0.75F);
         // With n buttons already present the angle is 90-(n-1)*45, so n=1 gives 90° (straight up
         // in y) and n=3 gives 0° (straight left).
         angleDegrees = 90.0F - (float)(this.botonesCirculoDerecha.size() - 1) * 45.0F;
         button.setCenterAndObjective(AG.EM().SCM().canvasWidth() - 45.0F + -QuasaRix_2.cosf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F, 45.0F + QuasaRix_2.sinf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F);
      } else {
         int i;
         // Re-lays existing buttons from index 1, since the anchor at index 0 never moves. With
         // n=4 the old ones go to 100°, 63.5° and 27°, and the new one goes to -9.5°.
         for(i = 1; i < this.botonesCirculoDerecha.size(); ++i) {
            TorlaNix_2 aButton = (TorlaNix_2)this.botonesCirculoDerecha.get(i);
            aButton.setSizeAndObjective(0.65F);
            angleDegrees = 100.0F - (float)(i - 1) * 36.5F;
            aButton.setCenterAndObjective(AG.EM().SCM().canvasWidth() - 45.0F + -QuasaRix_2.cosf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F, 45.0F + QuasaRix_2.sinf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F);
         }

         button.setSizeAndObjective(0.65F);
         angleDegrees = 100.0F - (float)(this.botonesCirculoDerecha.size() - 1) * 36.5F;
         button.setCenterAndObjective(AG.EM().SCM().canvasWidth() - 45.0F + -QuasaRix_2.cosf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F, 45.0F + QuasaRix_2.sinf(AGRotation.degreesToRadianf(angleDegrees)) * 90.0F);
      }

      this.botonesCirculoDerecha.add(button);
      this.buttonsMenu.add(button);
   }

   public void removeButtonDerecha(String name) {
      // Matches by ID, marks the button with eliminat = true, and removes it from the list with
      // removePointer; it is not removed from buttonsMenu here. The remaining buttons are not
      // re-laid out.
      for(int i = 0; i < this.botonesCirculoDerecha.size(); ++i) {
         TorlaNix_2 button = (TorlaNix_2)this.botonesCirculoDerecha.get(i);
         if (AGBasicString.compareStrings(button.getID(), name)) {
            button.eliminat = true;
            this.botonesCirculoDerecha.removePointer(i);
         }
      }

   }

   /**
    * Appends to the end of buttonsMenu; use the AtIndex form to control drawing or touch order.
    */
   public void addButtonLateral(TorlaNix_2 button, String params, float beginningY, float beginningX, boolean right, float time, boolean animation) {
      this.addButtonLateralAtIndex(-1, button, params, beginningY, beginningX, right, time, animation);
   }

   /**
    * Places a button just off the chosen screen edge, 8 units past the previous stacked button,
    * then queues objectives to slide it in, enable it and allow updates again. If time > 0, it
    * also queues a wait followed by its own removal. The button cannot be touched until the
    * EnableButton objective runs.
    */
   public void addButtonLateralAtIndex(int i, TorlaNix_2 button, String params, float beginningY, float beginningX, boolean right, float time, boolean animation) {
      button.setID(params);
      button.setCanUpdateIfSuperiorMenuEnabled(false);
      // Speed scales with the larger canvas side, so slide time is about the same on any
      // resolution.
      button.setUpdateSpeed(QuasaRix_2.maxFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 0.3F);
      button.setSizeToAdd(0.0F);
      button.setCanTouch(false);
      // releaseDirection is +1 on the right and -1 on the left, so one formula serves both edges.
      float startPositionX = right ? AG.EM().SCM().canvasWidth() : 0.0F;
      float releaseDirection = right ? 1.0F : -1.0F;
      AG2DRect buttonArea = button.getArea();
      float lastYPosition;
      // Each call overwrites the stack start for its side, so updateButtonsLaterales uses the
      // values of the latest add.
      if (right) {
         this.inicioBotonesLateralDerechoY = beginningY;
         this.inicioBotonesLateralDerechoX = beginningX;
      } else {
         this.inicioBotonesLateralIzquierdoY = beginningY;
         this.inicioBotonesLateralIzquierdoX = beginningX;
      }

      AGArrayList<TorlaNix_2> lateralArray = right ? this.botonesLateralDerecho : this.botonesLateralIzquierdo;
      // An empty list starts at beginningY; otherwise the new button goes 8 units past the last
      // button's Y1 edge.
      if (lateralArray.size() != 0) {
         lastYPosition = ((TorlaNix_2)lateralArray.get(lateralArray.size() - 1)).getArea().Y1() - 8.0F;
      } else {
         lastYPosition = beginningY;
      }

      // The start X leaves the button fully outside by one unit. For example, on the right with
      // canvasWidth 800 and width 100, the centre is 800+50+1 = 851.
      button.setCenterAndObjective(startPositionX + buttonArea.size.width * 0.5F * releaseDirection + releaseDirection, lastYPosition - buttonArea.size.height * 0.5F);
      if (animation) {
         // The target centre puts the button's outer edge at beginningX. Continuing the example
         // with beginningX 790, the button slides from 851 to 740. On the left the button's inner
         // edge lands at beginningX.
         button.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, beginningX - buttonArea.size.width * 0.5F * releaseDirection, button.shape.center.y));
      } else {
         button.setCenterAndObjective(beginningX - buttonArea.size.width * 0.5F * releaseDirection, button.shape.center.y);
      }

      button.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton)));
      button.addObjective(AGActBasic.changeUpdateIfMenuSuperiorEnabled(button, true));
      if (time > 0.0F) {
         // Uses the second objective queue, so the timed removal does not wait behind the slide
         // objectives.
         button.addObjective2(AGActBasic.wait(time));
         button.addObjective2(AGActBasic.removeLateralButton(button));
      }

      lateralArray.add(button);
      // i only chooses the position in buttonsMenu; the side list always gets the button at the
      // end.
      if (i >= 0) {
         this.buttonsMenu.addAt(button, i);
      } else {
         this.buttonsMenu.add(button);
      }

   }

   /**
    * Searches the right list, then the left list only if nothing matched. If IDs repeat within a
    * list the last match wins, and the result is null when nothing matches.
    */
   public TorlaNix_2 lateralButtonByID(String IDButton) {
      TorlaNix_2 boton = null;

      int i;
      for(i = 0; i < this.botonesLateralDerecho.size(); ++i) {
         TorlaNix_2 button = (TorlaNix_2)this.botonesLateralDerecho.get(i);
         if (AGBasicString.compareStrings(button.getID(), IDButton)) {
            boton = button;
         }
      }

      if (boton == null) {
         for(i = 0; i < this.botonesLateralIzquierdo.size(); ++i) {
            TorlaNix_2 button = (TorlaNix_2)this.botonesLateralIzquierdo.get(i);
            if (AGBasicString.compareStrings(button.getID(), IDButton)) {
               boton = button;
            }
         }
      }

      return boton;
   }

   /**
    * Matching buttons become untouchable and get a three-step queue: slide back to their
    * off-screen start X, restack the remaining buttons on that side, then delete themselves. They
    * leave the side list at once.
    */
   public void removeButtonLateral(String name, boolean right) {
      AGArrayList<TorlaNix_2> lateralArray = right ? this.botonesLateralDerecho : this.botonesLateralIzquierdo;

      for(int i = 0; i < lateralArray.size(); ++i) {
         TorlaNix_2 button = (TorlaNix_2)lateralArray.get(i);
         if (AGBasicString.compareStrings(button.getID(), name)) {
            float startPositionX = right ? AG.EM().SCM().canvasWidth() : 0.0F;
            float releaseDirection = right ? 1.0F : -1.0F;
            AG2DRect buttonArea = button.getArea();
            button.setCanTouch(false);
            button.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, startPositionX + buttonArea.size.width * 0.5F * releaseDirection + releaseDirection, button.shape.center.y));
            button.addObjective(AGActBasic.updateLateralButtons(right));
            button.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
            lateralArray.removePointer(i);
         }
      }

   }

   public void removeButtonLateralByString(String IDButton) {
      TorlaNix_2 button = this.lateralButtonByID(IDButton);
      if (button != null) {
         this.removeButtonLateralByElem(button);
      }

   }

   public void removeButtonLateralByElem(TorlaNix_2 button) {
      // The side is inferred from the button's current centre against half the canvas width, so a
      // button still sliding in could be matched against the other side's list.
      boolean rightPosition = button.shape.center.x > AG.EM().SCM().canvasWidth() * 0.5F;
      this.removeButtonLateral(button.getID(), rightPosition);
   }

   /**
    * Recomputes only the target Y of each button, keeping its target X. The first button goes just
    * under the stored start and each next one goes 8 units past the previous target. For example,
    * with start 500 and heights 60 and 40, the centres are 470 and 470-30-8-20 = 412.
    */
   public void updateButtonsLaterales(boolean rightPosition) {
      AGArrayList<TorlaNix_2> lateralArray = rightPosition ? this.botonesLateralDerecho : this.botonesLateralIzquierdo;
      float acumulatorY = rightPosition ? this.inicioBotonesLateralDerechoY : this.inicioBotonesLateralIzquierdoY;

      for(int i = 0; i < lateralArray.size(); ++i) {
         TorlaNix_2 button = (TorlaNix_2)lateralArray.get(i);
         TorlaNix_2 prevButton = null;
         if (i > 0) {
            prevButton = (TorlaNix_2)lateralArray.get(i - 1);
         }

         AG2DRect buttonArea = button.getArea();
         float centerY;
         if (i == 0) {
            centerY = acumulatorY - buttonArea.size.height * 0.5F;
         } else {
            // Uses the previous button's target centre, not its current centre, so the spacing is
            // right even while buttons are still moving.
            centerY = prevButton.getObjectiveCenter().y - prevButton.getArea().size.height * 0.5F - 8.0F - buttonArea.size.height * 0.5F;
         }

         button.setObjectiveCenter(button.getObjectiveCenter().x, centerY);
      }

   }

   /**
    * Builds an options entry with a tick and a cross in the same spot, showing one by the current
    * music or SFX status, plus a caption. Only menu is used among the parameters. The entry is
    * added to menu.
    */
   public void soundMenuButton(AGArrayList<TorlaNix_2> menu, TorlaNix_2 backButton, TorlaNix_2 settingButton, AGMenu fatherMenu, boolean esMusica) {
      RenlaLioComposed musicButton = GMMenu.createOptionsMenuButton(null, esMusica ? AGConstants.textureIconMusic : AGConstants.textureIconSFX, null, null);
      // Children are placed against the button's shape at scale 1.0; it is rescaled to
      // optionsMenuButtonSize only after they are added.
      musicButton.setSizeAndObjective(1.0F);
      AGIcon truthMark = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(musicButton.shape.center.x - musicButton.shape.size.width * 0.5F + 60.0F, musicButton.shape.center.y - 20.0F), 0.41F);
      musicButton.addElement(truthMark);
      // The click action refers to the icons by element index, so adding any element before them
      // would shift these indices and break the toggle.
      long truthMarkIdx = (long)musicButton.elements.size() - 1L;
      AGIcon redCross = new AGIcon(AGConstants.textureIconCross, AG2DPoint.AG2DPointMake(musicButton.shape.center.x - musicButton.shape.size.width * 0.5F + 60.0F, musicButton.shape.center.y - 20.0F), 0.6F);
      musicButton.addElement(redCross);
      SoldaDex_2 soundManager = AG.EM().SM();
      if (esMusica ? soundManager.musicStatus : soundManager.sfxStatus) {
         redCross.setIsHidden(true);
      } else {
         truthMark.setIsHidden(true);
      }

      // Read after the cross is added but before the caption, so it equals truthMarkIdx + 1.
      long redCrossIdx = (long)musicButton.elements.size() - 1L;
      QualeLin strMusic = new QualeLin(musicButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0F, 30.0F), AGBasicString.capitalize(AGLanguage.shared().get(esMusica ? "music" : "sound")));
      strMusic.setCenterAndObjective(strMusic.shape.center.x + 17.0F, strMusic.shape.center.y + 2.0F);
      strMusic.setTextSizeAndObjective(0.7F);
      strMusic.colorize(GM.G().optionsMenuButtonTextColor);
      musicButton.addElement(strMusic);
      AGActComposed muteMusic = new AGActComposed(false);
      muteMusic.setSound(AGSound.get(AGSound.Constants.PopupClick));
      // The click plays PopupClick, applies HideElementOfArray to both icon indices, then runs the
      // music or SFX status objective.
      muteMusic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, truthMarkIdx, 0.0F));
      muteMusic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, redCrossIdx, 0.0F));
      if (esMusica) {
         muteMusic.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SoundMusicStatus)));
      } else {
         muteMusic.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SoundSFXStatus)));
      }

      musicButton.setActivity(muteMusic);
      musicButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
      menu.add(musicButton);
   }

   public void removeAdsMenuButton(AGArrayList<TorlaNix_2> menu, TorlaNix_2 backButton, TorlaNix_2 settingButton, AGMenu fatherMenu) {
      // The entry is added only while QuavaNo_2.adsEnabled is true; its action opens the RemoveADS
      // menu via AGActMenuManager, relative to settingButton.
      if (QuavaNo_2.adsEnabled) {
         RenlaLioComposed buttonAds = GMMenu.createOptionsMenuButton(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(0.0F, 0.0F), 50.0F, 50.0F, 50.0F, 50.0F), null, new AGActMenuManager(AGMenus.get(AGMenus.Constants.RemoveADS), settingButton, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true), AGLanguage.shared().get("remove_ads"));
         menu.add(buttonAds);
      }

   }

   /**
    * Same tick/cross toggle layout as soundMenuButton, driven by the stored "Notifications_Status"
    * flag, which counts as on when unset. The caption box is 70 tall here instead of 30.
    */
   public void notificationsMenuButton(AGArrayList<TorlaNix_2> menu, TorlaNix_2 backButton, TorlaNix_2 settingButton, AGMenu fatherMenu) {
      RenlaLioComposed musicButton = GMMenu.createOptionsMenuButton(null, AGConstants.texturePromotionsIcon, null, null);
      musicButton.setSizeAndObjective(1.0F);
      AGIcon truthMark = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(musicButton.shape.center.x - musicButton.shape.size.width * 0.5F + 60.0F, musicButton.shape.center.y - 20.0F), 0.41F);
      musicButton.addElement(truthMark);
      long truthMarkIdx = (long)musicButton.elements.size() - 1L;
      AGIcon redCross = new AGIcon(AGConstants.textureIconCross, AG2DPoint.AG2DPointMake(musicButton.shape.center.x - musicButton.shape.size.width * 0.5F + 60.0F, musicButton.shape.center.y - 20.0F), 0.6F);
      musicButton.addElement(redCross);
      if (AGInformationManager.getBoolean("Notifications_Status", true)) {
         redCross.setIsHidden(true);
      } else {
         truthMark.setIsHidden(true);
      }

      long redCrossIdx = (long)musicButton.elements.size() - 1L;
      QualeLin strMusic = new QualeLin(musicButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0F, 70.0F), AGLanguage.shared().get("Notifications"));
      strMusic.setCenterAndObjective(strMusic.shape.center.x + 17.0F, strMusic.shape.center.y + 2.0F);
      strMusic.setTextSizeAndObjective(0.7F);
      strMusic.colorize(GM.G().optionsMenuButtonTextColor);
      musicButton.addElement(strMusic);
      AGActComposed muteMusic = new AGActComposed(false);
      muteMusic.setSound(AGSound.get(AGSound.Constants.PopupClick));
      muteMusic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, truthMarkIdx, 0.0F));
      muteMusic.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, redCrossIdx, 0.0F));
      // The last objective runs NotificationsStatus after the two icon index objectives, matching
      // the order used in soundMenuButton.
      muteMusic.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.NotificationsStatus)));
      musicButton.setActivity(muteMusic);
      musicButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
      menu.add(musicButton);
   }

   /**
    * Empty hook; subclasses fill the options list.
    */
   public void menuOptions(AGArrayList<TorlaNix_2> options, TorlaNix_2 button1, TorlaNix_2 button2, AGMenu mainMenu) {
   }

   /**
    * Textures are reloaded only when initialize() has run; the clear colour is re-applied either
    * way.
    */
   public void reload() {
      if (this.initialized) {
         AG.EM().TM().reloadTexturesArray();
      }

      GarraRel_2.setClearColor(GarraRel_2.clearColor);
   }

   /**
    * The three touch handlers differ only in which of the began/moved/ended flags they pass to
    * touchesArrayManager.
    */
   public void touchesBegan() {
      AG.EM().AM().touchesArrayManager(true, false, false);
   }

   public void touchesMoved() {
      AG.EM().AM().touchesArrayManager(false, true, false);
   }

   public void touchesEnded() {
      AG.EM().AM().touchesArrayManager(false, false, true);
   }

   public void reset() {
      AG.EM().AM().reset();
   }

   public void Update() {
   }

   public void Render() {
   }

   /**
    * Registers for the default sensor of type 1 (TYPE_ACCELEROMETER) at delay 1
    * (SENSOR_DELAY_GAME). If the device has none, sensorManager stays set and motionManager stays
    * null.
    */
   public void enableAccelerometer() {
      AppDelegate mainActivity = AG.mainActivity;
      Context context = AG.context;
      this.sensorManager = (SensorManager)mainActivity.getSystemService("sensor");
      this.motionManager = this.sensorManager.getDefaultSensor(1);
      if (this.motionManager != null) {
         this.sensorManager.registerListener(this, this.motionManager, 1);
      }

   }

   /**
    * Empty hook that receives the remapped x, y and z values.
    */
   public void handleAccelerometer(float x, float y, float z) {
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      // Readings are dropped while changingView is set on AG.EM().VM(), so no handler runs during
      // a screen change.
      if (!AG.EM().VM().changingView) {
         float[] values = this.adjustAccelOrientation(this.mDisplay.getRotation(), event.values);
         this.handleAccelerometer(values[0], values[1], values[2]);
      }

   }

   // Remaps the accelerometer axes according to the current display rotation.
   public float[] adjustAccelOrientation(int rotation, float[] valuesOrg) {
      // Each row is {sign x, sign y, source index for x, source index for y}, chosen by the
      // display rotation 0-3. Rotation 0 gives (x, -y), rotation 1 gives (-y, -x), rotation 2
      // gives (-x, y) and rotation 3 gives (y, x), with z never changed. A rotation outside 0-3
      // throws ArrayIndexOutOfBoundsException.
      int[][] matrixVectors = new int[][]{{1, -1, 0, 1}, {-1, -1, 1, 0}, {-1, 1, 0, 1}, {1, 1, 1, 0}};
      int[] vector = matrixVectors[rotation];
      float x = (float)vector[0] * valuesOrg[vector[2]];
      float y = (float)vector[1] * valuesOrg[vector[3]];
      float z = valuesOrg[2];
      float[] values = new float[]{x, y, z};
      return values;
   }

   /**
    * Empty hooks for the result of an image pick.
    */
   public void handlePickedImage(Bitmap bmp) {
   }

   public void cancelHandlePickedImage() {
   }

   public void vipLevelUp() {
      // Adds the VipLevelUp menu with the false flag.
      AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.VipLevelUp), false);
   }

   /**
    * Returns whatever removeLast reports, so the caller learns whether this screen handled the
    * back press.
    */
   public boolean onBackPressed() {
      return AG.EM().MM().removeLast();
   }

   /**
    * Empty hooks for login changes and orientation changes, left for subclasses.
    */
   public void fbUserLoggedIn() {
   }

   public void fbUserLoggedOut() {
   }

   public void orientationChange() {
   }
}
