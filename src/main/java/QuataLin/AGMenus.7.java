package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActInformationManager;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

/**
 * Builds the element lists for the small popup menus; each method returns its elements in the
 * order they were added, with the title first.
 */
public class AGMenus extends AGMenu {
    /**
     * The lives icon and count follow LM().livesAdded and haveCharmOfLive() at build time, so the
     * menu must be rebuilt if either changes.
     */
    public AGArrayList<TorlaNix_2> menuLivesAdded(final TorlaNix_2 frame, TorlaNix_2 brillo, AGMenu ref) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("LivesAdded")));

        AG2DRectTexture textureLives;
        // The holder starts at the frame center so the icon can be placed at its center; it is
        // moved up 66 only after the icon is added.
        AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y), 1.0f);

        if (AG.EM().LM().haveCharmOfLive()) textureLives = Tx.textureIconLives8;
        else textureLives = Tx.textureIconLives5;

        AGIcon icon = new AGIcon(textureLives, AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y), 1.5f);
        composedElement.addElement(icon);
        composedElement.setCenterAndObjective(frame.shape.center.x, frame.shape.center.y + 66.0f);

        // Placed after the move so the glow sits on the icon's final center, and added before the
        // icon so it comes earlier in the list.
        elements.add(createBrillo(composedElement.shape.center.x, composedElement.shape.center.y));

        elements.add(composedElement);

        // Count badge text, for example livesAdded = 3 gives "x3".
        QualeLin label = new QualeLin(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(120.0f, 120.0f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
        // Offset is 14% of frame width right and 7.7% of frame height down; a 600x800 frame gives
        // +84 and -61.6.
        label.setCenterAndObjective(composedElement.shape.center.x + frame.shape.size.width*0.1f*1.4f, composedElement.shape.center.y - frame.shape.size.height*0.055f*1.4f);
        label.strokeSize = 2.0f;
        label.setStrokeColorAndObjective(AGColor.AGColorBlueText);
        label.setTextSizeAndObjective(1.26f);
        label.haveShadow = false;

        elements.add(label);

        AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 110.0f), 1.0f);
        // The panel is textured from its own element list, at 480x120.
        composedElement2.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement2.elements, 480.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
        elements.add(composedElement2);

        // Any count above 1 takes the plural key; 1, and also 0 or a negative count, take the
        // singular one.
        QualeLin label2 = new QualeLin(composedElement2.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGBasicString.format("%d %@", AG.EM().LM().livesAdded, AG.EM().LM().livesAdded > 1 ? AGLanguage.shared().get("lives_added_plural") : AGLanguage.shared().get("lives_added")));
        label2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label2.haveShadow = false;
        label2.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(label2);

        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        button.setActivity(closeMenuFunction(ref, brillo));
        elements.add(button);
        button.applyBright();

        // Caption box is 80% x 66% of the button, 288x60.72 for a 360x92 button.
        QualeLin label3 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
        label3.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(label3);
        button.addElement(label3);

        return elements;
    }

    /**
     * Rating prompt with a pulsing star cluster around the app icon and three buttons: decline,
     * later and rate.
     */
    public AGArrayList<TorlaNix_2> menuRateGame(final TorlaNix_2 frame, TorlaNix_2 brillo, AGMenu ref) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("RateTitle")));

        elements.add(createBrillo(frame.shape.center.x, frame.shape.center.y + 110.0f));

        AGActComposed prmActComposed;

        // Each star pulses between two Size targets; the second target equals the scale passed to
        // that star's constructor (0.8 here). Keep the two in step when changing a star's scale.
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.8f, 0.0f));
        AGDynamicElement effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 170.0f, frame.shape.center.y + 120.0f), 0.8f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(-10.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.6f, 0.0f));
        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 159.0f, frame.shape.center.y + 87.0f), 0.6f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(15.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 110.0f, frame.shape.center.y + 58.0f), 1.2f);
        effectElement.setUpdateSpeed(5.0f);
        effectElement.setRotationAndObjective(-15.0f);
        elements.add(effectElement);
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 108.0f, frame.shape.center.y + 152.0f), 1.2f);
        effectElement.setUpdateSpeed(4.0f);
        effectElement.setRotationAndObjective(30.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x + 88.0f, frame.shape.center.y + 36.0f), 1.1f);
        effectElement.setUpdateSpeed(3.0f);
        effectElement.setRotationAndObjective(10.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.0f));
        effectElement.addEffect(prmActComposed);

        effectElement = new AGDynamicElement(AGConstants.textureYellowStar, AG2DPoint.AG2DPointMake(frame.shape.center.x - 96.0f, frame.shape.center.y + 184.0f), 1.2f);
        effectElement.setUpdateSpeed(3.0f);
        effectElement.setRotationAndObjective(-8.0f);
        elements.add(effectElement);
        prmActComposed = new AGActComposed(true);
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.0f));
        prmActComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        effectElement.addEffect(prmActComposed);

        AGIcon icon = new AGIcon(AGConstants.textureAppIcon, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y + 110.0f), 1.5f);
        icon.setRotationAndObjective(10.0f);
        elements.add(icon);

        final AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 114.0f), 1.0f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 520.0f, 160.0f, AGColor.AGColorWhite, 1.0f);
        elements.add(composedElement);

        // Text box is 90% x 76% of the panel.
        QualeLin label1 = new QualeLin(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(composedElement.shape.size.width*0.9f, composedElement.shape.size.height*0.76f), AGLanguage.shared().get("RateGame"));
        label1.haveShadow = false;
        label1.setColorAndObjective(AGColor.AGColorBlueText);
        label1.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label1.setTextSizeAndObjective(0.95f);
        elements.add(label1);

        // Button edges: left spans -259..-109, middle -101..49 and right 55..265 around the frame
        // center. Check these gaps when changing widths or x offsets.
        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 184.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);
        // The decline button sets gameIsRated just as the rate button does; only the rate button
        // also runs the RateGame objective.
        AGActComposed prmActComposed2 = new AGActComposed(false);
        AGActInformationManager act = new AGActInformationManager();
        act.setBool(true, "gameIsRated");
        prmActComposed2.addObjective(act);
        // The close action goes last so the flag is set before the menu closes.
        prmActComposed2.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed2);
        elements.add(button);
        button.applyBright();

        QualeLin label2 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(label2);
        button.addElement(label2);

        button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x - 26.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);
        AGActComposed prmActComposed3 = new AGActComposed(false);
        AGActInformationManager act2 = new AGActInformationManager();
        // The later button stores 1 under rateGameLater and leaves gameIsRated unset.
        act2.setInt(1, "rateGameLater");
        prmActComposed3.addObjective(act2);
        prmActComposed3.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed3);
        elements.add(button);
        button.applyBright();

        QualeLin label3 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("Later"));
        GMMenu.configureTextForMenu(label3);
        button.addElement(label3);

        button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x + 160.0f, frame.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(210.0f, 112.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        AGActComposed prmActComposed4 = new AGActComposed(false);
        AGActInformationManager act3 = new AGActInformationManager();
        act3.setBool(true, "gameIsRated");
        prmActComposed4.addObjective(act3);
        // RateGame runs after the flag is set and before the menu closes.
        prmActComposed4.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));
        prmActComposed4.addObjective(closeMenuFunction(ref, brillo));
        button.setActivity(prmActComposed4);
        elements.add(button);
        button.applyBright();

        QualeLin label4 = new QualeLin(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.76f), AGLanguage.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(label4);
        button.addElement(label4);

        return elements;
    }

    /**
     * Message-only menu with no ref parameter and no button, so it builds no close action of its
     * own.
     */
    public AGArrayList<TorlaNix_2> menuNoInternet(TorlaNix_2 frame, TorlaNix_2 brillo) {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();

        elements.add(createTitle(frame, brillo, AGLanguage.shared().get("NoNetwork")));

        AGComposedElement composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y), 1.0f);
        // The icon sits 30 above the frame center at scale 2.5; its holder stays at the frame
        // center and is not moved.
        composedElement.addElement(new AGIcon(AGConstants.textureIconNoInternet, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y + 30.0f), 2.5f));
        elements.add(composedElement);

        AGComposedElement composedElement2 = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(frame.shape.center.x, frame.shape.center.y - 176.0f), 1.0f);
        // The text panel is 480x136, centered 176 below the frame center.
        composedElement2.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement2.elements, 480.0f, 136.0f, AGColor.AGColorWhite, 0.9f);
        elements.add(composedElement2);

        QualeLin label2 = new QualeLin(composedElement2.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 100.0f), AGLanguage.shared().get("NoNetworkText"));
        label2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        label2.setTextSizeAndObjective(0.95f);
        label2.haveShadow = false;
        label2.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(label2);

        return elements;
    }
}
