package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDrawableColorElements.AGDrawableEllipse;
import AGDrawableColorElements.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;

import PrileRel.PrileRel_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.ElveVik;
import ElveVik.Tx;

import Menus.MainMenu;

/**
 * Builds the element lists for three menus: the stars-multiplier offer, the info panel for the
 * selected upgradable, and the failed-challenge screen. Each method only builds elements; the
 * caller adds and shows them.
 */
public class GMMenu extends AGMenu
{
    AGArrayList<TorlaNix_2> menuOffers(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        // At max level this is 0, so the title and explanation show the current level, not one
        // past it. For example, level 2 of max 5 shows 3, and level 5 of 5 shows 5.
        int vAddForNextLevel = 1;
        if(BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.StarsMultiplier).maxLevel)
            vAddForNextLevel = 0;

        elements.add(
                createTitle(menuBase, basePos,
                        AGBasicString.capitalize(AGBasicString.format(
                                AGLanguage.shared().get(BoosterType.get(BoosterType.Constants.StarsMultiplier).nameKey.get()),
                                BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() + vAddForNextLevel
                        ))
                )
        );

        elements.add(AGMenus.createBrillo(menuBase.shape.center.x, menuBase.shape.center.y + 100));
        AGColor color = AGColor.AGColorMake(246, 134, 63, 255);
        AGDrawableEllipse ellipse = new AGDrawableEllipse(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100),
                AG2DSize.AG2DSizeMake(110.5f * 1.1f, 110.5f * 1.1f),
                color);
        ellipse.shape.lados = 36;
        elements.add(ellipse);
        elements.add(new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100), 1.2155f));

        //base
        float widthForBase = 464;
        float heightForBase = 144;
        // The base is centered 150 below the menu center and spans 144 units. The button is
        // centered 306 below with height 100, which leaves about a 34-unit gap between them.
        AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 140.0f - 10.0f), 1.0f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, widthForBase, heightForBase, AGColor.AGColorWhite, 0.9f);
        elements.add(base);

        QualeLin scoresScreen = new QualeLin(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
                AGBasicString.format(AGLanguage.shared().get("multiply_stars_explanation"),
                        (BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() + vAddForNextLevel)
                ));
        scoresScreen.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        scoresScreen.setTextSizeAndObjective(0.925f);
        scoresScreen.haveShadow = false;
        scoresScreen.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(scoresScreen);
        /////
        ///Botón de compra
        /////
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 274.0f - 32.0f),
                AG2DSize.AG2DSizeMake(460 + 4, 100),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton);

        buyButton.applyBright();
        // At max level the button shows "MAX" instead of the price.
        QualeLin scoreTitle = new QualeLin(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height * 0.66f),
                vAddForNextLevel == 0? "MAX" : AGBasicString.stringValueOfInt(BoosterType.get(BoosterType.Constants.StarsMultiplier).priceTotal.get()));
        scoreTitle.setTextSizeAndObjective(1.275f);
        scoreTitle.moveCenterAndObjective(0, -1);
        configureTextForMenu2(scoreTitle);
        buyButton.addElement(scoreTitle);

        // At max level the button gets no currency icon and no activity here, so tapping it does
        // nothing.
        if(vAddForNextLevel != 0)
        {
            AGIcon scoreT = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(scoreTitle.shape.center.x, scoreTitle.shape.center.y + 2.5f),
                    0.58f);
            buyButton.addElement(scoreT);
            // Order matters. The icon is placed from the text width before the text moves, and the
            // text is then shifted by the icon width. This puts the pair side by side around the
            // button center.
            scoreT.moveCenterAndObjective(- scoreTitle.getWidth()/2.0f - 6, 0);
            scoreTitle.moveCenterAndObjective(scoreT.shape.size.width/2.0f + 6, 0);

            AGActComposed act = new AGActComposed(false);
            act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, BoosterType.Constants.StarsMultiplier.value, 0));
            buyButton.setActivity(act);
        }
        return elements;
    }

    AGArrayList<TorlaNix_2> menuBoosterInfo(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        String str = AGBasicString.capitalize(AGLanguage.shared().get(EnumUpgradable.selected.nameKey.get()));
        if(
                AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get())
                        ||
                        AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get())
                ){
            // Only the selected medal can clear ladd, because each test also checks the selected
            // key. The suffix is (level + ladd) * 5: level 3 below max shows " +20%", and level 3
            // at max shows " +15%".
            int ladd = 1;
            if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.SpeedMedal).maxLevel && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
                ladd = 0;
            if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.PowerMedal).maxLevel && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
                ladd = 0;
            str = AGBasicString.concatenate(str, AGBasicString.format(" +%d%%", (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5)));
        }

        // A nonzero extraType adds a second suffix from extraMultiplier: 1.25 gives " +25%". A
        // medal title can carry both suffixes.
        elements.add(
                createTitle(menuBase, basePos,
                        AGBasicString.capitalize((EnumUpgradable.selected.extraType != 0)?
                                AGBasicString.concatenate(
                                        str,
                                        AGBasicString.format(" +%d%%", QuasaRix_2.roundd((EnumUpgradable.selected.extraMultiplier - 1.0f) * 100.0f)))
                                : str
                        )
                )
        );

        // Value 3 takes the backgrounds branch, which gets no brillo.
        if(EnumUpgradable.selectedEsCannon != 3)
        {
            elements.add(AGMenus.createBrillo(menuBase.shape.center.x, menuBase.shape.center.y + 100));
        }

        // Later checks win. A medal at level 1 uses the _7 texture, and at level 2 or more uses
        // _10. A locked item always shows the locked icon, since that check runs last.
        AG2DRectTexture textureSelected = EnumUpgradable.selected.texture;
        if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.power_medal_7;
        }
        if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("PowerMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.power_medal_10;
        }

        if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.speed_medal_7;
        }
        if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("SpeedMedal", EnumUpgradable.selected.key.get()))
        {
            textureSelected = Tx.speed_medal_10;
        }

        if(EnumUpgradable.selected.isLocked())
        {
            textureSelected = Tx.lockedBoosterIcon;
        }

        if(EnumUpgradable.selectedEsCannon != 3)//NORMAL BOOSTER AND CANNON
        {
            // Value 2 draws a baseBullets backing under a smaller icon, nudged 1 unit right.
            if(EnumUpgradable.selectedEsCannon == 2)
            {
                elements.add(new AGIcon(Tx.baseBullets,
                        AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 100),
                        3.0f));
            }
            elements.add(new AGIcon(textureSelected,
                    AG2DPoint.AG2DPointMake(menuBase.shape.center.x + ((EnumUpgradable.selectedEsCannon == 2)? 1:0), menuBase.shape.center.y + 100), (EnumUpgradable.selectedEsCannon == 2)? 1.8f:2.75f));
        }
        else//BACKGROUNDS
        {
            AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 14), 1.0f);
            // The preview frame borrows the main menu background's refTexture.
            base.elements.refTexture = MainMenu.ref.background;

            elements.add(base);
            // Crops the selected texture inside a 1024×1024 sheet: the origin moves 130 units and
            // the height shrinks by 156. This trims 130 from one side and 26 from the other. A
            // 700-high region becomes 544.
            AG2DRectTexture cropedTextureSelected = AG2DRectTexture.AG2DRectTextureMake(
                    textureSelected.original.origin.x, textureSelected.original.origin.y + 130, textureSelected.original.size.width, textureSelected.original.size.height - 156,
                    1024, 1024);
            AGIcon icon = new AGIcon(cropedTextureSelected,
                    AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 14), 1.425f);
            base.addElement(icon);

            // Backgrounds with no image hide the preview. Two centered squares replace it: the
            // full-size one in color, then one 160 units shorter in colorJuego. That leaves an
            // 80-unit band of color above and below.
            if(!((Backgrounds)EnumUpgradable.selected).haveImage)
            {
                base.setIsHidden(true);
                elements.add(new AGDrawableSquare(icon.shape.center.copy(), icon.shape.size.copy(), ((Backgrounds)EnumUpgradable.selected).color));
                elements.add(new AGDrawableSquare(icon.shape.center.copy(), AG2DSize.AG2DSizeMake(icon.shape.size.width, icon.shape.size.height - 160), ((Backgrounds)EnumUpgradable.selected).colorJuego));
            }
        }

        // Backgrounds get no description panel.
        if(EnumUpgradable.selectedEsCannon != 3)//NORMAL BOOSTER AND CANNON
        {
            float widthForBase = 464;
            float heightForBase = 144;
            AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 140.0f - 10.0f), 1.0f);
            base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, widthForBase, heightForBase, AGColor.AGColorWhite, 0.9f);
            elements.add(base);

            String finalText = "";
            if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory"))
            {
                // The description takes stars per hour, the currency name for that count, and the
                // maximum stars, in that order.
                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                        BoosterType.starsPerHour(), AG.EM().MMC().primary.name(BoosterType.starsPerHour()), BoosterType.maxStars());
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsCompleteLevel"))
            {
                int starsPerLevel = BoosterType.get(BoosterType.Constants.StarsCompleteLevel).levelUpgrade.get();
                // Unlike the medals, this uses the current level with no next-level offset: level
                // 4 shows 20.
                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), starsPerLevel*5);
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "SpeedMedal"))
            {
                // Same rule as the title: show the next level's percent until maxLevel is reached.
                int ladd = 1;
                if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.SpeedMedal).maxLevel)
                    ladd = 0;

                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5));
            }
            else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "PowerMedal"))
            {
                int ladd = 1;
                if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.PowerMedal).maxLevel)
                    ladd = 0;

                finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()), (int)((EnumUpgradable.selected.levelUpgrade.get() + ladd)*5));
            }
            else {
                if(EnumUpgradable.selected.extraType != 0)
                {
                    finalText = AGBasicString.format(AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                            QuasaRix_2.roundd((EnumUpgradable.selected.extraMultiplier - 1.0f) * 100.0f));
                }
                else
                {
                    finalText = AGLanguage.shared().get(EnumUpgradable.selected.descriptionKey.get());
                }
            }

            QualeLin scoresScreen = new QualeLin(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
                    finalText);
            scoresScreen.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            scoresScreen.setTextSizeAndObjective(0.925f);
            scoresScreen.haveShadow = false;
            scoresScreen.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(scoresScreen);
        }
        /////
        ///Botón de compra
        /////
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 274.0f - 32.0f),
                AG2DSize.AG2DSizeMake(460 + 4, 100),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton);
        buyButton.applyBright();
        QualeLin scoreTitle = new QualeLin(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8f, buyButton.shape.size.height * 0.66f),
                AGBasicString.stringValueOfInt(EnumUpgradable.selected.priceTotal.get()));
        scoreTitle.setTextSizeAndObjective(1.275f);
        scoreTitle.moveCenterAndObjective(0, -1);
        configureTextForMenu2(scoreTitle);
        buyButton.addElement(scoreTitle);

        // The icon texture follows the item's purchase currency, so the price is not always in
        // primary currency.
        AGIcon scoreT = new AGIcon(EnumUpgradable.selected.currencyTypeToPurchase().texture, AG2DPoint.AG2DPointMake(scoreTitle.shape.center.x, scoreTitle.shape.center.y + 2.5f),
                0.58f);
        buyButton.addElement(scoreT);

        scoreT.moveCenterAndObjective(- scoreTitle.getWidth()/2.0f - 6, 0);
        scoreTitle.moveCenterAndObjective(scoreT.shape.size.width/2.0f + 6, 0);

        // The activity is always set. At max level the button is made untouchable below instead.
        AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, EnumUpgradable.selected.value, EnumUpgradable.selectedEsCannon);
        buyButton.setActivity(act);
        // At max level the icon is hidden and the text is shifted back by the same icon offset,
        // which re-centers "MAX" on the button.
        if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
        {
            scoreT.setIsHidden(true);
            scoreTitle.moveCenterAndObjective(-scoreT.shape.size.width/2.0f - 6, 0);
            scoreTitle.setText("MAX");
            buyButton.setCanTouch(false);
        }

        return elements;
    }

    /**
     * Building this menu has side effects: it adds one lost level and logs a failed level end.
     * Building it twice counts the loss twice.
     */
    AGArrayList<TorlaNix_2> menuLoseMission(TorlaNix_2 menuBase, TorlaNix_2 basePos, AGMenu menu)
    {
        Levels.variateLosedLevels(1);
        {
            // Pads the level to three digits for the event name: 7 gives "Level_007", 42 gives
            // "Level_042", 123 gives "Level_123". Values of 1000 and up are not padded.
            PrileRel_2.shared().logLevelEnd(AGBasicString.format("Level_%@%d", (Levels.selected.value<100)?(Levels.selected.value<10)?"00":"0":"",
                    Levels.selected.value), false);
        }
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        // The title shows value + 1, but the analytics name uses the raw value. Value 7 shows
        // challenge 8 and logs "Level_007".
        elements.add(
                createTitle(menuBase, basePos, AGBasicString.format("%@ %d",
                        AGBasicString.capitalize(AGLanguage.shared().get("challenge")), Levels.selected.value + 1))
        );

        QualeLin scoreTitle = new QualeLin(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 104),
                AG2DSize.AG2DSizeMake(360, 80),
                AGBasicString.capitalize(AGLanguage.shared().get("failed")));
        scoreTitle.colorize(ElveVik.titleColor);
        scoreTitle.setTextSizeAndObjective(1.65f);
        elements.add(scoreTitle);

        AGDrawableSquare ds = new AGDrawableSquare(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y + 22),
                AG2DSize.AG2DSizeMake(400, 2.0f), AGColor.AGColorBlackTransparent12);
        elements.add(ds);

        QualeLin description = new QualeLin(AG2DPoint.AG2DPointMake(menuBase.shape.center.x, menuBase.shape.center.y - 70),
                AG2DSize.AG2DSizeMake(420, 142),
                Levels.selected.gameObjective.getDescription());
        description.colorize(ElveVik.titleColor);
        description.setTextSizeAndObjective(0.85f);
        elements.add(description);

        //home button
        RenlaLioComposed buyButton = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x - (69 + 118), menuBase.shape.center.y - 236),
                AG2DSize.AG2DSizeMake(102, 102),
                Tx.textureMenuBlueButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton);
        buyButton.applyBright();

        AGIcon icon = new AGIcon(Tx.homeIcon, AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y + 2), 1.125f);
        buyButton.addElement(icon);

        // This goes back to the missions menu before closing this menu.
        AGActComposed act = new AGActComposed(false);
        act.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CloseMissionAndGoBackToMissionsMenu)));
        act.addObjective(AGMenus.closeMenuFunction(menu, basePos));
        buyButton.setActivity(act);

        //restart button
        RenlaLioComposed buyButton2 = new RenlaLioComposed(
                AG2DPoint.AG2DPointMake(menuBase.shape.center.x + (69), menuBase.shape.center.y - 236),
                AG2DSize.AG2DSizeMake((340), 102),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        elements.add(buyButton2);
        buyButton2.applyBright();

        AGIcon icon2 = new AGIcon(Tx.restartIcon, AG2DPoint.AG2DPointMake(buyButton2.shape.center.x, buyButton2.shape.center.y), 1.150f);
        buyButton2.addElement(icon2);

        // Cleans the game menu, restarts the same level, then closes this menu, in that order.
        AGActComposed act2 = new AGActComposed(false);
        act2.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CleanGameMenu)));
        act2.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.StartLevel), false, Levels.selected.value, 0));
        act2.addObjective(AGMenus.closeMenuFunction(menu, basePos));
        buyButton2.setActivity(act2);

        return elements;
    }

}
