package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGLocalPromotions;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin;

import AGTreasureChest.AGTreasureChest_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

public class AGMenus extends AGMenu {

	/**
	 * Must be assigned before menuTextInput builds, which reads its fontEditSize and placeHolder
	 * with no null check.
	 */
	public static QualeLin stringRef;

    // =========================================================================================================================
    // menuInterstitialInAppPurchase

    public AGArrayList<TorlaNix_2> menuInterstitialInAppPurchase(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        boolean timeAvailable = false;
        AGObjectStore object;

        elements.add( createTitle(anchorElement, popUp, AGLanguage.shared().get("special")) );
        elements.add( createBrillo(anchorElement.shape.center.x, anchorElement.shape.center.y + 86) );

        // menu.useString must hold a valid store ID, because the result is used without a null
        // check. The same lookup is repeated for the price string.
        object = ObjectStore.getByID( menu.useString.get());

        // The countdown line appears only while the offer still has time. timeAvailable then
        // pushes the blue base and the buy button 40 lower so they don't overlap it.
        if( object.timeAvailable.get().floatValue() > 0 ) {
            QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 86),
                    AG2DSize.AG2DSizeMake(420, 46), null);
            str.haveShadow = false;
            str.setTextSizeAndObjective(0.6f);
            str.alignment = QualeLinAlign.Center;
            str.setColorAndObjective(AGColor.AGColorTextBase);

            AGBasicStringNumber aux = new AGBasicStringNumber<>(object.timeAvailable);
            aux.isTimeNumber            = true;
            aux.twoValues               = true;
            aux.letters                 = true;

            aux.preText.set(AGBasicString.concatenate( AGLanguage.shared().get("offer_ends_in"), "  ") );
            aux.append.set(".");
            aux.setChangeWhenTimeIs0(AGLanguage.shared().get("finished"));
            str.setBasicString(aux);

            elements.add(str);

