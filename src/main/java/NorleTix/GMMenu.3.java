package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;
import AGDrawableColorElements.AGDrawableSquare;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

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
import AGModifiers.AGActChangeText;
import AGModifiers.AGActChangeTexture;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import QuataVio.AGProgressBar;

import ZalvoRia.ZalvoRia_2;

import ElveVik.ElveVik;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu {
  public final static int limit = Constants.LIMIT.value - AGMenus.limit - 1;
  public static TorlaNix_2 baseToCopy;

  AGArrayList<TorlaNix_2> menuResults(TorlaNix_2 baseToCopy, TorlaNix_2 container, AGMenu menu){
    AGArrayList<TorlaNix_2> screen = new AGArrayList<>();
    boolean boss = false;
    boolean couldPlusReward = false;
    // Boss handling is for random mode (mode 2) only. A completed boss level turns on the roulette
    // layout at the end of this method and forces the coin reward to 5.
    if(MainMenu.ref.selectedGameMode == 2 && MainMenu.ref.isBossRandomLevel(AlveVan_2.gameLevel() - 1)){
      boss = true;
      if(MainMenu.ref.randomLevelCompleted)couldPlusReward = true;

    }
    // This writes the static field, so the value is shared by every GMMenu and replaced on each
    // call.
    this.baseToCopy = baseToCopy;
    Rewards reward = null;
    float offsetYZoneRewards = -30;
    if(MainMenu.ref.selectedGameMode == 2){
      // gameLevel() - 1 is used throughout as the level just played. The name pads it to three
      // digits, so 7 becomes "RandomLevel_007", 42 becomes "RandomLevel_042" and 123 stays
      // "RandomLevel_123".
      PrileRel_2.shared().logLevelEnd(AGBasicString.format("RandomLevel_%@%ld", ((AlveVan_2.gameLevel() - 1) < 100 ? ((AlveVan_2.gameLevel() - 1) < 10 ? "00" : "0") : ""), (AlveVan_2.gameLevel() - 1)), MainMenu.ref.randomLevelCompleted);
      if(AlveVan_2.gameLevel() >= 0){
        // The win streak moves by a step that grows with the current streak. Example: a streak of
        // 6 becomes 8 after a win and 5 after a loss. A streak of 30 becomes 35 or 26.
        int deltaLoser = 1, deltaWinner = 1;
        if(AlveVan_2.rachaVictorias() < 2){ }
        else if((AlveVan_2.rachaVictorias() >= 2 && AlveVan_2.rachaVictorias() < 5)){
          deltaWinner = 2;
          deltaLoser = 1;
        }
        else if((AlveVan_2.rachaVictorias() >= 5 && AlveVan_2.rachaVictorias() < 8)){
          deltaWinner = 2;
          deltaLoser = 1;
        }
        else if(AlveVan_2.rachaVictorias() >= 8 && AlveVan_2.rachaVictorias() < 11 || AlveVan_2.rachaVictorias() >= 11 && AlveVan_2.rachaVictorias() < 15){
          deltaWinner = 3;
          deltaLoser = 2;
        }
        else if(AlveVan_2.rachaVictorias() >= 15 && AlveVan_2.rachaVictorias() < 25){
          deltaWinner = 4;
          deltaLoser = 3;
        }
        else if(AlveVan_2.rachaVictorias() >= 25 && AlveVan_2.rachaVictorias() < 50){
          deltaWinner = 5;
          deltaLoser = 4;
        }else {
          deltaWinner = 6;
          deltaLoser = 4;
        }
        AlveVan_2.get(AlveVan_2.Constants.RachaVictorias).addValue(!MainMenu.ref.randomLevelCompleted ? -deltaLoser : deltaWinner);
        // A loss can take the streak below zero, so it is clamped back to 0.
        if(AlveVan_2.rachaVictorias() < 0){
          AlveVan_2.get(AlveVan_2.Constants.RachaVictorias).setValue(0);
        }
      }
      // A boss level gets its own title only when completed. Any failure uses "LevelFailed".
      String title = AGLanguage.shared().get(MainMenu.ref.randomLevelCompleted ? (MainMenu.ref.isBossRandomLevel(AlveVan_2.gameLevel() - 1) ? "boss_defeated" : "LevelCompleted") : "LevelFailed");
      TorlaNix_2 element = createTitle(baseToCopy, container, AGBasicString.capitalize(title));
      screen.add(element);
      if(!boss && MainMenu.ref.randomLevelCompleted){
        long objetive = AlveVan_2.gameLevel() - 1;
        int minValue = 0;
        // Takes the first entry in index order whose levelToReward is at or above the level just
        // played. minValue is the level of the entry just before it, so the progress span only
        // makes sense if levels ascend with the index.
        for(int i=0; i<Rewards.limit; i++){
          Rewards reward2 = Rewards.getByNum(i);
          if(reward2.levelToReward >= objetive && reward == null){
            if(i > 0){
              minValue = Rewards.getByNum(i-1).levelToReward;
            }
            reward = reward2;
          }
        }

        if(reward != null){
          // Progress runs from the previous reward level to the target one. Example: previous
          // reward at 10, target at 20, level 14 just played gives maxValue 10, valueNow 4, and an
          // objective of 40%.
          float maxValue = reward.levelToReward - minValue;
          float valueNow = objetive - minValue;
          MainMenu.ref.objectiveProgressReward = valueNow / maxValue * 100;
          // In this branch the level is always completed, so the shown value starts one level
          // below objectiveProgressReward. In the example above the bar shows 30% against a target
          // of 40%.
          MainMenu.ref.progressReward.set((valueNow - (MainMenu.ref.randomLevelCompleted ? 1 : 0)) / maxValue * 100);
          element = AGMenus.createBrilloWithColor(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 110, AGColor.AGColorTransparent25);
          screen.add(element);
          AG2DRectTexture texture = reward.getTexture();
          AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          AGIcon rewardIcon = new AGIcon(texture, center, 2.5f);
          rewardIcon.applyColorAndObjectiveValue(0.5f);
          screen.add(rewardIcon);
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          AG2DSize size = AG2DSize.AG2DSizeMake(rewardIcon.shape.size.width / 2.5f, rewardIcon.shape.size.height / 2.5f);
          AGProgressBar progressBar = new AGProgressBar(center, size, MainMenu.ref.progressReward, null, 0.f, 100.f, 0.f);
          progressBar.setSizeAndObjective(2.5f);
          progressBar.verticalDirection = true;
          texture = reward.getTexture();
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 115);
          progressBar.addElement(new AGIcon(texture, center, 2.5f));
          screen.add(progressBar);

          //Label Progress Reward
          center = AG2DPoint.AG2DPointMake(rewardIcon.shape.center.x, rewardIcon.shape.center.y - rewardIcon.shape.size.height * 0.85f);
          size = AG2DSize.AG2DSizeMake(90, 40);
          QualeLin progressText = new QualeLin(center, size, null);
          AGBasicStringNumber string = new AGBasicStringNumber(MainMenu.ref.progressReward);
          string.append.set("%");
          progressText.setBasicString(string);
          progressText.setTextSizeAndObjective(0.85f);
          progressText.colorize(ElveVik.titleColor);
          screen.add(progressText);
        }
      }
    }else{
      TorlaNix_2 element;
      element = createTitle(baseToCopy, container, AGBasicString.capitalize(AGLanguage.shared().get("well_done")));
      screen.add(element);
    }

    if(MainMenu.ref.selectedGameMode == 2){
      if(!MainMenu.ref.randomLevelCompleted){
        AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 142);
        AG2DSize size = AG2DSize.AG2DSizeMake(360, 80);
        // On a loss in mode 2 this shows the score, and the level is shown below it.
        String text = AGBasicString.stringValueOfLong(MainMenu.ref.score.get().longValue());
        QualeLin lblScore = new QualeLin(center, size, text);
        lblScore.colorize(ElveVik.titleColor);
        lblScore.setTextSizeAndObjective(1.9f);
        screen.add(lblScore);

        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 80);
        size = AG2DSize.AG2DSizeMake(400, 60);
        text = AGBasicString.format("%@ %ld", AGBasicString.capitalize(AGLanguage.shared().get("Level")), AlveVan_2.get(AlveVan_2.Constants.GameLevel).actualValue.get().longValue() - (MainMenu.ref.randomLevelCompleted ? 1 : 0));
        QualeLin lblLevel = new QualeLin(center, size, text);
        lblLevel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        lblLevel.haveShadow = false;
        lblLevel.setTextSizeAndObjective(1.1f);
        screen.add(lblLevel);

      }
    }else{
      AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 142);
      AG2DSize size = AG2DSize.AG2DSizeMake(360, 80);
      String text = AGBasicString.stringValueOfLong(MainMenu.ref.score.get().longValue());
      QualeLin lblScore = new QualeLin(center, size, text);
      lblScore.colorize(ElveVik.titleColor);
      lblScore.setTextSizeAndObjective(1.9f);
      screen.add(lblScore);

      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y + 80);
      size = AG2DSize.AG2DSizeMake(400, 60);
      // Outside mode 2 the best score is shown under the current one, next to a trophy.
      text = AGBasicString.stringValueOfLong(MainMenu.ref.highScore);
      QualeLin lblScoreMax = new QualeLin(center, size, text);
      lblScoreMax.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
      lblScoreMax.haveShadow = false;
      lblScoreMax.setTextSizeAndObjective(1.1f);
      screen.add(lblScoreMax);

      AG2DRectTexture texture = Tx.iconTrophy;
      center = AG2DPoint.AG2DPointMake(lblScoreMax.shape.center.x, lblScoreMax.shape.center.y + 1);
      AGIcon iconCopaMax = new AGIcon(texture, center, 0.475f);
      screen.add(iconCopaMax);
      // The trophy moves left and the best-score label moves right, each by half the other's width
      // plus 6, so the pair sits centered on the original point.
      iconCopaMax.moveCenterAndObjective(-lblScoreMax.getWidth() * 0.5f - 6, 0);
      lblScoreMax.moveCenterAndObjective(iconCopaMax.shape.size.width * 0.5f + 6, 0);
    }

    BrabeRix.AG2DPoint center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 34 + offsetYZoneRewards * 1);
    BrabeRix.AG2DSize size = AG2DSize.AG2DSizeMake(400, 60);
    QualeLin lblRewards = new QualeLin(center, size, AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
    lblRewards.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
    lblRewards.haveShadow = false;
    lblRewards.setTextSizeAndObjective(1.05f);

    screen.add(lblRewards);
    center = BrabeRix.AG2DPoint.AG2DPointMake(lblRewards.shape.center.x, lblRewards.shape.center.y - 21);
    size = BrabeRix.AG2DSize.AG2DSizeMake(400, 2);
    AGColor color = AGColor.AGColorBlackTransparent12;
    AGDrawableSquare rectDivisor = new AGDrawableSquare(center, size, color);
    screen.add(rectDivisor);

    //Rewards
    int cantEstrellas = 0, cantCoins = 0;
    // Outside mode 2 both counts stay 0. The continue button then gets no wait and no currency
    // grant.
    if(MainMenu.ref.selectedGameMode == 2){
      if(MainMenu.ref.randomLevelCompleted){
        cantEstrellas = 5;
        if (AlveVan_2.gameLevel() >= 5) {
          // gameLevel() is integral, so both divisions truncate. Example: level 37 gives 3 + 1 = 4
          // coins and 5 + 7 * 5 = 40 stars. Level 60 gives 7 coins, capped to 5, and 65 stars.
          cantCoins = QuasaRix_2.roundd(AlveVan_2.gameLevel() / 10) + 1;
          if (cantCoins > 5) cantCoins = 5;
          cantEstrellas += QuasaRix_2.roundd(AlveVan_2.gameLevel() / 5) * 5;
          // Caps the level-based stars at 100 from level 95 on. The booster bonus added below
          // comes after this cap, so the total can exceed 100.
          if (cantEstrellas > 5 + 95) cantEstrellas = 5 + 95;

        } else {
          cantEstrellas = 5;
          cantCoins = 1;
        }

        // Each upgrade level of the StarsCompleteLevel booster adds 5 stars on a win. On a loss it
        // adds only 2 per level, on top of a flat 5.
        cantEstrellas += (BoosterType.get(BoosterType.Constants.StarsCompleteLevel).getLevelUpgrade() * 5);

      }else {
        cantEstrellas = 5;
        cantEstrellas += BoosterType.get(BoosterType.Constants.StarsCompleteLevel).getLevelUpgrade() * 2;
      }
    }
    // The continue payout is frozen here. The rewarded-video block below reuses cantEstrellas for
    // its own amount, but the stars granted by btnContinue always come from cantStars.
    int cantStars = cantEstrellas;
    center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 112 + offsetYZoneRewards * 1);
    size = BrabeRix.AG2DSize.AG2DSizeMake(360, 80);
    String text = AGBasicString.stringValueOfInt(cantEstrellas);
    QualeLin lblCantStars = new QualeLin(center, size, text);
    lblCantStars.colorize(ElveVik.titleColor);
    lblCantStars.setTextSizeAndObjective(1.45f);
    screen.add(lblCantStars);
    AG2DRectTexture texture = AG.EM().MMC().primary.texture;
    float multiplicador = 0.615f;
    center = AG2DPoint.AG2DPointMake(lblCantStars.shape.center.x, lblCantStars.shape.center.y + 2);
    AGIcon iconCantStars = new AGIcon(texture, center, multiplicador);
    screen.add(iconCantStars);
    // The star icon and label are first spread around their shared center, then moved 62 to the
    // right together.
    iconCantStars.moveCenterAndObjective((lblCantStars.getWidth() * 0.5f) + 7, 0);
    lblCantStars.moveCenterAndObjective(-((iconCantStars.shape.size.width * 0.5f) + 7), 0);
    iconCantStars.moveCenterAndObjective(62, 0);
    lblCantStars.moveCenterAndObjective(62, 0);

    //Popic Video Icon
    int plusForClic = 0;
    if (QuavaNo_2.shared().rewardedVideoAdAvailable()) {
      float valuePrincipalCurrency = 1;
      QuasaRix_2.random(0, 10);
      // The video offer is at least 20 stars times the VIP multiplier, or the stars collected this
      // game if that is larger. plusForClic starts at 120 times the multiplier and is then lowered
      // to that value. Example: multiplier 1 and 50 stars this game gives 50.
      cantEstrellas = QuasaRix_2.roundd((valuePrincipalCurrency) * (20) * ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier());
      plusForClic = QuasaRix_2.roundd(valuePrincipalCurrency * (120) * ZalvoRia_2.get(ZalvoRia_2.Constants.PrimaryCurrencyBonus).rewardMultiplier());
      if (valuePrincipalCurrency * (MainMenu.ref.totalStarsThisGame) > cantEstrellas) {
        cantEstrellas = QuasaRix_2.roundd(valuePrincipalCurrency * (MainMenu.ref.totalStarsThisGame));
      }
      if (cantEstrellas <= plusForClic) plusForClic = cantEstrellas;

      if (MainMenu.ref.selectedGameMode == 2) {
        // Mode 2 adds a quarter of the level, capped at 50. Example: level 80 adds 20, and any
        // level from 200 up adds the full 50.
        int extra = QuasaRix_2.roundd(AlveVan_2.gameLevel() * 0.25f);
        plusForClic += (extra > 50 ? 50 : extra);
      }

      center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x + 148, lblCantStars.shape.center.y);
      size = BrabeRix.AG2DSize.AG2DSizeMake(182.6f, 68.200005f);
      AG2DRectTexturesArray texturePopic = Tx.textureMenuGreenButtonGradient;
      AGColor color2 = AGColor.AGColorWhite;
      RenlaLioComposed popic = new RenlaLioComposed(center, size, texturePopic, color2, 0.85f * 1.0f);
      screen.add(popic);
      popic.applyBright();

      center = popic.shape.center.copy();
      size = AG2DSize.AG2DSizeMake(popic.shape.size.width * 0.9f, popic.shape.size.height * 0.86f);
      QualeLin plusStars = new QualeLin(center, size, "+");
      plusStars.setTextSizeAndObjective(0.8f);
      plusStars.moveCenterAndObjective(-67, -1);
      configureTextForMenu2(plusStars);
      popic.addElement(plusStars);

      center = popic.shape.center.copy();
      size = AG2DSize.AG2DSizeMake(popic.shape.size.width * 0.75f, popic.shape.size.height * 0.86f);
      text = AGBasicString.stringValueOfInt(plusForClic);
      QualeLin lblAmountPopic = new QualeLin(center, size, text);
      lblAmountPopic.setTextSizeAndObjective(0.8f);
      lblAmountPopic.moveCenterAndObjective(-35, -1);
      configureTextForMenu2(lblAmountPopic);
      popic.addElement(lblAmountPopic);

      texture = AGConstants.texturePrimaryCurrency;
      multiplicador = 0.475f;
      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 40, lblAmountPopic.shape.center.y + 2);
      AGIcon iconCantStars2 = new AGIcon(texture, center, multiplicador);
      popic.addElement(iconCantStars2);


      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 62, lblAmountPopic.shape.center.y + 1);
      size = AG2DSize.AG2DSizeMake(2, popic.shape.size.height * 0.95f);
      color = AGColor.AGColorBlackTransparent25;
      AGDrawableSquare divider = new AGDrawableSquare(center, size, color);
      popic.addElement(divider);

      // This shows the play icon when free videos are available and the video icon otherwise.
      texture = QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon;
      multiplicador = 0.5f * 1.3f;
      center = AG2DPoint.AG2DPointMake(lblAmountPopic.shape.center.x + 92, lblAmountPopic.shape.center.y + 1);
      iconCantStars2 = new AGIcon(texture, center, multiplicador);
      iconCantStars2.setUpdateSpeed(10000);
      iconCantStars2.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
      popic.addElement(iconCantStars2);


      AGActBasic actVideo = AGActBasic.showRewardedVideo("Extra Stars Menu Results", "Stars");
      actVideo.setSound(AGSound.get(AGSound.Constants.PopupClick));
      AGActComposed activity2 = new AGActComposed(false);
      GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu);
      activity2.addObjective(new AGActBasic(gmObjetive));
      // The video reward grants plusForClic as captured when this menu is built. It also swaps the
      // play icon for the positive icon, whitens and resizes it, and then disables the button so
      // it cannot be claimed twice.
      activity2.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(plusForClic, AGObjectStoreType.PrimaryCurrency, false, popic.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "Menu Results", "Double Stars"));
      AGActChangeTexture changeTexture = new AGActChangeTexture(Tx.textureIconPositive);
      changeTexture.setElement(iconCantStars2);
      activity2.addObjective(changeTexture);
      AGActChangeColor changeColor = new AGActChangeColor(AGObjective.get(AGObjective.Constants.ColorAndObjective), false, AGColor.AGColorWhite);
      changeColor.setElement(iconCantStars2);
      activity2.addObjective(changeColor);
      AGAct changeSize = new AGAct(AGObjective.get(AGObjective.Constants.SizeValues),false, Tx.textureIconPositive.original.size.width * 0.4f, Tx.textureIconPositive.original.size.height * 0.4f);
      changeSize.setElement(iconCantStars2);
      activity2.addObjective(changeSize);

      AGActBasic unableButton = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
      unableButton.setElement(popic);
      activity2.addObjective(unableButton);

      actVideo.setVideoRewardActivity(activity2);
      popic.setActivity(actVideo);
      popic.setIsHidden(true);

    }


    // Set after the video block and before the coin label is built, so a boss win always shows and
    // grants 5 coins whatever the level formula gave.
    if(couldPlusReward)cantCoins = 5;
    AG2DRectTexture texture1 = AG.EM().MMC().secondary.texture;
    multiplicador = 0.65f;
    // The coin icon is placed 60 left of the star label's left edge. Its label is then placed 37
    // further left of the icon.
    center = AG2DPoint.AG2DPointMake(lblCantStars.shape.center.x - lblCantStars.getWidth() * 0.5f - 60, lblCantStars.shape.center.y + 2);
    AGIcon iconCantCoins = new AGIcon(texture1, center, multiplicador);
    screen.add(iconCantCoins);

    center = AG2DPoint.AG2DPointMake(iconCantCoins.shape.center.x, lblCantStars.shape.center.y);
    size = AG2DSize.AG2DSizeMake(80, 80);
    text = AGBasicString.stringValueOfInt(cantCoins);
    QualeLin lblCantCoins = new QualeLin(center, size, text);
    lblCantCoins.moveCenterAndObjective(-(lblCantCoins.getWidth() * 0.5f) - 37, 0);
    lblCantCoins.colorize(ElveVik.titleColor);
    lblCantCoins.setTextSizeAndObjective(1.45f);
    screen.add(lblCantCoins);


    //Continue Button
    center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 280);
    // A boss win makes Continue 20 taller and reacts on touch start.
    size = AG2DSize.AG2DSizeMake(6.6f * 60, 1.7f * 60 + (couldPlusReward ? 20 : 0));
    AG2DRectTexturesArray texturesButton = Tx.textureMenuGreenButtonGradient;
    color = AGColor.AGColorWhite;
    RenlaLioComposed btnContinue = new RenlaLioComposed(center, size, texturesButton, color, 0.85f * 1.0f);
    screen.add(btnContinue);
    // Only a boss win triggers on touch start.
    btnContinue.activityOnTouchesBegan = (couldPlusReward);
    btnContinue.applyBright();
    center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y + 1);
    size = AG2DSize.AG2DSizeMake(btnContinue.shape.size.width * 0.8f, btnContinue.shape.size.height * 0.8f);
    text = AGLanguage.shared().get(MainMenu.ref.randomLevelCompleted ? "next" : "Retry");
    text = AGBasicString.capitalize(text);
    QualeLin lblContinueButton = new QualeLin(center, size, text);
    configureTextForMenu2(lblContinueButton);
    btnContinue.addElement(lblContinueButton);

    //Continue Button Activity
    btnContinue.setActivity(AGMenus.closeMenuFunction(menu, container));
    AGObjective objetive;
    // The short wait runs only when there is something to grant. Coins are queued before stars,
    // each flying from its own icon.
    if (cantCoins > 0 || cantStars > 0) {
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      btnContinue.addObjective(new AGAct(objetive, true, 0, 0.25f));
    }
    if(cantCoins > 0){
      btnContinue.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(cantCoins, AGObjectStoreType.SecondaryCurrency, false, iconCantCoins.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "results_menu", "coins_reward"));
    }
    if(cantStars > 0){
      btnContinue.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(cantStars, AGObjectStoreType.PrimaryCurrency, false, iconCantStars.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "results_menu", "stars_reward"));
    }

    // After a non-boss win the button starts hidden. It is shown again only after a 2 second wait
    // that is queued after the currency grants.
    if(!boss && MainMenu.ref.randomLevelCompleted){
      btnContinue.setIsHidden(true);
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      btnContinue.addObjective(new AGAct(objetive, true, 0, 2));
      if(reward != null){
        // A booster level of 0 or below marks this reward as new.
        if(reward.getBoosterLevel() <= 0) {
          texture = Tx.newIcon;
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 34, baseToCopy.shape.center.y + 169);
          AGIcon newIcon = new AGIcon(texture, center, 1.1f);
          newIcon.fixRotationCenter = true;
          newIcon.setRotationAndObjective(-29f);
          screen.add(newIcon);
        }
        if(reward.rewardCantity > 1){
          center = BrabeRix.AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x + 84, baseToCopy.shape.center.y + 114);
          size = BrabeRix.AG2DSize.AG2DSizeMake(100, 50);
          text = AGBasicString.format("x%d", reward.rewardCantity);
          QualeLin lblCantReward = new QualeLin(center, size, text);
          lblCantReward.setTextSizeAndObjective(1.3f);
          screen.add(lblCantReward);
        }

        texture = Tx.blockCircleWhiteMarco;
        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 144, baseToCopy.shape.center.y + 114);
        RenlaLio_2 btnInfoReward = new RenlaLio_2(texture, center);
        btnInfoReward.setSizeAndObjective(0.525f);
        screen.add(btnInfoReward);
        AGActComposed activity = new AGActComposed(false);
        GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.SelectBooster);
        // The info button selects the reward's booster by id and type and then opens the
        // BoosterInfo menu.
        activity.addObjective(new AGAct(gmObjetive, false, reward.idReward, reward.typeReward));
        GMMenu menuInfoReward = GMMenu.get(Constants.BoosterInfo);
        activity.addObjective(new AGActMenuManagerBasic(menuInfoReward, true));
        btnInfoReward.setActivity(activity);


        center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x - 144, baseToCopy.shape.center.y + 113);
        size = AG2DSize.AG2DSizeMake(50, 50);
        QualeLin lblInfo = new QualeLin(center, size, "i");
        lblInfo.colorize(AGColor.Constants.CleanWhite);
        btnInfoReward.addElement(lblInfo);
        // The reward is unlocked on exactly this level. The button moves up 140 and reads
        // "get_it". Above level 3 the reward requires a rewarded video; at level 3 or below it is
        // given at once while the menu is being built.
        if(reward.levelToReward == AlveVan_2.gameLevel() - 1){
          btnContinue.moveCenterAndObjective(0, 120 + 20);
          lblContinueButton.setText(AGLanguage.shared().get("get_it"));
          // Two play icons are stacked, one tinted green and one not, both moved 132 left of the
          // label.
          if(AlveVan_2.gameLevel() > 3){
            lblContinueButton.moveCenterAndObjective(24, 0);
            texture = Tx.playIcon;
            center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y - 2);
            AGIcon iconPlay = new AGIcon(texture, center, 1.175f * 1.0f);
            iconPlay.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            iconPlay.setTexCoords(Tx.videoIcon);
            iconPlay.moveCenterAndObjective(-132, 1);
            iconPlay.setSizeAndObjective(1.3f);

            btnContinue.addElement(iconPlay);

            texture = Tx.playIcon;
            center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y);
            iconPlay = new AGIcon(texture, center, 1.15f * 1.0f);
            iconPlay.setTexCoords(Tx.videoIcon);
            iconPlay.moveCenterAndObjective(-132, 1);
            iconPlay.setSizeAndObjective(1.3f);
            btnContinue.addElement(iconPlay);

            AGActBasic actVideo = AGActBasic.showRewardedVideo("results_menu", "unlock_reward");
            gmObjetive = GMObjective.get(GMObjective.Constants.GiveRewardOfMenuResults);
            actVideo.setVideoRewardActivity(new AGActBasic(gmObjetive));
            // This replaces the close activity set above, so at this point Continue plays the
            // video instead of closing the menu.
            btnContinue.setActivity(actVideo);
          }else{
            reward.giveReward();
          }


          // When the reward is claimed, the currency row, its heading and its divider are hidden.
          // They are hidden after the queued grants, because these objectives are added later.
          objetive = AGObjective.get(AGObjective.Constants.Hide);
          AGActBasic hideAct = new AGActBasic(objetive);
          hideAct.setElement(iconCantCoins);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(iconCantStars);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblCantStars);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblCantCoins);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(lblRewards);
          btnContinue.addObjective(hideAct);

          objetive = AGObjective.get(AGObjective.Constants.Hide);
          hideAct = new AGActBasic(objetive);
          hideAct.setElement(rectDivisor);
          btnContinue.addObjective(hideAct);

          texture = AGConstants.whiteSquare_25x25px;
          center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 280);
          RenlaLio_2 btnSkip = new RenlaLio_2(texture, center);
          btnSkip.shape.size.width = 12 * 30.f;
          btnSkip.shape.size.height = 0;
          btnSkip.isHiddenElementOnly = true;
          btnSkip.setIsHidden(true);
          screen.add(btnSkip);


          center = AG2DPoint.AG2DPointMake(btnSkip.shape.center.x, btnSkip.shape.center.y);
          size = AG2DSize.AG2DSizeMake(btnSkip.shape.size.width * 0.9f, btnSkip.shape.size.height * 0.9f);
          text = AGBasicString.capitalize(AGLanguage.shared().get("skip"));
          QualeLin lblSkip = new QualeLin(center, size, text);
          lblSkip.colorize(AGColor.Constants.CleanWhite);
          lblSkip.setColorAndObjective(AGColor.AGColorTransparent75);
          btnSkip.addElement(lblSkip);
          objetive = AGObjective.get(AGObjective.Constants.Wait);
          // The skip option appears 4.25 seconds later and closes the menu. Above level 3 it first
          // shows an interstitial, matching the video gate for the reward.
          btnSkip.addObjective(new AGAct(objetive, true, 0, 4.25f));
          objetive = AGObjective.get(AGObjective.Constants.Show);
          btnSkip.addObjective(new AGActBasic(objetive));
          AGActComposed activity3 = new AGActComposed(false);
          if(AlveVan_2.gameLevel() > 3){
            objetive = AGObjective.get(AGObjective.Constants.ShowInterstitial);
            activity3.addObjective(new AGActBasic(objetive));
          }
          activity3.addObjective(AGMenus.closeMenuFunction(menu, container));
          btnSkip.setActivity(activity3);
        }

      }

      objetive = AGObjective.get(AGObjective.Constants.Show);
      btnContinue.addObjective(new AGActBasic(objetive));
    }

    // The boss layout hides the stars row and moves the rewards heading and the coin pair up by
    // about 292 to 294. It enlarges the coin pair by half and puts the roulette in their place.
    if(couldPlusReward){
      lblContinueButton.setIsHidden(true);
      rectDivisor.setIsHidden(true);
      lblCantStars.setIsHidden(true);
      iconCantStars.setIsHidden(true);
      lblRewards.moveCenterAndObjective(0, 294);
      iconCantCoins.moveCenterAndObjective(84, 292);
      lblCantCoins.moveCenterAndObjective(54, 292);
      lblCantCoins.setTextSizeAndObjective(lblCantCoins.getTextSize() * 1.5f);
      // This scales by ratio times 1.5, not by a fixed size, so it compounds with the icon's
      // current ratio.
      iconCantCoins.setSizeAndObjective(iconCantCoins.shape.size.ratio * 1.5f);
      btnContinue.moveCenterAndObjective(0, 80 - 10 - 34);

      // This is the same stacked play icon pair as on the reward-unlock button.
      texture = Tx.playIcon;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y - 2);
      AGIcon iconPlay = new AGIcon(texture, center, 1.175f * 1.0f);
      iconPlay.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
      iconPlay.setTexCoords(Tx.videoIcon);
      iconPlay.moveCenterAndObjective(-132, 1);
      iconPlay.setSizeAndObjective(1.3f);
      btnContinue.addElement(iconPlay);

      texture = Tx.playIcon;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x, btnContinue.shape.center.y);
      iconPlay = new AGIcon(texture, center, 1.15f * 1.0f);
      iconPlay.setTexCoords(Tx.videoIcon);
      iconPlay.moveCenterAndObjective(-132, 1);
      iconPlay.setSizeAndObjective(1.3f);
      btnContinue.addElement(iconPlay);

      texture = Tx.mediaEsferaRuleta;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 24);
      AGIcon wheelBackGround = new AGIcon(texture, center, 2.2f);
      screen.add(wheelBackGround);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg = new AGDynamicElement(texture, center, 1.0f);
      wheelProg.setAsEllipseTubular(368, 368, 77, 95, 24, 56);
      wheelProg.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg.setIsHidden(true);
      screen.add(wheelProg);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg2 = new AGDynamicElement(texture, center, 1.0f);
      wheelProg2.setAsEllipseTubular(368, 368, 38, 57, 24, 56);
      wheelProg2.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg2.setIsHidden(true);
      screen.add(wheelProg2);

      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 120);
      AGDynamicElement wheelProg3 = new AGDynamicElement(texture, center, 1.0f);
      wheelProg3.setAsEllipseTubular(368, 368, 49, 8, 24, 56);
      wheelProg3.setColorAndObjective(AGColor.AGColorTransparent75);
      wheelProg3.setIsHidden(true);
      screen.add(wheelProg3);

      texture = Tx.manetaRuleta;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 84);
      AGDynamicElement backRotationGear = new AGDynamicElement(texture, center, 2.0f);
      backRotationGear.setRotationCenter(backRotationGear.shape.center.x, backRotationGear.shape.center.y - 31);
      backRotationGear.fixRotationCenter = true;
      backRotationGear.setRotationAndObjective(-86f);
      backRotationGear.setUpdateSpeed(250);
      screen.add(backRotationGear);

      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x + 8, btnContinue.shape.center.y);
      size = AG2DSize.AG2DSizeMake(140, 60);
      // The starting prize text. The swing effect below rewrites it as the handle rotates.
      QualeLin lblPlus = new QualeLin(center, size, "+20");
      lblPlus.alignment = QualeLinAlign.DerechaCentrado;
      lblPlus.shadowOffset.x = 1;
      lblPlus.shadowOffset.y = -1;
      lblPlus.setShadowColorAndObjective(AGColor.AGColorGreen_82_116_11);
      lblPlus.setTextSizeAndObjective(1.6f);
      btnContinue.addElement(lblPlus);

      texture = AGConstants.textureSecondaryCurrency;
      center = AG2DPoint.AG2DPointMake(btnContinue.shape.center.x + 130, btnContinue.shape.center.y);
      AGIcon iconCoin = new AGIcon(texture, center, 0.9f);
      btnContinue.addElement(iconCoin);

      // Roulette swing: the shown prize changes as the handle rotates
      AGActComposed activity = new AGActComposed(true);
      float timeToRot = 0.f;
      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot1 = new AGAct(objetive, true, -6, timeToRot);
      activity.addObjective(rot1);
      AGActChangeText changeText = new AGActChangeText("+25");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot2 = new AGAct(objetive, true, 35, timeToRot);
      activity.addObjective(rot2);
      changeText = new AGActChangeText("+15");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot3 = new AGAct(objetive, true, 50 + 36, timeToRot - 0);
      activity.addObjective(rot3);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot4 = new AGAct(objetive, true, 35, timeToRot - 0);
      activity.addObjective(rot4);
      changeText = new AGActChangeText("+25");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot5 = new AGAct(objetive, true, -6, timeToRot);
      activity.addObjective(rot5);
      changeText = new AGActChangeText("+10");
      changeText.setElement(lblPlus);
      activity.addObjective(changeText);

      objetive = AGObjective.get(AGObjective.Constants.Rotation);
      AGAct rot6 = new AGAct(objetive, true, -86, timeToRot - 0);
      activity.addObjective(rot6);


      // StopRotation and RemoveEffects in the Continue activity act on this same element, which
      // ends the swing.
      backRotationGear.addEffect(activity);


      texture = AGConstants.whiteSquare_25x25px;
      center = AG2DPoint.AG2DPointMake(baseToCopy.shape.center.x, baseToCopy.shape.center.y - 360);
      RenlaLio_2 btnBoss = new RenlaLio_2(texture, center);
      btnBoss.isHiddenElementOnly = true;
      btnBoss.shape.size.width = 400;
      btnBoss.shape.size.height = 80;
      activity = new AGActComposed(false);
      objetive = AGObjective.get(AGObjective.Constants.ShowInterstitial);
      activity.addObjective(new AGActBasic(objetive));
      activity.addObjective(AGMenus.closeMenuFunction(menu, container));
      btnBoss.setActivity(activity);
      screen.add(btnBoss);

      center = AG2DPoint.AG2DPointMake(btnBoss.shape.center.x, btnBoss.shape.center.y);
      size = AG2DSize.AG2DSizeMake(btnBoss.shape.size.width * 0.9f, btnBoss.shape.size.height * 0.9f);
      text = AGLanguage.shared().get("ContinueClose");
      QualeLin lblBoss = new QualeLin(center, size, text);
      lblBoss.colorize(AGColor.Constants.CleanWhite);
      lblBoss.setColorAndObjective(AGColor.AGColorTransparent75);
      btnBoss.addElement(lblBoss);
      btnBoss.setIsHidden(true);
      objetive = AGObjective.get(AGObjective.Constants.Wait);
      // The close option appears after 2.5 seconds. It always shows an interstitial before
      // closing.
      btnBoss.addObjective(new AGAct(objetive, true, 0, 2.5f));
      objetive = AGObjective.get(AGObjective.Constants.Show);
      btnBoss.addObjective(new AGActBasic(objetive));
      activity = new AGActComposed(false);
      activity.todoSeguido = true;
      // Both buttons are disabled before the video, so neither can be pressed again while the
      // roulette resolves.
      objetive = AGObjective.get(AGObjective.Constants.UnableButton);
      AGActBasic basicAct = new AGActBasic(objetive);
      basicAct.setElement(btnContinue);
      activity.addObjective(basicAct);
      objetive = AGObjective.get(AGObjective.Constants.UnableButton);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(btnBoss);
      activity.addObjective(basicAct);

      objetive = AGObjective.get(AGObjective.Constants.StopRotation);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(backRotationGear);
      activity.addObjective(basicAct);

      objetive = AGObjective.get(AGObjective.Constants.RemoveEffects);
      basicAct = new AGActBasic(objetive);
      basicAct.setElement(backRotationGear);
      activity.addObjective(basicAct);

      GMObjective gmObjetive = GMObjective.get(GMObjective.Constants.AccionRuletaJefe);
      AGActBasic ruletaAct = new AGActBasic(gmObjetive);
      // AccionRuletaJefe receives these elements through references in this order, and
      // lblCantCoins through elemForRef.
      ruletaAct.references.add(backRotationGear);
      ruletaAct.references.add(wheelProg);
      ruletaAct.references.add(wheelProg2);
      ruletaAct.references.add(wheelProg3);
      ruletaAct.references.add(wheelBackGround);
      ruletaAct.references.add(btnContinue);
      ruletaAct.references.add(btnBoss);
      ruletaAct.elemForRef = lblCantCoins;

      AGActBasic actVideo = AGActBasic.showRewardedVideo("menu_results", "boss_roulette");
      actVideo.setVideoRewardActivity(ruletaAct);
      activity.addObjective(actVideo);
      // This replaces the close activity set earlier. On a boss win, Continue runs the roulette
      // video instead of closing.
      btnContinue.setActivity(activity);
      btnContinue.canTouchByRewardedVideo = true;
    }

    return screen;
  }
}
