package Menus;

import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeText;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;

import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;

import NorleTix.AutoCannon;
import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.TemporalBooster;

import java.util.concurrent.TimeUnit;

/**
 * Main menu view, whose elements are all children of mainView. The set of buttons shown depends on
 * the InitiatedGames and game level statistics.
 */
public class MainMenu extends TeltaTo_2
{

    public float gameRatioCalculated;
    public float limitIzquierdo, limitDerecho;   //  Los limites de la gui
    public long highScore; //  variable para guardar el puntaje que se muestre en el menu
    public Cannon cannon;
    public AGIcon scoreIcon;
    public AGComposedElement temporalBoostersAdvice;
    public TorlaNix_2 upgradesButton;

    public TorlaNix_2 starsBoosterButton;
    public TorlaNix_2 speedButton;
    public TorlaNix_2 powerButton;

    public RenlaLio_2 playButton;
    public QualeLin gameLogo;
    public QualeLin gameLogo2;
    public QualeLin highScoreString;
    public AGComposedElement mainView;
    public void generateMainMenu() {

        cleanMissionsMenu();

        // mainView is created and added to buttonsMenu only once. cleanMainMenu hides it and
        // empties it without dropping it, so later calls reuse it instead of adding a second copy.
        if (mainView==null) {
            mainView = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1.0f);
            buttonsMenu.add(mainView);
        }
        mainView.setIsHidden(false);

