package QuataLin;

import TormeNex.AGArrayList;

import QuavaNo.AGAdsManager;
import QuavaNo.AGAppInfo;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActCompletionHandler;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

/**
 * Builds the element lists for the currency menus. Every entry, text and icon shown is taken from
 * the currency currently selected in MMC().
 */
public class AGMenus extends AGMenu {

    /**
     * Returns the title, a "Total" row, an explanation, a reward preview and a green button. The
     * button plays a rewarded video and then closes this menu.
     */
    public AGArrayList<TorlaNix_2> menuRewardedVideoAdCompleted(TorlaNix_2 elemRef, TorlaNix_2 menuElem, AGMenu menu) {
        AGArrayList<TorlaNix_2> arrayFinal = new AGArrayList<>();

        QualeLin labelTitle = createTitle( elemRef,  menuElem, AGBasicString.capitalize(AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()))));
        arrayFinal.add(labelTitle);
        AGComposedElement containerGetMoney = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y + 140), 1.0F);
        containerGetMoney.setColorAndObjective(AGColor.AGColorMake( 0, 0, 0, 60.0F));
        containerGetMoney.initWithComposedTexture(Tx.textureMenuBlack, containerGetMoney.elements, 380, 60, AGColor.AGColorWhite, 1.0F);
        arrayFinal.add(containerGetMoney);
        QualeLin labelTotal = new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(containerGetMoney.shape.size.width * 0.4F, containerGetMoney.shape.size.height), AGLanguage.shared().get("Total"));
        // Left-aligns the label inside the container with 18 of padding. With a 380-wide container
        // and a label 152 wide (0.4 of 380), x = center - 190 + 76 + 18 = center - 96.
        labelTotal.setCenterAndObjective(containerGetMoney.shape.center.x - containerGetMoney.shape.size.width * 0.5F + labelTotal.getWidth()*0.5F + 18, containerGetMoney.shape.center.y);
        arrayFinal.add(labelTotal);
        // Right-aligns the currency icon against the container edge. Its center is moved in by
        // half of the texture's original width, at scale 1.0.
        AGIcon iconMoney = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(containerGetMoney.shape.center.x + containerGetMoney.shape.size.width * 0.5F - AG.EM().MMC().selected.texture.original.size.width * 0.5F * 1.0F, containerGetMoney.shape.center.y), 1.0F);
        arrayFinal.add(iconMoney);
        // Created with no text because the number is attached on the next line. It shows the
        // selected currency's value, not the reward.
        QualeLin labelNumber = new QualeLin(AG2DPoint.AG2DPointMake(containerGetMoney.shape.center.x, containerGetMoney.shape.center.y), AG2DSize.AG2DSizeMake(containerGetMoney.shape.size.width * 0.4F, containerGetMoney.shape.size.height), null);
        labelNumber.setBasicString( new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        labelNumber.alignment = QualeLinAlign.DerechaCentrado;
        arrayFinal.add(labelNumber);
        // The format has seven placeholders, filled in this order: word, reward count, currency
        // name, phrase, reward count, currency name, word. Both counts and both names use
        // videoReward().
        QualeLin labelExplanation = new QualeLin(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y+10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(AGLanguage.shared().get("earned")), AGConstants.videoReward(), AG.EM().MMC().selected.name(AGConstants.videoReward()), AGLanguage.shared().get("daily_reward_video_reward"), AGConstants.videoReward(), AG.EM().MMC().selected.name(AGConstants.videoReward()), AGLanguage.shared().get("more")));
        labelExplanation.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        labelExplanation.setTextSizeAndObjective(1.0F);
        labelExplanation.setColorAndObjective(AGColor.AGColorTextBase);
        labelExplanation.haveShadow = false;
        arrayFinal.add(labelExplanation);
        QualeLin labelRecompensa = new QualeLin(AG2DPoint.AG2DPointMake(elemRef.shape.center.x+37, elemRef.shape.center.y-130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants.videoReward()));
        labelRecompensa.setTextSizeAndObjective(1.35F);
        GM.G().configureSubtitleInformationMenu(labelRecompensa);
        arrayFinal.add(labelRecompensa);
        AGIcon recompensaIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(elemRef.shape.center.x - 44, elemRef.shape.center.y-130), 1.0F);
        arrayFinal.add(recompensaIcon);
        RenlaLioComposed menuOk = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y-220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        AGActComposed actionGroup = new AGActComposed(false);
        actionGroup.setSound(AGSound.get(AGSound.Constants.PopupClick));
        // The two strings passed with the video are chosen by isHardCurrency, giving either
        // "Hard"/"hard" or "Soft"/"soft".
        actionGroup.addObjective(AGActBasic.showRewardedVideo( AGBasicString.format("%@ Currency Store Menu", (AG.EM().MMC().selected.isHardCurrency)?"Hard":"Soft"),  AGBasicString.format("Add %@ currency",(AG.EM().MMC().selected.isHardCurrency)?"hard":"soft")));
        // Added after the video objective, so the menu closes only as the second step of the same
        // action.
        actionGroup.addObjective(closeMenuFunction(menu, menuElem));
        actionGroup.setElement(menuElem);
        menuOk.setActivity(actionGroup);
        arrayFinal.add(menuOk);
        menuOk.applyBright();
        // Children added to the button are placed from the button's current center. They are not
        // placed relative to elemRef.
        AGIcon iconVideoAdmob = new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(menuOk.shape.center.x - 66, menuOk.shape.center.y), 1.5F);
        menuOk.addElement(iconVideoAdmob);
        QualeLin freeString = new QualeLin(AG2DPoint.AG2DPointMake(menuOk.shape.center.x + 156, menuOk.shape.center.y), AG2DSize.AG2DSizeMake(menuOk.shape.size.width * 0.8F, menuOk.shape.size.height * 0.66F), AGLanguage.shared().get("Free"));
        freeString.alignment = QualeLinAlign.IzquierdaCentrado;

        freeString.setTextSizeAndObjective( 1.15F);
        GMMenu.configureTextForMenu2(freeString );
        menuOk.addElement(freeString );

        return arrayFinal;

    }

    /**
     * Builds one 520x180 card centered at (0,0), and every child offset below is measured from
     * that point. Only buttonAction carries actionToDo. The title goes under the app name, and
     * action is the text on the green button.
     */
    static public AGComposedElement buttonCustomInterstitialMenu(AGAppInfo app,String appName, String title , String action, int reward, AGActBasic actionToDo, String explanation) {

        AGComposedElement button = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0F);
        button.initWithComposedTexture(Tx.textureMenuCyanDark, button.elements, 520, 180, AGColor.AGColorWhite, 0.6F);

        AGComposedElement iconContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0F);
        iconContainer.initWithComposedTexture(Tx.textureMenuBlue,  iconContainer.elements, 86, 86, AGColor.AGColorWhite, 0.5F);
        button.addElement(iconContainer);
        QualeLin appName2 = new QualeLin( AG2DPoint.AG2DPointMake(-20, 58), AG2DSize.AG2DSizeMake(270, 46), appName);
        appName2.alignment = QualeLinAlign.IzquierdaCentrado;
        GMMenu.configureTextForMenu(appName2);
        button.addElement(appName2);
        QualeLin appName3 = new QualeLin( AG2DPoint.AG2DPointMake(-20, 18), AG2DSize.AG2DSizeMake(270, 46), title);
        appName3.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        appName3.setColorAndObjective(  AGColor.AGColorBlueText);
        appName3.alignment = QualeLinAlign.IzquierdaCentrado;
        appName3.haveShadow = false;
        appName3.setTextSizeAndObjective(0.8F);
        button.addElement(appName3);

        RenlaLioComposed buttonAction = new RenlaLioComposed(AG2DPoint.AG2DPointMake(190, 38), AG2DSize.AG2DSizeMake(126, 86), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.5F);
        button.addElement(buttonAction);
        buttonAction.setActivity(actionToDo);

        QualeLin actionString = new QualeLin( AG2DPoint.AG2DPointMake(188, 17), AG2DSize.AG2DSizeMake(110, 40), action);
        actionString.haveShadow = false;
        actionString.setColorAndObjective(  AGColor.AGColorBlueText);
        actionString.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        actionString.setTextSizeAndObjective(0.8F);
        buttonAction.addElement(actionString);

        // The icon always uses the primary currency, whatever currency is selected.
        AGIcon iconAction = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(217, 55), 0.6F);
        buttonAction.addElement(iconAction);
        // A reward of 100 shows as "+100". The reward value only affects this label.
        QualeLin label3 = new QualeLin( AG2DPoint.AG2DPointMake(165, 55), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@", AGBasicString.stringValueOfInt(reward)));
        label3.setTextSizeAndObjective(0.8F);
        GMMenu.configureTextForMenu2(label3);
        buttonAction.addElement(label3);

        AGComposedElement bottomContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(10, -44), 1.0F);
        bottomContainer.initWithComposedTexture(Tx.textureMenuBlue, iconContainer.elements, 486, 66, AGColor.AGColorWhite, 0.5F);

        button.addElement(bottomContainer);

        AGComposedElement iconContainer2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-218, -44), 1.0F);
        iconContainer2.initWithComposedTexture(Tx.textureMenuBlue,  iconContainer.elements, 66, 66, AGColor.AGColorWhite, 0.5F);
        button.addElement(iconContainer2);

        QualeLin label4 = new QualeLin( iconContainer2.shape.center.copy(), iconContainer2.shape.size.copy(), "\u00ed");

        button.addElement(label4);

        QualeLin explanationString = new QualeLin( AG2DPoint.AG2DPointMake(33, -44), AG2DSize.AG2DSizeMake(436, 52),  explanation);
        explanationString.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica);
        explanationString.setTextSizeAndObjective(0.65F);

        explanationString.haveShadow = false;
        button.addElement(explanationString);

        // A null app (the video card) keeps no references. Otherwise the card's title label,
        // action button and action text are stored on the app for later use.
        if( app!= null) {
            app.explanation = appName3;
            app.activityButton = buttonAction;
            app.actionText = actionString;
        }

        return button;

    }

    /**
     * The scrolling list can hold up to one video card plus one card per promotable app. If no
     * video is available and no app can be promoted, the list is empty.
     */
    public AGArrayList<TorlaNix_2> menuCustomInterstitialsRewarded(TorlaNix_2 elemRef, TorlaNix_2 menuElem, AGMenu menu) {
        AGArrayList<TorlaNix_2> arrayFinal = new AGArrayList<>();
        QualeLin labelTitle = createTitle( elemRef,  menuElem, AGBasicString.capitalize( AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()))));
        arrayFinal.add(labelTitle);

        AGAdsManager adsManager = QuavaNo_2.shared().agAds;

        AGArrayList<TorlaNix_2> elementsArray = new AGArrayList<>();

        // The video card only appears once the re-enable timer has reached zero or below.
        if( QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0F) {
            String freeVideosText = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGLanguage.shared().get("watch"), AGLanguage.shared().get("videos"));
            AGActComposed videoAction = new AGActComposed(false);
            videoAction.addObjective(AGActBasic.showRewardedVideo( AGBasicString.format("%@ Currency Promotions Menu", (AG.EM().MMC().selected.isHardCurrency)?"Hard":"Soft"),  AGBasicString.format("Add %@ currency",(AG.EM().MMC().selected.isHardCurrency)?"hard":"soft")));
            videoAction.addObjective(closeMenuFunction(menu, menuElem));
            String videoWord = AGLanguage.shared().get("video");
            // Uses the plural word only when the daily limit is above 1. A limit of 1, 0 or less
            // uses the singular.
            String videosWord = QuavaNo_2.shared().limitVideosXDay() > 1 ? AGLanguage.shared().get("videos") : videoWord;
            String videoExplanation = AGBasicString.format("%@ %d %@ %@ %@ %@ %@!", AGLanguage.shared().get("watch"), QuavaNo_2.shared().limitVideosXDay(), videosWord, AGLanguage.shared().get("to_multiply_by_two"), AGLanguage.shared().get(AG.EM().MMC().primary.prefix_plural.get()), AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()), AGLanguage.shared().get("in_the_store"));
            // The reward count passed is videoReward(), while the visible bonus text is the fixed
            // "+10%". A null app means no references are stored.
            AGComposedElement adButton = buttonCustomInterstitialMenu(null, AGBasicString.capitalize(AGBasicString.format("%@ %@!", AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()), "+10%")), freeVideosText, AGLanguage.shared().get("watch"), AGConstants.videoReward(), videoAction, videoExplanation);
            adButton.addElement(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-212, 34), 0.85F));
            QualeLin amountLabel = new QualeLin( AG2DPoint.AG2DPointMake(-188, 58), AG2DSize.AG2DSizeMake(50, 40), "+10%");
            amountLabel.colorize( AGColor.Constants.Yellow_Brown);
            amountLabel.setTextSizeAndObjective(0.75F);
            adButton.addElement(amountLabel);

            elementsArray.add(adButton);

        }
        if( QuavaNo_2.shared().agAds.promotionsEnabled) {

            for (int i = 0; i < adsManager.getAppsToPromote().size(); i++) {
                AGAppInfo app = adsManager.getAppsToPromote().get(i);
                // Every app is cleared first, even one that fails canPromote(). This way only apps
                // that get a card in this build hold references to card elements.
                app.explanation = null;
                app.activityButton = null;
                app.actionText = null;
                if (app.canPromote()) {
                    String action = AGLanguage.shared().get("collect_reward");
                    if (!app.isInstalled()) {
                        action = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGBasicString.capitalize(AGLanguage.shared().get("install")), AGLanguage.shared().get("application"));
                    }

                    // "collect" only for an app that is installed and not yet rewarded.
                    // Uninstalled apps, and installed apps already rewarded, get "install".
                    String promotionText = (app.isInstalled() && !app.isRewarded()) ?  "collect" :  "install";
                    String titleApp = AGBasicString.capitalize(AGLanguage.shared().get(promotionText));

                    String firstSection = "same_device_promotion_1";
                    String secondSection = "same_device_promotion_2";

                    // Precedence is iOS, then Facebook, then Android. The iOS and Android cases
                    // keep the same-device first section, and with no flag both sections stay
                    // same-device.
                    if( app.iOSPromotoion) {
                        secondSection = "cross_promotion_ios";
                    } else {
                        if (app.FacebookPromotion ) {
                            firstSection = "cross_promotion_facebook_1";
                            secondSection = "cross_promotion_facebook_2";
                        } else {
                            if( app.androidPromotion) {
                                secondSection = "cross_promotion_android";

                            }

                        }
                    }

                    String info = AGBasicString.format("%@ %@ %@", AGLanguage.shared().get(firstSection), app.name.get(), AGLanguage.shared().get(secondSection));

                    // The install or collect text is passed in the title slot and the one-word
                    // verb in the action slot. So the verb is what shows on the green button. Each
                    // promoted app's card shows a reward of 100.
                    AGComposedElement elemento = buttonCustomInterstitialMenu(app, app.name.get(), action, titleApp, 100, new AGActCompletionHandler(app), info);
                    // Placed at the same offset as the card's own icon container, so it sits over
                    // it, textured with textureOnline.
                    AGComposedElement iconContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0F);
                    iconContainer.elements.refTexture = AG.EM().TM().textureOnline;

                    elemento.addElement(iconContainer);

                    // Inset the app icon by one pixel on every side
                    AG2DRectTexture textureOnput = AG2DRectTexture.AG2DRectTextureMake(app.texture.original.origin.x + 1.0F, app.texture.original.origin.y + 1.0F, app.texture.original.size.width - 2.0F, app.texture.original.size.height - 2.0F, app.texture.originalWidth, app.texture.originalHeight);

                    // For a 64x64 region at (0,0), the inset gives a 62x62 region at (1,1). It is
                    // then drawn at 1.5 scale.
                    AGIcon icon2 = new AGIcon(textureOnput, iconContainer.shape.center.copy(), 1.5F);
                    iconContainer.addElement(icon2);

                    elementsArray.add(elemento);
                }

            }
        }

        // Centered 8.15% of the reference height below its center; with a height of 1000 that is
        // 81.5 lower. The 520 width matches the 520-wide cards.
        AGViewScrollingElement menuScrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elemRef.shape.center.x, elemRef.shape.center.y - 0.0815F * elemRef.shape.size.height), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);

        menuScrolling.addArray(elementsArray, false, false, false, 6);

        arrayFinal.add(menuScrolling);

        return arrayFinal;
    }

}
