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

import VelmeVo.RenlaLioState;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

/**
 * Builds the element lists for the lives store menu and the lives expansion (charm) menu.
 */
public class AGMenus extends AGMenu {
    
    // Menu shop -> comprar lives
    public AGArrayList <TorlaNix_2> menuLivesStore(TorlaNix_2 baseElement, TorlaNix_2 menuElement, AGMenu menu) {
        // A new list is returned on every call. The caller owns it, and the elements are not added
        // anywhere else.
        AGArrayList <TorlaNix_2> menuElements = new AGArrayList <TorlaNix_2> ();
        
        // Definir cuantos botones hay
        AG2DPoint buttonPosition;
        AG2DSize buttonSize;
        
        int numberOfButtons = 0;
        
        // Button count: 0 when there are no lives to buy, 1 for the coin button only, 2 when a
        // rewarded video ad is also available.
        if (AG.EM().LM().getLivesToBuy() > 0) {
            if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
                numberOfButtons = 2;
            }
            else {
                numberOfButtons = 1;
            }
        }
        
        // Slot 0 holds the coin button and slot 1 the video button. Slots that no button uses stay
        // at 0.
        float [] buttonPositionPercentage = new float [3];
        for (int i = 0; i < 3; i++) {
            buttonPositionPercentage[i] = 0.0f;
        }
        
        float titlePosition = 0.0f;
        float livesPricePosition = 0.0f;
        float inAppPositionPercentage = 0.0f;
        
        // Every offset below is a fraction of the base height added to the base center y. With a
        // height of 800, -0.38 puts the button 304 units from the center.
        if (numberOfButtons == 1) {
            buttonPositionPercentage[0] = -0.38f;
            inAppPositionPercentage = 0.29f;
            livesPricePosition = 0.06f;
            titlePosition = -0.20f;
        }
        else if (numberOfButtons == 2) {
            buttonPositionPercentage[0] = -0.275f;
            buttonPositionPercentage[1] = -0.410f;
            inAppPositionPercentage = 0.32f;
            livesPricePosition = 0.12f;
            titlePosition = -0.12f;
        }
        else if (numberOfButtons == 3) {
            buttonPositionPercentage[0] = -0.18f;
            buttonPositionPercentage[1] = -0.30f;
            buttonPositionPercentage[2] = -0.42f;
            inAppPositionPercentage = 0.34f;
            livesPricePosition = 0.16f;
            titlePosition = -0.040f;
            
        }
        else {
            // With no buttons, the box, lives icon and title block are spread over the space the
            // buttons would have used.
            inAppPositionPercentage = 0.25f;
            livesPricePosition = -0.030f;
            titlePosition = -0.34f;
        }
        
        // Titulo
        TorlaNix_2 title = createTitle(baseElement, menuElement, AGLanguage.shared().get("GetMoreLives"));
        menuElements.add(title);
        
