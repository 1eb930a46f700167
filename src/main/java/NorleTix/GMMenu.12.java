package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import TorlaNix.TorlaNix_2;
import VelmeVo.QualeLinAlign;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Builds the element lists for the challenge menus. Every position is derived from the title
 * element's center, so moving the title moves the whole layout.
 */
public class GMMenu extends AGMenu{

	/**
	 * End-of-challenge results. Shows the block counts, the time label and the summed prize
	 * totals, plus a button that finishes the challenge and closes the menu.
	 */
	AGArrayList<TorlaNix_2> menuDesafioEndResultados(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//titulo
		elements.add(createTitle(title, iconClose, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

		
		//desafio en progreso
		QualeLin desafioEnProgreso = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 235), AG2DSize.AG2DSizeMake(title.shape.size.width*0.865f, 140f), AGLanguage.shared().get("challenge_playing"));
		desafioEnProgreso.haveShadow = false;
		desafioEnProgreso.setTextSizeAndObjective(0.8f);
		elements.add(desafioEnProgreso);
		
		//bloques conseguidos
		QualeLin bloques = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x - 120, title.shape.center.y + 100), AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
		bloques.setTextSizeAndObjective(0.85f);
		elements.add(bloques);
		
		// The two counts hug the "/" at bloques.center.x. This box sits 65 to the right and is
		// left-aligned. The other box sits 68 to the left and is right-aligned.
		QualeLin bloquesConseguidos = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x + 65, bloques.shape.center.y-52), AG2DSize.AG2DSizeMake(110, 50), null);
		bloquesConseguidos.haveShadow = false;
		bloquesConseguidos.alignment = QualeLinAlign.IzquierdaCentrado;
		bloquesConseguidos.setColorAndObjective(AGColor.AGColorCyan);
		bloquesConseguidos.setTextSizeAndObjective(0.85f);
		elements.add(bloquesConseguidos);
		
		bloquesConseguidos.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesParaPremio));

		
		QualeLin bar = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x, bloques.shape.center.y - 53), AG2DSize.AG2DSizeMake(50, 50), "/");
		bar.haveShadow=false;
		bar.setColorAndObjective(AGColor.AGColorCyan);
		bar.setTextSizeAndObjective(0.875f);
		elements.add(bar);
		
		QualeLin bloquesPedidos = new QualeLin(AG2DPoint.AG2DPointMake(bloques.shape.center.x - 68, bloques.shape.center.y-52), AG2DSize.AG2DSizeMake(110, 50), null);
		bloquesPedidos.haveShadow = false;
		bloquesPedidos.alignment = QualeLinAlign.DerechaCentrado;
		bloquesPedidos.setColorAndObjective(AGColor.AGColorCyan);
		bloquesPedidos.setTextSizeAndObjective(0.85f);
		elements.add(bloquesPedidos);
		
		bloquesPedidos.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesExplotados));

		
		//tiempo restante
		QualeLin tiempoRestante = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x + 120, title.shape.center.y + 100), AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
		tiempoRestante.setTextSizeAndObjective(0.85f);
		elements.add(tiempoRestante);

		QualeLin texttiempo = new QualeLin(AG2DPoint.AG2DPointMake(tiempoRestante.shape.center.x, tiempoRestante.shape.center.y-52), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.capitalize(AGLanguage.shared().get("times_up")));
		texttiempo.haveShadow=false;
		texttiempo.setColorAndObjective(AGColor.AGColorCyan);
		texttiempo.setTextSizeAndObjective(0.85f);
		elements.add(texttiempo);
		
		
		//premios
		final float ExtraY = -218;
		AGIcon backPrize = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 350 - 2 - ExtraY), 1);
		backPrize.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		// Overrides the texture's own size with a fixed 550 x 200 backing panel.
		backPrize.shape.size.setValues(550, 200, 1);
		elements.add(backPrize);

		QualeLin recompensa = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 278 - 2 - ExtraY), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		recompensa.setTextSizeAndObjective(0.85f);
		elements.add(recompensa);

		
		AGIcon coinsIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(title.shape.center.x - 190, title.shape.center.y - 405 - ExtraY), 1);
		// Scales the icon so its larger side becomes 38. For example, a 76 x 50 texture gives 38 /
		// 76 = 0.5.
		coinsIcon.setSizeAndObjective((38/QuasaRix_2.maxFloat(coinsIcon.shape.size.height, coinsIcon.shape.size.width)));
		elements.add(coinsIcon);
	
		AGIcon gemsIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(title.shape.center.x - 20, title.shape.center.y - 405 - ExtraY), 1);
		gemsIcon.setSizeAndObjective((38/QuasaRix_2.maxFloat(gemsIcon.shape.size.height, gemsIcon.shape.size.width)));
		elements.add(gemsIcon);
		
		AGIcon storm = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(title.shape.center.x - 20, title.shape.center.y - 340 - ExtraY), 1);
		storm.setSizeAndObjective((38/QuasaRix_2.maxFloat(storm.shape.size.height, storm.shape.size.width)));
		elements.add(storm);
		
		AGIcon bomb = new  AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(title.shape.center.x - 190, title.shape.center.y - 340 - ExtraY), 1);
		bomb.setSizeAndObjective((38/QuasaRix_2.maxFloat(bomb.shape.size.height, bomb.shape.size.width)));
		elements.add(bomb);
		
		AGIcon achievement = new  AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(title.shape.center.x + 150, title.shape.center.y - 340 - ExtraY), 1);
		achievement.setSizeAndObjective((38/QuasaRix_2.maxFloat(achievement.shape.size.height, achievement.shape.size.width)));
		elements.add(achievement);
	
		
		int totalMonedas = 0, totalGemas = 0, totalAchievements = 0, totalStorms = 0, totalBombs = 0;

		// Totals are summed only when a prize set is selected with value > 0. Entries 0 to value-1
		// are added by type: 0 coins, 1 gems, 2 achievements, 3 storms, 4 bombs. Any other type is
		// ignored. With no selection every tag shows "x0".
		if(Premios.selected != null && Premios.selected.value>0){
			final int totalPremios = Premios.selected.value;
			
			for(int i=0;i<totalPremios;i++){
				Premios premio = Premios.getByNum(i);
				
				if(premio.type_premio == 0)
					totalMonedas += premio.cantidadPremio;
				else
				if(premio.type_premio == 1)
					totalGemas += premio.cantidadPremio;
				else
				if(premio.type_premio == 3)
					totalStorms += premio.cantidadPremio;
				else
				if(premio.type_premio == 4)
					totalBombs += premio.cantidadPremio;
				else
				if(premio.type_premio == 2)
					totalAchievements += premio.cantidadPremio;
			}
		}
		

		final float textSize = 0.9f; 
		
		// Each count tag sits 81 right of and 1 below its icon, left-aligned, and reads "x"
		// followed by the total.
		QualeLin gemsTag = new QualeLin(AG2DPoint.AG2DPointMake(gemsIcon.shape.center.x + 81, gemsIcon.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalGemas)));
		gemsTag.setTextSizeAndObjective(textSize);
		gemsTag.haveShadow = false;
		gemsTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(gemsTag);
		
		QualeLin coinsTag = new QualeLin(AG2DPoint.AG2DPointMake(coinsIcon.shape.center.x + 81, coinsIcon.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalMonedas)));
		coinsTag.setTextSizeAndObjective(textSize);
		coinsTag.haveShadow = false;
		coinsTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(coinsTag);
		
		
		QualeLin achievementTag = new QualeLin(AG2DPoint.AG2DPointMake(achievement.shape.center.x + 81, achievement.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalAchievements)));
		achievementTag.setTextSizeAndObjective(textSize);
		achievementTag.haveShadow = false;
		achievementTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(achievementTag);

		QualeLin stormTag = new QualeLin(AG2DPoint.AG2DPointMake(storm.shape.center.x + 81, storm.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalStorms)));
		stormTag.setTextSizeAndObjective(textSize);
		stormTag.haveShadow = false;
		stormTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(stormTag);
		
		QualeLin bombTag = new QualeLin(AG2DPoint.AG2DPointMake(bomb.shape.center.x + 81, bomb.shape.center.y-1), AG2DSize.AG2DSizeMake(112, 46), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(totalBombs)));
		bombTag.setTextSizeAndObjective(textSize);
		bombTag.haveShadow = false;
		bombTag.alignment = QualeLinAlign.IzquierdaCentrado;
		elements.add(bombTag);
		
		
		//claim reward button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 354 - 2), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		
		// The objectives are added in this order: first the FinishDesafio objective, then closing
		// the menu.
		AGActComposed actComposed = new AGActComposed(false);
		actComposed.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
		actComposed.addObjective(AGMenus.closeMenuFunction(menu, iconClose));
		buttonClaim.setActivity(actComposed);
		
		
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("ClaimReward")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(1.1f);
		buttonClaim.addElement(label);
		
		return elements;
	}
	

	/**
	 * Awards the pending challenge badges, splitting them between the CannonPower booster and
	 * upgradeable cannons. Lists what was given, or a "no badges" message when nothing was given.
	 */
	AGArrayList<TorlaNix_2> menuInsigniasDesafio(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//title
		elements.add(createTitle(title, iconClose, AGLanguage.shared().get("challenge_badges")));
		
		//description
		QualeLin textoDesc = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x + 50, title.shape.center.y + 264), AG2DSize.AG2DSizeMake(title.shape.size.width*0.65f, 112), AGLanguage.shared().get("badge_description"));
		textoDesc.haveShadow = false;
		textoDesc.setTextSizeAndObjective(0.8f);
		elements.add(textoDesc);
		
		
		AGIcon insignia = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(textoDesc.shape.center.x - 260, textoDesc.shape.center.y), 1.75f);
		elements.add(insignia);
		
		
		int totalInsignias = MainMenu.totalInsigniasRegalar;
		// When QuasaRix.random(0, 1) returns 0 and at least one badge is available, one badge goes
		// to the CannonPower booster instead of a cannon. That is why the cannon count drops by
		// one below.
		boolean regalarInsigniaPoder = QuasaRix_2.random(0, 1) == 0 && totalInsignias > 0;

		if(regalarInsigniaPoder) totalInsignias--;
		
		// The rows below are built from insigniasRegaladasAhora, so every cannon and the booster
		// are zeroed first. This keeps the rows limited to badges given during this showing.
		for(int i=0;i<AutoCannon.limit;i++)	AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
		
		BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;


		if(totalInsignias > 0 || regalarInsigniaPoder){

			int totalUpgradeables = 0;
			
			// Counts the cannons that can receive badges at random. If there are none, all badges
			// fall back to Red.
			for(int i=0;i<AutoCannon.limit;i++){
				AutoCannon cannon = AutoCannon.getByNum(i);
				if(cannon.getLevelUpgrade() > 0)
					totalUpgradeables++;
			}
			
			for(int i=0;i<totalInsignias;i++){
				
				// Red is the fallback. If no cannon has an upgrade level above zero, every badge
				// in this loop goes to Red.
				AutoCannon cannon = AutoCannon.get(AutoCannon.Constants.Red);

				if(totalUpgradeables > 0){
					boolean found = false;
	
					// Picks random cannon slots until one has an upgrade level above zero. It
					// always ends, because totalUpgradeables > 0 means at least one such cannon
					// exists.
					while(!found){
						cannon = AutoCannon.getByNum(QuasaRix_2.random(0, AutoCannon.limit-1));
						
						if(cannon.getLevelUpgrade()>0)
							found = true;
					}
				}
				
				cannon.addInsignias(1);
			}
			
			// Rows start at center.y + 136 and each award moves the next row 68 lower. The booster
			// row, if any, comes first.
			float actualY = title.shape.center.y + 150 - 14;
			float nextYextra = -68;
			
			final float posx = title.shape.center.x - 50;
			
	
			
			if(regalarInsigniaPoder){
				BoosterType booster = BoosterType.get(BoosterType.Constants.CannonPower);
				booster.addInsignias(1);
				
				AGIcon boosterIcon = new AGIcon(booster.texture, AG2DPoint.AG2DPointMake(posx, actualY), 1.3f);
				elements.add(boosterIcon);
				
				// Within a row, the badge icon is 72 right of the item icon and the count is 88
				// further right.
				AGIcon insigniaInicial = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(boosterIcon.shape.center.x + 72, boosterIcon.shape.center.y), 1.1f);
				elements.add(insigniaInicial);
				
				QualeLin insignias = new QualeLin(AG2DPoint.AG2DPointMake(insigniaInicial.shape.center.x + 88, insigniaInicial.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(booster.insigniasRegaladasAhora)));
				insignias.haveShadow=false;
				insignias.alignment = QualeLinAlign.IzquierdaCentrado;
				insignias.setTextSizeAndObjective(0.85f);
				elements.add(insignias);
			
				actualY += nextYextra;
			}
			
			for(int i=0;i<AutoCannon.limit;i++){
				AutoCannon cannon = AutoCannon.getByNum(i);
				if(cannon.insigniasRegaladasAhora > 0){
					AGIcon cannonIcon = new AGIcon(cannon.texture, AG2DPoint.AG2DPointMake(posx, actualY), 1.3f);
					elements.add(cannonIcon);
						
					AGIcon insigniaInicial = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(cannonIcon.shape.center.x + 72, cannonIcon.shape.center.y), 1.1f);
					elements.add(insigniaInicial);
					
					QualeLin insignias = new QualeLin(AG2DPoint.AG2DPointMake(insigniaInicial.shape.center.x + 88, insigniaInicial.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(cannon.insigniasRegaladasAhora)));
					insignias.haveShadow = false;
					insignias.alignment = QualeLinAlign.IzquierdaCentrado;
					insignias.setTextSizeAndObjective(0.85f);
					elements.add(insignias);
				
					actualY += nextYextra;
				}
			}
			
		}else{
			// Reached only when no badges are available and none went to the booster.
			QualeLin noInsignias = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 102), AG2DSize.AG2DSizeMake(title.shape.size.width*0.865f, 140), AGLanguage.shared().get("no_badges_obtained"));
			noInsignias.haveShadow = false;
			noInsignias.setTextSizeAndObjective(0.8f);
			elements.add(noInsignias);
		}
			
		//claim reward button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y - 390 - 2), AG2DSize.AG2DSizeMake(300, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		
		buttonClaim.setActivity(AGMenus.closeMenuFunction(menu, iconClose));
		
		
		// This uses the same test as the branch above, with totalInsignias already reduced. With
		// one badge available that went to the booster, totalInsignias is 0 but the label still
		// reads "ClaimReward".
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get(totalInsignias > 0 || regalarInsigniaPoder ? "ClaimReward" : "end_challenge")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(0.875f);
		buttonClaim.addElement(label);
		
		return elements;
	}
	
	
	/**
	 * Shown when a challenge cannot start yet. Displays the time until the next challenge and an
	 * OK button that only closes the menu.
	 */
	AGArrayList<TorlaNix_2> menuDesafioNoActivable(final TorlaNix_2 title, TorlaNix_2 iconClose, final AGMenu menu){
		
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		
		//titulo
		elements.add(createTitle(title, iconClose, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));
	
		//mensaje siguiente desafio en fecha
		QualeLin nextChallengeIn = new QualeLin(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y + 60), AG2DSize.AG2DSizeMake(title.shape.size.width*0.65f, 112), AGLanguage.shared().get("next_challenge_in"));
		nextChallengeIn.haveShadow = false;
		nextChallengeIn.setTextSizeAndObjective(0.8f);
		elements.add(nextChallengeIn);
		
		//tiempo hasta siguiente desafio
		QualeLin challengeDate = new QualeLin(AG2DPoint.AG2DPointMake(nextChallengeIn.shape.center.x, nextChallengeIn.shape.center.y - 90), AG2DSize.AG2DSizeMake(240, 50), null);
		challengeDate.haveShadow = false;
		challengeDate.setColorAndObjective(AGColor.AGColorCyan);
		challengeDate.setTextSizeAndObjective(0.85f);
		elements.add(challengeDate);
		
		AGBasicStringNumber number = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);
		// A time of zero is shown as "-" instead of a formatted time.
		number.stringWhenValueIs0.set("-");
		number.isTimeNumber = true;
		number.letters = true;
		number.twoValues = false;
		challengeDate.setBasicString(number);

		
		//ok button
		RenlaLioComposed buttonClaim = new RenlaLioComposed(AG2DPoint.AG2DPointMake(title.shape.center.x, title.shape.center.y-178-6), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1f);
		elements.add(buttonClaim);	
		buttonClaim.setActivity(AGMenus.closeMenuFunction(menu, iconClose));
		
		
		QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(buttonClaim.shape.center.x, buttonClaim.shape.center.y+1), AG2DSize.AG2DSizeMake(buttonClaim.shape.size.width*0.9f, buttonClaim.shape.size.height*0.9f), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
		configureTextForMenu2(label);
		label.setTextSizeAndObjective(1.1f);
		buttonClaim.addElement(label);
		
		return elements;
	}
}
