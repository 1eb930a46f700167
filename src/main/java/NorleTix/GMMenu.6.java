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
import VelmeVo.AGSound;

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

import ElveVik.ElveVik;
import ElveVik.Tx;

/**
 * Builds the element lists for several popup menus. Each builder returns the elements in the order
 * they were added, with text and icons placed relative to centeringObject's center.
 */
public class GMMenu extends AGMenu{
    /**
     * Lock notice with an icon, an unlock hint and an Ok button that closes the menu through
     * touchZoneObject.
     */
    AGArrayList<TorlaNix_2> menuLockedCannon(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        String title = AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("item")), AGBasicString.capitalize(AGLanguage.shared().get("locked")));
        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, title);
        menuContents.add(menuHeader);

        menuContents.add(new AGIcon(Tx.candadoIcon, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 94), 1.75f));

        AG2DPoint textPoint = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 60);
        AG2DSize textDims = AG2DSize.AG2DSizeMake(420, 142);
        QualeLin menuSubtitle;

        // The localized text is the format pattern and menu.useValue is its argument, so the value
        // shows up where that text places it.
        String subtitle = AGBasicString.format(AGBasicString.capitalize(AGLanguage.shared().get("how_unlock_cannons")), menu.useValue);
        menuSubtitle = new QualeLin(textPoint, textDims, subtitle);
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        menuSubtitle.setTextSizeAndObjective(0.85f);
        menuContents.add(menuSubtitle);


        // The height is 0.3 of the width: 289 × 0.3 ≈ 86.7.
        RenlaLioComposed dismissAction = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 210), AG2DSize.AG2DSizeMake(289, 86.700005f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(dismissAction);
        dismissAction.applyBright();

        // The label box is 80% by 66% of the button: 231.2 × about 57.2 for this 289 × 86.7
        // button.
        QualeLin buttonText = new QualeLin(dismissAction.shape.center.copy(), AG2DSize.AG2DSizeMake(dismissAction.shape.size.width * 0.8f, dismissAction.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        buttonText.setTextSizeAndObjective(1.15f);
        configureTextForMenu2(buttonText);
        dismissAction.addElement(buttonText);

        dismissAction.setActivity(AGMenus.closeMenuFunction(menu, touchZoneObject));

        return menuContents;
    }

    /**
     * Offers a primary-currency reward for watching a rewarded video. The hint text depends on how
     * many videos are still needed.
     */
    public AGArrayList<TorlaNix_2> menuRewardedVideosPrizes(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        // Points the selected currency at primary. menuCoinsByVideo points it at secondary.
        AG.EM().MMC().selected = AG.EM().MMC().primary;

        // While videos remain, the button pays the rounded videoReward(). At zero it pays
        // extraByVideosPrize(). The summary amount below always shows extraByVideosPrize().
        int reward = QuasaRix_2.roundd(ElveVik.videosTillReward.get() > 0 ? QuasaRix_2.roundd(AGConstants.videoReward()) : ElveVik.extraByVideosPrize());

        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, AGBasicString.capitalize(AG.EM().MMC().primary.name(2)));
        menuContents.add(menuHeader);

        QualeLin menuSubtitle = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 150), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.setTextSizeAndObjective(1);
        menuContents.add(menuSubtitle);

        AGDrawableSquare separator = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        menuContents.add(separator);

        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 105), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt(ElveVik.extraByVideosPrize()));
        amount.colorize(ElveVik.titleColor);
        amount.setTextSizeAndObjective(1.65f);
        menuContents.add(amount);

        AGIcon primaryIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 102), 0.9f);
        menuContents.add(primaryIcon);
        // The icon moves right by half the text width plus 9 and the text moves left by half the
        // icon width plus 9, leaving an 18 gap. For text 60 wide and an icon 40 wide: icon +39,
        // text −29. getWidth is read after the text size is set.
        primaryIcon.moveCenterAndObjective(amount.getWidth() * 0.5f + 9, 0);
        amount.moveCenterAndObjective(-primaryIcon.shape.size.width * 0.5f - 9, 0);

        AG2DPoint videosLabelPos = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 90);
        // The text is null when videos remain. The counter-bound string set below fills it in.
        QualeLin videosLabel = new QualeLin(videosLabelPos, AG2DSize.AG2DSizeMake(420, 180), ElveVik.videosTillReward.get() == 0 ? AGLanguage.shared().get("collect_reward") : null);
        videosLabel.haveShadow = false;
        if(ElveVik.videosTillReward.get() > 0){
            // Binds the label to videosTillReward, so the count comes from that value, wrapped by
            // preText and append.
            AGBasicStringNumber annotatedText = new AGBasicStringNumber<>(ElveVik.videosTillReward);
            annotatedText.preText.set(AGBasicString.format("%@ ", AGBasicString.capitalize(AGLanguage.shared().get("watch"))));
            annotatedText.append.set(AGBasicString.format(" %@ %@ %@", AGLanguage.shared().get("videos"), AGLanguage.shared().get("to_earn_the"), AGLanguage.shared().get("reward")));
            videosLabel.setBasicString(annotatedText);

            // Only this branch hides the label with free videos. At zero remaining videos the
            // collect text stays visible.
            videosLabel.setIsHidden(QuavaNo_2.haveFreeVideos());
        }
        videosLabel.setTextSizeAndObjective(0.775f);
        menuContents.add(videosLabel);

        final RenlaLioComposed widgetButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 232), AG2DSize.AG2DSizeMake(420, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(widgetButton);
        widgetButton.applyBright();

        // The text box is 90% by 86% of the 420 × 104 button: 378 × 89.44.
        QualeLin plusButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), "+");
        plusButtonText.setTextSizeAndObjective(1.5f);
        plusButtonText.moveCenterAndObjective(-26, -1);
        configureTextForMenu2(plusButtonText);
        widgetButton.addElement(plusButtonText);

        QualeLin middleButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), AGBasicString.stringValueOfInt(reward));
        middleButtonText.setTextSizeAndObjective(1.5f);
        middleButtonText.moveCenterAndObjective(28, -1);
        configureTextForMenu2(middleButtonText);
        widgetButton.addElement(middleButtonText);

        // This reads middleButtonText's center after its +28 shift, so the shift must come first.
        // The icon sits 76 to its right.
        AGIcon currencyIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(middleButtonText.shape.center.x + 76, middleButtonText.shape.center.y + 2), 0.75f);
        widgetButton.addElement(currencyIcon);

        widgetButton.canTouchByRewardedVideo = true;
        // Splits the button at −90 from its center. The line is 95% of the height, 98.8 for 104.
        // The video icon sits to its left at −148.
        AGDrawableSquare delimiterLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 90, widgetButton.shape.center.y + 1), AG2DSize.AG2DSizeMake(2, widgetButton.shape.size.height * 0.95f), AGColor.AGColorBlackTransparent25);
        widgetButton.addElement(delimiterLine);

        // The icon is chosen once, when the menu is built.
        AGIcon videoPlayIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 148, widgetButton.shape.center.y + 1), 1.2f);
        videoPlayIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        widgetButton.addElement(videoPlayIcon);

        // The button runs this action. videoResponse runs only as its video-reward activity.
        final AGActBasic videoAction = AGActBasic.showRewardedVideo("Stars from Extra Reward By Video", "Stars");

        videoAction.setSound(AGSound.get(AGSound.Constants.PopupClick));

        AGActComposed videoResponse = new AGActComposed(false);
        // The payout is animated from currencyIcon's center with a spread of 15% of the canvas
        // width, for example 162 on a 1080-wide canvas.
        videoResponse.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward,
                AGObjectStoreType.PrimaryCurrency, false, currencyIcon.shape.center, AG.EM().SCM().canvasWidth() * 0.15f,
                "Menu Extra Reward By Video", "Reward"));
        // The objective is recorded before the menu closes, because steps run in the order they
        // are added.
        videoResponse.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVisto)));
        videoResponse.addObjective(AGMenus.closeMenuFunction(menu, touchZoneObject));
        videoAction.setVideoRewardActivity(videoResponse);

        widgetButton.setActivity(videoAction);

        // With free videos the hint text is hidden, so the reward summary moves down
        if(QuavaNo_2.haveFreeVideos()){  menuSubtitle.moveCenterAndObjective(0, -64);
            separator.moveCenterAndObjective(0, -64);
            amount.moveCenterAndObjective(0, -64);
            primaryIcon.moveCenterAndObjective(0, -64);
        }

        return menuContents;
    }

    /**
     * Offers a random secondary-currency reward for one rewarded video.
     */
    public AGArrayList<TorlaNix_2> menuCoinsByVideo(TorlaNix_2 centeringObject, TorlaNix_2 touchZoneObject, AGMenu menu){
        AGArrayList<TorlaNix_2> menuContents = new AGArrayList<>();

        AG.EM().MMC().selected = AG.EM().MMC().secondary;

        // Drawn once per build. The same number is shown in the summary and on the button and is
        // paid out, so all three agree.
        int reward = QuasaRix_2.random(3, 5);

        // The title reads the selected currency, which was just set to secondary.
        TorlaNix_2 menuHeader = createTitle(centeringObject, touchZoneObject, AGBasicString.capitalize(AG.EM().MMC().selected.name(2)));
        menuContents.add(menuHeader);

        QualeLin menuSubtitle = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y + 150), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        menuSubtitle.colorize(ElveVik.titleColor);
        menuSubtitle.setTextSizeAndObjective(1);
        menuContents.add(menuSubtitle);

        AGDrawableSquare separator = new AGDrawableSquare(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 34), AG2DSize.AG2DSizeMake(400, 2), AGColor.AGColorBlackTransparent12);
        menuContents.add(separator);

        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 105), AG2DSize.AG2DSizeMake(360, 80), AGBasicString.stringValueOfInt(reward));
        amount.colorize(ElveVik.titleColor);
        amount.setTextSizeAndObjective(1.65f);
        menuContents.add(amount);

        AGIcon amountIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, menuSubtitle.shape.center.y - 102), 0.9f);
        menuContents.add(amountIcon);
        amountIcon.moveCenterAndObjective(amount.getWidth() * 0.5f + 9, 0);
        amount.moveCenterAndObjective(-amountIcon.shape.size.width * 0.5f - 9, 0);

        AG2DPoint videosLabelPos = AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 90);
        // This always asks for a single video. It has no counter, unlike the prizes menu.
        QualeLin videosLabel = new QualeLin(videosLabelPos, AG2DSize.AG2DSizeMake(420, 180), AGBasicString.format("%@ 1 %@ %@ %@", AGBasicString.capitalize(AGLanguage.shared().get("watch")),
                AGLanguage.shared().get("video"), AGLanguage.shared().get("to_earn_the"), AGLanguage.shared().get("reward")));
        videosLabel.haveShadow = false;
        videosLabel.setTextSizeAndObjective(0.775f);
        // Hidden with free videos. The downward shift at the end relies on this.
        videosLabel.setIsHidden(QuavaNo_2.haveFreeVideos());
        menuContents.add(videosLabel);

        final RenlaLioComposed widgetButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(centeringObject.shape.center.x, centeringObject.shape.center.y - 232), AG2DSize.AG2DSizeMake(420, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        menuContents.add(widgetButton);
        widgetButton.applyBright();

        QualeLin plusButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), "+");
        plusButtonText.setTextSizeAndObjective(1.5f);
        // The offsets differ from the prizes menu (−16 here and +66 for the icon, against −26 and
        // +76), so the sign, number and icon fit this button.
        plusButtonText.moveCenterAndObjective(-16, -1);
        configureTextForMenu2(plusButtonText);
        widgetButton.addElement(plusButtonText);

        QualeLin middleButtonText = new QualeLin(widgetButton.shape.center.copy(), AG2DSize.AG2DSizeMake(widgetButton.shape.size.width * 0.9f, widgetButton.shape.size.height * 0.86f), AGBasicString.stringValueOfInt(reward));
        middleButtonText.setTextSizeAndObjective(1.5f);
        middleButtonText.moveCenterAndObjective(28, -1);
        configureTextForMenu2(middleButtonText);
        widgetButton.addElement(middleButtonText);

        AGIcon currencyIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(middleButtonText.shape.center.x + 66, middleButtonText.shape.center.y + 2), 0.75f);
        widgetButton.addElement(currencyIcon);

        widgetButton.canTouchByRewardedVideo = true;
        AGDrawableSquare delimiterLine = new AGDrawableSquare(AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 90, widgetButton.shape.center.y + 1), AG2DSize.AG2DSizeMake(2, widgetButton.shape.size.height * 0.95f), AGColor.AGColorBlackTransparent25);
        widgetButton.addElement(delimiterLine);

        AGIcon videoPlayIcon = new AGIcon(QuavaNo_2.haveFreeVideos() ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(widgetButton.shape.center.x - 148, widgetButton.shape.center.y + 1), 1.2f);
        videoPlayIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
        widgetButton.addElement(videoPlayIcon);

        final AGActBasic videoAction = AGActBasic.showRewardedVideo("Coins from Coins By Video", "Coins");
        videoAction.setSound(AGSound.get(AGSound.Constants.PopupClick));

        AGActComposed videoResponse = new AGActComposed(false);


        videoResponse.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(reward,
                AGObjectStoreType.SecondaryCurrency, false, currencyIcon.shape.center, AG.EM().SCM().canvasWidth() * 0.15f,
                "Menu Coins by Video", "Coins"));

        // This response grants coins and runs HideCoinsByVideo. It adds no closeMenuFunction step,
        // unlike the prizes menu.
        GMObjective actHide = GMObjective.get(GMObjective.Constants.HideCoinsByVideo);

        videoResponse.addObjective(new AGActBasic(actHide));

        videoAction.setVideoRewardActivity(videoResponse);

        widgetButton.setActivity(videoAction);

        // With free videos the hint text is hidden, so the reward summary moves down
        if(QuavaNo_2.haveFreeVideos()){  menuSubtitle.moveCenterAndObjective(0, -64);
            separator.moveCenterAndObjective(0, -64);
            amount.moveCenterAndObjective(0, -64);
            amountIcon.moveCenterAndObjective(0, -64);
        }

        return menuContents;
    }
}
