package Menus;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import TeltaTo.TeltaTo_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;
import AGModifiers.AGActBasic;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMGameStatistics;
import NorleTix.GMObjective;
import NorleTix.Premios;

import android.os.Bundle;

public class MainMenu extends TeltaTo_2 {

    public float gameRatioCalculated;

    public AGComposedElement cardsMenu;
    public AGViewScrollingElement activeCards;

    public int droppedBombsThisGame;
    public AGNumber<Integer> availableBombs;
    public boolean lateralBombTutorialMostrado;
    public RenlaLio_2 inGameBombButton;

    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed buyRareCardButton;

    public double startingTimeDesafio;

    public boolean gamePause;

    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
    public AGNumber<Long> bloquesExplotados;
    public AGNumber<Long> bloquesParaPremio;

    public void randomLevelReward() {
    }

    public void giveLevelReward(AGCurrency currency, int nCurrency, int level) {

        String levelRewarded = AGBasicString.format("Reward_%d_level", level);

        // Pays each level at most once. The "Reward_<level>_level" flag is saved before the reward
        // is given, so a repeated call finds it set and skips.
        if (AlveVan_2.gameLevel() >= level &&
                !AGInformationManager.getBoolean(levelRewarded, false)) {

            AGInformationManager.saveBoolean(levelRewarded, true);
            currency.giveReward(nCurrency,
                    AGBasicString.format("%@ %@",
                            AGBasicString.capitalize(AGLanguage.shared().get("well_done")),
                            AGBasicString.format(AGLanguage.shared().get("you_reached_level"), level)),
                    "Main Menu", AGBasicString.format("Reached Level %d", level), false);

        }

    }

    public void regalaCartaByBlockLevel(String key, int necesidadIncremento, Cards.Constants cardType) {
    }

    public void regalaCarta(String key, int nRecursos, Cards.Constants cardType) {
    }

    public void lateralBombTutorial() {
        // Shown once per install (flag persisted), only while the bomb button is on screen (center
        // x > 0) and before any bomb has been dropped this game.
        if (inGameBombButton.shape.center.x > 0 && !lateralBombTutorialMostrado &&
                droppedBombsThisGame < 1) {

            // Guarantees at least one bomb so the highlighted button has something to use.
            if (availableBombs.get() <= 0)
                availableBombs.set(1);

            lateralBombTutorialMostrado = true;
            AGInformationManager.saveBoolean("lateralBombTutorialMostrado", lateralBombTutorialMostrado);

            gamePause = true;
            inGameBombButton.enmarca();

        }

    }

    public void addBloqueExplotado() {
        // Blocks count only while a challenge is running and its time has not run out.
        if (isChallengeEnabled() && !isChallengeEnded()) {

            bloquesExplotados.set(bloquesExplotados.get() + 1);

            // On the last prize (index Premios.limit - 1) the challenge ends with cards granted.
            // Otherwise the counter restarts at zero against the next prize's target.
            if (bloquesExplotados.get() >= bloquesParaPremio.get()) {
                if (Premios.selected.value >= Premios.limit - 1)
                    finalizaDesafio(true);
                else
                    setBloquesExplotadosForPremio(Premios.selected.value + 1);
            }

        }
    }