        //  Estetica que tenga la gui
        gameLogo = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.835f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.8f, AG.EM().SCM().canvasHeight() * 0.1f), "Bubbles");
        gameLogo.haveShadow = false;
        gameLogo.setTextSizeAndObjective(1.425f);
        mainView.addElement(gameLogo);

        gameLogo2 = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.775f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.8f, AG.EM().SCM().canvasHeight() * 0.1f), "Cannon");
        gameLogo2.haveShadow = false;
        gameLogo2.setTextSizeAndObjective(1.425f);
        mainView.addElement(gameLogo2);

        //  Vamos a mostrar el highscore la puntuacion mayor en el juego
        AGComposedElement ce = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(gameLogo2.shape.center.x, gameLogo2.shape.center.y-60f+AG.EM().SCM().canvasHeight() * 0.0f * 0.5f),1f);
        ce.setUpdateSpeed(150f);
        mainView.addElement(ce);

        //  Ahora agregar el highScore con un trofeo al lado
        highScoreString = new QualeLin(AG2DPoint.AG2DPointMake(gameLogo2.shape.center.x, gameLogo2.shape.center.y-60f), AG2DSize.AG2DSizeMake(440f, 60f), AGBasicString.stringValueOfLong(highScore));
        highScoreString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        highScoreString.haveShadow = false;
        highScoreString.setUpdateSpeed(150f);
        highScoreString.setTextSizeAndObjective(1.0f);
        ce.addElement(highScoreString);
        scoreIcon = new AGIcon(Tx.iconTrophy, AG2DPoint.AG2DPointMake(highScoreString.shape.center.x,highScoreString.shape.center.y+1), 0.55f);
        scoreIcon.setUpdateSpeed(150f);
        ce.addElement(scoreIcon);
        // This places the trophy and score side by side with an 8 unit gap. For a text 100 wide
        // and an icon 40 wide, the icon center moves to -54 and the text center to +24, so the
        // icon spans -74..-34 and the text -26..74.
        scoreIcon.moveCenterAndObjective(-highScoreString.getWidth()*0.5f-4f,0);
        highScoreString.moveCenterAndObjective(scoreIcon.shape.size.width*0.5f+4f,0);

        //  Ahora podemos crear el boton de Play para comenzar el juego
        playButton = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, cannon.shape.center.y+(gameLogo.shape.center.y-cannon.shape.center.y)*0.5f));
        playButton.setSizeAndObjective(1.7600001f);
        playButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartNextRandomLevel)));
        playButton.setColorAndObjective(ElveVik.FasterLaunchColor);
        mainView.addElement(playButton);
        AGIcon playIcon = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(playButton.shape.center.x + 4, playButton.shape.center.y), 1.595f);
        playButton.addElement(playIcon);
        playButton.setIsHidden(true);

        boolean showsPromotion = false;
        // With more than 1 game started, play moves 13 on y. A promotion also needs at least 5
        // games and an app to promote, and then play moves another 70, 83 in total.
        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 1) {
            playButton.moveCenterAndObjective(0,-13);
            AGLocalPromotions p = AGLocalPromotions.appToPromote();
            if (p != null && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 5) {      //  mostrar una promocion si hay alguna
                playButton.moveCenterAndObjective(0,-70);
                mainView.addElement(p.generateSquareVideoAd(AG.EM().SCM().canvasWidth()*0.5f,cannon.shape.center.y + gameRatioCalculated*310 + gameRatioCalculated*232 ,playButton.shape.size.width*0.725f));
                showsPromotion = true;
            }
        }
        // Without a promotion the logos, score and trophy move by -0.075 of canvas height and play
        // by -0.045. For a 1920 high canvas that is -144 and -86.4.
        if (!showsPromotion) {
            gameLogo.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.075f);
            gameLogo2.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.075f);
            highScoreString.moveCenterAndObjective(0,-AG.EM().SCM().canvasHeight() * 0.075f);
            scoreIcon.moveCenterAndObjective(0,-AG.EM().SCM().canvasHeight() * 0.075f);
            playButton.moveCenterAndObjective(0, -AG.EM().SCM().canvasHeight() * 0.045f);
        }

        /*  Ahora vamos a crear la secuencia que muestre el progreso del jugador y llamar al efecto
        mostrar  el alto score el nivel actual esperar ocultar el nivel mostrar el umbral de highscore  y esperar ocultar
         */
        AGActComposed act = new AGActComposed(true);
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,AG.EM().FM().timeSpeed*3f));
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0,0,0,-255)));

        AGActComposed move = new AGActComposed(false);  //  ocultar el trofeo y mostrar el nivel
        move.todoSeguido = true;
        AGActBasic hideIcon = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hideIcon.setElement(scoreIcon);
        move.addObjective(hideIcon);
        // The y is read now, after the shifts above, so the level text keeps the score's row.
        AGAct centerText = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,AG.EM().SCM().canvasWidth()*0.5f,highScoreString.shape.center.y);
        centerText.setElement(highScoreString);
        move.addObjective(centerText);
        // The level is read once here, so the text shows the level from when the menu was
        // generated.
        AGActChangeText levelText = new AGActChangeText(AGBasicString.format("%@ %ld", AGBasicString.capitalize(AGLanguage.shared().get("level")),AlveVan_2.gameLevel()));
        levelText.setElement(highScoreString);
        move.addObjective(levelText);
        act.addObjective(move);

        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0, 0, 0, +255)));
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0,AG.EM().FM().timeSpeed*3f));
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0, 0, 0, -255)));

        move = new AGActComposed(false);  //  mostrar el trofeo y volver al puntaje
        move.todoSeguido = true;
        AGActBasic showIcon = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
        showIcon.setElement(scoreIcon);
        move.addObjective(showIcon);
        // This captures the score's final laid-out center, so it must be built after every move
        // applied to highScoreString above.
        AGAct restoreText = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,highScoreString.shape.center.x,highScoreString.shape.center.y);
        restoreText.setElement(highScoreString);
        move.addObjective(restoreText);
        // The value shown is the highScore at build time. A new score shows only after the menu is
        // generated again.
        AGActChangeText scoreText = new AGActChangeText(AGBasicString.stringValueOfLong(highScore));
        scoreText.setElement(highScoreString);
        move.addObjective(scoreText);
        act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),false,AGColor.AGColorMake(0, 0, 0, +255)));
        act.addObjective(move);
        ce.addEffect(act);

        //  Posiciones de la ayuda de deslizar segun gameRatioCalculated
        float gr = gameRatioCalculated*0.75f;
        float dis = 150*gr;
        float cX = AG.EM().SCM().canvasWidth() * 0.5f - dis;
        float cY = cannon.shape.center.y + gameRatioCalculated * 310;

        //  Como deslizar y ponerlo en cierto punto con opacidad
        AGIcon icono = new AGIcon(Tx.blockCircleWhiteMitad,
                AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + 175 * gr, cY + 10 * gr), 0.425f * gr);
        icono.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(icono);
        AGIcon iconoInvertido = new AGIcon(Tx.blockCircleWhiteMitad, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - 175 * gr, cY + 10 * gr), 0.425f * gr);
        iconoInvertido.setInvertedH(true);
        iconoInvertido.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(iconoInvertido);
        AGIcon icono2 = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, icono.shape.center.y), 1.0f);
        // The middle bar fills exactly the gap between the two half circles placed at ±175*gr.
        icono2.shape.size.width = icono.getArea().X1() - iconoInvertido.getArea().X2();
        icono2.shape.size.height = icono.getArea().size.height;
        icono2.setColorAndObjective(AGColor.AGColorTransparent12);
        this.mainView.addElement(icono2);
        AGComposedElement dedo = new AGComposedElement(AGConstants.textureDedo[0], AG2DPoint.AG2DPointMake(cX + AGConstants.displaceDedo[0].x * gr, cY + AGConstants.displaceDedo[0].y * gr), gr);
        mainView.addElement(dedo);
        dedo.setUpdateSpeed(130*gr);
        dedo.addElement(new AGDynamicElement(AGConstants.textureMano, AG2DPoint.AG2DPointMake(cX, cY), gr));
        //  Finalmente efecto para que ambos se deslizen a los lados y leyenda de deslizar
        act = new AGActComposed(true);
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()*0.5f+dis, cY));
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true, cX, cY));
        dedo.addEffect(act);

        QualeLin deslizaDisparo = new QualeLin(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, icono2.shape.center.y + 64 * gr), AG2DSize.AG2DSizeMake(350 * gr, 42 * gr), AGLanguage.shared().get("slide_to_shoot"));
        deslizaDisparo.colorize(AGColor.Constants.CleanWhite);
        deslizaDisparo.setTextSizeAndObjective(1.1f * gr);
        deslizaDisparo.applyHideUnhideEffect();
        this.mainView.addElement(deslizaDisparo);

        //  Boton de quitar publicidad y publicidad
        RenlaLio_2 ab = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(limitIzquierdo, cY + 20*gameRatioCalculated));
        ab.setSizeAndObjective(1.2f);
        ab.invertedH = true;
        ab.setColorAndObjective(ElveVik.PowerBallsColor);
        ab.moveCenterAndObjective(ab.shape.size.width*0.475f,0);
        ab.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS), false));
        this.mainView.addElement(ab);

        ab.addElement(new AGIcon(Tx.iconRemoveADS, AG2DPoint.AG2DPointMake(ab.shape.center.x,ab.shape.center.y), 0.9f));
        if (!QuavaNo_2.adsEnabled) ab.setIsHidden(true);

        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 1) {

            // With at least one game started, the remove-ads button moves down one row (1.1
            // heights) so that upgrades can take its slot. The card button takes the matching slot
            // on the right.
            ab.moveCenterAndObjective(0,ab.shape.size.height*1.1f);
            RenlaLio_2 cartaButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(limitDerecho, cY + 20*gameRatioCalculated-ab.shape.size.height*1.1f));
            cartaButton.setSizeAndObjective(1.2f);
            cartaButton.moveCenterAndObjective(-cartaButton.shape.size.width*0.475f,0);
            cartaButton.setColorAndObjective(ElveVik.PowerBallsColor);
            this.mainView.addElement(cartaButton);
            cartaButton.addElement(new AGIcon(Tx.cartaInterrogante, AG2DPoint.AG2DPointMake(cartaButton.shape.center.x + 6, cartaButton.shape.center.y-1), 0.9f));
            cartaButton.setIsHidden(true);

            upgradesButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitIzquierdo, cY + 20 * gameRatioCalculated));
            upgradesButton.setSizeAndObjective(1.2f);
            upgradesButton.setInvertedH(true);
            upgradesButton.setColorAndObjective(ElveVik.CannonPowerColor);
            upgradesButton.moveCenterAndObjective(upgradesButton.shape.size.width*0.475f,0);
            upgradesButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.UpgradesMenu), false));
            this.mainView.addElement(upgradesButton);
            AGIcon ic = new AGIcon(Tx.upgradeIcon, AG2DPoint.AG2DPointMake(upgradesButton.shape.center.x, upgradesButton.shape.center.y), 0.9f);
            upgradesButton.addElement(ic);

            //  Boton para las misiones
            RenlaLio_2 missionsButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitDerecho, cY + 20*gameRatioCalculated));
            missionsButton.setSizeAndObjective(1.2f);
            missionsButton.moveCenterAndObjective(-missionsButton.shape.size.width*0.475f,0);

            missionsButton.setColorAndObjective(ElveVik.PowerBallsColor);
            this.mainView.addElement(missionsButton);
            ic = new AGIcon(Tx.dianaIcon, AG2DPoint.AG2DPointMake(missionsButton.shape.center.x + 6, missionsButton.shape.center.y - 1), 1.1f);
            missionsButton.addElement(ic);
            missionsButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.OpenMissionsMenu)));

            // Below level 15 missions is dimmed to 0.5 in both pressed states and its action is
            // replaced by a locked notice. The 15 in the message must match this check.
            if(AlveVan_2.gameLevel()<15){
                missionsButton.applyColorAndObjectiveValue(0.5f);
                missionsButton.colorPressed = 0.5f;
                missionsButton.colorUnpressed = 0.5f;

                missionsButton.setActivity(AGActBasic.showInformationMenu(null,
                        Tx.candadoIcon,  AGBasicString.capitalize(AGLanguage.shared().get("locked")),
                        null, AGBasicString.format(AGLanguage.shared().get("reach_to_unlock_lvl"), 15),true, true, false,
                        null, null));
            }

            RenlaLio_2 infiniteButton = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(this.limitDerecho, ab.shape.center.y));
            infiniteButton.setSizeAndObjective(1.2f);
            infiniteButton.moveCenterAndObjective(-infiniteButton.shape.size.width*0.475f,0);

            infiniteButton.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(infiniteButton);
            ic = new AGIcon(Tx.iconInfinito, (AG2DPoint.AG2DPointMake(infiniteButton.shape.center.x, infiniteButton.shape.center.y)), 0.95f);
            infiniteButton.addElement(ic);
            infiniteButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartGame)));

            // Same lock for the infinite mode below level 35, and the 35 in the message must
            // match.
            if(AlveVan_2.gameLevel()<35){
                infiniteButton.applyColorAndObjectiveValue(0.5f);
                infiniteButton.colorPressed = 0.5f;
                infiniteButton.colorUnpressed = 0.5f;

                infiniteButton.setActivity(AGActBasic.showInformationMenu(null,
                        Tx.candadoIcon,  AGBasicString.capitalize(AGLanguage.shared().get("locked")),
                        null, AGBasicString.format(AGLanguage.shared().get("reach_to_unlock_lvl"), 35),true, true, false,
                        null, null));
            }

            //  insertar las mejoras
            powerButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.CannonPower), 0, false, false);
            powerButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            // The three upgrade buttons sit at center -164, 0 and +164 times the ratio, 1.95
            // scaled heights from the missions row.
            powerButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f-164f*gameRatioCalculated,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(powerButton);

            speedButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.FasterLaunch), 0, false, false);
            speedButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            speedButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(speedButton);

            starsBoosterButton = new UpgradeEnumButton(BoosterType.get(BoosterType.Constants.StarsCompleteLevel), 0, false, false);
            starsBoosterButton.setSizeAndObjective(gameRatioCalculated*0.875f);
            starsBoosterButton.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f+164f*gameRatioCalculated,missionsButton.shape.center.y-missionsButton.shape.size.height*1.95f*gameRatioCalculated);
            this.mainView.addElement(starsBoosterButton);

            // Checked on every generation, so the speed button is framed again each time while the
            // FasterLaunch upgrade level is below 2.
            if (AlveVan_2.gameLevel() >= 1&& BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade() < 2) {

                // The task runs 500 ms later on AG.worker and reaches the button through the
                // static ref. It expects ref to be this instance and speedButton to still be set,
                // and cleanMainMenu sets speedButton to null.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        ref.speedButton.enmarcaOnUpdate = true;
                        ref.speedButton.checksMenuWhenEnmarca = true;
                    }
                };
                AG.worker.schedule(r, 500, TimeUnit.MILLISECONDS);
            }

            // The flag is saved before scheduling, so the shop button is framed only on the first
            // generation at level 3 or above.
            if (AlveVan_2.gameLevel()>=3 && !AGInformationManager.getBoolean("TiendaEnmarcada",false)) {
                AGInformationManager.saveBoolean("TiendaEnmarcada",true);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        ref.upgradesButton.enmarcaOnUpdate = true;
                        ref.upgradesButton.checksMenuWhenEnmarca = true;
                    }
                };
                AG.worker.schedule(r, 500, TimeUnit.MILLISECONDS);
            }

            //  Despues boton para los temporal boosters
            RenlaLio_2 b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-164f+72,-playButton.shape.size.height*0.85f+cannon.shape.center.y+28 + (gameLogo.shape.center.y-cannon.shape.center.y)*0.5f));
            b.setSizeAndObjective(1.1f);
            b.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(b);
            b.addElement(new AGIcon(Tx.temporalBoosterIcon, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y), 1.05f));
            b.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.TemporalUpgrades), false));

            temporalBoostersAdvice = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(b.shape.center.x-35, b.shape.center.y+35),0.375f);
            temporalBoostersAdvice.setColorAndObjective(AGColor.AGColorWhite);
            b.addElement(temporalBoostersAdvice);
            AGIcon intermitentIcon = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(temporalBoostersAdvice.shape.center.x, temporalBoostersAdvice.shape.center.y), 0.3125f);
            intermitentIcon.setColorAndObjective(ElveVik.FasterLaunchColor);
            temporalBoostersAdvice.addElement(intermitentIcon);
            temporalBoostersAdvice.setIsHidden(TemporalBooster.allBoostersEnabled());

            b.setIsHidden(true);
            temporalBoostersAdvice.setIsHidden(true);

            // boton de offerwall
            b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f-164f+40, playButton.shape.center.y-playButton.shape.size.height*0.775f));
            b.setSizeAndObjective(1.1f);
            b.setColorAndObjective(ElveVik.CannonPowerColor);
            this.mainView.addElement(b);
            b.addElement(new AGIcon(Tx.starIconWhite, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y-1), 0.9f));
            b.setActivity(AGActBasic.openIronSourceOfferwall(null));
            b.setIsHidden(true);

            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 4) {
                b = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, playButton.shape.center.y-playButton.shape.size.height*0.775f));
                b.setSizeAndObjective(0.7f);
                b.setColorAndObjective(AGColor.AGColorGrey);
                this.mainView.addElement(b);
                b.addElement(new AGIcon(AGConstants.textureIconOptions, AG2DPoint.AG2DPointMake(b.shape.center.x, b.shape.center.y-1), 0.7f));
                b.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.OptionsGameMenu),true));
                b.setIsHidden(true);
            }
        }
        generateTopMenu(false);
        this.night();
        this.setBackground(Backgrounds.selected);
        this.setCannon(Cannons.selected);

        // The collect menu opens once produced stars reach 30% of the maximum, for example 30 of
        // 100.
        if (BoosterType.producedStars()>=BoosterType.maxStars()*0.3f)  AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), false);

        // Free video boosters are rerolled only when more than 300 seconds have passed since the
        // saved TimeFreeBoostersByVideo time and at least 3 games have been started.
        if (BrataTo_2.currentSecondsTime() - AGInformationManager.getDouble("TimeFreeBoostersByVideo", BrataTo_2.currentSecondsTime() - 225f) > 300 && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 3) {
            int semaforo = 0;
            // Every video flag is cleared first, so only the picks made below stay set.
            for (int i = 0; i < AutoCannon.limit; i++) AutoCannon.getByNum(i).upgradeByVideoNow = false;
            for (int i = 0; i < BoosterType.limit; i++)  BoosterType.getByNum(i).upgradeByVideoNow = false;

            // The time is saved before picking, which restarts the 300 second window even if no
            // booster is found.
            AGInformationManager.saveDouble("TimeFreeBoostersByVideo", BrataTo_2.currentSecondsTime());
            // Up to 100 random tries, with semaforo acting as the found flag. The loop stops at
            // the first unlocked booster that is upgradable by video. If all tries miss, this loop
            // sets nothing.
            for (int j=0; j < 100 && semaforo == 0; j++) {
                int i = QuasaRix_2.random(0, BoosterType.limit-1);
                if (BoosterType.getByNum(i).isUpgradableByVideo && !BoosterType.getByNum(i).isLocked() ) {
                    BoosterType.getByNum(i).upgradeByVideoNow = true;
                    semaforo = 1;
                }
            }
            // One of the three main boosters is flagged as well, with no lock or
            // isUpgradableByVideo check. So one or two booster flags end up set, depending on
            // whether the pick above matches.
            int rr = QuasaRix_2.random(0, 2);
            if (rr == 0) BoosterType.get(BoosterType.Constants.FasterLaunch).upgradeByVideoNow=true;
            if (rr == 1) BoosterType.get(BoosterType.Constants.StarsCompleteLevel).upgradeByVideoNow=true;
            if (rr == 2) BoosterType.get(BoosterType.Constants.CannonPower).upgradeByVideoNow=true;

            semaforo = 0;
            // Same bounded search for auto cannons, at most one flagged.
            for (int j=0; j < 100 && semaforo == 0; j++) {
                int i = QuasaRix_2.random(0, AutoCannon.limit-1);
                if (AutoCannon.getByNum(i).isUpgradableByVideo && !AutoCannon.getByNum(i).isLocked()) {
                    AutoCannon.getByNum(i).upgradeByVideoNow = true;
                    semaforo = 1;
                }
            }
        }

        //  Oferta doble los viernes
        if (!AG.EM().MM().isShowingMenu &&  AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() >= 9 && AG.EM().MMC().primary.timeDoubleOffer.get() <= 0 && BrataTo_2.weekDay() == 5) {
            AG.EM().MMC().primary.enableDoubleOffer(24.0f, true);
        }
        randomLevelReward();

        creaBotonesLaterales(true);

        if(QuavaNo_2.adsEnabled && QuasaRix_2.residuo(AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get(),15)==0) AlveVan_2.gameLevel();
        if(BrataTo_2.returnedTimes>=2) AGLocalPromotions.showInterstitial(false);
    }
    /**
     * This keeps mainView and only hides it and deletes its children, so the next generateMainMenu
     * reuses it. The booster buttons are set to null, and tasks that are still scheduled read them
     * through ref.
     */
    public void cleanMainMenu() {
        if (this.mainView!=null) {
            eliminaBotonesLaterales();
            this.mainView.elements.deleteElements();
            this.mainView.setIsHidden(true);
            this.temporalBoostersAdvice = null;
            this.speedButton = null;
            this.powerButton = null;
            this.starsBoosterButton = null;
        }
    }
    /**
     * Set elsewhere, this is read by the delayed framing tasks.
     */
    public static MainMenu ref;

}
