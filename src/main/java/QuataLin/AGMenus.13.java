package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import QuataVio.AGProgressBar;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Builders for individual menu screens. Each returns the elements to show for one menu, laid out
 * from the center and size of the given panel. Title elements are made through createTitle from
 * that panel and header.
 */
public class AGMenus extends AGMenu {

    /**
     * Builds the VIP explanation: a paragraph and two rows, each reading "- Get", an amount, a
     * crown icon and a note. The first row is 1 per ad seen and the second is 10 per day played.
     */
    public AGArrayList<TorlaNix_2> menuVipPointsExplanation(TorlaNix_2 panel,
                                                             TorlaNix_2 header, AGMenu menuObject) {
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header, "VIP");
        list.add(header_);

        // The paragraph joins three translated strings with spaces and ends with " VIP.". Its box
        // is 84% of the panel width.
        QualeLin explanation = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 33),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.84f, 192f), AGBasicString.format("%@ %@ %@ VIP.",
                AGLanguage.shared().get("vip_system_explanation"), AGLanguage.shared().get("explanation_how_get_vip_points"),
                AGLanguage.shared().get("points")));
        explanation.haveShadow = false;
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(0.725f);
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(explanation);

        // The second row sits 44 below this one (-100 vs -144), which is room for a 34-high row
        // plus 10 spacing.
        QualeLin get1 = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 132, panel.shape.center.y - 100),
                AG2DSize.AG2DSizeMake(200f, 34f),
                AGBasicString.format("- %@", AGBasicString.capitalize(AGLanguage.shared().get("get"))));
        get1.alignment = QualeLinAlign.IzquierdaCentrado;
        get1.haveShadow = false;
        get1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get1.setTextSizeAndObjective(0.725f);
        get1.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(get1);

        // The amount's x is derived from the measured width of the "- Get" label. This keeps the
        // number right after the label in any language.
        QualeLin get1_ = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 182 + get1.getWidth() + 10, get1.shape.center.y),
                AG2DSize.AG2DSizeMake(100f, 34f),
                "1");
        get1_.alignment = QualeLinAlign.IzquierdaCentrado;
        get1_.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get1_.setTextSizeAndObjective(0.725f);
        get1_.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        list.add(get1_);


        // The crown follows the amount's measured width. The "10" crown therefore lands further
        // right than the "1" crown. It is raised 1 to line up with the text.
        AGIcon corona1 = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(get1_.getArea().X1() + get1_.getWidth() + 23, get1_.shape.center.y + 1), 0.8f);
        list.add(corona1);

        // 120 is half of the note's 240 width. With left alignment, the note therefore starts 25
        // right of the crown's center (120 + 25 = 145).
        QualeLin nota1 = new QualeLin(AG2DPoint
                .AG2DPointMake(corona1.shape.center.x + 120 + 25, corona1.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34f), AGBasicString.concatenate(AGLanguage.shared().get("per_ad_seen"), "."));
        nota1.alignment = QualeLinAlign.IzquierdaCentrado;
        nota1.haveShadow = false;
        nota1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nota1.setTextSizeAndObjective(0.725f);
        nota1.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(nota1);

        QualeLin get2 = new QualeLin(AG2DPoint.AG2DPointMake
                (panel.shape.center.x - 132, panel.shape.center.y - 144),
                AG2DSize.AG2DSizeMake(200f, 34f),
                AGBasicString.format("- %@",
                        AGBasicString.capitalize(AGLanguage.shared().get("get"))));
        get2.alignment = QualeLinAlign.IzquierdaCentrado;
        get2.haveShadow = false;
        get2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get2.setTextSizeAndObjective(0.725f);
        get2.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(get2);


        // This uses get1's width, not get2's. Both labels have the same text and style, so the
        // widths match and the two amounts stay in one column.
        QualeLin get2_ = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x - 182 + get1.getWidth() + 10, get2.shape.center.y),
                AG2DSize.AG2DSizeMake(100f, 34f),
                "10");
        get2_.alignment = QualeLinAlign.IzquierdaCentrado;
        get2_.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        get2_.setTextSizeAndObjective(0.725f);
        get2_.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        list.add(get2_);

        AGIcon corona2 = new AGIcon(AGConstants.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(get2_.getArea().X1() + get2_.getWidth() + 23, get2_.shape.center.y + 1), 0.8f);
        list.add(corona2);

        QualeLin nota2 = new QualeLin(AG2DPoint
                .AG2DPointMake(corona2.shape.center.x + 120 + 25, corona2.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34f), AGBasicString.concatenate(AGLanguage.shared().get("per_day_played"), "."));
        nota2.alignment = QualeLinAlign.IzquierdaCentrado;
        nota2.haveShadow = false;
        nota2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nota2.setTextSizeAndObjective(0.725f);
        nota2.setColorAndObjective(AGColor.AGColorTextBase);
        list.add(nota2);

        return list;
    }


    /**
     * Builds the ad privacy screen: a description, a consent text on a translucent band, and an
     * accept button that only closes the menu.
     */
    public AGArrayList<TorlaNix_2> menuAdsPrivacy(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        AGArrayList<TorlaNix_2> list = new AGArrayList<TorlaNix_2>();
        TorlaNix_2 header_ = this.createTitle(panel, header, AGLanguage.shared().get("privacy"));
        list.add(header_);

        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 132),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.90f, 304f),
                AGLanguage.shared().get("ads_privacy_description_base"));
        message.alignment = QualeLinAlign.IzquierdaCentrado;
        message.setColorAndObjective(AGColor.AGColorTextBase);
        message.haveShadow = false;
        message.setTextSizeAndObjective(0.55f);
        list.add(message);


        // The band and the consent text share the same center (-151), so the text sits on the
        // band. The band is 174 high and the text box is 156, leaving 9 above and below.
        AGDrawableSquare square = new AGDrawableSquare(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 151),
                AG2DSize.AG2DSizeMake(panel.shape.size.width, 174),
                AGColor.AGColorTransparent06);
        list.add(square);


        QualeLin text = new QualeLin(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 151),
                AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.72f, 156),
                AGLanguage.shared().get("ads_privacy_consent"));
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;
        // The consent text is capped at the description's size so it never renders larger than the
        // description. If it is already smaller, it is left as is.
        if (text.getTextSize() > message.getTextSize()) {
            text.setTextSizeAndObjective(message.getTextSize());
        }
        list.add(text);

        // The button spans the panel width minus 29 on each side.
        RenlaLioComposed aceptar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 331),
                AG2DSize.AG2DSizeMake(panel.shape.size.width - 58, 110),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        aceptar.sizeToAdd = -0.05f;
        aceptar.setActivity(closeMenuFunction(menuObject, header));
        list.add(aceptar);
        aceptar.applyBright();

        // The label is added into the button, not into the returned list. It is a child of the
        // button and is built from the button's own center and size.
        QualeLin text2 = new QualeLin(aceptar.shape.center.copy(),
                AG2DSize.AG2DSizeMake(aceptar.shape.size.width * 0.8f,
                        aceptar.shape.size.height * 0.9f), AGBasicString.capitalize(
                AGLanguage.shared().get("accept")));
        GMMenu.configureTextForMenu2(text2);
        text2.setTextSizeAndObjective(1.2f);
        aceptar.addElement(text2);

        return list;
    }


    /**
     * Builds the result screen for a store purchase. The item ID is read from
     * menuObject.useString. A null ID, or one that ObjectStore resolves to its Null entry, shows
     * the "FailedGoldBuy" title instead. In that case OK only closes the menu.
     */
    AGArrayList<TorlaNix_2> menuReward_Purchase(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        RenlaLioComposed ok = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 274),
                AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        list.add(ok);
        ok.applyBright();

        QualeLin text = new QualeLin(ok.shape.center.copy(),
                AG2DSize.AG2DSizeMake(ok.shape.size.width * 0.8f,
                        ok.shape.size.height * 0.66f),
                AGLanguage.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        ok.addElement(text);


        // Exactly one title is added on every path: the item's name on success, or the failure
        // text otherwise.
        String idItemStore = menuObject.useString.get();
        if (idItemStore != null) {
            ObjectStore objectStore = ObjectStore.getByID(idItemStore);
            if (objectStore.value != ObjectStore.Constants.Null.value) {

                TorlaNix_2 brillo = this.createBrillo(panel.shape.center.x, panel.shape.center.y + 86);
                list.add(brillo);

                // The glow and the icon share the same point, so the glow is behind and centered
                // on the icon.
                TorlaNix_2 icon = objectStore.icon(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 86),
                        150, 150, 180, 180);
                list.add(icon);

                AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull,
                        AG2DPoint.AG2DPointMake(panel.shape.center.x,
                                panel.shape.center.y - 140), 1);
                rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                        464, 120, AGColor.AGColorWhite, 0.9f);
                list.add(rewardBase);

                QualeLin rewardText = new QualeLin(rewardBase.shape.center.copy(),
                        AG2DSize.AG2DSizeMake(440, 130),
                        AGLanguage.shared().get("PurchaseCompleted"));
                rewardText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
                rewardText.setTextSizeAndObjective(0.95f);
                rewardText.haveShadow = false;
                rewardText.setColorAndObjective(AGColor.AGColorBlueText);
                list.add(rewardText);

                // Order matters here. The item is granted first, then the menu closes, both from
                // the same OK press. The item is only delivered when the player presses OK on this
                // screen.
                AGActComposed actComposed = new AGActComposed(false);
                actComposed.addObjective(AGActBasic.givePurchasedItem(idItemStore, menuObject.useBoolean));
                actComposed.addObjective(closeMenuFunction(menuObject, header));

                ok.setActivity(actComposed);

                TorlaNix_2 header_ = this.createTitle(panel, header, AGBasicString.capitalize(objectStore.purchaseName));
                list.add(header_);
            } else {
                ok.setActivity(closeMenuFunction(menuObject, header));

                TorlaNix_2 error = this.createTitle(panel, header,
                        AGLanguage.shared().get("FailedGoldBuy"));
                list.add(error);
            }
        } else {
            ok.setActivity(closeMenuFunction(menuObject, header));

            TorlaNix_2 error = this.createTitle(panel, header, AGLanguage.shared().get("FailedGoldBuy"));
            list.add(error);
        }
        return list;
    }


    /**
     * Builds the mega chest screen. If the chest can be collected it shows a collect button.
     * Otherwise it shows video progress toward megaCofre_limitVideo.
     */
    AGArrayList<TorlaNix_2> menuMegaCofre(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header,
                AGLanguage.shared().get("megacofre_nombre"));
        list.add(header_);

        AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 98), 1);
        rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                470, 320, AGColor.AGColorWhite, 0.9f);
        list.add(rewardBase);

        // Reward elements are appended to the list after the blue base and before the description.
        GM.G().menuMegaCofre_Rewards(list, panel);


        AGComposedElement descriptionBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 160), 1);
        descriptionBase.initWithComposedTexture(Tx.textureMenuBlueBase, descriptionBase.elements,
                470, 120, AGColor.AGColorWhite, 0.9f);
        list.add(descriptionBase);


        // The translated description is a format string filled with the video limit.
        QualeLin description = new QualeLin(descriptionBase.shape.center.copy(),
                AG2DSize.AG2DSizeMake(420, 110), AGBasicString.format(AGLanguage.shared().get("megacofre_description"),
                GM.G().megaCofre_limitVideo));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.65f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        list.add(description);


        if (GM.G().isMegaCofreAvailableToCollect()) {
            RenlaLioComposed coleccionar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(470, 92), Tx.textureMenuGreenButtonGradient,
                    AGColor.AGColorWhite, 0.85f);
            list.add(coleccionar);

            // The chest is given first, then the menu closes.
            AGActComposed actComposed = new AGActComposed(false);
            actComposed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.GiveMegaCofre)));
            actComposed.addObjective(closeMenuFunction(menuObject, header));
            coleccionar.setActivity(actComposed);
            coleccionar.applyBright();


            QualeLin coleccionarText = new QualeLin(coleccionar.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(coleccionar.shape.size.width * 0.8f,
                            coleccionar.shape.size.height * 0.66f),
                    AGBasicString.capitalize(AGLanguage.shared().get("collect")));
            coleccionarText.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(coleccionarText);
            coleccionar.addElement(coleccionarText);
        } else {
            // The background bar is built with value 1 of 1, so it is always drawn full in the
            // "off" color.
            AGProgressBar verdesBase = new AGProgressBar(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(200, 44), null, null, 1, 1, 0);
            verdesBase.initWithComposedTexture(AGConstants.textureCircleWhiteArray,
                    verdesBase.elements, 192, 36, AGColor.color_bara_megacofre_off, 1.05f);
            list.add(verdesBase);


            // The foreground bar shows current/limit in the "on" color. It is 8 smaller in each
            // dimension than the background (184x28 vs 192x36), leaving a 4-wide border of the off
            // color around it.
            AGProgressBar verdes = new AGProgressBar(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302),
                    AG2DSize.AG2DSizeMake(200, 44), null,
                    null, GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo, 0);
            verdes.initWithComposedTexture(AGConstants.textureCircleWhiteArray,
                    verdes.elements, 184, 28, AGColor.color_bara_megacofre_on, 1.05f);
            list.add(verdes);


            // The count reads, for example, "3/10" for 3 of 10 videos. It is lowered 1 from the
            // bar's center.
            QualeLin progreso = new QualeLin(AG2DPoint.AG2DPointMake(
                    panel.shape.center.x + 12, panel.shape.center.y - 302 - 1),
                    AG2DSize.AG2DSizeMake(260, 70),
                    AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(),
                            GM.G().megaCofre_limitVideo));
            progreso.setTextSizeAndObjective(0.6f);
            list.add(progreso);


            // The icon is 110 left of the bar's center, 10 past the left end of the 200-wide bar,
            // so it overlaps the bar's start.
            AGIcon video = new AGIcon(AGConstants.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(
                    verdesBase.shape.center.x - 110, panel.shape.center.y - 302), 1.6f);
            video.setRotationAndObjective(-7);
            list.add(video);
        }
        return list;
    }


    /**
     * Builds the exit confirmation. The red button quits the application directly without closing
     * the menu. The green button above it only closes the menu.
     */
    public AGArrayList<TorlaNix_2> menuCloseApp(TorlaNix_2 panel, TorlaNix_2 header, AGMenu menuObject) {
        AGArrayList<TorlaNix_2> list = new AGArrayList<>();
        TorlaNix_2 header_ = this.createTitle(panel, header, AGLanguage.shared().get("CloseApp"));
        list.add(header_);

        AGComposedElement rewardBase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y + 66), 1);
        rewardBase.initWithComposedTexture(Tx.textureMenuBlueBase, rewardBase.elements,
                480, 136, AGColor.AGColorWhite, 0.9f);
        list.add(rewardBase);


        QualeLin rewardText = new QualeLin(rewardBase.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440, 100), AGLanguage.shared().get("SureClose"));
        rewardText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        rewardText.setTextSizeAndObjective(0.95f);
        rewardText.haveShadow = false;
        rewardText.setColorAndObjective(AGColor.AGColorBlueText);
        list.add(rewardText);

        RenlaLioComposed cerrar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 210),
                AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85f);
        cerrar.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        list.add(cerrar);
        cerrar.applyBright();

        QualeLin cerrarText = new QualeLin(cerrar.shape.center.copy(),
                AG2DSize.AG2DSizeMake(cerrar.shape.size.width * 0.8f,
                        cerrar.shape.size.height * 0.66f),
                AGLanguage.shared().get("CerrarClose"));
        cerrarText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu3(cerrarText);
        cerrar.addElement(cerrarText);


        // The green button is 110 above the red one. With both 92 high, that leaves an 18 gap
        // between them.
        RenlaLioComposed despuesButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(
                panel.shape.center.x, panel.shape.center.y - 100),
                AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        despuesButton.setActivity(closeMenuFunction(menuObject, header));
        list.add(despuesButton);
        despuesButton.applyBright();


        QualeLin despuesText = new QualeLin(despuesButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(despuesButton.shape.size.width * 0.8f,
                        despuesButton.shape.size.height * 0.66f),
                AGLanguage.shared().get("ContinueClose"));
        despuesText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(despuesText);
        despuesButton.addElement(despuesText);

        return list;
    }

}
