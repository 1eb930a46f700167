package NorleTix;

import static BrabeRix.AG2DPoint.AG2DPointMake;
import static BrabeRix.AG2DSize.AG2DSizeMake;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import ElveVik.Tx;

public class GMMenu extends AGMenu{

	
	public AGArrayList<TorlaNix_2> menuBuySkillPoints(TorlaNix_2 backgr,TorlaNix_2 tab,AGMenu menu,AGCurrency campaignCurrency,AGCurrency premiumCurrency,boolean needsMore) {
		AGCurrency currency = campaignCurrency;
		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
		
		QualeLin t = createTitle(backgr,tab,AGBasicString.capitalize( AGLanguage.shared().get(currency.name_plural.get())));
		elements.add(t);
		
		// Three balance columns: i=0 shows the campaign currency, i=1 the primary and i=2 the
		// secondary currency, at x offsets -190, 0 and +190 from the background centre.
		for(int i=0; i<3; i++){
			AGCurrency c = i==1 ? AG.EM().MMC().primary : currency;
			if(i==2) c = AG.EM().MMC().secondary;
			
			
			// When needsMore is set, the balance row moves by -74 to leave room for the message
			// built further down.
			AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPointMake(backgr.shape.center.x -190 +i*190, backgr.shape.center.y +70+196 +(needsMore?-74:0) ),1);
			// The middle column is 30 wider (186 against 156), presumably because the primary
			// balance is the one to show in full.
			float baseSize = 156.0f 
					+ (i==1 ?30:0);
			base.initWithComposedTexture(Tx.textureMenuBlack, base.elements, baseSize , 48, AGColor.AGColorWhite,1);
			elements.add(base);
			
			
			// Puts the icon near the right end of its base: for a 156-wide base that is 78 - 30 +
			// 12 = 60 right of centre.
			AGIcon icon = new AGIcon(c.texture, AG2DPointMake(base.shape.center.x +base.shape.size.width*0.5f -30 +12, base.shape.center.y ),1);
			// Scales the icon so its height becomes 48, the same as the base height.
			icon.setSizeAndObjective(48/icon.shape.size.height);
			
			elements.add(icon);
			
			QualeLin string = new QualeLin(AG2DPointMake(icon.shape.center.x, base.shape.center.y +1), AG2DSizeMake(base.shape.size.width*0.5f, base.shape.size.height), null);
			// Moves the number left by half its own width, plus half the icon width, plus 6, so
			// its right edge ends 6 units before the icon. The right alignment below keeps it
			// flush there.
			string.moveCenterAndObjective(-string.shape.size.width*0.5f -icon.shape.size.width*0.5f-6, 0);
			AGBasicStringNumber number = new AGBasicStringNumber<>(c.value);
			// Large balances are shortened with letter suffixes so they fit half the base width.
			number.reduceWithLetters=true;
			string.setBasicString(number);
			string.setSizeAndObjective(0.85f);
			string.alignment = QualeLinAlign.DerechaCentrado;
			elements.add(string);
		}
		
		if (needsMore) {
			// The four %@ slots are filled in order: needCurrencyText1, the plural name,
			// needCurrencyText2, then the plural name again.
			String t1 = AGBasicString.format("%@ %@ %@ %@!", AGLanguage.shared().get("needCurrencyText1"),AGLanguage.shared().get(currency.name_plural.get()),AGLanguage.shared().get("needCurrencyText2"),AGLanguage.shared().get(currency.name_plural.get()));
			QualeLin string = new QualeLin(AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y +250 +70), AG2DSizeMake(480, 130), t1);
			
