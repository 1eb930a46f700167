package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import RalvaRia.RalvaRia_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGIdioma;
import VelmeVo.AGSound;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGMissions.AGMission;
import AGMissions.AGMissionBase;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeLanguage;
import AGModifiers.AGActChangeView;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMIdioma;
import NorleTix.GMMenu;

import GameManager.GM;

import Menus.MainMenu;

/**
 * Each builder returns a new list of elements for one popup, beginning with the title from
 * createTitle. Buttons close the popup through closeMenuFunction with actualMenu and rectPrinc.
 */
public class AGMenus extends AGMenu {

	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuDailyReward (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("DailyRewardTitle"));
		array.add(elementTitle);
		
		// Explicación del menu.
		final float HEIGHT_CONTENIDO = 246;
		String msgReturn = (AGLanguage.shared().get("more_rewards_daily_reward"));

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x, (rect.shape.center.y+232)), AG2DSize.AG2DSizeMake(680, 130), msgReturn);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.2f); 
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		array.add(str);

		
		// Contenido del menu.
		GarraRel_2.composeWithTexture(rect.shape.center.x, rect.shape.center.y+20.0f, Tx.textureMenuCyanDark, array, 670.0f, HEIGHT_CONTENIDO, AGColor.AGColorWhite, 1.0f);

		// Scrolling.
		AG2DRect rectScrolling = AG2DRect.AG2DRectMake(13.0f, 13.0f, 13.0f, 13.0f);
		// The scrolling area is inset from the 670 x HEIGHT_CONTENIDO panel above, giving 660 x
		// 240.
		AGViewScrollingElement scrollings = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y+20), AG2DSize.AG2DSizeMake(670.0f-10.0f, HEIGHT_CONTENIDO-6.0f), rectScrolling);
		array.add(scrollings);
		
		AGArrayList <TorlaNix_2> elements = new AGArrayList <TorlaNix_2>();

		// Una tarjeta por cada día de recompensa.
		for (int i=0; i<25; i++) {
			// Each card is 144 apart on x, starting at center.x-286. Day 0 sits at center.x-286
			// and day 24 at center.x+3170.
			AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((rect.shape.center.x-286.0f+(144.0f*i)), (rect.shape.center.y+212)), 1.0f);
			composedElement.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, composedElement.elements, 176.0f, 204.0f, AGColor.AGColorWhite, 1.65f);

			elements.add(composedElement);

			// Dibujo el número del día.
			int actualDay = (i+1);

			// The day number is formatted on its own before the translated word is put in front of
			// it.
			String mensajeOfDay = ("%d");
			mensajeOfDay = AGBasicString.format(mensajeOfDay, actualDay);

			// The label is the translated "Day", a space and i+1. For example, i=4 shows "Day 5"
			// in the current language.
			mensajeOfDay = AGBasicString.concatenate((AGLanguage.shared().get("Day")), (AGBasicString.concatenate(" ", mensajeOfDay)));

			QualeLin strDay = new QualeLin(AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y+72), AG2DSize.AG2DSizeMake(120, 60), mensajeOfDay);
			strDay.setTextSizeAndObjective(1.05f); 
			GMMenu.configureTextForMenu(strDay);

			composedElement.addElement(strDay); 

			GMMenu.createIconDailyReward(i, composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);

			// The stored day is 0-based, like i, so a stored 0 puts the check icon on the card
			// labelled "Day 1". A value outside 0..24 marks no card.
			if (i == AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0)) {
				AGIcon icono = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(composedElement.shape.center.x+(composedElement.shape.size.width*0.25f),
						composedElement.shape.center.y-(composedElement.shape.size.height*0.25f)), 0.7f);
				
				composedElement.addElement(icono);
			}
		} 

		// The cards are handed to the scrolling view before the initial scroll below is applied.
		scrollings.addArray(elements, false, true, false, 13.0f);

		// Limita el desplazamiento inicial del scroll hacia el día actual.
		float acct = AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0);
		if (acct > 22.72f) {
			acct = 22.72f;
		}

		// A stored day of 0 or 1 leaves the list unscrolled. Day 2 moves it by -150.
		if (acct > 1.0f) {
			scrollings.scrollElements(-150, 0);
		}
		if (acct > 2.0f) {
			// Each day past 2 adds -189. For example, day 5 gives -150 + (-189*3) = -717, and the
			// clamp caps the total at -150 - 189*20.72 = -4066.08.
			scrollings.scrollElements(-189.0f*(acct-2.0f), 0);
		}
		
		
		// Elemento con Mensaje para indicar que pulse Ok.
		GarraRel_2.composeWithTexture(rect.shape.center.x, rect.shape.center.y-250.0f, Tx.textureMenuCyanDark, array, 670, 260, AGColor.AGColorWhite, 1.0f);

		msgReturn = (AGLanguage.shared().get("DailyRewardTodayText"));

		QualeLin strToday = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x, (rect.shape.center.y-155)), AG2DSize.AG2DSizeMake(480, 130), msgReturn);

		GM.G().configureSubtitleInformationMenu(strToday);
		strToday.setTextSizeAndObjective(1.1f); 
		array.add(strToday);


		// Elemento Objeto.
		TorlaNix_2 brillo = AGMenus.createBrillo((rect.shape.center.x-200), rect.shape.center.y-260); 
		array.add(brillo);

		// This shares its x with the glow element above, so the reward icon is drawn over the
		// glow.
		AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake((rect.shape.center.x-200), (rect.shape.center.y-224)), 1.0f);
		composedElement2.fullArea = true;

		array.add(composedElement2);

		// This uses the same stored index as the cards, so the large icon matches the card that
		// carries the check mark.
		GMMenu.createIconDailyReward(AGInformationManager.getInt(RalvaRia_2.dailyDayKey, 0), composedElement2.elements, composedElement2.shape.center.x, composedElement2.shape.center.y);

		// The 1.5 scale is set after the icon has been added to this element.
		composedElement2.setSizeAndObjective(1.5f);

		// Botón Ok.
		RenlaLioComposed boton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake((rect.shape.center.x+124), (rect.shape.center.y-288)),
				AG2DSize.AG2DSizeMake(308.0f, 98.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

		array.add(boton2);

		// The Ok button just closes the popup. Nothing here writes the stored day.
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
		boton2.setActivity(npc2);
		boton2.applyBright();

		// The label area is 80% by 66% of the button, which is 246.4 x 64.68 for the 308 x 98
		// button.
		str = new QualeLin(AG2DPoint.AG2DPointMake(boton2.shape.center.x, boton2.shape.center.y), AG2DSize.AG2DSizeMake(boton2.shape.size.width*0.8f, boton2.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
		str.setTextSizeAndObjective(1.4f);
		GMMenu.configureTextForMenu2(str);
		boton2.addElement(str);


		return array;
	}

	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuMissions (TorlaNix_2 rect, TorlaNix_2 rectPrinc) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();


		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("Missions"));
		array.add(elementTitle);

		float separacionTop = 55.0f;

		AGArrayList <TorlaNix_2> elementos = new AGArrayList <TorlaNix_2>();

		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y-39.0f+separacionTop), AG2DSize.AG2DSizeMake(590.0f, 565.0f), AG2DRect.AG2DRectNull);
		
		// Only missions that report isAvailable are listed, in index order. Unavailable ones leave
		// no gap.
		for (int i=0; i<AGMission.limit; i++) {
			AGMission misionTemp = AGMission.get(i);

			if (misionTemp.isAvailable()) {
				misionTemp.isCompleted();

				AGMissionBase elementoMision = new AGMissionBase(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f, misionTemp);
				elementos.add(elementoMision);
			}

		}
		scrolling.addArray(elementos, false, false, false, 6.0f);
		
		array.add(scrolling);
		// This sits 320 below the menu center, under the 565-high mission list.
		float posyy = rect.shape.center.y-280.0f-40.0f;

		AGComposedElement mensaje = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(rect.shape.center.x, posyy), 1.0f);
		mensaje.setColorAndObjective(AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 100.0f));

		final float widApp = 578.0f;
		final float heiApp = 100.0f;
		mensaje.initWithSquareRounded(mensaje.elements, widApp, heiApp, 0.065f);
		array.add(mensaje);

		QualeLin str = new QualeLin(mensaje.shape.center.copy(), AG2DSize.AG2DSizeMake(mensaje.shape.size.width*0.9f, mensaje.shape.size.height*0.86f), AGLanguage.shared().get("CompleteMissionsText"));
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.haveShadow = false;
		str.setTextSizeAndObjective(1.0f);
		array.add(str);
		
		
		return array;
	}

	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuSelectLanguage (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, AGLanguage.shared().get("language"));
		array.add(elementTitle);


		AGArrayList <TorlaNix_2> tempArray = new AGArrayList <TorlaNix_2>();

		// Botones principales.
		for (int i=0; i<GMIdioma.limit; i++) {

			AGIdioma idioma = AGIdioma.getByNum(i);


			// The objectives are added in this order: change the language, switch to the main
			// menu, then close this popup.
			AGActComposed compuesta1 = new AGActComposed(false);

			AGActChangeLanguage cambiaIdi = new AGActChangeLanguage(idioma);
			compuesta1.addObjective(cambiaIdi);

			// A new MainMenu is built for every language button when this menu is created, not
			// when the button is pressed.
			AGActChangeView inter = new AGActChangeView(new MainMenu());
			compuesta1.addObjective(inter);
			
			AGActComposed closeMenu = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
			compuesta1.addObjective(closeMenu);

			String mensaje = (idioma.name);

			QualeLin stringText = null;
			RenlaLioComposed boton = GMMenu.createOptionsMenuButton(null, null, compuesta1, mensaje);
			
		
			
			// Recorro todos los elementos del botón creado.
			for (int j=0; j<boton.elements.size(); j++) {
				TorlaNix_2 elementQ = boton.elements.get(j);
				 
				if (elementQ instanceof QualeLin) {
					QualeLin elementCurrent2 = (QualeLin)elementQ;
					
					boolean equal = AGBasicString.compareStrings(((AGIdioma)idioma).name, elementCurrent2.getText()) ;
					
					if (equal) {
						// Salvamos el puntero al currente.
						stringText = elementCurrent2;
						
						
					}
					
					
				}
			
			}
			
			// Repartimos la información correctamente.
			
			if (stringText != null) {
				stringText.setTextSizeAndObjective(0.7f);
				stringText.setCenterAndObjective(boton.shape.center.x, boton.shape.center.y);
			}
			
			tempArray.add(boton);
		}

		
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(rect.shape.center.x, rect.shape.center.y-(rect.shape.size.height*0.0815f)), AG2DSize.AG2DSizeMake(520.0f, 482.0f), GM.G().margenMenusConScrollingView);
		scrolling.addArray(tempArray, false, false, false, 6.0f);
		
		array.add(scrolling);
		

		// Only this menu rescales its whole list, title included, by the ratio of rectPrinc.
		float ratioo = (rectPrinc.shape.size.ratio);

		AGMenus.applySize(array, ratioo);

		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdExplanation (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGBasicString.format("%@ %@", (AGLanguage.shared().get("get")), ( (AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())) ));
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGBasicString.format("%@ %@ %@!", (AGLanguage.shared().get("rewarded_video_ad_explanation")), AGBasicString.minimize( ( (AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get())) ) ), (AGLanguage.shared().get("for_free")) );

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);

		AGActComposed npc2 = new AGActComposed(false);
		// The two strings depend on the selected currency type. For hard currency they are "Hard
		// Currency Store Menu" and "Add hard currency".
		npc2.addObjective(AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", ((AG.EM().MMC().selected.isHardCurrency) ? "Hard" : "Soft")), AGBasicString.format(("Add %@ currency"), ((AG.EM().MMC().selected.isHardCurrency) ? ("hard") : ("soft")))));

		AGActComposed closeMenuFunction = AGMenus.closeMenuFunction(actualMenu, rectPrinc);
		// The close action is added after the video request, so one press does both.
		npc2.addObjective(closeMenuFunction);
		
		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		// For the 360 x 92 button the label area is 288 x 60.72.
		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("watch")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		
		
		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdNoAvailable (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGLanguage.shared().get("no_videos_title");
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGLanguage.shared().get("no_videos_text");

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);
		// This button only closes the menu. No video or reward is requested.
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);

		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("Ok")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		return array;
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public AGArrayList <TorlaNix_2> menuRewardedVideoAdNoCompleted (TorlaNix_2 rect, TorlaNix_2 rectPrinc, AGMenu actualMenu) {
		AGArrayList <TorlaNix_2> array = new AGArrayList <TorlaNix_2>();

		// Titulo del menu.
		String textoTitulo = AGLanguage.shared().get("unrewarded");
		textoTitulo = AGBasicString.capitalize(textoTitulo);
		TorlaNix_2 elementTitle = createTitle(rect, rectPrinc, textoTitulo);
		array.add(elementTitle);

		// String
		String msg = AGLanguage.shared().get("unrewarded_video_explanation");

		QualeLin str = new QualeLin(AG2DPoint.AG2DPointMake(rect.shape.center.x,  (rect.shape.center.y+12.0f)), AG2DSize.AG2DSizeMake(460.0f, 200.0f), msg);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorTextBase);
		str.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		str.setTextSizeAndObjective(1.1f);
		array.add(str);
		
		// Generación de un botón.
		float posy = rect.shape.center.y-115.0f;

		RenlaLioComposed boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(rect.shape.center.x, posy), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(boton);
		// This button only closes the menu, as in the no-videos case.
		AGActComposed npc2 = AGMenus.closeMenuFunction(actualMenu, rectPrinc);

		npc2.setSound(AGSound.get(AGSound.Constants.PopupClick));
		boton.setActivity(npc2);
		boton.applyBright();

		str = new QualeLin(AG2DPoint.AG2DPointMake(boton.shape.center.x, boton.shape.center.y), AG2DSize.AG2DSizeMake(boton.shape.size.width*0.8f, boton.shape.size.height*0.66f), (AGLanguage.shared().get("Ok")));
		str.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(str);

		boton.addElement(str);

		return array;
	}
	
	
}
