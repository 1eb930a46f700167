package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;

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
import ElveVik.Tx;

public class GMMenu extends AGMenu
{
    /**
     * Builds the three-box reward menu: one free pick, then each other box can be opened once
     * through a rewarded video. Returns every element the menu must draw, including the hidden
     * ones that the actions show later.
     */
    public AGArrayList<TorlaNix_2> menuCofres(TorlaNix_2 panel, TorlaNix_2 owner, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        elements.add(createTitle(panel, owner, AGBasicString.capitalize(AGLanguage.shared().get("rewards"))));

        // Separators sit at center − 100 and center + 100, between the boxes at offsets −188, 0
        // and +188.
        for (int j = 0; j < 2; j++)
        {
            AGIcon separator = new AGIcon(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x - 100.0f + (j == 1 ? 200 : 0), panel.shape.center.y - 33.0f), 1.0f);
            separator.shape.size.width = 2.0f;
            separator.shape.size.height = 300.0f;
            separator.setColorAndObjective(AGColor.AGColorTransparent25);
            elements.add(separator);
        }

        QualeLin subTitle = new QualeLin(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 168.0f), AG2DSize.AG2DSizeMake(480.0f, 90.0f), AGLanguage.shared().get("open_all_presents"));
        subTitle.colorize(AGColor.Constants.CleanWhite);
        subTitle.setTextSizeAndObjective(0.85f);
        elements.add(subTitle);

        RenlaLio_2 closeButton = new RenlaLio_2(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 250.0f));
        closeButton.isHiddenElementOnly = true;
        closeButton.shape.size.width = 420.0f;
        closeButton.shape.size.height = 90.0f;
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, owner));
        elements.add(closeButton);

        // The caption takes 90% of the button's 420 × 90 size, which is 378 × 81.
        QualeLin closeTitle = new QualeLin(AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y), AG2DSize.AG2DSizeMake(closeButton.shape.size.width * 0.9f, closeButton.shape.size.height * 0.9f), AGLanguage.shared().get("ContinueClose"));
        closeTitle.colorize(AGColor.Constants.CleanWhite);
        closeTitle.setColorAndObjective(AGColor.AGColorTransparent75);
        closeButton.addElement(closeTitle);

        // Stays hidden until the first box is picked. Only the free pick's chain shows it.
        closeButton.setIsHidden(true);

        // Shuffle which reward (0 primary currency, 1 secondary currency, 2 booster) lies behind each box
        int order[] = new int[]{0, 1, 2};
        // Each branch below is a different permutation of 0, 1 and 2, so each of the three boxes
        // always holds a different reward type. Any other value leaves the identity order set
        // above.
        int randomOrder = QuasaRix_2.random(0, 5);
        if (randomOrder == 0)
        {
            order[0] = 0;
            order[1] = 1;
            order[2] = 2;
        }
        if (randomOrder == 1)
        {
            order[0] = 1;
            order[1] = 2;
            order[2] = 0;
        }
        if (randomOrder == 2)
        {
            order[0] = 2;
            order[1] = 0;
            order[2] = 1;
        }
        if (randomOrder == 3)
        {
            order[0] = 0;
            order[1] = 2;
            order[2] = 1;
        }
        if (randomOrder == 4)
        {
            order[0] = 1;
            order[1] = 0;
            order[2] = 2;
        }
        if (randomOrder == 5)
        {
            order[0] = 2;
            order[1] = 1;
            order[2] = 0;
        }

        // Read once, so every box that holds a booster offers the same special booster.
        BoosterType special = BoosterType.getSpecial();

        RenlaLio_2 cofres[] = new RenlaLio_2[]
        {
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 0.0f, panel.shape.center.y - 20.0f)),
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 188.0f, panel.shape.center.y - 20.0f)),
            new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + 376.0f, panel.shape.center.y - 20.0f)),
        };

        // Hidden twins of the boxes, shown after the first pick and opened through a rewarded video
        RenlaLio_2 cofresVieja[] = new RenlaLio_2[]
                {
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f + 0.0f, panel.shape.center.y - 20.0f)),
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f +  188.0f, panel.shape.center.y - 20.0f)),
                        new RenlaLio_2(Tx.giftBox, AG2DPoint.AG2DPointMake(panel.shape.center.x- 188.0f + 376.0f, panel.shape.center.y - 20.0f)),
                };

        RenlaLioComposed cofresVieja2[] = new RenlaLioComposed[]
                {
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[0].shape.center.x, cofres[0].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[1].shape.center.x, cofres[1].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                        new RenlaLioComposed(AG2DPoint.AG2DPointMake(cofres[2].shape.center.x, cofres[2].shape.center.y - 102.0f), AG2DSize.AG2DSizeMake(148.0f, 60.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f),
                };

        // All three buttons, action chains and reward amounts for box i are built here. howMuch is
        // rolled once per box, so the amount on the label always equals the amount granted by any
        // of the box's three chains.
        for (int i = 0; i < 3; i++)
        {
            int type = order[i];

            int minValue, maxValue;
            if (type == 0)
            {
                minValue = 100;
                maxValue = 150;
            }
            else
            {
                minValue = 10;
                maxValue = 15;
            };
            // For example, a type 0 box yields 100 to 150 and a type 1 box yields 10 to 15.
            int howMuch = QuasaRix_2.random(minValue, maxValue);

            AG2DRectTexture cofreCurrencyTexture = type == 0 ? AGConstants.texturePrimaryCurrency : AGConstants.textureSecondaryCurrency;

            // Boosters override both the texture and the amount, giving 1 to 3 upgrades instead of
            // a currency count.
            if (type == 2)
            {
                cofreCurrencyTexture = special.texture;
                howMuch = QuasaRix_2.random(1, 3);
            }

            // Placed at the same x as box i (center − 188 + i × 188), so the prize appears where
            // the box was.
            AGComposedElement premioElement = new AGComposedElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(panel.shape.center.x - 188.0f + (i * 188), panel.shape.center.y - 20.0f), 1.0f);
            premioElement.isHiddenElementOnly = true;

            premioElement.addElement(AGMenus.createBrilloWithColor(premioElement.shape.center.x, premioElement.shape.center.y, AGColor.AGColorTransparent25));

            AGIcon coins = new AGIcon(cofreCurrencyTexture, AG2DPoint.AG2DPointMake(premioElement.shape.center.x, premioElement.shape.center.y), type == 2 ? 3.0f : 2.1f);
            premioElement.addElement(coins);

            GarraRel_2.composeWithTexture(coins.shape.center.x, coins.shape.center.y - 104.0f, AGConstants.textureSquareRoundedWhiteVIP, premioElement.elements, 120.0f, 56.0f, AGColor.AGColorWhite, 3.0f);

            QualeLin premioLabel = new QualeLin(AG2DPoint.AG2DPointMake(coins.shape.center.x, coins.shape.center.y - 107.0f), AG2DSize.AG2DSizeMake(110.0f, 48.0f), AGBasicString.stringValueOfInt(howMuch));
            premioLabel.colorize(AGColor.Constants.CleanBlack);
            premioLabel.setTextSizeAndObjective(1.1f);
            premioElement.addElement(premioLabel);

            premioElement.setSizeAndObjective(0.6f);
            premioElement.setIsHidden(true);
            elements.add(premioElement);

            // The green open button is 102 units below the box center and starts hidden.
            RenlaLioComposed freeOpen = cofresVieja2[i];
            freeOpen.setIsHidden(true);
            elements.add(freeOpen);

            QualeLin openLabel = new QualeLin(AG2DPoint.AG2DPointMake(freeOpen.shape.center.x + 20.0f, freeOpen.shape.center.y), AG2DSize.AG2DSizeMake(86.0f, 40.0f), AGBasicString.capitalize(AGLanguage.shared().get("open")));
            openLabel.setTextSizeAndObjective(0.8f);
            openLabel.setShadowColorAndObjective(AGColor.AGColorGreen_82_116_11);
            freeOpen.addElement(openLabel);

            // Free videos use the play icon. Otherwise the video icon is used.
            AGIcon playIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(freeOpen.shape.center.x - 46.0f, freeOpen.shape.center.y - 1.0f), 0.65f);
            playIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
            freeOpen.addElement(playIcon);

            // A second copy 2 units apart from the green-tinted one, which gives the icon the same
            // green shadow as the label.
            AGIcon playIcon2 = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(freeOpen.shape.center.x - 46.0f, freeOpen.shape.center.y + 1.0f), 0.65f);
            freeOpen.addElement(playIcon2);

            RenlaLio_2 cofreActual = cofres[i];
            RenlaLio_2 cofreOld = cofresVieja[i];

            // This chain and the one on freeOpen grant the same reward. Each one hides both
            // cofreOld and freeOpen, so box i can only be claimed through one of them.
            AGActBasic showVideoEasyEarn = AGActBasic.showRewardedVideo("best_rewards_menu", "open_treasure");
            AGActComposed rewardEasyCoins = new AGActComposed(false);
            rewardEasyCoins.todoSeguido = true;
            AGActBasic showComposed = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed.setElement(premioElement);
            rewardEasyCoins.addObjective(showComposed);

            // The last size argument is 15% of canvas width, for example 162 for a 1080-wide
            // canvas.
            if (type == 0 || type == 1)
                rewardEasyCoins.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                // Adds one upgrade action per unit, so howMuch = 3 applies three upgrades of the
                // special booster.
                for (int j = 0; j < howMuch; j++)
                    rewardEasyCoins.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            AGActBasic hideOldChest = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideOldChest.setElement(cofreOld);
            rewardEasyCoins.addObjective(hideOldChest);

            AGActBasic hideAllFreeGifts = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideAllFreeGifts.setElement(freeOpen);
            rewardEasyCoins.addObjective(hideAllFreeGifts);

            showVideoEasyEarn.setVideoRewardActivity(rewardEasyCoins);
            cofreOld.setActivity(showVideoEasyEarn);

            AGActBasic showVideoFreeReward = AGActBasic.showRewardedVideo("best_rewards_menu", "open_treasure");
            AGActComposed rwComposed = new AGActComposed(false);
            rwComposed.todoSeguido = true;
            AGActBasic showComposed2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed2.setElement(premioElement);
            rwComposed.addObjective(showComposed2);

            if (type == 0 || type == 1)
                rwComposed.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                for (int j = 0; j < howMuch; j++)
                    rwComposed.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            AGActBasic hideOldChest2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideOldChest2.setElement(cofreOld);
            rwComposed.addObjective(hideOldChest2);

            AGActBasic hideAllBoosterFreeGifts = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            hideAllBoosterFreeGifts.setElement(freeOpen);
            rwComposed.addObjective(hideAllBoosterFreeGifts);

            showVideoFreeReward.setVideoRewardActivity(rwComposed);
            freeOpen.setActivity(showVideoFreeReward);

            // Both twins get the same scale so that swapping one for the other does not change the
            // box's size on screen.
            cofreActual.setSizeAndObjective(1.6f);
            cofreOld.setSizeAndObjective(1.6f);

            // Runs on the free pick. It reveals the prize and close button, grants the reward,
            // locks all three free boxes, and then turns the other two into video-opened boxes.
            AGActComposed actionEasyEarnReward = new AGActComposed(false);
            actionEasyEarnReward.todoSeguido = true;

            AGActBasic showTitleAndCloseButton = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showTitleAndCloseButton.setElement(closeButton);
            actionEasyEarnReward.addObjective(showTitleAndCloseButton);

            AGActBasic showComposed3 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
            showComposed3.setElement(premioElement);
            actionEasyEarnReward.addObjective(showComposed3);

            if (type == 0 || type == 1)
                actionEasyEarnReward.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(howMuch, type == 0 ? AGObjectStoreType.PrimaryCurrency : AGObjectStoreType.SecondaryCurrency, false, cofreActual.shape.center, AG.EM().SCM().canvasWidth() * 0.15f, "best_rewards_menu", "open_treasure"));
            else if (type == 2)
            {
                for (int j = 0; j < howMuch; j++)
                    actionEasyEarnReward.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo), false, special.value, 0.0f));
            }

            // All three free boxes are disabled, including the picked one, so only a single free
            // pick is possible. The picked box stays visible.
            for (int j = 0; j < 3; j++)
            {
                AGActBasic disableButtons = new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton));
                disableButtons.setElement(cofres[j]);
                actionEasyEarnReward.addObjective(disableButtons);
            }

            // For every box except the one picked, its free button is hidden and swapped for its
            // video twin, and the green open button below it is shown.
            for (int j = 0; j < 3; j++)
            {
                if (j != i)
                {
                    AGActBasic changeChests2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
                    changeChests2.setElement(cofresVieja2[j]);
                    actionEasyEarnReward.addObjective(changeChests2);

                    AGActBasic changeChests = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
                    changeChests.setElement(cofres[j]);
                    actionEasyEarnReward.addObjective(changeChests);

                    AGActBasic showBottomVideoButton = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
                    showBottomVideoButton.setElement(cofresVieja[j]);
                    actionEasyEarnReward.addObjective(showBottomVideoButton);
                }
            }
            AGActBasic desactivarSonido = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
            actionEasyEarnReward.addObjective(desactivarSonido);
            cofreActual.setActivity(actionEasyEarnReward);

            elements.add(cofreActual);

            // Hidden until the free pick shows it, so it cannot be used before then.
            cofreOld.setIsHidden(true);
            elements.add(cofreOld);
        }
        return elements;
    }

}
