package Menus;
import TormeNex.AGGameArray;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import QuataVio.AGViewElement;
import ElveVik.Tx;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.GMObjective;

/**
 * Main game screen. ref holds the instance that other code reaches statically.
 */
public class MainMenu extends TeltaTo_2 {

    public static MainMenu ref;

    public AGColor gameColor;
    public float limitDerecho, limitIzquierdo, limitInferior, widthBar;
    public float gameRatioCalculated;
    public AGDrawableSquare gameArea, topSpaceArea;
    public AGGameArray autoCannonsArray;
    public RenlaLio_2 inGameBombButton, inGameStormButton;
    public AGComposedElement avisoStormLleno, gameView;
    public AGViewElement barraAzulCorte;
    public AGIcon izquierdaAzul, stormIcon, progressionRandomLevelBase, progressionRandomLevel;
    public int selectedGameMode;
    public Cannon cannon;

    /**
     * Builds the in-game view. Mode 0 can get the bomb button and storm bar, mode 2 gets the bomb
     * and storm buttons by level and a level progress strip, and auto cannons appear in every mode
     * except 1.
     */
    public void generateGameMenu(){
        // The view is created and registered in buttonsMenu only once. Later calls reuse it and
        // just unhide it.
        if(this.gameView==null){
            gameView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()*0.5f), 1.0f);
            this.buttonsMenu.add(this.gameView);
        }
        gameView.setIsHidden(false);
        // && binds tighter than ||, so this reads as (mode 0 and more than one initiated game) or
        // (mode 2, level 5 or more, and not a boss level).
        if(selectedGameMode == 0 && ((AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue())>1) || selectedGameMode==2 && AlveVan_2.gameLevel()>=5L && !isBossRandomLevel(AlveVan_2.gameLevel())) {
            // The bomb button keeps its y and slides so its left edge ends 2 units left of
            // limitIzquierdo.
            inGameBombButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,this.limitIzquierdo+inGameBombButton.shape.size.width*0.5f-2f, inGameBombButton.shape.center.y));
        }
        if(selectedGameMode==2 && AlveVan_2.gameLevel()>=15L && !isBossRandomLevel(AlveVan_2.gameLevel())) {
            inGameStormButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, this.limitIzquierdo + inGameStormButton.shape.size.width * 0.5f - 2f, inGameStormButton.shape.center.y));
        }
        for(int i=0;i<AutoCannon.limit;i++){
            AutoCannon autoCannon = AutoCannon.getByNum(i);
            // Only cannons with at least one upgrade are built, and none are built in mode 1.
            if(autoCannon.levelUpgrade.get().intValue()>0 && MainMenu.ref.selectedGameMode!=1){
                AG2DPoint canyonCenter = null;
                if(autoCannon.value!=AutoCannon.Constants.RailGunDerecha.value && autoCannon.value!=AutoCannon.Constants.RailGunIzquierda.value){
                    if(autoCannon.value==AutoCannon.Constants.Red.value || autoCannon.value==AutoCannon.Constants.RedOrb.value) {
                        // Slots sit around the canvas centre: Red −120, Green +120, Blue −240, and
                        // every other cannon +240, all in ratio units and 20 × ratio above
                        // limitInferior. For example, with a canvas width of 720 and ratio 1, Red
                        // sits at x 240.
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 120 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else if(autoCannon.value==AutoCannon.Constants.Green.value || autoCannon.value==AutoCannon.Constants.GreenOrb.value) {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 120 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else if(autoCannon.value==AutoCannon.Constants.Blue.value || autoCannon.value==AutoCannon.Constants.BlueOrb.value) {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 240 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    } else {
                        canyonCenter = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 240 * this.gameRatioCalculated, this.limitInferior + 20 * this.gameRatioCalculated);
                    }
                    if(autoCannon.isOrb){
                        autoCannon.baseCannon = new AGComposedElement(Tx.orbWhite, canyonCenter, MainMenu.ref.gameRatioCalculated * 0.8f);
                        // The orb is lifted by 105 × ratio above its slot.
                        autoCannon.baseCannon.moveCenterAndObjective(0, MainMenu.ref.gameRatioCalculated * 105);
                        autoCannon.baseCannon.setColorAndObjective(autoCannon.blockColor.color);
                        // Orbs are inserted at the front of the array, while every other cannon
                        // part is appended.
                        MainMenu.ref.autoCannonsArray.addAt(autoCannon.baseCannon,0);
                        AGIcon superTop = new AGIcon(Tx.orbTopWhite,AG2DPoint.AG2DPointMake(autoCannon.baseCannon.shape.center.x, autoCannon.baseCannon.shape.center.y+autoCannon.baseCannon.shape.size.height*0.195f), autoCannon.baseCannon.shape.size.ratio*0.9f);
                        superTop.setColorAndObjective(AGColor.AGColorTransparent37);
                        autoCannon.baseCannon.addElement(superTop);
                        if(Backgrounds.getSelected().haveImage){
                            // The shadow uses the slot centre from before the orb was lifted, so
                            // it stays near the ground.
                            AGIcon sombraTop = new AGIcon(Tx.sombraCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y-this.gameRatioCalculated*48), this.gameRatioCalculated*0.35f);
                            autoCannon.baseCannon.addElement(sombraTop);
                        }
                        // Only orbs record their starting x here.
                        autoCannon.xObjectiveActual = canyonCenter.x;
                    } else {
                        if(Backgrounds.getSelected().haveImage){
                            AGIcon sombraCannon = new AGIcon(Tx.sombraCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y - this.gameRatioCalculated * 19), this.gameRatioCalculated * 1.35f);
                            // The shadow is added before the base so it comes earlier in the
                            // array.
                            this.autoCannonsArray.add(sombraCannon);
                        }
                        autoCannon.baseCannon = new AGDynamicElement(Tx.baseAutoCannon, canyonCenter, this.gameRatioCalculated);
                        autoCannon.baseCannon.setColorAndObjective(autoCannon.blockColor.color);
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                        // From upgrade level 15 on, two muzzles sit ±16 × ratio from the slot
                        // centre. Each rotates about a point 9 × ratio below its own centre (20 −
                        // 11).
                        if(autoCannon.getLevelUpgrade()>=15){
                            autoCannon.bocaCannon = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x-this.gameRatioCalculated*16, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon.setRotationCenter(canyonCenter.x-this.gameRatioCalculated*16,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon);
                            autoCannon.bocaCannon2 = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x+this.gameRatioCalculated*16, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon2.setRotationCenter(canyonCenter.x+this.gameRatioCalculated*16,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon2);
                        } else {
                            autoCannon.bocaCannon = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(canyonCenter.x, canyonCenter.y + this.gameRatioCalculated * 20), this.gameRatioCalculated * 1.15f);
                            autoCannon.bocaCannon.setRotationCenter(canyonCenter.x,canyonCenter.y+this.gameRatioCalculated*11);
                            this.autoCannonsArray.add(autoCannon.bocaCannon);
                        }
                    }
                } else {
                    if(autoCannon.value==AutoCannon.Constants.RailGunDerecha.value) {
                        autoCannon.baseCannon = new AGDynamicElement(Tx.railgun, AG2DPoint.AG2DPointMake(this.limitDerecho, this.limitInferior + 100 * this.gameRatioCalculated),this.gameRatioCalculated*0.75f);
                        // The railgun is anchored at the side limit, then shifted inward by half
                        // its width so its outer edge lines up with the limit. The right one is
                        // also mirrored.
                        autoCannon.baseCannon.moveCenterAndObjective(-autoCannon.baseCannon.shape.size.width*0.5f,0);
                        autoCannon.baseCannon.invertedH = true;
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                    }else{
                        autoCannon.baseCannon = new AGDynamicElement(Tx.railgun, AG2DPoint.AG2DPointMake(this.limitIzquierdo, this.limitInferior + 100 * this.gameRatioCalculated), this.gameRatioCalculated*0.75f);
                        autoCannon.baseCannon.moveCenterAndObjective(autoCannon.baseCannon.shape.size.width*0.5f,0);
                        this.autoCannonsArray.add(autoCannon.baseCannon);
                    }
                }
            }
        }
        this.generateTopMenu(true);
        // These fields stay null unless the storm bar below is built, so references from an
        // earlier game are not left pointing at old elements.
        izquierdaAzul=null;barraAzulCorte = null;avisoStormLleno = null;stormIcon=null;
        // For this long value, >= 2 matches the > 1 check used for the bomb button.
        if(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue()>=2 && selectedGameMode==0) {
            RenlaLio_2 stormButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, this.topSpaceArea.shape.center.y-138*this.gameRatioCalculated));
            stormButton.fullArea = true;
            gameView.addElement(stormButton);
            // The raw 240 × 100 size is scaled later by setSizeAndObjective.
            stormButton.shape.size.width = 240;
            stormButton.shape.size.height = 100;
            stormButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.EnableStorm)));
            AGIcon izquierdaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x - 90, stormButton.shape.center.y), 1);
            stormButton.addElement(izquierdaGris);
            AGIcon derechaGris = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 90, stormButton.shape.center.y), 1);
            derechaGris.invertedH = true;
            stormButton.addElement(derechaGris);
            AGIcon centroGris = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(stormButton.shape.center.x, stormButton.shape.center.y), 1);
            // The grey centre stretches exactly across the gap between the right edge of the left
            // cap and the left edge of the right cap.
            centroGris.shape.size.width = derechaGris.getArea().X1() - izquierdaGris.getArea().X2();
            stormButton.addElement(centroGris);
            izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(stormButton.shape.center.x - 85, stormButton.shape.center.y), 0.95f);
            AGIcon derechaAzul = new AGIcon(Tx.stormAzulDerecha, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 62, stormButton.shape.center.y), 0.95f);
            // The blue centre is placed at the midpoint of the gap between the blue caps, and its
            // width fills that gap.
            AGIcon centroAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X2()+(derechaAzul.getArea().X1()-izquierdaAzul.getArea().X2())*0.5f, stormButton.shape.center.y), 0.95f);
            centroAzul.shape.size.width = derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2();
            // This is the full blue bar width, measured from the left cap's outer edge to the
            // right cap's outer edge, in unscaled units.
            this.widthBar = derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1();
            barraAzulCorte = new AGViewElement(AG2DPoint.AG2DPointMake(izquierdaAzul.getArea().X1()+widthBar*0.5f,centroAzul.shape.center.y), AG2DSize.AG2DSizeMake(this.widthBar, centroAzul.shape.size.height));
            barraAzulCorte.showBase = false;
            barraAzulCorte.setCanTouch(false);
            stormButton.addElement(barraAzulCorte);
            barraAzulCorte.addElement(izquierdaAzul);
            barraAzulCorte.addElement(derechaAzul);
            barraAzulCorte.addElement(centroAzul);
            stormIcon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + centroGris.shape.size.width * 0.52f, stormButton.shape.center.y), 0.75f);
            stormButton.addElement(stormIcon);
            avisoStormLleno = new AGComposedElement(AGConstants.textureNull,stormButton.shape.center.copy(),1);
            avisoStormLleno.setCanTouch(false);
            stormButton.addElement(avisoStormLleno);
            avisoStormLleno.setIsHidden(true);
            String localizedString = "full";
            // The label reads "tap", with a hand hint, until the storm has been activated 3 times.
            // The counter defaults to 0 when absent.
            if (AGInformationManager.getInt("ActivadoStormBoosterCantidad", 0) < 3) {
                localizedString = "tap";
                AGComposedElement manoComposed = new AGComposedElement(AGConstants.textureMano, AG2DPoint.AG2DPointMake(stormButton.shape.center.x + 70, stormButton.shape.center.y - 40), 1);
                manoComposed.setMovementSpeed(5);
                avisoStormLleno.addElement(manoComposed);
                AGIcon dedoIcon = new AGIcon(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(manoComposed.shape.center.x + AGConstants.displaceDedo[0].x, manoComposed.shape.center.y + AGConstants.displaceDedo[0].y), 1);
                manoComposed.addElement(dedoIcon);
                AGActComposed animacionTap = new AGActComposed(true);
                // The two moves are equal and opposite, so each loop of the hand returns to where
                // it started.
                animacionTap.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,45 * this.gameRatioCalculated * 1.075f, -45 * this.gameRatioCalculated * 1.075f));
                animacionTap.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,-45 * this.gameRatioCalculated * 1.075f, 45 * this.gameRatioCalculated * 1.075f));
                manoComposed.addEffect(animacionTap);
                manoComposed.setSizeAndObjective(0.75f);
            }
            QualeLin v = new QualeLin(AG2DPoint.AG2DPointMake(centroAzul.shape.center.x,centroAzul.shape.center.y-1),AG2DSize.AG2DSizeMake(centroAzul.shape.size.width, centroAzul.shape.size.height),AGBasicString.capitalize(AGLanguage.shared().get(localizedString)));
            v.colorize(AGColor.Constants.CleanWhite);
            v.setTextSizeAndObjective(0.675f);
            v.setUpdateSpeed(250);
            avisoStormLleno.addElement(v);
            AGActComposed animacionColor = new AGActComposed(true);
            // Alpha goes down by 255 and back up, so the text blinks in a loop.
            animacionColor.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -255)));
            animacionColor.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, 255)));
            v.addEffect(animacionColor);
            AGIcon star = new AGIcon(Tx.stormIcon,AG2DPoint.AG2DPointMake(stormButton.shape.center.x + centroGris.shape.size.width * 0.52f, stormButton.shape.center.y),0.75f);
            avisoStormLleno.addElement(star);
            AGActComposed animacionStar = new AGActComposed(true);
            // The star pulses between 1.25 and 0.75 of the button's scale.
            animacionStar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,this.gameRatioCalculated*1.075f*1.25f,0));
            animacionStar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,this.gameRatioCalculated*1.075f*0.75f,0));
            star.addEffect(animacionStar);
            stormButton.setSizeAndObjective(this.gameRatioCalculated*1.075f);
            barraAzulCorte.moveAttachedElements = false;
            // widthBar was measured before the button was scaled, so it is rescaled by the same
            // factor as the button. For example, a raw 150 with ratio 1 becomes 161.25.
            this.widthBar*=this.gameRatioCalculated*1.075f;
            if(BoosterType.get(BoosterType.Constants.Storm).levelUpgrade.get().intValue()>1) {
                // Each Storm upgrade level above 1 prefills a quarter of timeToApply. For example,
                // level 3 adds 0.5 × timeToApply, and level 5 or more reaches the full value.
                cannon.hyperStateEnabledTime += BoosterType.get(BoosterType.Constants.Storm).timeToApply()*0.25f*(BoosterType.get(BoosterType.Constants.Storm).levelUpgrade.get().intValue()-1);
                // The prefill is clamped to timeToApply, and only then is the notice shown, so a
                // full bar never exceeds its maximum.
                if(cannon.hyperStateEnabledTime>=BoosterType.get(BoosterType.Constants.Storm).timeToApply()){
                    cannon.hyperStateEnabledTime = BoosterType.get(BoosterType.Constants.Storm).timeToApply();
                    avisoStormLleno.setIsHidden(false);
                }
            }
            // The bar is refreshed after the prefill so it shows the stored time.
            this.setPercentageStormBar();
        }
        if(selectedGameMode==2){
            AGColor bossProgressDark = AGColor.AGColorMake(255,210,113,100);
            AGColor bossProgressLight = AGColor.AGColorMake(255,168,66,255);
            AGColor orange = AGColor.AGColorMake(246,133,0,255);
            // The level strip starts 100 × ratio below the bottom edge and travels to the
            // objective set further down, at a speed of 0.6 of the game area's height.
            AGComposedElement levels = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,AG.EM().SCM().canvasHeight()+100*this.gameRatioCalculated), 1);
            levels.setUpdateSpeed(this.gameArea.shape.size.height*0.6f);
            gameView.addElement(levels);
            // Height is fixed at 44 × ratio before width grows with the digit count: 44 for levels
            // 1–9, 56 for 10–99, and 72 from 100 on.
            float width = 44*this.gameRatioCalculated;
            float height = width;
            if(AlveVan_2.gameLevel()>=10){
                width = 56*this.gameRatioCalculated;
                if(AlveVan_2.gameLevel()>=100){
                    width = 72*this.gameRatioCalculated;
                }
            }
            // The current level badge goes on the left and the next level badge on the right, each
            // 120 × ratio from centre.
            GarraRel_2.composeWithTexture(levels.shape.center.x-120*this.gameRatioCalculated, levels.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, levels.elements, width, height, orange,this.gameRatioCalculated);
            if(isBossRandomLevel(AlveVan_2.gameLevel())){
                AGIcon skull = new AGIcon(Tx.iconSkull,AG2DPoint.AG2DPointMake(levels.shape.center.x-120*this.gameRatioCalculated, levels.shape.center.y), this.gameRatioCalculated);
                skull.setColorAndObjective(AGColor.AGColorBlack);
                levels.addElement(skull);
            } else {
                QualeLin actualLevel = new QualeLin(AG2DPoint.AG2DPointMake(levels.shape.center.x - 120 * this.gameRatioCalculated, levels.shape.center.y - 2 * this.gameRatioCalculated), AG2DSize.AG2DSizeMake(width * 0.9f, height * 0.8f), AGBasicString.stringValueOfLong(AlveVan_2.gameLevel()));
                actualLevel.setTextSizeAndObjective(this.gameRatioCalculated * 0.875f);
                actualLevel.colorize(AGColor.Constants.CleanBlack);
                levels.addElement(actualLevel);
            }
            GarraRel_2.composeWithTexture(levels.shape.center.x+120*this.gameRatioCalculated, levels.shape.center.y, AGConstants.textureSquareRoundedWhiteVIP, levels.elements, width, height, orange,this.gameRatioCalculated);
            // The next level gets a skull instead of a number when it is a boss level.
            if(isBossRandomLevel(AlveVan_2.gameLevel()+1)){
                AGIcon skull = new AGIcon(Tx.iconSkull,AG2DPoint.AG2DPointMake(levels.shape.center.x+120*this.gameRatioCalculated, levels.shape.center.y), this.gameRatioCalculated);
                skull.setColorAndObjective(AGColor.AGColorBlack);
                levels.addElement(skull);
            } else {
                QualeLin nextLevel = new QualeLin(AG2DPoint.AG2DPointMake(levels.shape.center.x + 120 * this.gameRatioCalculated, levels.shape.center.y - 2 * this.gameRatioCalculated), AG2DSize.AG2DSizeMake(width * 0.9f, height * 0.8f), AGBasicString.stringValueOfLong(AlveVan_2.gameLevel() + 1));
                nextLevel.setTextSizeAndObjective(this.gameRatioCalculated * 0.875f);
                nextLevel.colorize(AGColor.Constants.CleanBlack);
                levels.addElement(nextLevel);
            }

            progressionRandomLevelBase = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(levels.shape.center.x,levels.shape.center.y),1);
            progressionRandomLevelBase.setColorAndObjective(bossProgressDark);
            // The bar spans the gap between the inner edges of the two badges, plus 2 × ratio of
            // overlap. With ratio 1 and width 44, that is (120 − 22) − (−120 + 22) + 2 = 198.
            progressionRandomLevelBase.shape.size.width = (levels.shape.center.x+120*this.gameRatioCalculated-width*0.5f)-(levels.shape.center.x-(120*this.gameRatioCalculated)+width*0.5f)+2*this.gameRatioCalculated;
            progressionRandomLevelBase.shape.size.height = 20*this.gameRatioCalculated;
            levels.addElement(progressionRandomLevelBase);

            progressionRandomLevel = new AGIcon(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(levels.shape.center.x,levels.shape.center.y),1);
            progressionRandomLevel.setColorAndObjective(bossProgressLight);
            // The bar starts with the same width as the base bar.
            progressionRandomLevel.shape.size.width = (levels.shape.center.x+120*this.gameRatioCalculated-width*0.5f)-(levels.shape.center.x-120*this.gameRatioCalculated+width*0.5f)+2*this.gameRatioCalculated;
            progressionRandomLevel.shape.size.height = 20*this.gameRatioCalculated;
            levels.addElement(progressionRandomLevel);
            // This targets the same spot the storm button uses. The storm button is only built in
            // mode 0, so the two never share the slot.
            levels.setObjectiveCenter(AG.EM().SCM().canvasWidth()*0.5f,this.topSpaceArea.shape.center.y-138*this.gameRatioCalculated);
            randomLevelProgression();
        }
        // The top area is tinted with the game colour only when the background has no image.
        if (!Backgrounds.getSelected().haveImage){
            this.topSpaceArea.setColorAndObjective(this.gameColor);
        }
    }
}
