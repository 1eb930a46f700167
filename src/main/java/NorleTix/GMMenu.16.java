package NorleTix;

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
import VelmeVo.AGObjectStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import AlveVan.AlveVan_2;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManager;
import AGModifiers.AGActMenuManagerBasic;

import AGRelations.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;
import QuataVio.AGViewManaged;

import ElveVik.ElveVik;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

public class GMMenu extends AGMenu {

    //#mark - Create menus
    AGArrayList<TorlaNix_2> menuBoosterInfoCards(TorlaNix_2 baseElement, TorlaNix_2 parent, AGMenu menuManagerForCreate) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // The menu's useValue selects the card by number, truncated to int.
        Cards card = Cards.getByNum((int) menuManagerForCreate.useValue);

        // The title is the capitalized localized full card name.
        elements.add(createTitle(baseElement, parent, AGBasicString.capitalize(AGLanguage.shared().get(card.completeNameKey.get()))));

        // Level 1 with exactly one card means this card was just obtained, so a "new card" banner
        // is shown.
        if (card.levelUpgrade.get() == 1 && card.currentCardsCount.get() == 1) {
            AG2DPoint pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x, baseElement.shape.center.y + baseElement.shape.size.height * 0.625f);
            AG2DSize sze = AG2DSize.AG2DSizeMake(baseElement.shape.size.width * 0.9f,
                baseElement.shape.size.height * 0.15f);
            String txt = AGLanguage.shared().get("new_card_discovered");
            QualeLin text = new QualeLin(pos, sze, txt);
            text.setTextSizeAndObjective(1.35f);
            text.applyHideUnhideEffect();
            text.setUpdateSpeed(150.0f);
            ((AGViewManaged)parent).addExternalElement(text);
        }

        //Card
        UpgradeEnumButton cardIcon = new UpgradeEnumButton(card, 4, false, false);
        cardIcon.setSizeAndObjective(1.30f);
        cardIcon.setCenterAndObjective(baseElement.shape.center.x - 250.0f, baseElement.shape.center.y - 33.0f);
        cardIcon.setCanTouch(false);
        elements.add(cardIcon);
        //Nombre Tipo de carta
        AG2DPoint pos = AG2DPoint.AG2DPointMake(cardIcon.shape.center.x, cardIcon.shape.center.y -
        cardIcon.shape.size.height * 0.5f - 28.0f);
        AG2DSize sze = AG2DSize.AG2DSizeMake(220.0f,40.0f);
        String txt = AGBasicString.capitalize(AGLanguage.shared().get(card.getCardType().nameKey));
        QualeLin title = new QualeLin(pos,sze, txt);
        title.haveShadow = false;

        title.setTextSizeAndObjective(0.9f);
        title.setColorAndObjective(card.getCardType().topColor);

        elements.add(title);

        //Descripcion
        txt = AGBasicString.format(AGLanguage.shared().get(card.descriptionKey.get()),card.getPercentageReward());
        pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x + 125.0f, baseElement.shape.center.y + 52.0f);
        sze = AG2DSize.AG2DSizeMake(474.0f,90.0f);


        QualeLin description = new QualeLin(pos, sze, txt);
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.alignment = QualeLinAlign.Izquierda;
        description.setTextSizeAndObjective(0.95f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(description);

        // There are always five rows, so cardValues must hold at least five entries.
        for (int t = 0 ; t < 5 ; t++) {
            //Level
            pos = AG2DPoint.AG2DPointMake(baseElement.shape.center.x - 45.0f, baseElement.shape.center.y - 4.0f - (t * 40));
            sze = AG2DSize.AG2DSizeMake(134.0f,35.0f);
            txt = AGBasicString.capitalize(AGLanguage.shared().get("level"));
            txt = AGBasicString.format("%@ - %d",txt, t+1);
            QualeLin level = new QualeLin(pos,sze,txt);
            level.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            level.alignment = QualeLinAlign.IzquierdaCentrado;
            level.setTextSizeAndObjective(0.9f);
            level.haveShadow = false;
            // levelUpgrade is 1-based and t is 0-based, so only the row for the card's current
            // level is highlighted.
            level.setColorAndObjective((card.levelUpgrade.get() - 1 == t ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey));
            elements.add(level);

            //Reward
            pos  = AG2DPoint.AG2DPointMake(baseElement.shape.center.x + 85.0f, baseElement.shape.center.y - 4.0f - (t * 40));
            sze = AG2DSize.AG2DSizeMake(114.0f, 35.0f);
            txt = AGBasicString.stringValueOfInt(card.cardValues[t]);
            txt = AGBasicString.concatenate(txt,"%");
            QualeLin cardValue = new QualeLin(pos,sze, txt);
            cardValue.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            cardValue.alignment = QualeLinAlign.DerechaCentrado;
            cardValue.setTextSizeAndObjective(0.9f);
            cardValue.haveShadow = false;
            // Same current-level test as the level label, so the label and value in a row are
            // highlighted together.
            cardValue.setColorAndObjective((card.levelUpgrade.get() - 1 == t ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey));
            elements.add(cardValue);
        }

        return elements;
    }

    //#mark - Create menu stuff

    public AGComposedElement createCurrenciesIcon(float positionX, float positionY, AG2DRectTexture texture1, AG2DRectTexture texture2) {
        AGComposedElement container = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(positionX, positionY), 1.0f);

        //Monedas en orden por profundidad (Zindex)

        AGIcon icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x - 65.0f, container.shape.center.y + 52.0f), 0.765f);
        icon.setRotationAndObjective(7.0f);
        container.addElement(icon);

        icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x + 78.0f, container.shape.center.y + 64.0f), 0.600f);
        icon.setRotationAndObjective(-28.0f);
        container.addElement(icon);
        icon = new AGIcon(texture2, AG2DPoint.AG2DPointMake(container.shape.center.x - 74.0f, container.shape.center.y - 52.0f), 0.65f);
        icon.setRotationAndObjective(-17.0f);
        container.addElement(icon);

        // All texture2 icons are added before any texture1 icon, so the texture1 icons draw over
        // them. Moving an addElement call changes which icons overlap.
        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 6.0f, container.shape.center.y + 18.0f), 2.30f);
        icon.setRotationAndObjective(-13.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x + 84.0f, container.shape.center.y + 15.0f), 0.75f);
        icon.setRotationAndObjective(-14.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x + 39.0f, container.shape.center.y - 35.0f), 1.50f);
        icon.setRotationAndObjective(16.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 40.0f, container.shape.center.y - 45.0f), 1.10f);
        icon.setRotationAndObjective(-4.0f);
        container.addElement(icon);

        icon = new AGIcon(texture1, AG2DPoint.AG2DPointMake(container.shape.center.x - 83.0f, container.shape.center.y - 10.0f), 0.75f);
        icon.setRotationAndObjective(6.0f);
        container.addElement(icon);

        return container;
    }

    public static AG2DPoint createMenuDecoration(AGViewManaged manager, AGMenu menu){
        // The same point is returned on every path; only the decoration added to the manager
        // differs.
        AG2DPoint result = AG2DPoint.AG2DPointMake(0.80f,0.0f);
        // ContinueGame gets no gradient background, only a darkening overlay.
        if (!(menu.value == GMMenu.Constants.ContinueGame.value)) {
            float decorationHeight = menu.height();
            float decorationWidth = menu.width();

            manager.initWithComposedTexture(Tx.textureMenuBlueGradient, manager.decorationElements, decorationWidth, decorationHeight, AGColor.AGColorWhite, 1.0f);

            if (!(menu.value == GMMenu.Constants.UpgradesMenu.value) &&
                !(menu.value == GMMenu.Constants.CannonsMenu.value) &&
                !(menu.value == GMMenu.Constants.BackgroundsMenu.value)) {
                //Title decoration
                decorationHeight = decorationHeight - 96.0f;
                // Centering at Y1 plus half the reduced height makes the band start at Y1. For
                // example, a 600 high menu gives a 504 band centered at Y1 + 252.
                AGComposedElement title = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(manager.shape.center.x, manager.getArea().Y1() + 0.5f * decorationHeight), 1.0f);

                AGColor topColor = AGColor.AGColorMake(62.0f, 75.0f, 91.0f, 255.0f);
                title.initWithComposedTexture(Tx.textureMenuBlueMidGradient, title.elements, decorationWidth, decorationHeight, topColor, 0.92f);
                manager.addDecorationElement(title);
            }
        }
        else {
            AGIcon darkener = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f), 1.0f);
            darkener.setColorAndObjective(AGColor.AGColorBlackTransparent);
            // Three times the canvas size, centered on the canvas, so the overlay reaches one full
            // canvas beyond each edge.
            darkener.shape.size.width = AG.EM().SCM().canvasWidth() * 3.0f;
            darkener.shape.size.height = AG.EM().SCM().canvasHeight() * 3.0f;

            manager.addDecorationElement(darkener);
        }
        return result;
    }

    public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 baseElement, AG2DRectTexture icon, AGActBasic action,String language) {
        return AGMenus.createOptionsMenuButton(baseElement, icon, action, language, 0.50f, 0.75f, false, 0.0f);
    }

    public static void createCloseButton(AG2DRect baseArea, AGRelationPosition position, float scale, TorlaNix_2 parentElement, AGMenu menuManaged) {
        AG2DPoint padding = position.positionOfSquare(baseArea);

        // The button is pulled in by 20 units per unit of scale on both axes from the computed
        // position point.
        padding.x -= 20.0f * scale;
        padding.y -= 20.0f * scale;

        RenlaLio_2 button = new RenlaLio_2(AGConstants.textureButtonRedRelieve, padding);
        button.addElement(new AGIcon(Tx.textureIconNegative, button.shape.center.copy(), 0.55f));
        button.setActivity(AGMenus.closeMenuFunction(menuManaged, parentElement));
        button.setSizeAndObjective(scale);

        // The back button shares the close button's center, so the two occupy the same spot as
        // alternative managed states.
        RenlaLio_2 button2 = new RenlaLio_2(AGConstants.textureButtonBlueRelieve, button.shape.center.copy());
        AGIcon arrow = new AGIcon(AGConstants.textureIconArrow, AG2DPoint.AG2DPointMake(button2.shape.center.x - 0.280f, button2.shape.center.y + 0.050f), 0.75f);
        arrow.invertedH = true;
        button2.addElement(arrow);
        // The back button opens the Options menu, with the Left relation position.
        button2.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), parentElement, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        button2.setSizeAndObjective(scale);

        ((AGViewManaged)parentElement).addManagedButtonState(RenlaLioState.Close, button, true);
        ((AGViewManaged)parentElement).addManagedButtonState(RenlaLioState.Previous, button2, false);
    }

    public static void configureTextForMenu(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    }

    public static void configureTextForMenu2(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
    }

    public static void configureTextForMenu3(QualeLin text) {
        text.haveShadow = false;
        text.strokeSize = 0.0f;
        text.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    }

    //MARK:CLOSE MENU FUNCS
    public static AGActComposed closeMenuFunction(AGActComposed result, AGMenu menu, TorlaNix_2 anchor) {
        if (menu.value == Constants.Results.value) {
            // True when StarsMultiplier is below its max level and the initiated games count is
            // exactly 7 or a multiple of 14 (including 0). For example, at 28 games with
            // StarsMultiplier not maxed, this is true and the prizes menu below is skipped for
            // that close.
            boolean firstTime = BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get() < BoosterType.get(BoosterType.Constants.StarsMultiplier).maxLevel && (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() % 14 == 0 || AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() == 7);
            // Interval between prize offers. It is 10 games when free videos are available,
            // otherwise 8 above 100 games and 7 up to 100. For example, 120 games without free
            // videos gives 8, and 120 % 8 == 0.
            int games = QuavaNo_2.haveFreeVideos() ? 10 : (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() > 100 ? 8 : 7);
            // The prizes menu also opens whenever videosTillReward has reached zero or below,
            // regardless of the interval, but never on a firstTime close.
            if (!(firstTime) && (AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get() % games == 0 ||
                ElveVik.videosTillReward.get() <= 0)) {
                AGActMenuManagerBasic action = new AGActMenuManagerBasic(get(GMMenu.Constants.RewardedVideosPrizes), false);
                result.addObjective(action);
            }
        }
        else if (menu.value == GMMenu.Constants.StarsFactoryCollect.value) {
            // The stars produced are read when the menu closes, and that amount is granted.
            int currency = BoosterType.producedStars();
            AGActComposed reward = new AGActComposed(false);

            AGActBasic collectRewardAn = new AGActBasic(AGObjective.get(AGObjective.Constants.PrileRel_SendCustomLog));
            collectRewardAn.stringForUse.set("collect_stars_factory");
            collectRewardAn.stringForUse2.set("normal_reward");
            reward.addObjective(collectRewardAn);

            reward.addObjective(AGActBasic.giveCurrencyNormalOrVisual(currency, AGObjectStoreType.PrimaryCurrency, false, AG.EM().SCM().canvasWidth() * 0.50f, AG.EM().SCM().canvasHeight() * 0.50f, AG.EM().SCM().canvasWidth() * 0.15f, "Stars Factory Menu","Normal Reward"));
            // This is added after the currency grant, so it runs last in the reward sequence.
            reward.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectCloseNoRecreate)));

            result.addObjective(reward);
        }
        return result;
    }

    public static void createIconDailyReward(int level, AGArrayList<TorlaNix_2> elements, float positionX, float positionY) {
        elements.add(new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(positionX - 4.0f, positionY - 23.0f), 1.15f));
        QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(positionX + 35.0f, positionY - 25.0f - 16.0f),
                AG2DSize.AG2DSizeMake(60.0f, 50.0f),
                AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((Integer) ElveVik.giftsArray[level].first)));
        amount.colorize(AGColor.Constants.White_Brown);
        amount.setTextSizeAndObjective(1.75f);
        elements.add(amount);
    }

    //#mark menu how to play
    public static void menuHowPlayMainMenu(AGArrayList<TorlaNix_2> elements, TorlaNix_2 parent, TorlaNix_2 superParent) {
    }

    //MARK: ENUMS
    public enum Constants {
        Null,
        UpgradesMenu,
        CannonsMenu,
        BackgroundsMenu,
        TemporalUpgrades,
        ContinueGame,
        Results,
        Offers,
        BoosterInfo,
        LoseMission,
        WinMission,
        InitMission,
        MissionsBlocked,
        LockedCannon,
        RewardedVideosPrizes,
        CoinsByVideo,
        StarsFactoryCollect,
        Ofertas,
        GiftBox,
        BuyBombs,
        BuyStorms,
        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado,
        DesafioEndPreviousTime,
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable,
        PromoMiguelBastidaMusicStyle,
        MusicStyleSelect,
        OptionsGameMenu,
        Cofres,
        BuySkillPoints,
        BuySkillPointsNeedCurrency,
        TechnologiesMenuWelcome,
        BoosterInfoCards,
        LIMIT;

        /**
         * Game menu values start right after the engine's AGMenus.limit, so they never collide
         * with engine menu values; Null gets limit + 1. Inserting or reordering a constant shifts
         * the value of every constant after it.
         */
        public int value = ordinal() + AGMenus.limit + 1;
    }
}