    /**
     * Resets progress for the given prize and persists counter, target and prize index together,
     * so a restart resumes at the same prize.
     */
    public void setBloquesExplotadosForPremio(int premioNum) {

        Premios.selected = Premios.getByNum(premioNum);
        bloquesExplotados.set(0l);
        bloquesParaPremio.set((long) Premios.getByNum(premioNum).bloquesParaPremio);

        AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());
        AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        AGInformationManager.saveInt("PremioActualCompitiendo", premioNum);
    }

    public void iniciaDesafio() {

        setBloquesExplotadosForPremio(0);

        startingTimeDesafio = BrataTo_2.currentSecondsTime();
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);
        AGInformationManager.saveDouble("lastChallengeFiredAt", startingTimeDesafio);

        // A challenge lasts one day; the next one comes three days after it started
        tiempoRestanteDesafio.set((float) (startingTimeDesafio > 0?
                startingTimeDesafio + 86400.0 - BrataTo_2.currentSecondsTime() : 0));
        tiempoHastaSiguienteDesafio.set((float) (startingTimeDesafio + 259200.0 - BrataTo_2.currentSecondsTime()));

        AG.EM().MM().removeAllMenus();

    }

    /**
     * Gives the prizes before clearing the selected prize and the saved progress.
     */
    public void finalizaDesafio(boolean recibeCartas) {

        Premios.givePremios(recibeCartas);
        Premios.selected = null;

        bloquesExplotados.set(0l);
        bloquesParaPremio.set(0l);
        AGInformationManager.saveLong("BloquesExplotados", bloquesExplotados.get());
        AGInformationManager.saveLong("BloquesPorExplotar", bloquesParaPremio.get());
        AGInformationManager.saveInt("PremioActualCompitiendo", -1);

        // A negative start time is the "no challenge" marker that isChallengeEnabled tests.
        // "lastChallengeFiredAt" is left as it is, so the three-day wait still counts from when
        // this challenge started.
        startingTimeDesafio = -1.0;
        AGInformationManager.saveDouble("TiempoInicioDesafio", startingTimeDesafio);

        tiempoRestanteDesafio.set(0f);

        PrileRel_2.shared().logEvent("desafio_finalizado", null);
        // The count is incremented before it is read, so the milestone check below includes the
        // challenge that just ended.
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1L);

        long desafiosCompletados = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get().longValue();

        // Analytics milestones fire only on these exact totals. Any other total logs nothing
        // extra.
        if (desafiosCompletados == 3 || desafiosCompletados == 5 || desafiosCompletados == 10 ||
                desafiosCompletados == 15 || desafiosCompletados == 20 || desafiosCompletados == 25 ||
                desafiosCompletados == 30 || desafiosCompletados == 35 || desafiosCompletados == 40 ||
                desafiosCompletados == 45 || desafiosCompletados == 50 || desafiosCompletados == 75) {

            Bundle bundle = new Bundle();
            bundle.putString("cantity", AGBasicString.stringValueOfLong(desafiosCompletados));
            PrileRel_2.shared().logEvent("total_desafios", bundle);
            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@",
                    AGBasicString.stringValueOfLong(desafiosCompletados)));

        }

    }

    /**
     * A start time above zero means a challenge is running. finalizaDesafio stores -1 to turn it
     * off.
     */
    public boolean isChallengeEnabled() {
        return startingTimeDesafio > 0;
    }

    /**
     * Uses !(x > 0f) rather than x <= 0f, so a NaN remaining time also counts as ended. A
     * challenge that was never enabled is never ended.
     */
    public boolean isChallengeEnded() { return isChallengeEnabled() && !(tiempoRestanteDesafio.get() > 0f); }

    /**
     * With no saved "lastChallengeFiredAt", the fallback is four days ago (345600 s), which
     * already exceeds the three-day gap. The first challenge is therefore available as soon as the
     * player reaches level 5.
     */
    public boolean nextChallengeAvailable() {
        // A new challenge may start three days after the last one was fired
        return ((AlveVan_2.gameLevel() >= 5) && !isChallengeEnabled() &&
                (BrataTo_2.currentSecondsTime() -
                        AGInformationManager.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - 345600.0) >
                        259200.0));
    }

    /**
     * Returns the first empty, activatable slot that is not a purchase slot, or null if there is
     * none.
     */
    public UpgradeEnumButton availableButtonToActive() {

        UpgradeEnumButton referenced = null;

        // Assumes activeCards holds at least 12 elements, all UpgradeEnumButton. Fewer throws on
        // get and another type throws on the cast. The null check keeps the first match even
        // though the loop does not break.
        for (int i = 0; i < 12; i++) {
            if (referenced == null) {
                UpgradeEnumButton candidatoBoton = (UpgradeEnumButton) activeCards.elements.get(i);

                if (candidatoBoton.propiedad == null && candidatoBoton.activableCard && !candidatoBoton.purchaseHueco)
                    referenced = candidatoBoton;
            }
        }

        return referenced;

    }

    /**
     * Returns the first filled slot whose card value equals cardType, or null if that card is not
     * active.
     */
    public UpgradeEnumButton activeCardReference(int cardType) {

        UpgradeEnumButton referenced = null;

        for (int i = 0; i < 12; i++) {
            if (referenced == null) {
                UpgradeEnumButton candidatoBoton = (UpgradeEnumButton) activeCards.elements.get(i);

                if (candidatoBoton.propiedad != null && !candidatoBoton.activableCard && !candidatoBoton.purchaseHueco)
                    if (candidatoBoton.propiedad.value == cardType)
                        referenced = candidatoBoton;
            }
        }

        return referenced;

    }

    public void createBuyCardsButton() {

        // Flags the previous button for removal and drops the reference, so calling this again
        // replaces the button rather than stacking a second one.
        if (buyCardButton != null) {
            buyCardButton.eliminat = true;
            buyCardButton = null;
        }

        // Height is 16.5% of the menu height, capped so the 5.25:1 width fits in 80% of the menu
        // width. A 1000x500 menu gives 82.5 high and 433.1 wide. A 400x1000 menu hits the cap: 320
        // / 5.25 ≈ 60.95 high, 320 wide.
        float height = cardsMenu.shape.size.height * 0.165f * 5.25f > cardsMenu.shape.size.width * 0.80f?
                (cardsMenu.shape.size.width * 0.80f)/5.25f : (cardsMenu.shape.size.height * 0.165f);
        float width = height*5.25f;

        // The button itself is 0.55 of that width. It is centered 0.285 of the width left of the
        // active cards, and the rare button mirrors it to the right.
        buyCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x - width * 0.6f * 0.475f,
                cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(width*0.55f, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,
                gameRatioCalculated);
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));

        TorlaNix_2 cartaNormal = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value,
                (buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.335f),
                (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f));
        // The scale factor makes the card's height 60% of the button height, whatever the card's
        // own size.
        cartaNormal.setSizeAndObjective((buyCardButton.shape.size.height * 0.60f) / cartaNormal.shape.size.height);
        cartaNormal.setRotationAndObjective(-14f);
        buyCardButton.addElement(cartaNormal);

        TorlaNix_2 cartaRara = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value,
                (buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.185f),
                (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f));
        cartaRara.setSizeAndObjective((buyCardButton.shape.size.height * 0.60f) / cartaRara.shape.size.height);
        cartaRara.setRotationAndObjective(5.0f);
        buyCardButton.addElement(cartaRara);

        // After the gift tutorial the button shows "x <price> <icon>". Before it, it shows "1 x"
        // and the cards shift right to fill the space.
        if (AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false)) {

            QualeLin cantidad = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x,
                    (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "x");
            cantidad.colorize(AGColor.Constants.NoStrokeWhite_Green);
            cantidad.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
            buyCardButton.addElement(cantidad);

            QualeLin precio = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x + buyCardButton.shape.size.width * 0.170f,
                    buyCardButton.shape.center.y),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.165f, buyCardButton.shape.size.height  *0.6f), AGBasicString.stringValueOfLong(Cards.getCardPrice()));
            precio.colorize(AGColor.Constants.NoStrokeWhite_Green);
            precio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
            buyCardButton.addElement(precio);

            AGIcon iconoCocoa = new AGIcon(AG.EM().MMC().secondary.texture,
                    AG2DPoint.AG2DPointMake(
                            precio.shape.center.x + precio.getWidth() * 0.55f,
                            buyCardButton.shape.center.y),
                    buyCardButton.shape.size.height * 0.006f);
            // Placed just past the price text, then nudged right by 70% of its own width so it
            // does not overlap the digits.
            iconoCocoa.moveCenterAndObjective(iconoCocoa.shape.size.width * 0.70f, 0);
            buyCardButton.addElement(iconoCocoa);

        } else {

            QualeLin introduccion = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.23f,
                    buyCardButton.shape.center.y),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "1");
            introduccion.colorize(AGColor.Constants.NoStrokeWhite_Green);

            introduccion.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
            buyCardButton.addElement(introduccion);

            QualeLin multi = new QualeLin(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x - buyCardButton.shape.size.width * 0.115f,
                    (buyCardButton.shape.center.y + buyCardButton.shape.size.height * 0.025f)),
                    AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width * 0.15f, buyCardButton.shape.size.height  *0.6f), "x");
            multi.colorize(AGColor.Constants.NoStrokeWhite_Green);
            multi.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
            buyCardButton.addElement(multi);

            cartaNormal.moveCenterAndObjective((buyCardButton.shape.size.width * 0.40f), 0);
            cartaRara.moveCenterAndObjective((buyCardButton.shape.size.width * 0.40f), 0);

        }

        // The button is hidden rather than removed, so it stays in cardsMenu and keeps its
        // position for when cards become available.
        if (!Cards.availableCardsForPurchaseNormalAndRare())
            buyCardButton.setIsHidden(true);

    }

    void createBuyRareCardsButton() {

        if (buyRareCardButton != null) {
            buyRareCardButton.eliminat = true;
            buyRareCardButton = null;
        }

        // This cap is 82.5% of the menu width instead of 80%. When the cap applies, this button
        // comes out slightly larger than the normal one.
        float height = cardsMenu.shape.size.height * 0.165f * 5.25f > cardsMenu.shape.size.width * 0.825f?
                (cardsMenu.shape.size.width * 0.825f)/5.25f : (cardsMenu.shape.size.height * 0.165f);
        float width = height*5.25f;

        buyRareCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x + width * 0.6f * 0.475f,
                cardsMenu.shape.center.y - cardsMenu.shape.size.height * 0.36f),
                AG2DSize.AG2DSizeMake(width*0.55f, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite,
                gameRatioCalculated);
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));

        TorlaNix_2 cartaEpica = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.34f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f));
        cartaEpica.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaEpica.shape.size.height);
        cartaEpica.setRotationAndObjective(-24f);
        buyRareCardButton.addElement(cartaEpica);

        TorlaNix_2 cartaEpicoEpica = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.25f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.06f));
        cartaEpicoEpica.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaEpicoEpica.shape.size.height);
        cartaEpicoEpica.setRotationAndObjective(0.0f);
        buyRareCardButton.addElement(cartaEpicoEpica);

        TorlaNix_2 cartaLegendaria = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value,
                (buyRareCardButton.shape.center.x - buyRareCardButton.shape.size.width * 0.160f),
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.01f));
        cartaLegendaria.setSizeAndObjective((buyRareCardButton.shape.size.height * 0.60f) / cartaLegendaria.shape.size.height);
        cartaLegendaria.setRotationAndObjective(18f);
        buyRareCardButton.addElement(cartaLegendaria);

        QualeLin cantidad = new QualeLin(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x,
                (buyRareCardButton.shape.center.y + buyRareCardButton.shape.size.height * 0.025f)),
                AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.15f, buyRareCardButton.shape.size.height  *0.6f), "x");
        cantidad.colorize(AGColor.Constants.NoStrokeWhite_Green);
        cantidad.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(cantidad);

        QualeLin precio = new QualeLin(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x + buyRareCardButton.shape.size.width * 0.160f,
                buyRareCardButton.shape.center.y),
                AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width * 0.20f, buyRareCardButton.shape.size.height  *0.6f), AGBasicString.stringValueOfLong(Cards.getRareCardPrice()));
        precio.colorize(AGColor.Constants.NoStrokeWhite_Green);
        precio.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(precio);

        AGIcon iconoCocoa = new AGIcon(AG.EM().MMC().secondary.texture,
                AG2DPoint.AG2DPointMake(
                        precio.shape.center.x + precio.getWidth() * 0.55f,
                            buyRareCardButton.shape.center.y),
                buyRareCardButton.shape.size.height * 0.006f);
       iconoCocoa.moveCenterAndObjective(iconoCocoa.shape.size.width * 0.70f, 0);
        buyRareCardButton.addElement(iconoCocoa);

        if (!Cards.availableCardsForPurchaseRareAndEpic())
            buyRareCardButton.setIsHidden(true);

    }

    @Override
    public boolean onBackPressed() {
        // If the base class closed nothing, the back press opens the close-app menu instead. False
        // is still returned in that case.
        boolean closingARealMenu = super.onBackPressed();

        if (!closingARealMenu) {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return closingARealMenu;
    }

}
