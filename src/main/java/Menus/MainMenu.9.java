package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;

import QuataVio.AGViewElement;

import ZalvoRia.ZalvoRia_2;

import ElveVik.ElveVik;
import ElveVik.Tx;
import GameElements.BlockBoss;
import GameElements.Cannon;
import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import EltaTia.ObjectStore;

/**
 * Main game view. It holds the play area layout, recolors it for the selected background, draws
 * the aiming line and manages the side buttons.
 */
@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class MainMenu extends TeltaTo_2 {
    public AGColor backgroundColor;
    public AGViewElement barraAzulCorte;
    public AGGameArray blockArray;
    public float bossLiveTotal;
    public AGDrawableSquare bottomBannerArea;
    public AGDrawableElement bottomBorder;
    public Cannon cannon;
    public int createdBlocks;
    public AG2DPoint finOndaRegalo;
    public AGDrawableSquare gameArea;
    public AGDrawableElement gameAreaImage;
    public AGColor gameColor;
    public QualeLin gameLogo;
    public QualeLin gameLogo2;
    public float gameRatioCalculated;
    public AGComposedElement gameView;
    public long highScore;
    public QualeLin highScoreString;
    public AGIcon izquierdaAzul;
    public AGDrawableSquare leftBorder;
    public float limitDerecho;
    public float limitIzquierdo;
    public AGDrawableSquare rightBorder;
    public AGIcon scoreIcon;
    public AGDrawableElement topBorder;
    public AGDrawableSquare topSpaceArea;
    public float widthBar;

    public void addBlock(TorlaNix_2 block) {
        // Counts regular blocks only. Boss blocks go through addBlockBoss.
        createdBlocks++;
        blockArray.add(block);
    }

    public void addBlockBoss(TorlaNix_2 block) {
        // The cast requires a BlockBoss. Unlike addBlock, this does not count toward
        // createdBlocks.
        bossLiveTotal += ((BlockBoss) block).touchesValueInitial;
        blockArray.add(block);
    }

    public void drawDirectionLine() {
        final int countLine = 24;
        final float lineWidth = Tx.blockCircleWhite.original.size.width * 0.10f;

        if (inGame() && cannon != null) {
            if (cannon.baseCannon != null) {
                float vx = gameRatioCalculated * 30 * cannon.vxCentral;
                float vy = gameRatioCalculated * 30 * cannon.vyCentral;

                // The first dot starts 1.25 base heights out along the aim direction. Each later
                // dot steps 30 * gameRatioCalculated further.
                float x = cannon.shape.center.x + cannon.vxCentral * cannon.baseCannon.shape.size.height * 1.25f;
                float y = cannon.shape.center.y + cannon.vyCentral * cannon.baseCannon.shape.size.height * 1.25f;

                float displayWidth = lineWidth * gameRatioCalculated;
                // Width used only for the bounce test, not for drawing. It is 0.35 of the texture
                // width while timePowerBalls > 0 and 0.25 otherwise, so the line turns sooner in
                // that state.
                float clipWidth = Tx.blockCircleWhite.original.size.width * (cannon.timePowerBalls > 0 ? 0.35f : 0.25f) * gameRatioCalculated;

                for (int i = 0; i < countLine; i++) {
                    x += vx;
                    y += vy;

                    // bounce the aiming line off the side limits
                    if (x - 0.5f * clipWidth <= limitIzquierdo) {
                        // Moves the dot back along its path to where its edge touches the left
                        // limit, then mirrors vx. For example, with limit 0, clipWidth 10, x = 2,
                        // vx = -6 and vy = -3: the 3-unit overshoot is half a step, so y gains
                        // 1.5. The rest of that step is dropped, not reflected.
                        y += ((limitIzquierdo + 0.5f * clipWidth) - x) / vx * vy;
                        vx = -vx;
                        x = limitIzquierdo + 0.5f * clipWidth;
                    }

                    if (x + 0.5f * clipWidth >= limitDerecho) {
                        // Same correction at the right limit. vx is positive here, so the
                        // subtraction also moves y back along the path.
                        y -= (x - (limitDerecho - 0.5f * clipWidth)) / vx * vy;
                        vx = -vx;
                        x = limitDerecho - 0.5f * clipWidth;
                    }

                    AG.EM().TM().drawInCenterWithClipWithColor2(x, y, displayWidth, displayWidth, Tx.blockCircleWhite, Backgrounds.getSelected().greyDrawDirection ? AGColor.AGColorGrey_109_137_153 : AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
                }
            }
        }
    }

    // Logo, score and launcher texts take the background color. Requires cannon to be set.
    public void day() {
        backgroundColor = Backgrounds.getSelected().color;
        gameColor = Backgrounds.getSelected().colorJuego;
        GarraRel_2.setClearColor(backgroundColor);

        bottomBannerArea.setColorAndObjective(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);

        gameArea.setColorAndObjective(gameColor);

        gameLogo.setColorAndObjective(backgroundColor);
        gameLogo2.setColorAndObjective(backgroundColor);

        highScoreString.setColorAndObjective(backgroundColor);
        scoreIcon.setColorAndObjective(backgroundColor);

        cannon.totalFasterLauncher.setColorAndObjective(backgroundColor);
    }

    // Same background colors as day(). The logo, score and launcher texts switch to white instead
    // of the background color. Requires cannon to be set.
    public void night() {
        backgroundColor = Backgrounds.getSelected().color;
        gameColor = Backgrounds.getSelected().colorJuego;
        GarraRel_2.setClearColor(backgroundColor);

        bottomBannerArea.setColorAndObjective(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);
        gameArea.setColorAndObjective(gameColor);

        gameLogo.setColorAndObjective(AGColor.AGColorWhite);
        gameLogo2.setColorAndObjective(AGColor.AGColorWhite);

        highScoreString.setColorAndObjective(AGColor.AGColorWhite);
        scoreIcon.setColorAndObjective(AGColor.AGColorWhite);
        cannon.totalFasterLauncher.setColorAndObjective(AGColor.AGColorWhite);
    }

    public void setBackground(int val) {
        Backgrounds.selected = val;
        // The selection is saved before it is applied, so it persists even if applying fails.
        AGInformationManager.saveInt("BackgroundSelected", Backgrounds.selected);

        if (Backgrounds.getSelected().dayButtons) {
            day();
        } else {
            night();
        }

        if (!Backgrounds.getSelected().haveImage) {
            topSpaceArea.setIsHidden(false);
            cannon.cannonShadow.setIsHidden(true);

            gameAreaImage.setIsHidden(true);
            topBorder.setIsHidden(true);
            bottomBorder.setIsHidden(true);
            leftBorder.setIsHidden(true);
            rightBorder.setIsHidden(true);

            topSpaceArea.objectiveColor.setAlpha(255.0f);
            topSpaceArea.color.setAlpha(255.0f);

            bottomBannerArea.setIsHidden(false);
        } else {
            topSpaceArea.setIsHidden(true);
            cannon.cannonShadow.setIsHidden(false);

            gameAreaImage.texCoords = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y, Backgrounds.getSelected().texture.original.size.width, Backgrounds.getSelected().texture.original.size.height, Backgrounds.getSelected().texture.originalWidth, Backgrounds.getSelected().texture.originalHeight);
            gameAreaImage.setIsHidden(false);

            AG2DRectTexture texTop = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y, Backgrounds.getSelected().texture.original.size.width, 1, 1024, 1024);
            // One-pixel row taken from the second-to-last row of the background region. With
            // origin.y 100 and height 500, that is row 598. Both border strips assume a 1024x1024
            // texture.
            AG2DRectTexture texDown = AG2DRectTexture.AG2DRectTextureMake(Backgrounds.getSelected().texture.original.origin.x, Backgrounds.getSelected().texture.original.origin.y + Backgrounds.getSelected().texture.original.size.height - 2, Backgrounds.getSelected().texture.original.size.width, 1, 1024, 1024);

            topBorder.texCoords = AG2DRectTexture.AG2DRectTextureMake(texTop.original.origin.x, texTop.original.origin.y, texTop.original.size.width, texTop.original.size.height, texTop.originalWidth, texTop.originalHeight);
            bottomBorder.texCoords = AG2DRectTexture.AG2DRectTextureMake(texDown.original.origin.x, texDown.original.origin.y, texDown.original.size.width, texDown.original.size.height, texDown.originalWidth, texDown.originalHeight);

            topBorder.setIsHidden(false);
            bottomBorder.setIsHidden(false);
            leftBorder.setIsHidden(false);
            rightBorder.setIsHidden(false);

            // Set after day()/night() recolored topSpaceArea, so this alpha is the last value
            // written. With an image background the area is hidden but kept at alpha 210. Without
            // one it is fully opaque.
            topSpaceArea.objectiveColor.setAlpha(210);
            topSpaceArea.color.setAlpha(210.0f);

            bottomBannerArea.setIsHidden(true);
        }
    }

    public void setCannon(int val) {
        // Only stores and saves the choice. Nothing on screen is updated here.
        Cannons.selected = val;
        AGInformationManager.saveInt("CannonsSelected", Cannons.selected);
    }

    public void shareFinishedGame() {
        // Shares highScore, not the score of the game just played.
        GarraRel_2.shareContent(AGBasicString.format("%@: %ld!", AGLanguage.shared().get("beat_score"), highScore), "http://applink.example/game");
    }

    public void setPercentageStormBar() {
        if (!gameView.getIsHidden()) {
            if (barraAzulCorte != null && cannon != null) {
                float percentage = 0.0f;
                if (cannon.hyperStateEnabledTime > 0) {
                    // Remaining storm time as a fraction of the Storm booster duration.
                    percentage = cannon.hyperStateEnabledTime / BoosterType.get(BoosterType.Constants.Storm).timeToApply();
                }

                // The bar grows from the left edge of izquierdaAzul. With widthBar 200 and
                // percentage 0.25, width is 50 and the center is X1 + 25.
                barraAzulCorte.setCenterAndObjective(izquierdaAzul.getArea().X1() + 0.5f * widthBar * percentage, barraAzulCorte.shape.center.y);

                barraAzulCorte.shape.size.width = widthBar * percentage;
            }
        }
    }

    public void creaRegaloFlotaPantalla() {
        // Starts 150 * gameRatioCalculated past canvasHeight, outside the visible canvas. It then
        // follows 100 sine-wave points to finOndaRegalo and deletes itself. finOndaRegalo must be
        // set before this call.
        RenlaLio_2 giftButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + gameRatioCalculated * 150));
        giftButton.fullArea = true;
        giftButton.setCanUpdateIfSuperiorMenuEnabled(false);

        AGActComposed activity = new AGActComposed(false);
        // A tap opens the GiftBox menu and removes the button at once.
        activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        giftButton.setActivity(activity);
        buttonsMenu.add(giftButton);
        giftButton.setUpdateSpeed(gameRatioCalculated * 100);

        giftButton.addElement(AGMenus.createBrillo(giftButton.shape.center.x, giftButton.shape.center.y));
        giftButton.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(giftButton.shape.center.x, giftButton.shape.center.y), 2.25f));

        giftButton.setSizeAndObjective(gameRatioCalculated * 0.575f);

        int pointsCount = 100;
        AGArrayList<AG2DPoint> points = new AGArrayList<>();
        float giftWave = gameArea.shape.size.width * 0.40f;

        QuasaRix_2.waveSinePoints(points, giftButton.shape.center, finOndaRegalo, giftWave, 2.5f, 1, 0.75f * giftWave, pointsCount);

        for (int i = 0; i < pointsCount; i++) {
            AG2DPoint punto = points.get(i);

            // Coordinates are copied into each objective as floats, so the points list can be
            // deleted afterwards.
            giftButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, punto.x, punto.y));
        }

        giftButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

        AGTemplateFunctions.Delete(points);
    }

    public void createLateralButton(String key, boolean left, AG2DRectTexture textureIcon, float sizeIcon, AGActBasic action, boolean deleteElement, float scaleBanner, boolean cancelable, boolean resaltada) {
        // The key makes this a no-op if a button with that key already exists. New buttons are
        // inserted at index 0.
        if (lateralButtonByID(key) == null) {
            RenlaLio_2 lb = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
            lb.setInvertedH(!left);
            lb.addElement(new AGIcon(textureIcon, AG2DPoint.AG2DPointMake(0, 0), sizeIcon));

            lb.setSizeAndObjective(gameRatioCalculated * 0.8f);

            AGActComposed activityLeftButton = new AGActComposed(false);

            activityLeftButton.addObjective(action);
            // Optional self-removal runs after the button's own action.
            if (deleteElement) {
                activityLeftButton.addObjective(AGActBasic.removeLateralButton(lb));
            }

            lb.setActivity(activityLeftButton);

            if (resaltada) {
                // Two concentric circles, white 0.225 under a colored 0.175, placed 19 units up
                // and toward the button's side.
                AGIcon circulo1 = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(lb.shape.center.x + (left ? -1 : 1) * 19, lb.shape.center.y + 19), 0.225f);
                circulo1.setColorAndObjective(AGColor.AGColorWhite);

                lb.addElement(circulo1);

                AGIcon circulo2 = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(circulo1.shape.center.x, circulo1.shape.center.y), 0.175f);
                circulo2.setColorAndObjective(ElveVik.FasterLaunchColor);

                lb.addElement(circulo2);
            }

            addButtonLateralAtIndex(0, lb, key, topSpaceArea.getArea().Y1() - 24, left ? limitDerecho : limitIzquierdo, left, scaleBanner, cancelable);
        }

    }

    public void creaBotonesLaterales(boolean promopurchases) {
        // No lateral buttons appear until at least one game has been initiated.
        if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 0) {
            final float seconds = 3 * 60;

            // Shows the video reward button at most once per 180 s. The timestamp is saved only
            // when the button is actually created.
            if ((BrataTo_2.currentSecondsTime() - AGInformationManager.getDouble("StarsByVideo", BrataTo_2.currentSecondsTime() - 90.0)) > seconds) {
                if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() > 1) {
                    createLateralButton("reward_by_video_button", true, AG.EM().MMC().primary.texture, 0.75f, new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RewardedVideosPrizes), false), true, 60.0f, true, false);
                    AGInformationManager.saveDouble("StarsByVideo", BrataTo_2.currentSecondsTime());
                }
            }

            ObjectStore.Constants sellZone = ObjectStore.Constants.Special_Offer15b;

            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 60) {
                // Runs once ever: the flag is saved before the offer opens. It needs 60+ initiated
                // games and a weekday, and opens Special_Offer5b for 24 h (86400 s).
                if (!BrataTo_2.isWeekend() && !AGInformationManager.getBoolean("FirstPromoIap", false)) {
                    AGInformationManager.saveBoolean("FirstPromoIap", true);

                    ObjectStore.get(ObjectStore.Constants.Special_Offer5b).enableTimePurchase(1 * 24 * 60 * 60);
                    if (promopurchases) {
                        ObjectStore.get(ObjectStore.Constants.Special_Offer5b).promotePurchase(true, "Promotion on generateTopMenu First Offer");
                    }

                    sellZone = ObjectStore.Constants.Special_Offer5b;
                }
            }

            // Falls back to Special_Offer5b when it is on sale and Special_Offer15b is not.
            if (ObjectStore.get(ObjectStore.Constants.Special_Offer5b).isAvailable()) {
                if (!ObjectStore.get(ObjectStore.Constants.Special_Offer15b).isAvailable()) {
                    sellZone = ObjectStore.Constants.Special_Offer5b;
                }
            }

            if (ObjectStore.get(sellZone).isAvailable()) {
                if (promopurchases) {
                    createLateralButton("offer_button", true, AG.EM().MMC().secondary.texture, 0.75f, AGActBasic.showInterstitialOfInAppPurchase(sellZone.value, "Main Menu - Right Buttons"), false, ObjectStore.get(sellZone).timeAvailable.get().floatValue(), true, false);

                    // Counter starts at 8 and runs 0..12, wrapping 12 back to 0. The promotion
                    // fires only on a call that reads 0 and only above level 15. From a fresh
                    // start, reads go 8, 9, 10, 11, 12, then 0 on the sixth offer display, and
                    // then every 13th one.
                    int promoofertaspurchases = AGInformationManager.getInt("PromoOfertasPurchases", 8);
                    if (promoofertaspurchases == 0) {
                        if (AlveVan_2.gameLevel() > 15) {
                            ObjectStore.get(sellZone).promotePurchase(true, "Promotion on generateTopMenu");
                        }
                    }

                    if (promoofertaspurchases >= 12) {
                        promoofertaspurchases = 0;
                    } else {
                        promoofertaspurchases += 1;
                    }

                    AGInformationManager.saveInt("PromoOfertasPurchases", promoofertaspurchases);
                }
            }

            // Gates: challenge from level 5, game center after 5 initiated games, VIP for any VIP
            // level, music from level 14.
            if (AlveVan_2.gameLevel() >= 5) {
                boolean resaltado = isChallengeEnded() && isChallengeEnabled();
                createLateralButton("challenge_button", true, AGConstants.textureIconAchievements, 1.0f, new AGActBasic(GMObjective.get(GMObjective.Constants.BotonDesafio)), false, -1, true, resaltado);
            }

            if (QuavaNo_2.adsEnabled) {
                AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue();
            }

            if (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue() >= 5) {
                createLateralButton("game_center_button", false, AGConstants.textureIconTrofeo, 1.15f, new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenter)), false, -1, false, false);
            }

            if (ZalvoRia_2.vipUserLevel > 0) {
                createLateralButton("vip_button", false, AGConstants.textureVipPointCorona, 1.5f, new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.VipUser), false), false, -1, false, false);
            }

            if (AlveVan_2.gameLevel() >= 14) {
                createLateralButton("music_style_button", false, AGConstants.textureIconMusic, 1.0f, new AGActMenuManagerBasic(GMMenu.get(AGInformationManager.getBoolean("promo_mb_completa", false) ? GMMenu.Constants.MusicStyleSelect : GMMenu.Constants.PromoMiguelBastidaMusicStyle), false), false, -1, false, false);
            }
        }
    }

    // Keys must match those used in creaBotonesLaterales, or a button is left on screen.
    public void eliminaBotonesLaterales() {

        removeButtonLateralByString("reward_by_video_button");
        removeButtonLateralByString("offer_button");
        removeButtonLateralByString("challenge_button");
        removeButtonLateralByString("game_center_button");
        removeButtonLateralByString("vip_button");
        removeButtonLateralByString("music_style_button");
    }
}