			string.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			string.setTextSizeAndObjective(1);
			string.haveShadow=false;
			string.setColorAndObjective(AGColor.AGColorTextBase);
			elements.add(string);
		}
		
		// All four offer rows are offset by this same 70. With needsMore they also move by -60.
		float yToAdd = 10*7;
		
		
		
		RenlaLioComposed button1 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y +17 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 190), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button1.setSizeToAdd(0);
		// The cyan rows are only backgrounds and cannot be touched. Purchases go through the green
		// buttons placed on them.
		button1.setCanTouch(false);
		button1.canModifyColor=false;
		elements.add(button1);
		
		
		AGIcon image1 =new AGIcon(currency.texture, AG2DPointMake(button1.shape.center.x-button1.shape.size.width*0.4f, button1.shape.center.y -30), 1.65f);
		elements.add(image1);
		
		QualeLin text = new QualeLin(AG2DPointMake(image1.shape.center.x +46, button1.shape.center.y -10 -30), AG2DSizeMake(80,80), "x10");
		text.alignment = QualeLinAlign.IzquierdaCentrado;
		text.setTextSizeAndObjective(1.25f);
		text.colorize(AGColor.Constants.Yellow_Brown);
		
		elements.add(text);
		
		AGIcon miniCross1 = new AGIcon(AGConstants.textureIconPlus, AG2DPointMake(image1.shape.center.x +107, button1.shape.center.y -30), .8f);
		elements.add(miniCross1);
		
		AGIcon image2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(image1.shape.center.x +173 , button1.shape.center.y -30), 1);
		// Resizes the secondary icon to the same height as image1 so both icons in the row match.
		image2.setSizeAndObjective(image1.shape.size.height/image2.shape.size.height);
		elements.add(image2);
		QualeLin text3 = new QualeLin(AG2DPointMake(image2.shape.center.x +78, button1.shape.center.y -10 -30), AG2DSizeMake(120,80), "x250");
		text3.alignment = QualeLinAlign.IzquierdaCentrado;
		text3.setTextSizeAndObjective(1.25f);
		text3.colorize(AGColor.Constants.StrongBlue);
		elements.add(text3);
		
		
		RenlaLioComposed buy1 = new RenlaLioComposed(AG2DPointMake(button1.shape.center.x +button1.shape.size.width*0.5f -72 - 35, button1.shape.center.y +1), AG2DSizeMake(158.40001f, 85.14001f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy1);
		
		RenlaLioComposed button2 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -160 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button2.setSizeToAdd(0);
		button2.setCanTouch(false);
		button2.canModifyColor=false;
		elements.add(button2);
		
		AGIcon image3 =new AGIcon(currency.texture, AG2DPointMake(button2.shape.center.x-button2.shape.size.width*0.3f +40, button2.shape.center.y -0), 1.65f);
		elements.add(image3);
		QualeLin text4 = new QualeLin(AG2DPointMake(image3.shape.center.x+46, button2.shape.center.y -10), AG2DSizeMake(80,80), "x1");
		text4.alignment = QualeLinAlign.IzquierdaCentrado;
		text4.setTextSizeAndObjective(1.25f);
		text4.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text4);
		
		RenlaLioComposed buy2 = new RenlaLioComposed(AG2DPointMake(button2.shape.center.x +button2.shape.size.width*0.5f -72 -22 -40, button2.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy2);
		
		// Charges 10 of the secondary currency. On success it adds 1 unit of the campaign
		// currency, with the action passed in as the follow-up. The "10" label and the "x1" text
		// must be kept in step with these amounts by hand.
		buy2.setActivity(AGActBasic.canPurchase(10, AG.EM().MMC().secondary,true,"skill_points_menu","buy_1_skill",AGActBasic.addCurrency(1, currency,true,"skill_points_menu","buy_1_skill")));
		
		// The price text sits 16 left of centre so the small currency icon to its right fits
		// inside the button.
		QualeLin text1 = new QualeLin(AG2DPointMake(buy2.shape.center.x-16, buy2.shape.center.y), AG2DSizeMake(buy2.shape.size.width*0.9f, buy2.shape.size.height*0.8f), AGBasicString.stringValueOfInt((int) (10)));
		configureTextForMenu2(text1);
		text1.setTextSizeAndObjective(1.025f);
		buy2.addElement(text1);
		
		AGIcon img = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(buy2.shape.center.x +6+21, buy2.shape.center.y+1), .75f*0.62f);
		buy2.addElement(img);
		
		RenlaLioComposed button3 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -300 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button3.setSizeToAdd(0);
		button3.setCanTouch(false);
		button3.canModifyColor=false;
		elements.add(button3);
		
		AGIcon image5 =new AGIcon(currency.texture, AG2DPointMake(button3.shape.center.x-button3.shape.size.width*0.3f +40, button3.shape.center.y -0), 1.65f);
		elements.add(image5);
		
		RenlaLioComposed buy3 = new RenlaLioComposed(AG2DPointMake(button3.shape.center.x +button3.shape.size.width*0.5f -72 -22 -40, button3.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		elements.add(buy3);
		
		// Charges 100 secondary for 10 units, which is the same rate of 10 per unit as the single
		// purchase. The "100" label and the "x10" text repeat these amounts.
		buy3.setActivity(AGActBasic.canPurchase(100, AG.EM().MMC().secondary,true,"skill_points_menu","buy_10_skill",AGActBasic.addCurrency(10,currency,true,"skill_points_menu","buy_10_skill")));
		
		QualeLin text21 = new QualeLin(AG2DPointMake(buy3.shape.center.x-16, buy3.shape.center.y), AG2DSizeMake(buy3.shape.size.width*0.9f, buy3.shape.size.height*0.8f), AGBasicString.stringValueOfInt((int) (100)));
		configureTextForMenu2(text21);
		text21.setTextSizeAndObjective(1.025f);
		buy3.addElement(text21);
		
		AGIcon img21 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(buy3.shape.center.x +37, buy3.shape.center.y+1), .75f*0.62f);
		buy3.addElement(img21);
		
		QualeLin text5 = new QualeLin(AG2DPointMake(image5.shape.center.x+46, button3.shape.center.y -10), AG2DSizeMake(80,80), "x10");
		text5.alignment = QualeLinAlign.IzquierdaCentrado;
		text5.setTextSizeAndObjective(1.25f);
		text5.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text5);
		
		// prices of the next ten enhancer levels; the results are not used
		for(int i=1; i<=10; i++){
			Enhancers.enhancerPriceByLevel(currency.currencyEarned.get().intValue() +i);
		}
		
		RenlaLioComposed button4 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -440 +(needsMore ?-60:0) +yToAdd), AG2DSizeMake(570, 120), Tx.textureMenuCyanDark,AGColor.AGColorWhite,0.78f);
		button4.setSizeToAdd(0);
		button4.setCanTouch(false);
		button4.canModifyColor=false;
		elements.add(button4);
		
		RenlaLioComposed buy4 = new RenlaLioComposed(AG2DPointMake(button4.shape.center.x +button4.shape.size.width*0.5f -72 -22 -40, button4.shape.center.y+1), AG2DSizeMake(204, 77.4f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.7f);
		// This row opens the offerwall instead of making a purchase. The amount it gives is not
		// known here, so the row is labelled "x?".
		buy4.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
		elements.add(buy4);
		
		QualeLin text6 = new QualeLin(AG2DPointMake(buy4.shape.center.x, buy4.shape.center.y), AG2DSizeMake(buy4.shape.size.width*0.9f, buy4.shape.size.height*0.8f), AGBasicString.capitalize(AGLanguage.shared().get("Free")));
		configureTextForMenu2(text6);
		text6.setTextSizeAndObjective(1.025f);
		buy3.addElement(text6);
		
		AGIcon image7 =new AGIcon(AG.EM().MMC().secondary.texture, AG2DPointMake(button4.shape.center.x-button4.shape.size.width*0.3f +40, button4.shape.center.y -0), 1.15f);
		elements.add(image7);
		
		QualeLin text7 = new QualeLin(AG2DPointMake(image7.shape.center.x+60, button4.shape.center.y -10), AG2DSizeMake(80,80), "x?");
		text7.alignment = QualeLinAlign.IzquierdaCentrado;
		text7.setTextSizeAndObjective(1.25f);
		text7.colorize(AGColor.Constants.Yellow_Brown);
		elements.add(text7);
		
		return elements;
	}

	/**
	 * Welcome dialog for technologies. Its Ok button grants a one-time gift of 10 and closes the
	 * menu.
	 */
	AGArrayList<TorlaNix_2> menuTechnologiesMenuWelcome(TorlaNix_2 backgr,TorlaNix_2 tab,AGMenu menu){
		AGArrayList<TorlaNix_2> elements=new AGArrayList<>();
		QualeLin t = createTitle(backgr,tab,AGBasicString.capitalize( AGLanguage.shared().get("technologies")));
		elements.add(t);
		
		QualeLin text = new QualeLin(AG2DPointMake(backgr.shape.center.x-0, backgr.shape.center.y +36+36 +36), AG2DSizeMake(460, 180),AGLanguage.shared().get("tech_welcome"));
		text.setTextSizeAndObjective(0.8f);
		elements.add(text);
		
		text = new QualeLin(AG2DPointMake(backgr.shape.center.x-0, backgr.shape.center.y-42), AG2DSizeMake(460, 120-40), AGLanguage.shared().get("here_gift"));
		text.setTextSizeAndObjective(0.8f);
		elements.add(text);
		
		AGIcon icon = new AGIcon(Tx.relampago, AG2DPointMake(backgr.shape.center.x-50-8, backgr.shape.center.y -134), 1.35f);
		elements.add(icon);
		
		// The "+10" must match the amount granted at the Ok button.
		text = new QualeLin(AG2DPointMake(backgr.shape.center.x+20, backgr.shape.center.y -134), AG2DSizeMake(160, 60),"+10");
		text.setTextSizeAndObjective(1.65f);
		elements.add(text);
		
		RenlaLioComposed button1 =  new RenlaLioComposed( AG2DPointMake(backgr.shape.center.x, backgr.shape.center.y -130*2), AG2DSizeMake(394.40002f, 95.0f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
		elements.add(button1);
		button1.applyBright();
		
		text = new QualeLin(button1.shape.center.copy(), AG2DSizeMake(button1.shape.size.width*0.8f, button1.shape.size.height*0.66f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
		text.setTextSizeAndObjective(1.275f);
		text.moveCenterAndObjective(0,-1);
		configureTextForMenu2(text);
		button1.addElement(text);
		
		AGActComposed act = new AGActComposed(false);
		// The currency is granted first and the menu is closed second. The grant uses the button
		// centre as its on-screen origin and a length equal to 13.5% of the canvas width.
		act.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10, AGObjectStoreType.CurrencyIdx2, true, button1.shape.center.x,button1.shape.center.y, AG.EM().SCM().canvasWidth()*0.135f, "technologies_menu","initial_gift"));
		act.addObjective(AGMenus.closeMenuFunction(menu, tab));
		button1.setActivity(act);
		
		return elements;
	}
}