            timeAvailable = true;
        }

        elements.add( object.icon(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y + 86), 150, 150, 180, 180));

        // A holder with a null texture. initWithComposedTexture fills its elements with the
        // 464x120 blue base, and the offer text below is centered on it.
        AGComposedElement ele = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 140 - (timeAvailable ? 40 : 0) ), 1 );
        ele.initWithComposedTexture( Tx.textureMenuBlueBase, ele.elements, 464, 120, AGColor.AGColorWhite, 0.9f);
        elements.add(ele);

        // Uses the remove-ads label for RemoveADS, "earn N <currency name>." for primary or
        // secondary currency, and an empty string for any other type.
        String a = object.value == ObjectStore.Constants.RemoveADS.value ? AGLanguage.shared().get("remove_ads") :
                object.type == AGObjectStoreType.PrimaryCurrency || object.type == AGObjectStoreType.SecondaryCurrency  ?
                AGBasicString.format("%@ %d %@.", AGBasicString.capitalize(
                        AGLanguage.shared().get("earn_present")), object.coinsValueCalculated(), (object.type == AGObjectStoreType.PrimaryCurrency ?
                        AG.EM().MMC().primary : AG.EM().MMC().secondary).name(object.coinsValueCalculated())) : "";

        QualeLin str = new QualeLin(ele.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), a);
        str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
        str.setTextSizeAndObjective(1);
        str.haveShadow = false;
        str.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(str);

        // Botón.
        RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
                anchorElement.shape.center.y - 274 - (timeAvailable ? 40 : 0) ),
                AG2DSize.AG2DSizeMake(464, 100), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.85f );
        elements.add(button);

        // The purchase objective is added before the close, so the buy act runs before the popup
        // closes.
        AGActComposed actTemp = new AGActComposed( false );
        actTemp.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, object.value, 0));
        actTemp.addObjective(closeMenuFunction(menu, popUp));
        button.setActivity(actTemp);
        button.applyBright();

        str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f), null);
        str.setTextSizeAndObjective(1.15f);

        str.setBasicString(new AGBasicStringPricePurchase( ObjectStore.getByID(  menu.useString.get()).value) );
        GMMenu.configureTextForMenu2(str);

        button.addElement(str);

        return elements;
    }


							// ---------------------------
							//  menuInterstitialAGLocalPromotions
		
	public AGArrayList<TorlaNix_2> menuInterstitialAGLocalPromotions(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

		// Requires AGLocalPromotions.selected to be set, since the title, banner and download
		// value all come from it.
		elements.add( createTitle(anchorElement, popUp, AGLocalPromotions.selected.appName.get()  ));

		AGComposedElement icon = new AGComposedElement(AGConstants.textureNull,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y), 1);

        // Set before the banner is added, so the children of icon reference the local promotions
        // texture.
        icon.elements.refTexture = AG.EM().TM().localPromotions;

		elements.add( icon );

		icon.addElement(new AGIcon(AGLocalPromotions.selected.interstitialBanner,
                AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y + 10), 1.85f));

		RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 328),
				AG2DSize.AG2DSizeMake(450.08002f, 97), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f );
		button.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, AGLocalPromotions.selected.value, 0));
		elements.add(button);
		button.applyBright();

		QualeLin str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.66f),
				AGLanguage.shared().get("download") );
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);
		button.addElement(str);

        return elements;
    }

							// ---------------------------
							//  menuTutorialMainMenu
		
	public AGArrayList<TorlaNix_2> menuTutorialMainMenu(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

        elementos.add( createTitle(anchorElement, popUp, AGLanguage.shared().get("How_to_play")) );

		GMMenu.menuHowPlayMainMenu(elementos, anchorElement, popUp);

		// Scaling runs after GMMenu has added its elements, so those are scaled by the popup ratio
		// too.
		applySize(elementos, popUp.shape.size.ratio);
        return elementos;
    }




							// ---------------------------
							//  createInformationMenu

    public static void createInformationMenu(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                             boolean okButtonVariable, boolean show, AGActBasic actToAddInCloseActivity) {
    	
    	// Each overload fills in one default: first no accept act, then a close button, then no
    	// image element.
    	createInformationMenuWithAcceptAct(informationImage, menuTitle, informationTitle, informationDescription,
                okButtonVariable, show, actToAddInCloseActivity, null);
    }
    public static void createInformationMenuWithAcceptAct(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                          boolean okButtonVariable, boolean show, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
    	
    	createInformationMenuWithAcceptActAndClose(informationImage, menuTitle, informationTitle, informationDescription, okButtonVariable,
				 show, true, actToAddInCloseActivity, actInAcceptButton);
    }
    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                                  boolean okButtonVariable, boolean show, boolean informationHaveCloseButton,
                                                                  AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {

        createInformationMenuWithAcceptActAndCloseAndElement(null, informationImage, menuTitle, informationTitle, informationDescription, okButtonVariable,
                show, informationHaveCloseButton, actToAddInCloseActivity, actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndCloseAndElement(TorlaNix_2 informationImageElement, AG2DRectTexture informationImage, String menuTitle, String informationTitle, String informationDescription,
                                                                  boolean okButtonVariable, boolean show, boolean informationHaveCloseButton,
                                                                  AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {

        // Works on a copy so the fields set below don't change the shared Information template.
        AGMenu menu = get(Constants.Information).copy();

        menu.informationImageElement        = informationImageElement;
        menu.informationImage               = informationImage;
        menu.informationTitleKey.set(informationTitle);
        menu.informationDescriptionKey.set(informationDescription);
        menu.informationMenuTitle.set(menuTitle);
        menu.actToAddInCloseActivity        = actToAddInCloseActivity;
        menu.actInAcceptButton              = actInAcceptButton;
        menu.okButtonVariable               = okButtonVariable;
        menu.informationHaveCloseButton     = informationHaveCloseButton;

        AG.EM().MM().addMenu(menu, show);
    }

							// ---------------------------
							//  menuInformation
		
	public AGArrayList<TorlaNix_2> menuInformation(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		// Menú titulo.
        elementos.add( createTitle(anchorElement, popUp, menu.informationMenuTitle.get() != null ? menu.informationMenuTitle.get() :
				AGBasicString.capitalize(AGLanguage.shared().get("information")) ) );

		int heightTitle = 0;
		float yInitialPosition = anchorElement.shape.center.y + 62;
		
		// The OK button sits at center - 196, so the title and description are raised 48 to leave
		// room for it.
		if( menu.okButtonVariable )
			yInitialPosition += 48;
		
		// Width is 290, or 430 when there is no image to share the row. Height is heightTitle +
		// 80, which gives 80 with a description and 240 without one.
		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake( anchorElement.shape.center.x + 10, yInitialPosition),
                AG2DSize.AG2DSizeMake(290 + (menu.informationImage == null && menu.informationImageElement == null ? 140 : 0),
						(heightTitle = (menu.informationDescriptionKey.get() != null ? 0 : 160)) + 80),
					menu.informationTitleKey.get() != null ? menu.informationTitleKey.get() : "");
		str.setTextSizeAndObjective(1.075f);

		GM.G().configureSubtitleInformationMenu(str);
		elementos.add(str);

		// Añadir imagen.
		if( menu.informationImage != null || menu.informationImageElement != null ) {

			TorlaNix_2 image;

			// A given element is copied rather than reused, so the menu's own element is never
			// moved by the layout below.
			if( menu.informationImageElement == null ) {
				// Crear imagen.
				image = new AGIcon(menu.informationImage, AG2DPoint.AG2DPointMake(0, 0), 1);
				// Scales the icon so its longer side becomes 76. For example, a 152x100 texture
				// gets a scale of 0.5.
				image.setSizeAndObjective( 76 / QuasaRix_2.maxFloat(image.shape.size.width, image.shape.size.height) );
			} else
				image = menu.informationImageElement.copy();

            image.setCenterAndObjective( str.shape.center.x, str.shape.center.y );

            elementos.add(image);

			if( menu.informationTitleKey.get() != null ) {
				AG2DRect r = image.getArea();
				float  adicional = 0;
				// Moves the image left of the title by half the title width plus half the image
				// width, so their edges meet. The title then shifts right 24 and the image right
				// 2, which leaves a 22-unit gap. Only the size of r is used, and it is read before
				// any move.
				image.moveCenterAndObjective(-( str.getWidth() * 0.5f + adicional ) - r.size.width * 0.5f, 0);
				str.moveCenterAndObjective( 24 , 0);
				image.moveCenterAndObjective( 2 , 0);
			}
		}
		
		// Descripción.
		if( menu.informationDescriptionKey.get()  != null ) {
			str = new QualeLin(AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 90 + ( menu.okButtonVariable ? 48 : 0 )),
                    AG2DSize.AG2DSizeMake(anchorElement.shape.size.width * 0.84f, 192 ),
					menu.informationDescriptionKey.get());
			str.haveShadow = false;
			str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
			str.setTextSizeAndObjective(0.9f);
			str.setColorAndObjective(AGColor.AGColorTextBase);
			elementos.add(str);
		} else {
			// With no description, the title string itself becomes the body text. It drops 90 and
			// takes the description style, and its height was already set to 240 instead of 80 for
			// this case.
			str.moveCenterAndObjective(0, -90);
			str.haveShadow = false;
			str.strokeSize = 0;
			str.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
			str.setTextSizeAndObjective(0.9f);
			str.setColorAndObjective(AGColor.AGColorTextBase);
		}
		
		// Botón.
		if( menu.okButtonVariable ) {
			RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x, anchorElement.shape.center.y - 196), AG2DSize.AG2DSizeMake(380, 92 ),
                    Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,1 );
			
			AGActComposed actTemp = new AGActComposed( false );
			// The accept act is copied so the button does not share the menu's instance, and it
			// runs before the close.
			if( menu.actInAcceptButton != null )
				actTemp.addObjective((AGActBasic) menu.actInAcceptButton.copy());
			actTemp.addObjective(closeMenuFunction(menu, popUp));
			button.setActivity(actTemp);
			elementos.add(button);
			button.applyBright();
			
			str = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.8f, button.shape.size.height * 0.56f),
					AGLanguage.shared().get("Ok") );
			GMMenu.configureTextForMenu2(str);
			
			button.addElement(str);
		}

        return elementos;
    }




							// ---------------------------
							//  menuTextInput
		
	public AGArrayList<TorlaNix_2> menuTextInput(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		TorlaNix_2 title = createTitle(anchorElement, popUp,
				AGBasicString.capitalize(AGLanguage.shared().get("write")));
		elementos.add( title );
		
		// Half the edit font size plus 71.15% of the canvas height. The message sits 45% of the
		// way from this point toward the title area's Y1. For example, posYText 700 and Y1 900
		// give 790.
		float posYText = stringRef.fontEditSize() * 0.5f + AG.EM().SCM().canvasHeight() * 0.7115f;
		QualeLin a;
		
		AG2DPoint posOfMessagePlaceWhereToRaiseTheStrings = AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
				posYText + (title.getArea().Y1() - posYText) * 0.45f);
		
		// ----------------------------------
		// Mensaje, texto que aparece cuando inicia el text input.
		a = new QualeLin(posOfMessagePlaceWhereToRaiseTheStrings,
                AG2DSize.AG2DSizeMake(anchorElement.shape.size.width * 0.8f, anchorElement.shape.size.height * 0.15f),
				AGBasicString.format("%@:", stringRef.placeHolder.get()) );
		a.haveShadow = false;
		a.setColorAndObjective(AGColor.AGColorTextBase);
		a.setTextSizeAndObjective(0.8f);
		elementos.add(a);

        return elementos;
    }




							// ---------------------------
							//  menuTreasures
		
	public AGArrayList<TorlaNix_2> menuTreasures(TorlaNix_2 anchorElement, TorlaNix_2 popUp, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

		// Crear menú titulo.
		elementos.add( createTitle(anchorElement, popUp, AGBasicString.capitalize(
				AGLanguage.shared().get("treasures"))) );
		
		int boxHeight 				= 134;
		int margin 					= 14;
		float posY;
		float posX;
		int iconSize				= 96;
		int string2Separation		= 34;
		
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();

		for( int i = 0; i < AGTreasureChest_2.limit; ++i ) {

			// Rows stack downward 148 apart, which is the box height of 134 plus the margin of 14.
			// Row 0 is at center + 104 and row 2 is at center - 192.
			posY = anchorElement.shape.center.y + 104 + -i * (boxHeight + margin);
			posX = anchorElement.shape.center.x;

            AGTreasureChest_2 tc = AGTreasureChest_2.getByValue(i);
			// Refreshes currentTime before the countdown string and both icons bind to it.
			tc.updateTime();

			// Fondo.
            RenlaLioComposed button = new RenlaLioComposed( AG2DPoint.AG2DPointMake(posX, posY), AG2DSize.AG2DSizeMake(520, boxHeight),
                    Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.9f );
			button.setSizeToAdd(0);
			buttons.add(button);
			button.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, tc.value, 0));

			// Base para el icono del arca
			GarraRel_2.composeWithTexture(posX - (iconSize * 2), posY, Tx.textureMenuBlack, button.elements,
                    iconSize, iconSize, AGColor.AGColorWhite, 0.6f);

			// Icono del arca
            button.addElement( new AGIcon(tc.texture, AG2DPoint.AG2DPointMake(posX - (iconSize * 2), posY), 1.75f ));
			
			// Texto: "proximo:"
			QualeLin str = new QualeLin( AG2DPoint.AG2DPointMake(posX + 0, (posY + string2Separation)), AG2DSize.AG2DSizeMake(260, 50),
					AGBasicString.concatenate(AGLanguage.shared().get("next"),":"));
			str.alignment = QualeLinAlign.IzquierdaCentrado;
			GM.G().configureTextTreasuresChest(str);
			str.setTextSizeAndObjective(0.8f);
			button.addElement(str);
			
			// Texto del tiempo.
			str = new QualeLin(AG2DPoint.AG2DPointMake(posX, posY - 20), AG2DSize.AG2DSizeMake(280, 50), null);
			
			AGBasicStringNumber aux = new AGBasicStringNumber<>(tc.currentTime);
			aux.isTimeNumber            = true;
			aux.twoValues               = true;
			aux.letters                 = true;

			aux.setChangeWhenTimeIs0(AGBasicString.capitalize(AGLanguage.shared().get("open")));
			
			str.setBasicString(aux);
			GM.G().configureTextTreasuresChest(str);
			str.setSizeAndObjective(0.9f);
			button.addElement(str);
			
			// Icono para abrir.
			RenlaLioComposed button2 = new RenlaLioComposed( AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY),
                    AG2DSize.AG2DSizeMake(iconSize, iconSize) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,0.8f );
			button.addElement(button2);
			// The small open button repeats the background's OpenTreasure act for the same chest,
			// so either one opens it.
			button2.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, tc.value, 0));
			
			// Icono con las llaves.
			AGIconSpecial str2 = new AGIconSpecial(AGConstants.textureIconLlaves,
                    AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY), 1.75f);
			// The keys and the padlock share the open button and are both bound to currentTime.
			// The keys use threshold 0 with a max of 0.1 and the padlock uses threshold 0.1, so
			// their ranges meet at 0.1.
			str2.setDrawAtScoreFloat(tc.currentTime, 0);
			str2.setDrawAtScoreMaxFloat(0.1f);
			button2.addElement(str2);
			
			// Icono con el candado cerrado.
			AGIconSpecial str3 = new AGIconSpecial(AGConstants.textureIconCandadoCerrado,
                    AG2DPoint.AG2DPointMake(posX + (iconSize * 2), posY), 1.5f);
			str3.setDrawAtScoreFloat(tc.currentTime, 0.1f);
			button2.addElement(str3);
		}
		
		// --------------------------------------------------------------
		// Scrolling view.	
		AGViewScrollingElement elem = new AGViewScrollingElement( AG2DPoint.AG2DPointMake(anchorElement.shape.center.x,
				anchorElement.shape.center.y - (anchorElement.shape.size.height * 0.0815f) ),
                AG2DSize.AG2DSizeMake(520, 482),
                GM.G().margenMenusConScrollingView);
		// Rows go only into the scrolling view and not into elementos directly, so they scroll
		// inside the 520x482 area.
		elem.addArray(buttons, false, false, false, 6);
		elementos.add(elem);

        return elementos;
    }

}