        // Caja del in app purchase       
        AGComposedElement inAppPurchase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + inAppPositionPercentage * baseElement.shape.size.height), 1.0f);
        inAppPurchase.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60.0f));
        inAppPurchase.initWithSquareRounded(inAppPurchase.elements, 380.0f, 60.0f, 0.12f);        
        menuElements.add(inAppPurchase);
        
        // Texto total
        QualeLin totalTXT = new QualeLin(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), AGLanguage.shared().get("Total"));
        // This left-aligns the label inside the box using offsets scaled by the menu ratio. With a
        // box width of 380, a text width of 152 and a ratio of 1: center x - 190 + 76 + 10 =
        // center x - 104.
        totalTXT.setCenterAndObjective(inAppPurchase.shape.center.x - 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio + 0.5f * totalTXT.getWidth() * menuElement.shape.size.ratio + 10.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y);
        menuElements.add(totalTXT);
        
        // Icono de la primary currency
        menuElements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio - 0.5f * AG.EM().MMC().primary.texture.original.size.width * 1.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y), 1.0f));        
        
        // Valor de la primary currency
        QualeLin valueCurrency = new QualeLin(AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 32.0f, inAppPurchase.shape.center.y), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), null);
        // Shows the current primary currency balance, right aligned so it ends next to the
        // currency icon.
        valueCurrency.setBasicString(new AGBasicStringNumber(AG.EM().MMC().primary.value));
        valueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        menuElements.add(valueCurrency);
        
        
        // icono(s) vidas o icono + valor
        float livesIconPosition = livesPricePosition;
        
        // Caja contenedora
        AGComposedElement livesContainer = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + livesIconPosition * baseElement.shape.size.height), 1.0f);
        
        // icono
        
        AG2DRectTexture textureElXicon;
        
        // With the charm the icon shows the 8-lives texture, otherwise the 5-lives one.
        if (AG.EM().LM().haveCharmOfLive()) {
            textureElXicon = Tx.textureIconLives8;
        }
        else {
            textureElXicon = Tx.textureIconLives5;            
        }
        
        livesContainer.addElement(new AGIcon(textureElXicon, AG2DPoint.AG2DPointMake(livesContainer.shape.center.x, livesContainer.shape.center.y), 1.5f));          
        
        // efecto de brillo
        menuElements.add(createBrillo(livesContainer.shape.center.x, livesContainer.shape.center.y));        
        
        menuElements.add(livesContainer);
        
        // Cantidad de vidas (x1, x2, x3, etc)
        if (AG.EM().LM().getLivesToBuy() > 0) {
            QualeLin productLivesString = new QualeLin(livesContainer.shape.center.copy(), AG2DSize.AG2DSizeMake(120.0f, 120.0f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));       
            // Places the label up and to the right of the icon: 0.1 × 1.4 = 0.14 of the base
            // width, and 0.055 × 1.4 = 0.077 of the base height.
            productLivesString.setCenterAndObjective(livesContainer.shape.center.x + 0.1f * baseElement.shape.size.width * 1.4f, livesContainer.shape.center.y - 0.055f * baseElement.shape.size.height * 1.4f);
            productLivesString.colorize(AGColor.Constants.White_DarkBlue);
            productLivesString.setTextSizeAndObjective(1.26f);
            menuElements.add(productLivesString);
        }        
        
        
        // Caja de Get lives
        AGComposedElement getLivesButton = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * titlePosition), 1.0f);
        getLivesButton.initWithComposedTexture(Tx.textureMenuBlueBase, getLivesButton.elements, 480.0f, 115.0f, AGColor.AGColorWhite, 1.0f);              
        QualeLin getLivesString = new QualeLin(getLivesButton.shape.center.copy(), AG2DSize.AG2DSizeMake(0.90f * getLivesButton.shape.size.width, 0.9f * getLivesButton.shape.size.height), AGLanguage.shared().get("GetLives"));
        getLivesString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        getLivesString.haveShadow = false;
        getLivesString.setColorAndObjective(AGColor.AGColorBlueText);
        getLivesString.setTextSizeAndObjective(0.95f);
        getLivesButton.addElement(getLivesString);
        menuElements.add(getLivesButton);
    
        
        AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 120.0f);                
        
        // Boton de comprar con coins
        if (AG.EM().LM().getLivesToBuy() > 0) {
            // Boton
            buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + buttonPositionPercentage[0] * baseElement.shape.size.height);
            buttonSize = AG2DSize.AG2DSizeMake(400.0f, 92.0f);
            
            RenlaLioComposed button = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            button.applyBright();
            AGActComposed but = new AGActComposed(false);
            but.setSound(AGSound.get(AGSound.Constants.PopupClick));
            // The coin button asks for a lives refill. It is bound to menuElement so the action
            // applies to this menu.
            but.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
            but.setElement(menuElement);
            button.setActivity(but);
            menuElements.add(button);
            
            // The currency icon sits 0.2 of the button width right of the button center, beside
            // the price text.
            TorlaNix_2 icono = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(buttonPosition.x + button.shape.size.width * 0.2f, buttonPosition.y), 0.75f);
            button.addElement(icono);
            
            AG2DSize box = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.8f);
            
            // The price comes from the Pack_Lives store object's calculated coin value, so it is
            // read each time the menu is built.
            QualeLin priceText = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), box, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated()));
            GMMenu.configureTextForMenu2(priceText);
            priceText.setTextSizeAndObjective(1.10f);

            button.addElement(priceText);
            
            // The video button is nested inside the coin branch, so it only appears when there are
            // lives to buy. This matches numberOfButtons being 2 only when both conditions hold.
            if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
                 // Boton
                buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * buttonPositionPercentage[1]);
                buttonSize = AG2DSize.AG2DSizeMake(400.0f, 92.0f);
                
                RenlaLioComposed button2 = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
                // The highlight is centered at button center + 0.42h - 0.25h = +0.17h. For the
                // 400×92 button that is +15.64, and its size is 372×36.8.
                AGComposedElement reflejo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(button2.shape.center.x, button2.shape.center.y + button2.shape.size.height * 0.42f - 0.5f * button2.shape.size.height * 0.5f), 1.0f);
                reflejo.setColorAndObjective(AGColor.AGColorTransparent25);
                reflejo.initWithSquareRounded(reflejo.elements, 0.93f * button2.shape.size.width, 0.40f * button2.shape.size.height, 0.11f);
                button2.addElement(reflejo);
                
                QualeLin freeString = new QualeLin(AG2DPoint.AG2DPointMake(button2.shape.center.x + 130.0f, button2.shape.center.y + 1.0f), AG2DSize.AG2DSizeMake(button2.shape.size.width * 0.90f, 0.30f * button2.shape.size.height), AGLanguage.shared().get("Free"));               
                GMMenu.configureTextForMenu2(freeString);  
                freeString.alignment = QualeLinAlign.IzquierdaCentrado;
                freeString.setTextSizeAndObjective(0.95f);
                button2.addElement(freeString);
                button2.addElement(new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(button2.shape.center.x - 100.0f, button2.shape.center.y), 1.25f));
                
                // The reward activity runs after the video is watched. The live is added first,
                // then the button is disabled, the LivesAdded menu is opened and the element is
                // deleted, all tied to menuElement.
                AGActBasic buttonActivity = AGActBasic.showRewardedVideo("Lives Store Menu", "1 live");
                buttonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
                
                // Recompensa tras ver el video
                AGActComposed videoObjective = new AGActComposed(false);
                videoObjective.setElement(menuElement);
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
                videoObjective.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
                videoObjective.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                
                buttonActivity.setVideoRewardActivity(videoObjective);
                
                button2.setActivity(buttonActivity);
                menuElements.add(button2);
            }
            
        }
       
        // Flechas
        if (!AG.EM().LM().haveCharmOfLive()) {
            // menuElement must be an AGViewManaged, or this cast throws ClassCastException. The
            // arrows are only added while the player has no charm of life, so once it is owned the
            // store no longer links to the charm page.
            AGViewManaged newMenu = (AGViewManaged) menuElement;
            // The arrow sits outside the menu edge: half the menu width plus a fifth of the arrow
            // texture width. With a 600 wide menu and a 100 wide arrow, that is center x + 300 +
            // 20.
            RenlaLio_2 buttonRight = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x + 0.5f * newMenu.shape.size.width + Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));
            // Both arrows share one texture, so the right one is mirrored horizontally to point
            // the other way.
            buttonRight.invertedH = true;           
            AGActMenuManager buttonActivity = new AGActMenuManager(get(Constants.LivesStoreExpand), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true);
            buttonRight.setActivity(buttonActivity);
            
            RenlaLio_2 buttonLeft = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x - 0.5f * newMenu.shape.size.width - Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
            AGActMenuManager buttonActivity2 = new AGActMenuManager(get(Constants.LivesStoreExpand), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true);
            buttonLeft.setActivity(buttonActivity2);
            
            newMenu.setArrowIzquierda(buttonLeft);
            newMenu.setArrowDerecha(buttonRight);
        
        }
        
        // Aplicar tamaño
        applySize(menuElements, menuElement.shape.size.ratio);

        
        return menuElements;
    }
    
    // Menu de expandir vidas
    public AGArrayList <TorlaNix_2> menuLivesStoreExpand(TorlaNix_2 baseElement, TorlaNix_2 menuElement, AGMenu menu) {
        AGArrayList <TorlaNix_2> menuElements = new AGArrayList <TorlaNix_2> ();
        
        // Caracteristicas
        float buttonPositionPercentage = -0.385f;
        float mainBoxPositionPercentage = 0.315f;
        float charmPositionPercentage = 0.114f;
        float descriptionPositionPercentage = 0.075f;
        float fiveLivesPositionPercentage = 0.050f;
        float arrowPositionPercentage = 0.050f;        
        float sizePercentage = 1.65f;
        float imageSize5 = 0.90f;
        float imageSize8 = 1.10f;
        
        // Titulo
        TorlaNix_2 title = createTitle(baseElement, menuElement, AGLanguage.shared().get("EnergyCharm"));
        menuElements.add(title);
                
        // Caja del in app purchase       
        AGComposedElement inAppPurchase = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + mainBoxPositionPercentage * baseElement.shape.size.height), 1.0f);
        inAppPurchase.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60.0f));
        inAppPurchase.initWithSquareRounded(inAppPurchase.elements, 380.0f, 60.0f, 0.12f);        
        menuElements.add(inAppPurchase);
        
        // Texto total
        QualeLin totalTXT = new QualeLin(AG2DPoint.AG2DPointMake(0.0f, 0.0f), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), AGLanguage.shared().get("Total"));
        totalTXT.setCenterAndObjective(inAppPurchase.shape.center.x - 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio + 0.5f * totalTXT.getWidth() * menuElement.shape.size.ratio + 10.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y);
        menuElements.add(totalTXT);

        // Icono de la primary currency
        menuElements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 0.5f * inAppPurchase.shape.size.width * menuElement.shape.size.ratio - 0.5f * AG.EM().MMC().primary.texture.original.size.width * 1.0f * menuElement.shape.size.ratio, inAppPurchase.shape.center.y), 1.0f));        

        // Valor de la primary currency
        QualeLin valueCurrency = new QualeLin(AG2DPoint.AG2DPointMake(inAppPurchase.shape.center.x + 32.0f, inAppPurchase.shape.center.y), AG2DSize.AG2DSizeMake(0.40f * inAppPurchase.shape.size.width, inAppPurchase.shape.size.height), null);
        valueCurrency.setBasicString(new AGBasicStringNumber(AG.EM().MMC().primary.value));
        valueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        menuElements.add(valueCurrency);
        
        // The charm image is drawn 1.65 times larger, with the glow added before it so it sits
        // behind the image.
        AGComposedElement charmImage = new AGComposedElement(Tx.textureIconLives8, baseElement.shape.center.copy(), sizePercentage);
        charmImage.setCenterAndObjective(baseElement.shape.center.x, baseElement.shape.center.y + charmPositionPercentage * baseElement.shape.size.height);
        menuElements.add(createBrillo(charmImage.shape.center.x, charmImage.shape.center.y));
        menuElements.add(charmImage);
        
        // Caja de informacion
        AGComposedElement infoBox = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y - baseElement.shape.size.height * 0.18f), 1.0f);
        infoBox.initWithComposedTexture(Tx.textureMenuBlueBase, infoBox.elements, 480.0f, 220.0f, AGColor.AGColorWhite, 1.0f);              
        menuElements.add(infoBox);
        
        QualeLin descripcion = new QualeLin(AG2DPoint.AG2DPointMake(infoBox.shape.center.x, infoBox.shape.center.y + baseElement.shape.size.height * descriptionPositionPercentage), AG2DSize.AG2DSizeMake(432.0f, 99.0f), AGLanguage.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
        descripcion.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        descripcion.haveShadow = false;
        descripcion.setColorAndObjective(AGColor.AGColorBlueText);
        descripcion.setTextSizeAndObjective(0.9f);
        menuElements.add(descripcion);
        
        // The 5-lives icon goes left and the 8-lives icon right, each 0.20 of the base width from
        // the info box center, with ">>>" between them.
        AGIcon lives5 = new AGIcon(Tx.textureIconLives5, AG2DPoint.AG2DPointMake(infoBox.shape.center.x - 0.20f * baseElement.shape.size.width, infoBox.shape.center.y - fiveLivesPositionPercentage * baseElement.shape.size.height), imageSize5);
        menuElements.add(lives5);  
        
        // The "5" and "8" are fixed strings, nudged slightly right and down onto their icons.
        QualeLin energiaTotal5 = new QualeLin(AG2DPoint.AG2DPointMake(lives5.shape.center.x + 0.005f * baseElement.shape.size.width, lives5.shape.center.y - 0.0225f * baseElement.shape.size.height), lives5.shape.size.copy(), "5");
        energiaTotal5.haveShadow = false;
        energiaTotal5.strokeSize = 1.0f;
        energiaTotal5.setTextSizeAndObjective(1.2f);            
        menuElements.add(energiaTotal5); 

        AGIcon livesCharm8 = new AGIcon(Tx.textureIconLives8, AG2DPoint.AG2DPointMake(infoBox.shape.center.x + 0.20f * baseElement.shape.size.width, infoBox.shape.center.y - fiveLivesPositionPercentage * baseElement.shape.size.height), imageSize8);
        menuElements.add(livesCharm8); 
        
        QualeLin energiaTotal8 = new QualeLin(AG2DPoint.AG2DPointMake(livesCharm8.shape.center.x + 0.005f * baseElement.shape.size.width, livesCharm8.shape.center.y - 0.0225f * baseElement.shape.size.height), livesCharm8.shape.size.copy(), "8");
        energiaTotal8.haveShadow = false;
        energiaTotal8.strokeSize = 1.0f;
        energiaTotal8.setTextSizeAndObjective(1.2f);            
        menuElements.add(energiaTotal8); 
        
        QualeLin arrow = new QualeLin(AG2DPoint.AG2DPointMake(infoBox.shape.center.x, infoBox.shape.center.y - arrowPositionPercentage * baseElement.shape.size.height), AG2DSize.AG2DSizeMake(0.20f * baseElement.shape.size.width, 0.20f * baseElement.shape.size.height), ">>>");
        arrow.haveShadow = false;
        arrow.setColorAndObjective(AGColor.AGColorBlueText);
        arrow.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        menuElements.add(arrow);   
                             
        // Boton de compra In App Purchase
        AG2DPoint buttonPosition = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + buttonPositionPercentage * baseElement.shape.size.height);
        AG2DSize buttonSize = AG2DSize.AG2DSizeMake(360.0f, 92.0f);     
        RenlaLioComposed button = new RenlaLioComposed(buttonPosition, buttonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        button.applyBright();
        
        AGActComposed buttonActivity = new AGActComposed(false);
        // The purchase objective is added before the one that closes the menu, so the purchase
        // starts first.
        buttonActivity.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.Expand_lives, "Expand Lives Menu"));
        buttonActivity.addObjective(closeMenuFunction(menu, menuElement));
        
        button.setActivity(buttonActivity);
                
        menuElements.add(button);
                
        // If the store object has not been loaded (null), the button falls back to the localized
        // "Buy" label instead of a price.
        ObnoZoObject elementoTienda = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
        String precioButonString;
        
        String elButton = AGLanguage.shared().get("Buy");
        
        if (elementoTienda != null) {
            precioButonString = elementoTienda.price.get();
        }
        else {
            precioButonString = elButton;
        }
        
    
        AG2DSize box = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.8f);
               
        QualeLin priceText = new QualeLin(AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y - 1.0f), box, precioButonString);
        priceText.setTextSizeAndObjective(1.10f);   
        GMMenu.configureTextForMenu2(priceText);  
        button.addElement(priceText);
        
        // Flechas
        AGViewManaged newMenu = (AGViewManaged) menuElement;
        RenlaLio_2 buttonRight = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x + 0.5f * newMenu.shape.size.width + Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
        buttonRight.invertedH = true;
        AGActMenuManager buttonActivity2 = new AGActMenuManager(get(Constants.LivesStore), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true);
        buttonRight.setActivity(buttonActivity2);
        
        RenlaLio_2 buttonLeft = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(newMenu.shape.center.x - 0.5f * newMenu.shape.size.width - Tx.textureButtonArrow.original.size.width * 0.2f, newMenu.shape.center.y));          
        AGActMenuManager buttonActivity3 = new AGActMenuManager(get(Constants.LivesStore), newMenu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true);
        buttonLeft.setActivity(buttonActivity3);
        newMenu.setArrowIzquierda(buttonLeft);
        newMenu.setArrowDerecha(buttonRight);        

        
        // Sizes are applied to the whole list last, after every element has been positioned.
        applySize(menuElements, menuElement.shape.size.ratio);

        
        return menuElements;
    }
    
}
