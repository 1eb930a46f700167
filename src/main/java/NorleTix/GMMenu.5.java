package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import PrileRel.PrileRel_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;
import AGModifiers.AGActChangeTexture;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewElement;

import ElveVik.ElveVik;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{
	/**
	 * Builds the win-mission screen. As side effects it adjusts the lost-level counter and logs
	 * the level end. On a first win it also saves the score and grants both currencies.
	 */
	AGArrayList<TorlaNix_2> menuWinMission(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		// The lost-level counter moves by -1 when it is 0 or below, by -2 for 1 to 5 and by -3
		// above 5. For example, 3 recorded losses gives -2.
		Levels.variateLosedLevels(Levels.losedLevels > 0 && Levels.losedLevels <= 5 ? -2
				: Levels.losedLevels > 5 ? -3 : -1);
		// Level number is zero-padded to three digits for analytics
		PrileRel_2.shared()
				.logLevelEnd(AGBasicString.format("Level_%@%d",
				Levels.selected.value < 100 ? Levels.selected.value < 10 ? "00" : "0" : "", Levels.selected.value),
				true);
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		int alreadyCompleted;
		// A high score of 0 means the level was never won, so only a first win saves the score and
		// grants rewards. Later wins keep the stored high score and show the tick icon instead.
		if (Levels.selected.getHighScore() == 0L)
		{
			Levels.selected.saveHighScore(MainMenu.ref.score.get().longValue(), false);
			alreadyCompleted = 0;
		}
		else
		{
			alreadyCompleted = 1;
		}
		list.add(createTitle(background, container,
				AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("challenge")),
				Levels.selected.value + 1)));
		QualeLin completedText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y + 104.0F), AG2DSize.AG2DSizeMake(360.0F, 80.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("AchievementCompleted")));
		completedText.colorize(ElveVik.titleColor);
		completedText.setTextSizeAndObjective(1.65F);
		list.add(completedText);
		list.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 22.0F),
				AG2DSize.AG2DSizeMake(400.0F, 2.0F), AGColor.AGColorBlackTransparent12));
		QualeLin rewardsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(400.0F, 60.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		rewardsText.haveShadow = false;
		rewardsText.setTextSizeAndObjective(1.05F);
		list.add(rewardsText);
		if (alreadyCompleted == 0)
		{
			QualeLin starsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(360.0F, 80.0F),
					AGBasicString.stringValueOfInt(Levels.selected.getStarsReward()));
			starsText.colorize(ElveVik.titleColor);
			starsText.setTextSizeAndObjective(1.45F);
			list.add(starsText);
			AGIcon starsIcon = new AGIcon(AG.EM().MMC().primary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x, starsText.shape.center.y + 2.0F), 0.615F);
			list.add(starsIcon);
			// The icon shifts right by half the text width + 7 and the text shifts left by half
			// the icon width + 7. This centres the pair with a gap between them. Each move reads
			// the other element's size, so both must exist before moving.
			starsIcon.moveCenterAndObjective(starsText.getWidth() * 0.5F + 7.0F, 0.0F);
			starsText.moveCenterAndObjective(-(starsIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			// Offer doubling the stars reward through a rewarded video
			if (QuavaNo_2.shared().rewardedVideoAdAvailable())
			{
				// Both shift 28 left together to make room for the video button, whose centre sits
				// 148 right of the background centre.
				starsIcon.moveCenterAndObjective(-28.0F, 0.0F);
				starsText.moveCenterAndObjective(-28.0F, 0.0F);
				// The video grants twice the base reward on top of the base reward paid below. For
				// a base of 10 stars, the player gets 10 now and 20 more after the video.
				int doubledReward = Levels.selected.getStarsReward() * 2;
				RenlaLioComposed videoButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x
						+ 148.0F, starsText.shape.center.y), AG2DSize.AG2DSizeMake(182.6F, 68.200005F),
						Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
				list.add(videoButton);
				videoButton.applyBright();
				QualeLin plusText = new QualeLin(videoButton.shape.center.copy(),
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.9F, videoButton.shape.size.height * 0.86F),
						"+");
				plusText.setTextSizeAndObjective(1.0F);
				plusText.moveCenterAndObjective(-67.0F, -1.0F);
				configureTextForMenu2(plusText);
				videoButton.addElement(plusText);
				QualeLin amountText = new QualeLin(videoButton.shape.center.copy(),
						AG2DSize.AG2DSizeMake(videoButton.shape.size.width * 0.9F, videoButton.shape.size.height * 0.86F),
						AGBasicString.stringValueOfInt(doubledReward));
				amountText.setTextSizeAndObjective(1.0F);
				amountText.moveCenterAndObjective(-35.0F, -1.0F);
				configureTextForMenu2(amountText);
				videoButton.addElement(amountText);
				videoButton.addElement(new AGIcon(AGConstants.texturePrimaryCurrency,
						AG2DPoint.AG2DPointMake(amountText.shape.center.x + 40.0F, amountText.shape.center.y + 2.0F),
						0.475F));
				videoButton.addElement(new AGDrawableSquare(AG2DPoint.AG2DPointMake(amountText.shape.center.x + 62.0F,
						amountText.shape.center.y + 1.0F),
						AG2DSize.AG2DSizeMake(2.0F, videoButton.shape.size.height * 0.95F),
						AGColor.AGColorBlackTransparent25));
				// The icon depends on whether free videos are available.
				AGIcon videoIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon,
						AG2DPoint.AG2DPointMake(amountText.shape.center.x + 92.0F, amountText.shape.center.y + 1.0F), 0.65F);
				videoIcon.setUpdateSpeed(10000.0F);
				videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
				videoButton.addElement(videoIcon);
				AGActBasic rewardedVideoAct = AGActBasic.showRewardedVideo("Extra Stars Menu Win Level", "Stars");
				rewardedVideoAct.setSound(AGSound.get(AGSound.Constants.PopupClick));
				// Run after the video: give the stars, mark the icon as done and disable the button
				AGActComposed rewardActs = new AGActComposed(false);
				// The currency animates from the video button centre with a spread of 15% of the
				// canvas width.
				rewardActs.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(doubledReward,
						AGObjectStoreType.PrimaryCurrency, false, videoButton.shape.center,
						AG.EM().SCM().canvasWidth() * 0.15F, "Menu Win Level", "Stars"));
				AGActChangeTexture changeTextureAct = new AGActChangeTexture(Tx.textureIconPositive);
				changeTextureAct.setElement(videoIcon);
				rewardActs.addObjective(changeTextureAct);
				AGActChangeColor changeColorAct = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorAndObjective),
						false, AGColor.AGColorWhite);
				changeColorAct.setElement(videoIcon);
				rewardActs.addObjective(changeColorAct);
				AGAct resizeAct = new AGAct(AGObjective.get(AGObjective.Constants.SizeValues), false,
						Tx.textureIconPositive.original.size.width * 0.4F,
						Tx.textureIconPositive.original.size.height * 0.4F);
				resizeAct.setElement(videoIcon);
				rewardActs.addObjective(resizeAct);
				// Without this step the button would still be active after the reward was granted.
				AGActBasic disableButtonAct = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
				disableButtonAct.setElement(videoButton);
				rewardActs.addObjective(disableButtonAct);
				rewardedVideoAct.setVideoRewardActivity(rewardActs);
				videoButton.setActivity(rewardedVideoAct);
			}
			// Secondary currency reward grows with the level number
			int secondaryReward;
			// Tiers go by the zero-based level value, which the title shows plus one. 0 to 9 gives
			// 1, 10 to 24 gives 2, 25 to 49 gives 3, 50 to 74 gives 4, 75 to 124 gives 5, 125 to
			// 179 gives 6, 180 to 299 gives 7, and 300 or more gives 8. Value 30, shown as
			// challenge 31, gives 3.
			if (Levels.selected.value < 10)
			{
				secondaryReward = 1;
			}
			else if (Levels.selected.value >= 10 && Levels.selected.value < 25)
			{
				secondaryReward = 2;
			}
			else if (Levels.selected.value >= 25 && Levels.selected.value < 50)
			{
				secondaryReward = 3;
			}
			else if (Levels.selected.value >= 50 && Levels.selected.value < 75)
			{
				secondaryReward = 4;
			}
			else if (Levels.selected.value >= 75 && Levels.selected.value < 125)
			{
				secondaryReward = 5;
			}
			else if (Levels.selected.value >= 125 && Levels.selected.value < 180)
			{
				secondaryReward = 6;
			}
			else if (Levels.selected.value >= 180 && Levels.selected.value < 300)
			{
				secondaryReward = 7;
			}
			else
			{
				secondaryReward = 8;
			}
			// Placed from the stars text after all its shifts, including the video offset, so this
			// must stay after them. It sits half the text width + 62 left of the stars text.
			AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x - starsText.getWidth() * 0.5F - 62.0F,
					starsText.shape.center.y + 2.0F), 0.615F);
			list.add(secondaryIcon);
			QualeLin secondaryText = new QualeLin(AG2DPoint.AG2DPointMake(secondaryIcon.shape.center.x, starsText.shape.center.y),
					AG2DSize.AG2DSizeMake(80.0F, 80.0F), AGBasicString.stringValueOfInt(secondaryReward));
			// Moves the number to the left of its icon, mirroring the stars pair.
			secondaryText.moveCenterAndObjective(-(secondaryText.getWidth() * 0.5F) - 37.0F, 0.0F);
			secondaryText.colorize(ElveVik.titleColor);
			secondaryText.setTextSizeAndObjective(1.45F);
			list.add(secondaryText);
			if (secondaryReward > 0)
			{
				AG.EM().MMC().secondary.addCurrency(secondaryReward, true, true, false, "End Level", "End Level");
			}
			// This pays the base stars reward on every first win, whether or not a video is
			// watched.
			AG.EM().MMC().primary
					.giveCurrencyNormalOrVisual(Levels.selected.getStarsReward(), false, starsIcon.shape.center.x,
					starsIcon.shape.center.y, AG.EM().SCM().canvasWidth() * 0.15F, "Menu Win Level", "Level Reward");
		}
		else
		{
			// An already-won level shows only the tick, and no rewards are granted.
			list.add(new AGIcon(Tx.textureIconPositive,
					AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 105.0F), 0.8F));
		}
		RenlaLioComposed homeButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x - 187.0F,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(102.0F, 102.0F),
				Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(homeButton);
		homeButton.applyBright();
		homeButton.addElement(new AGIcon(Tx.homeIcon,
				AG2DPoint.AG2DPointMake(homeButton.shape.center.x, homeButton.shape.center.y + 2.0F), 1.125F));
		AGActComposed homeActs = new AGActComposed(false);
		// The mission objective is queued before the menu close.
		homeActs.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
		homeActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		homeButton.setActivity(homeActs);
		RenlaLioComposed playButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x + 69.0F,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(340.0F, 102.0F),
				Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		playButton.addElement(new AGIcon(Tx.playIcon,
				AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y), 1.15F));
		AGActComposed playActs = new AGActComposed(false);
		// Runs the same two acts as the home button, with the objective before the menu close.
		playActs.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
		playActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		playButton.setActivity(playActs);
		return list;
	}

	/**
	 * Builds the pre-level screen. It only reads level state and grants nothing. On a first play
	 * it previews the rewards; otherwise it shows the tick icon.
	 */
	AGArrayList<TorlaNix_2> menuInitMission(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		int alreadyCompleted = Levels.selected.getHighScore() == 0L ? 0 : 1;
		list.add(createTitle(background, container,
				AGBasicString.format("%@ %d", AGBasicString.capitalize(AGLanguage.shared().get("challenge")),
				Levels.selected.value + 1)));
		QualeLin descriptionText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y + 114.0F), AG2DSize.AG2DSizeMake(420.0F, 142.0F),
				Levels.selected.gameObjective.getDescription());
		descriptionText.colorize(ElveVik.titleColor);
		descriptionText.setTextSizeAndObjective(0.85F);
		list.add(descriptionText);
		list.add(new AGDrawableSquare(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 22.0F),
				AG2DSize.AG2DSizeMake(400.0F, 2.0F), AGColor.AGColorBlackTransparent12));
		QualeLin rewardsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 32.0F), AG2DSize.AG2DSizeMake(400.0F, 60.0F),
				AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
		rewardsText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		rewardsText.haveShadow = false;
		rewardsText.setTextSizeAndObjective(1.05F);
		list.add(rewardsText);
		if (alreadyCompleted != 0)
		{
			list.add(new AGIcon(Tx.textureIconPositive,
					AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 105.0F), 0.8F));
		}
		else
		{
			// The secondary preview is always "1", whatever the level value.
			QualeLin secondaryText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(140.0F, 80.0F), "1");
			secondaryText.colorize(ElveVik.titleColor);
			secondaryText.setTextSizeAndObjective(1.45F);
			list.add(secondaryText);
			AGIcon secondaryIcon = new AGIcon(AG.EM().MMC().secondary.texture,
					AG2DPoint.AG2DPointMake(secondaryText.shape.center.x, secondaryText.shape.center.y + 2.0F), 0.615F);
			list.add(secondaryIcon);
			secondaryIcon.moveCenterAndObjective(secondaryText.getWidth() * 0.5F + 7.0F, 0.0F);
			secondaryText.moveCenterAndObjective(-(secondaryIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			QualeLin starsText = new QualeLin(AG2DPoint.AG2DPointMake(background.shape.center.x,
					background.shape.center.y - 105.0F), AG2DSize.AG2DSizeMake(140.0F, 80.0F),
					AGBasicString.stringValueOfInt(Levels.selected.getStarsReward()));
			starsText.colorize(ElveVik.titleColor);
			starsText.setTextSizeAndObjective(1.45F);
			list.add(starsText);
			AGIcon starsIcon = new AGIcon(AG.EM().MMC().primary.texture,
					AG2DPoint.AG2DPointMake(starsText.shape.center.x, starsText.shape.center.y + 2.0F), 0.615F);
			list.add(starsIcon);
			starsIcon.moveCenterAndObjective(starsText.getWidth() * 0.5F + 7.0F, 0.0F);
			starsText.moveCenterAndObjective(-(starsIcon.shape.size.width * 0.5F) - 7.0F, 0.0F);
			// Place both rewards side by side
			secondaryIcon.moveCenterAndObjective(-80.0F, 0.0F);
			secondaryText.moveCenterAndObjective(-80.0F, 0.0F);
			starsIcon.moveCenterAndObjective(80.0F, 0.0F);
			starsText.moveCenterAndObjective(80.0F, 0.0F);
		}
		RenlaLioComposed playButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(background.shape.center.x,
				background.shape.center.y - 236.0F), AG2DSize.AG2DSizeMake(340.0F, 102.0F),
				Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		playButton.addElement(new AGIcon(Tx.playIcon,
				AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y), 1.15F));
		AGActComposed playActs = new AGActComposed(false);
		// Passes the selected level value as the parameter of the start-level objective, then
		// closes the menu.
		playActs.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.StartLevel), false,
				Levels.selected.value, 0.0F));
		playActs.addObjective(AGMenus.closeMenuFunction(menu, container));
		playButton.setActivity(playActs);
		return list;
	}

	/**
	 * Builds the locked-challenges screen, showing high-score progress toward 500. Its play button
	 * only closes the menu.
	 */
	AGArrayList<TorlaNix_2> menuMissionsBlocked(TorlaNix_2 background, TorlaNix_2 container, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> list = new AGArrayList<>();
		list.add(createTitle(background, container, AGBasicString.capitalize(AGLanguage.shared().get("challenges"))));
		AG2DRectTexture candadoIcon = Tx.candadoIcon;
		AG2DPoint lockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 83.0F);
		list.add(new AGIcon(candadoIcon, lockCenter, 2.25F));
		AG2DPoint barCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
		AG2DSize barSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		AG2DRectTexturesArray textureMarcoComplex = Tx.textureMarcoComplex;
		AGColor barColor = AGColor.AGColorWhite;
		RenlaLioComposed progressBar = new RenlaLioComposed(barCenter, barSize, textureMarcoComplex, barColor, 1.35F);
		// The bar is display only and does not take touches.
		progressBar.setCanTouch(false);
		progressBar.fullArea = true;
		list.add(progressBar);
		// Width of the filled part: high score out of 500 over the 320 wide bar
		float fillWidth = QuasaRix_2.rounddf(MainMenu.ref.highScore) / QuasaRix_2.rounddf(500.0F) * 320.0F;
		// Centring at bar left edge + half the fill width keeps the fill anchored to the bar's
		// left edge. With a width of 160 the centre is 80 left of the background centre.
		AG2DPoint fillCenter = AG2DPoint.AG2DPointMake(background.shape.center.x - 160.0F + 0.5F * fillWidth,
				background.shape.center.y - 74.0F);
		AG2DSize fillSize = AG2DSize.AG2DSizeMake(fillWidth, 56.0F);
		AGViewElement fillArea = new AGViewElement(fillCenter, fillSize);
		fillArea.showBase = false;
		list.add(fillArea);
		// Two identical green frames are added. Each spans the full bar size and is centred on the
		// bar, not on the fill area.
		for (int i = 0; i < 2; i++)
		{
			AG2DPoint fillFrameCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
			AG2DSize fillFrameSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
			AG2DRectTexturesArray fillFrameTexture = Tx.textureMarcoComplex;
			AGColor fillFrameColor = AGColor.AGColorGreen;
			RenlaLioComposed fillFrame = new RenlaLioComposed(fillFrameCenter, fillFrameSize, fillFrameTexture, fillFrameColor, 1.35F);
			fillFrame.setCanTouch(false);
			fillFrame.fullArea = true;
			fillArea.addElement(fillFrame);
		}
		AG2DPoint highlightCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 74.0F);
		AG2DSize highlightSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		AG2DRectTexturesArray highlightTexture = Tx.textureMarcoComplex;
		AGColor highlightColor = AGColor.AGColorGreenLight;
		RenlaLioComposed highlightFrame = new RenlaLioComposed(highlightCenter, highlightSize, highlightTexture, highlightColor, 1.35F);
		highlightFrame.setCanTouch(false);
		highlightFrame.fullArea = true;
		fillArea.addElement(highlightFrame);
		AG2DRectTexture closedLockIcon = Tx.candadoIcon;
		// 160 is half the bar width, so each lock sits 36 beyond a bar edge.
		AG2DPoint closedLockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x - 160.0F - 36.0F, progressBar.shape.center.y);
		list.add(new AGIcon(closedLockIcon, closedLockCenter, 1.0F));
		AG2DRectTexture candadoAbiertoIcon = Tx.candadoAbiertoIcon;
		AG2DPoint openLockCenter = AG2DPoint.AG2DPointMake(background.shape.center.x + 160.0F + 36.0F, progressBar.shape.center.y);
		list.add(new AGIcon(candadoAbiertoIcon, openLockCenter, 1.0F));
		AG2DPoint progressTextCenter = AG2DPoint.AG2DPointMake(progressBar.shape.center.x, progressBar.shape.center.y - 2.0F);
		AG2DSize progressTextSize = AG2DSize.AG2DSizeMake(320.0F, 56.0F);
		// Uses the same 500 target as the fill width.
		String progressValue = AGBasicString.format("%ld / %ld", MainMenu.ref.highScore, 500L);
		QualeLin progressText = new QualeLin(progressTextCenter, progressTextSize, progressValue);
		progressText.haveShadow = false;
		progressText.setTextSizeAndObjective(0.75F);
		list.add(progressText);
		AG2DPoint playCenter = AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y - 236.0F);
		AG2DSize playSize = AG2DSize.AG2DSizeMake(340.0F, 102.0F);
		AG2DRectTexturesArray textureMenuGreenButtonGradient = Tx.textureMenuGreenButtonGradient;
		AGColor playColor = AGColor.AGColorWhite;
		RenlaLioComposed playButton = new RenlaLioComposed(playCenter, playSize, textureMenuGreenButtonGradient, playColor, 0.85F);
		list.add(playButton);
		playButton.applyBright();
		AG2DRectTexture playIcon = Tx.playIcon;
		AG2DPoint playIconCenter = AG2DPoint.AG2DPointMake(playButton.shape.center.x, playButton.shape.center.y);
		playButton.addElement(new AGIcon(playIcon, playIconCenter, 1.15F));
		playButton.setActivity(AGMenus.closeMenuFunction(menu, container));
		return list;
	}
}
