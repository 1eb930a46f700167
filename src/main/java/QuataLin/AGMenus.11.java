package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableEllipse;
import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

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

/**
 * Builds the element lists for single menus. Each method places everything relative to
 * ofThisCompose's centre and returns the list for the caller to show.
 */
public class AGMenus extends AGMenu{
    /**
     * Elements of remove_ads menu
     * @param ofMenu: ofMenu is the current menu who contains the element
     * @return: a list of TorlaNix who shows the menu
     */
    public AGArrayList<TorlaNix_2> menuRemoveADS(TorlaNix_2 ofThisCompose, TorlaNix_2 outComposed, AGMenu ofMenu){
        // Icon, separators, description and buy button are placed top to bottom by fixed offsets
        // from the centre.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        elements.add(ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 130.0F), 120.0F, 120.0F, 130.0F, 130.0F));
        
        AGDrawableSquare separator01 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x , ofThisCompose.shape.center.y + 20.0F), AG2DSize.AG2DSizeMake(460.0F , 2.0F), AGColor.AGColorBlackTransparent25);
        
        elements.add(separator01);
        
        // The 120-high text centred at -66 spans -6 to -126, inside the separators at +20 and
        // -153.
        QualeLin textAd = new QualeLin(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 66.0F), AG2DSize.AG2DSizeMake(460.0F , 120.0F), AGLanguage.shared().get("remove_ads_free_videos_and_removes"));
        textAd.setTextSizeAndObjective(0.9F);
        textAd.haveShadow = false;
        
        elements.add(textAd);
        
        AGDrawableSquare separator02 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x , ofThisCompose.shape.center.y - 153.0F), AG2DSize.AG2DSizeMake(460.0F , 2.0F), AGColor.AGColorBlackTransparent25);
        
        elements.add(separator02);
        
        RenlaLioComposed buy_button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 246.0F), AG2DSize.AG2DSizeMake(360.0F , 92.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        elements.add(buy_button);
        
        ObnoZoObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        
        String buy_text = AGLanguage.shared().get("Buy");
        
        // With no store object the localized "Buy" label stays; otherwise the store price replaces
        // it.
        if (object != null) {
            buy_text = object.price.get();
        }
        
        // The label fills 80% by 66% of the button, 288 × about 61 for the 360 × 92 button.
        QualeLin buyText = new QualeLin(buy_button.shape.center.copy(), AG2DSize.AG2DSizeMake(buy_button.shape.size.width * 0.8F, buy_button.shape.size.height * 0.66F), buy_text);
        buyText.setTextSizeAndObjective(1.15F);
        
        GMMenu.configureTextForMenu2(buyText);
        buy_button.addElement(buyText);
        
        AGActComposed actBuyComposed = new AGActComposed(false);
        
        AGActBasic actCompraInApp = AGActBasic.compraInAppPurchase(ObjectStore.Constants.RemoveADS, "Menu Remove ADS");
        
        actBuyComposed.addObjective(actCompraInApp);
        // Objectives go in the order added: the purchase is started first, then the menu is
        // closed.
        actBuyComposed.addObjective(closeMenuFunction(ofMenu, outComposed));
        
        buy_button.setActivity(actBuyComposed);
        
        // applySize runs before the title is created, so the title is left out of this scaling by
        // outComposed's ratio. menuContactUs makes no such call.
        applySize(elements, outComposed.shape.size.ratio);
        TorlaNix_2 title = createTitle(ofThisCompose, outComposed, AGBasicString.capitalize(AGLanguage.shared().get("remove_ads")));
        
        elements.add(title);
        
        return elements;
    }
    
    /**
     * Elements of contact_us menu
     * @param ofMenu: ofMenu is the current menu who contains the element
     * @return: a list of TorlaNix who shows the menu
     */
    public AGArrayList<TorlaNix_2> menuContactUs(TorlaNix_2 ofThisCompose, TorlaNix_2 outComposed, AGMenu ofMenu){
        // The title goes first, then the name, subject and message fields, each followed by its
        // hidden alert. The send button comes last.
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        TorlaNix_2 title = createTitle(ofThisCompose, outComposed, AGBasicString.capitalize(AGLanguage.shared().get("contact_us")));
        
        elements.add(title);
        
        // Every form row shares the same -55 shift. With the 80-high name and subject boxes 100
        // apart, there is a 20 gap between them. The 220-high message box at -75 spans +35 to
        // -185. The send button at -265 spans -210 to -320.
        RenlaLio_2 nameButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 252.0F - 55.0F));
        
        nameButton.sizeToAdd = 0.0F;
        nameButton.colorPressed = 1.0F;
        
        elements.add(nameButton);
        
        // The rounded square goes into the button's own element list and is sized from the compose
        // width, not the button's.
        nameButton.initWithSquareRounded(nameButton.elements, ofThisCompose.shape.size.width - 60.0F, 80.0F, 0.05F);
        
        // The text is 40 narrower than its 60-inset box, leaving 20 of padding on each side.
        QualeLin nameText = new QualeLin(nameButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 80.0F), "");
        
        nameText.alignment = QualeLinAlign.IzquierdaCentrado;
        nameText.haveShadow = false;
        nameText.setColorAndObjective(AGColor.AGColorBlack);
        nameText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        nameText.setTextSizeAndObjective(1.0F);
        nameText.placeHolderColor = AGColor.AGColorGrey2;
        
        nameText.shadowOffset.x = 0.0F;
        
        // Name and subject reject ';' and '_'; the message field sets no excluded characters.
        nameText.excludedCharacters.set(";_");
        
        nameText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        nameText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        nameText.prepareForEdit(AGBasicString.capitalize(AGLanguage.shared().get("your_name")), 25, null);
        
        elements.add(nameText);
        
        // Places the alert inside the right end of the name box: half its width, less 26 (the
        // alert circle's radius), less a 15 margin. The centre sits 41 in from the edge.
        AGComposedElement alertName = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(nameButton.shape.center.x + nameButton.shape.size.width * 0.5F - 26.0F - 15.0F , nameButton.shape.center.y), 1.0F);
        
        elements.add(alertName);
        
        AGActBasic actHide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide.setElement(alertName);
        
        // Each text's activity hides its own red alert, so the alert disappears once that field is
        // used.
        nameText.setActivity(actHide);
        
        // Alerts start hidden; only the send action's references give a path to show them again.
        alertName.setIsHidden(true);
        
        AGColor redColor = AGColor.AGColorRedMidDark;
        
        AGDrawableEllipse redCircle = new AGDrawableEllipse(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle.shape.lados = 24;
        alertName.addElement(redCircle);
        
        // Two 31.2 × 7 bars turned +45 and -45 degrees cross inside the 52-wide circle.
        AGDrawableSquare exclamation01 = new AGDrawableSquare(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation01.setRotationAndObjective(45.0F);
        alertName.addElement(exclamation01);
        
        AGDrawableSquare exclamation02 = new AGDrawableSquare(alertName.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation02.setRotationAndObjective(-45.0F);
        alertName.addElement(exclamation02);
        
        RenlaLio_2 subjectButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y + 152.0F - 55.0F));
        
        subjectButton.sizeToAdd = 0.0F;
        subjectButton.colorPressed = 1.0F;
        
        elements.add(subjectButton);
        
        subjectButton.initWithSquareRounded(subjectButton.elements, ofThisCompose.shape.size.width - 60.0F, 80.0F, 0.05F);
        
        QualeLin subjectText = new QualeLin(subjectButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 80.0F), "");
        
        subjectText.alignment = QualeLinAlign.IzquierdaCentrado;
        subjectText.haveShadow = false;
        subjectText.setColorAndObjective(AGColor.AGColorBlack);
        subjectText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        subjectText.setTextSizeAndObjective(1.0F);
        subjectText.placeHolderColor = AGColor.AGColorGrey2;
        
        subjectText.shadowOffset.x = 0.0F;
        
        subjectText.excludedCharacters.set(";_");
        
        subjectText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        subjectText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        subjectText.prepareForEdit(AGBasicString.capitalize(AGLanguage.shared().get("subject")), 100, null);
        
        elements.add(subjectText);
        
        AGComposedElement alertSubject = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(subjectButton.shape.center.x + subjectButton.shape.size.width * 0.5F - 26.0F - 15.0F , subjectButton.shape.center.y), 1.0F);
        
        elements.add(alertSubject);
        
        AGActBasic actHide2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide2.setElement(alertSubject);
        
        subjectText.setActivity(actHide2);
        
        alertSubject.setIsHidden(true);
        
        AGDrawableEllipse redCircle2 = new AGDrawableEllipse(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle2.shape.lados = 24;
        alertSubject.addElement(redCircle2);
        
        AGDrawableSquare exclamation011 = new AGDrawableSquare(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation011.setRotationAndObjective(45.0F);
        alertSubject.addElement(exclamation011);
        
        AGDrawableSquare exclamation021 = new AGDrawableSquare(alertSubject.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation021.setRotationAndObjective(-45.0F);
        alertSubject.addElement(exclamation021);
        
        RenlaLio_2 messageButton = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 20.0F - 55.0F));
        
        messageButton.sizeToAdd = 0.0F;
        messageButton.colorPressed = 1.0F;
        
        elements.add(messageButton);
        
        messageButton.initWithSquareRounded(messageButton.elements, ofThisCompose.shape.size.width - 60.0F, 220.0F, 0.05F);
        
        QualeLin messageText = new QualeLin(messageButton.shape.center.copy(), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 100.0F, 220.0F), "");
        
        messageText.alignment = QualeLinAlign.IzquierdaCentrado;
        messageText.haveShadow = false;
        messageText.setColorAndObjective(AGColor.AGColorBlack);
        messageText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        messageText.setTextSizeAndObjective(1.0F);
        messageText.placeHolderColor = AGColor.AGColorGrey2;
        
        messageText.shadowOffset.x = 0.0F;
        
        messageText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        messageText.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        
        messageText.prepareForEdit(AGLanguage.shared().get("contact_explain"), 2000, null);
        
        elements.add(messageText);
        
        // Same 41 inset as the other alerts, but on both axes, so this alert sits in the top-right
        // corner of the tall message box rather than at its middle.
        AGComposedElement explain = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(messageButton.shape.center.x + messageButton.shape.size.width * 0.5F - 26.0F - 15.0F , messageButton.shape.center.y + messageButton.shape.size.height * 0.5F - 26.0F - 15.0F), 1.0F);
        
        elements.add(explain);
        
        AGActBasic actHide3 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        
        actHide3.setElement(explain);
        
        messageText.setActivity(actHide3);
        
        explain.setIsHidden(true);
        
        AGDrawableEllipse redCircle3 = new AGDrawableEllipse(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(52.0F, 52.0F), redColor);
        redCircle3.shape.lados = 24;
        explain.addElement(redCircle3);
        
        AGDrawableSquare exclamation012 = new AGDrawableSquare(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation012.setRotationAndObjective(45.0F);
        explain.addElement(exclamation012);
        
        AGDrawableSquare exclamation022 = new AGDrawableSquare(explain.shape.center.copy(), AG2DSize.AG2DSizeMake(31.2F, 7.0F), AGColor.AGColorWhite);
        exclamation022.setRotationAndObjective(-45.0F);
        explain.addElement(exclamation022);
        
        // The 30 shown in this warning is fixed here and does not come from the message field.
        QualeLin explainText2 = new QualeLin(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x - 32.0F, explain.shape.center.y), AG2DSize.AG2DSizeMake(400.0F, 56.0F), AGBasicString.format(AGBasicString.capitalize(AGLanguage.shared().get("min_of_x_characters")), 30));
        
        explainText2.setColorAndObjective(redColor);
        explainText2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explainText2.setTextSizeAndObjective(0.9F);
        explainText2.haveShadow = false;
        
        explain.addElement(explainText2);
        
        RenlaLioComposed sendEmail = new RenlaLioComposed(AG2DPoint.AG2DPointMake(ofThisCompose.shape.center.x, ofThisCompose.shape.center.y - 210.0F - 55.0F), AG2DSize.AG2DSizeMake(ofThisCompose.shape.size.width - 58.0F, 110.0F), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0F);
        
        sendEmail.sizeToAdd = -0.05F;
        
        elements.add(sendEmail);
        
        sendEmail.applyBright();
        
        QualeLin sendText = new QualeLin(sendEmail.shape.center.copy(), AG2DSize.AG2DSizeMake(sendEmail.shape.size.width * 0.8F, sendEmail.shape.size.height * 0.56F), AGBasicString.capitalize(AGLanguage.shared().get("send")));
        
        GMMenu.configureTextForMenu2(sendText);
        
        sendEmail.addElement(sendText);
        
        AGActBasic actSend = new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsComposeEmail));
        
        // The send action gets the three texts first (name, subject, message), then their three
        // alerts in the same order. Keep the two halves aligned when a field is added or removed.
        actSend.references.add(nameText);
        actSend.references.add(subjectText);
        actSend.references.add(messageText);
        actSend.references.add(alertName);
        actSend.references.add(alertSubject);
        actSend.references.add(explain);
        
        sendEmail.setActivity(actSend);
        
        return elements;
    }
}
