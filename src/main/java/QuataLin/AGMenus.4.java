package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.QualeLinAlign;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Each method returns the elements of one menu, laid out relative to the anchor's center. Button
 * labels are added as children of their button, not to the returned list.
 */
public class AGMenus extends AGMenu {
    public AGArrayList<TorlaNix_2> menuBuyObjectStore(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        elements.add(createTitle(anchor, close, AGLanguage.shared().get(AG.EM().MM().selectedProduct.stringIDStore)));

        // The glow and the product icon share the same point 70 above the anchor center, so they
        // stay aligned.
        elements.add(createBrillo(anchor.shape.center.x, anchor.shape.center.y + 70.0F));

        elements.add(AG.EM().MM().selectedProduct.icon(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 70.0F), 150.0F, 150.0F, 180.0F, 180.0F));

        // The description panel sits 110 below the anchor center, and its text box (440 x 130) is
        // narrower than the 480-wide panel to leave a margin.
        AGComposedElement descriptionElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 110.0F), 1.0F);

        descriptionElement.initWithComposedTexture(Tx.textureMenuBlueBase, descriptionElement.elements, 480.0F, 120.0F, AGColor.AGColorWhite, 0.9F);

        elements.add(descriptionElement);

        QualeLin descriptionText = new QualeLin(descriptionElement.shape.center.copy(),
                                                AG2DSize.AG2DSizeMake(440.0F, 130.0F),
                                                AGLanguage.shared().get(AG.EM().MM().selectedProduct.description));
        descriptionText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descriptionText.haveShadow = false;
        descriptionText.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(descriptionText);

        RenlaLioComposed compra = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 225.0F),
                                                       AG2DSize.AG2DSizeMake(360.0F, 92.0F),
                                                       Tx.textureMenuGreenButtonGradient,
                                                       AGColor.AGColorWhite,
                                                       0.85F);

        // The purchase is queued before the close action, so closing the menu follows the purchase
        // request.
        AGActComposed comprarAction = new AGActComposed(false);
        comprarAction.addObjective(AGActBasic.compraInAppPurchaseByNum(AG.EM().MM().selectedProduct.value, "Menu Buy Object Store"));
        comprarAction.addObjective(closeMenuFunction(menu, close));

        compra.setActivity(comprarAction);

        elements.add(compra);

        compra.applyBright();

        ObnoZoObject objetoTienda = AG.EM().ST().getObject(AG.EM().MM().selectedProduct.stringIDStore);
        // Falls back to the localized "Buy" when the store has no object for this product id, so
        // the button never shows an empty label.
        String textoPrecio = AGLanguage.shared().get("Buy");

        if (objetoTienda != null) {
            textoPrecio = objetoTienda.price.get();
        }

        // The price fits inside the button at 80% width and 56% height: 288 x about 51.5 for a 360
        // x 92 button.
        QualeLin strPrecio = new QualeLin(compra.shape.center.copy(),
                                          AG2DSize.AG2DSizeMake(compra.shape.size.width * 0.8F, compra.shape.size.height * 0.56F),
                                          textoPrecio);

        GMMenu.configureTextForMenu2(strPrecio);

        compra.addElement(strPrecio);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuReward(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // This must be set before the give-currency actions are built, because their currency type
        // is read now, not when the button is tapped.
        AG.EM().MMC().selected = menu.selectedCurrency;

        elements.add(createTitle(anchor, close, AGLanguage.shared().get("YourReward")));

        elements.add(createBrillo(anchor.shape.center.x, anchor.shape.center.y + 90.0F));

        AGIcon premio = new AGIcon(menu.useTexture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 90.0F), 2.0F);

        // Both factors are measured against the original texture size, not the current size. When
        // both sides exceed 180, the height factor replaces the width factor. Example: original
        // height 120 gives 180 / 120 = 1.5.
        if (premio.shape.size.width > 180.0F) {
            premio.setSizeAndObjective(180.0F / premio.texCoords.original.size.width);
        }
        if (premio.shape.size.height > 180.0F) {
            premio.setSizeAndObjective(180.0F / premio.texCoords.original.size.height);
        }

        elements.add(premio);

        QualeLin amountText = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 94.0F, anchor.shape.center.y + 50.0F),
                                           AG2DSize.AG2DSizeMake(100.0F, 60.0F),
                                           AGBasicString.format("x%ld", menu.useValue));
        GM.G().configureSubtitleInformationMenu(amountText);
        amountText.alignment = QualeLinAlign.IzquierdaCentrado;
        amountText.setTextSizeAndObjective(1.25F);
        elements.add(amountText);

        AGComposedElement subtitleElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 150.0F), 1.0F);

        subtitleElement.initWithComposedTexture(Tx.textureMenuBlueBase, subtitleElement.elements, 516.0F, 160.0F, AGColor.AGColorWhite, 0.9F);

        elements.add(subtitleElement);

        QualeLin subtitleText = new QualeLin(subtitleElement.shape.center.copy(),
                                             AG2DSize.AG2DSizeMake(496.0F, 130.0F),
                                             menu.useString.get());
        subtitleText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        subtitleText.haveShadow = false;
        subtitleText.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(subtitleText);

        if (menu.duplicateByVideo) {
            RenlaLioComposed videoButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 133.0F, anchor.shape.center.y - 284.0F), AG2DSize.AG2DSizeMake(250.0F, 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);

            videoButton.setSizeToAdd(0.0F);

            elements.add(videoButton);

            videoButton.applyBright();
            videoButton.canTouchByRewardedVideo = true;

            AGActBasic codeAction = AGActBasic.showRewardedVideo("Reward Menu", "X2 Reward");

            AGActComposed videoAction = new AGActComposed(false);

            // The video path grants twice the base amount, and only after the video is watched,
            // since this runs as the video reward activity.
            videoAction.addObjective(AGActBasic.giveCurrencyNormalOrVisual(menu.useValue * 2L, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 0.5F, AG.EM().SCM().canvasWidth() * 0.175F, menu.useString2.get(), menu.useString3.get()));
            videoAction.addObjective(closeMenuFunction(menu, close));

            codeAction.setVideoRewardActivity(videoAction);

            videoButton.setActivity(codeAction);

            QualeLin labelVideoX2 = new QualeLin(videoButton.shape.center.copy(),
                                                 AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.8F, videoButton.shape.size.height * 0.66F),
                                                 "x2");
            labelVideoX2.setTextSizeAndObjective(1.15F);

            GMMenu.configureTextForMenu2(labelVideoX2);

            videoButton.addElement(labelVideoX2);

            // The video icon is shown only when no free videos remain. It starts at the label's
            // left edge, then icon and label are pushed apart by a quarter of the icon width plus
            // 8 each way.
            if (!QuavaNo_2.haveFreeVideos()) {

                AGIcon videoIcon = new AGIcon(AGConstants.textureIconVideo,
                                              AG2DPoint.AG2DPointMake(labelVideoX2.shape.center.x - labelVideoX2.getWidth() * 0.5F, labelVideoX2.shape.center.y),
                                              1.25F);

                videoButton.addElement(videoIcon);

                videoIcon.moveCenterAndObjective(-(videoIcon.shape.size.width * 0.25F) - 8.0F, 0.0F);
                labelVideoX2.moveCenterAndObjective(videoIcon.shape.size.width * 0.25F + 8.0F, 0.0F);
            }
        }

        // With a video option, this button takes the left half (offset -133, width 250, blue) to
        // mirror the video button at +133. Otherwise it spans the full 516 width, is green and
        // reads "Ok".
        RenlaLioComposed buttonActionX1 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x - (menu.duplicateByVideo ? 133 : 0), anchor.shape.center.y - 284.0F), AG2DSize.AG2DSizeMake(menu.duplicateByVideo ? 250.0F : 516.0F, 92.0F), menu.duplicateByVideo ? Tx.textureMenuBlueButtonGradient : Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);

        buttonActionX1.setSizeToAdd(0.0F);

        elements.add(buttonActionX1);

        buttonActionX1.applyBright();

        AGActComposed premioAction = new AGActComposed(false);

        premioAction.addObjective(AGActBasic.giveCurrencyNormalOrVisual(menu.useValue, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 0.5F, AG.EM().SCM().canvasWidth() * 0.175F, menu.useString2.get(), menu.useString3.get()));
        // Every reward path ends by closing the menu, so each button can be used only once per
        // opening.
        premioAction.addObjective(closeMenuFunction(menu, close));

        buttonActionX1.setActivity(premioAction);

        QualeLin labelReward = new QualeLin(buttonActionX1.shape.center.copy(),
                                            AG2DSize.AG2DSizeMake(buttonActionX1.shape.size.width * 0.8F, buttonActionX1.shape.size.height * 0.66F),
                                            menu.duplicateByVideo ? "x1" : AGLanguage.shared().get("Ok"));
        labelReward.setTextSizeAndObjective(1.15F);

        if (menu.duplicateByVideo) {
            GMMenu.configureTextForMenu(labelReward);
        } else {
            GMMenu.configureTextForMenu2(labelReward);
        }

        buttonActionX1.addElement(labelReward);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuCleanPrize(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // This must be set before the icon texture and currency type are read below.
        AG.EM().MMC().selected = menu.selectedCurrency;

        TorlaNix_2 brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 100.0F);

        brillo.setSizeAndObjective(1.4F);

        elements.add(brillo);

        AGIcon iconoPremio = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 100.0F), 2.1F);

        elements.add(iconoPremio);

        QualeLin prizeText = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 15.0F),
                                          AG2DSize.AG2DSizeMake(240.0F, 80.0F),
                                          AGBasicString.format("+%@", QuasaRix_2.reduceByLetterComplete(menu.useValue)));
        // Hard currency is shown in white/dark blue, other currencies in yellow/brown.
        prizeText.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue : AGColor.Constants.Yellow_Brown);
        prizeText.setTextSizeAndObjective(1.4F);
        elements.add(prizeText);

        // An invisible button covering the whole canvas, so a tap anywhere collects the prize and
        // closes the menu.
        RenlaLio_2 btnDismiss = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y));

        btnDismiss.shape.size.width = AG.EM().SCM().canvasWidth();
        btnDismiss.shape.size.height = AG.EM().SCM().canvasHeight();

        elements.add(btnDismiss);

        AGActComposed btnDismissAction = new AGActComposed(false);
        // The currency flies from the prize icon's center, so the icon must be positioned before
        // this action is built.
        btnDismissAction.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, iconoPremio.shape.center, AG.EM().SCM().canvasWidth() * 0.135F, "clean_menu_reward", "clean_menu_reward"));

        btnDismissAction.addObjective(closeMenuFunction(menu, close));

        btnDismiss.setActivity(btnDismissAction);

        return elements;
    }

    public AGArrayList<TorlaNix_2> menuNeedCurrency(TorlaNix_2 anchor, TorlaNix_2 close, AGMenu menu) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // A positive remaining double-offer time switches the title to the "+10%" form and passes
        // isDoubleProduct on to both product rows.
        boolean isDoubleProduct = AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0.0F;

        String needTitle = AGBasicString.format("%@ %@!", AGLanguage.shared().get("need"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()));

        elements.add(createTitle(anchor, close, AGBasicString.capitalize(isDoubleProduct ? AGBasicString.format("%@ %@!", AG.EM().MMC().selected.name(2), "+10%") : needTitle)));

        QualeLin descripcionString = new QualeLin(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 178.0F),
                                                  AG2DSize.AG2DSizeMake(480.0F, 130.0F),
                                                  AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()), AGLanguage.shared().get("needCurrencyText2"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())));
        descripcionString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcionString.setTextSizeAndObjective(1.0F);
        descripcionString.haveShadow = false;
        descripcionString.setColorAndObjective(AGColor.AGColorTextBase);

        elements.add(descripcionString);

        AGObjectStore producto = null;

        boolean needVideos = false;

        // Picks the product for the free row. Only the first rewarded-video product is taken, and
        // only while a rewarded video is available. A customInterstitialRewarded product, when
        // there are apps to promote, replaces any earlier pick, so the last such product in the
        // list wins.
        for (int index = 0; index < AG.EM().MMC().selected.products.size(); index++) { //Revisando productos de la moneda para videos
            AGObjectStore objeto = AG.EM().MMC().selected.products.get(index);

            if (objeto.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable() && !needVideos) {
                producto = objeto;
                needVideos = true;
            }
            if (objeto.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()) {
                producto = objeto;
                needVideos = true;
            }
        }

        float posOrigenY = 170.0F;
        float posAdd = 220.0F;

        // With a free row the rows sit at -10, -158 and -306. Without one they sit at -50 and
        // -270, because the 170 origin itself is never used as a row.
        if (needVideos) {
            posOrigenY = -10.0F;
            posAdd = 148.0F;
            createObjectStoreInfo(producto, anchor, close, elements, -160.0F, posOrigenY, AGLanguage.shared().get("Free"), menu, false, needVideos, false);
        }

        String basicPackage = AGLanguage.shared().get("BasicPackage");
        // If the selected product is itself ad-rewarded, its row is labelled "Free" instead of the
        // basic package name.
        String nameMaterial = (AG.EM().MM().selectedProduct.customInterstitialRewarded || AG.EM().MM().selectedProduct.rewardedVideoAd) ? AGLanguage.shared().get("Free") : basicPackage;

        createObjectStoreInfo(AG.EM().MM().selectedProduct, anchor, close, elements, -160.0F, posOrigenY - posAdd, nameMaterial, menu, false, needVideos, isDoubleProduct);

        // The offer row is built only when the currency has a real offer product, not the Null
        // constant.
        if (AG.EM().MMC().selected.offerProduct.value != ObjectStore.Constants.Null.value) {
            createObjectStoreInfo(AG.EM().MMC().selected.offerProduct, anchor, close, elements, -160.0F, posOrigenY - posAdd * 2.0F, AGLanguage.shared().get("special"), menu, true, needVideos, isDoubleProduct);
        }

        return elements;
    }
}
