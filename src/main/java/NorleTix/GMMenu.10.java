package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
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
import QualeLin.QualeLin;
import ElveVik.Tx;

/**
 * Builds the element lists for the challenge menus. Every position is an offset from the host
 * element's shape center, so the layout moves with that element.
 */
public class GMMenu extends AGMenu {

    // MARK: - Menu Desafio Previous

    AGArrayList <TorlaNix_2> menuDesafioPreviousStart(TorlaNix_2 element, TorlaNix_2 prevElement, AGMenu menu) {
        AGArrayList <TorlaNix_2> list = new AGArrayList<>();

        list.add(this.createTitle(element, prevElement, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        QualeLin stringBlock = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 265), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_description"));
        stringBlock.haveShadow = false;
        stringBlock.setTextSizeAndObjective(0.8f);
        list.add(stringBlock);

        QualeLin stringBadge = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 102), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("badge_objective"));
        stringBadge.haveShadow = false;
        // This copies the text size already set on stringBlock, so this line must come after
        // stringBlock is sized. That keeps both paragraphs the same size.
        stringBadge.setTextSizeAndObjective(stringBlock.getTextSize());
        list.add(stringBadge);

        AGIcon iconMainBlock = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 154), 1);
        iconMainBlock.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        // The panel size is forced to 460x320 regardless of the texture's size. Centered at y-154,
        // it spans y-314 to y+6 and sits behind the headers and reward rows.
        iconMainBlock.shape.size.setValues(460, 320, 1);
        list.add(iconMainBlock);

        QualeLin stringBlocksTitle = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 130, element.shape.center.y - 35), AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        stringBlocksTitle.setTextSizeAndObjective(0.85f);
        list.add(stringBlocksTitle);

        QualeLin stringRewardsTitle = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x + 108, element.shape.center.y - 35), AG2DSize.AG2DSizeMake(220, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        stringRewardsTitle.setTextSizeAndObjective(0.85f);
        list.add(stringRewardsTitle);

        // One row per reward tier: blocks needed, icon, "x" and amount
        for (int i = 0; i < 4; i++) {
            Premios premio = Premios.getByNum(i);
            // Rows are 56 units apart, so with 4 tiers their centers fall at y-105, y-161, y-217
            // and y-273. All four stay inside the grey panel, which reaches down to y-314.
            float yOffset = i * 56;

            // Uses the header's x so that block counts line up under the "blocks" column.
            QualeLin stringB = new QualeLin(AG2DPoint.AG2DPointMake(stringBlocksTitle.shape.center.x, element.shape.center.y - 105 - yOffset), AG2DSize.AG2DSizeMake(154, 50), AGBasicString.stringValueOfInt(premio.bloquesParaPremio));
            list.add(stringB);

            // Amounts are left-aligned from a fixed start, so longer numbers grow to the right,
            // away from the "x" and the icon.
            QualeLin stringR = new QualeLin(AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x + 76, element.shape.center.y - 104 - yOffset), AG2DSize.AG2DSizeMake(120, 50), AGBasicString.stringValueOfInt(premio.cantidadPremio));
            stringR.alignment = QualeLinAlign.IzquierdaCentrado;
            list.add(stringR);

            QualeLin stringX = new QualeLin(AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x + 2, element.shape.center.y - 103 - yOffset), AG2DSize.AG2DSizeMake(120, 50), "x");
            list.add(stringX);

            AGIcon icon = new AGIcon(premio.getTexture(), AG2DPoint.AG2DPointMake(stringRewardsTitle.shape.center.x - 35, element.shape.center.y - 104 - yOffset), 1);
            // Fits the reward texture into a 40-unit box while keeping its aspect ratio. For
            // example, an 80x50 texture gives a scale of 0.5 and ends up 40x25. The icon's own
            // size must be read before it is rescaled.
            float scale = 40f / QuasaRix_2.maxFloat(icon.shape.size.width, icon.shape.size.height);
            icon.setSizeAndObjective(scale);
            list.add(icon);
        }

        RenlaLioComposed buttonPreviousStart = new RenlaLioComposed(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);

        AGActComposed actCompButtonPreviousStart = new AGActComposed(false);
        // The challenge objective is queued before the close action, so it runs first. The close
        // action then returns to prevElement.
        actCompButtonPreviousStart.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
        actCompButtonPreviousStart.addObjective(AGMenus.closeMenuFunction(menu, prevElement));
        buttonPreviousStart.setActivity(actCompButtonPreviousStart);
        list.add(buttonPreviousStart);

        // Added to the button rather than to the list, so the label belongs to the button. At 80%
        // of 340x104, its box is 272x83.2.
        QualeLin stringStart = new QualeLin(AG2DPoint.AG2DPointMake(buttonPreviousStart.shape.center.x, buttonPreviousStart.shape.center.y + 1), AG2DSize.AG2DSizeMake(buttonPreviousStart.shape.size.width * 0.8f, buttonPreviousStart.shape.size.height * 0.8f), AGBasicString.capitalize(AGLanguage.shared().get("start")));
        configureTextForMenu2(stringStart);
        // The text size is applied after configureTextForMenu2, so 1.15 is the last size set on
        // this label.
        stringStart.setTextSizeAndObjective(1.15f);
        buttonPreviousStart.addElement(stringStart);

        return list;
    }

    // MARK: - Menu Desafio Start

    AGArrayList <TorlaNix_2> menuDesafioStart(TorlaNix_2 element, TorlaNix_2 previousElement, AGMenu menu) {
        AGArrayList <TorlaNix_2> list = new AGArrayList<>();

        list.add(createTitle(element, previousElement, AGBasicString.capitalize(AGLanguage.shared().get("challenge"))));

        QualeLin stringObjective = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 265), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_objective"));
        stringObjective.haveShadow = false;
        stringObjective.setTextSizeAndObjective(0.8f);
        list.add(stringObjective);

        QualeLin stringConserva = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y + 102), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.865f, 140), AGLanguage.shared().get("challenge_conserva"));
        stringConserva.haveShadow = false;
        stringConserva.setTextSizeAndObjective(0.8f);
        list.add(stringConserva);

        AGIcon iconMainBlock = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 134), 1);
        iconMainBlock.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        // At 280 units tall and centered at y-134, the panel spans y-274 to y+6. That covers the
        // four labels, which are spaced 60 units apart from y-40 down to y-220.
        iconMainBlock.shape.size.setValues(460, 280, 1);
        list.add(iconMainBlock);

        QualeLin stringBlock = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40), AG2DSize.AG2DSizeMake(300, 50), "Block lvl");
        stringBlock.haveShadow = false;
        stringBlock.setTextSizeAndObjective(0.8f);
        stringBlock.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringBlock);

        QualeLin stringCurrentBonification = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 60), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("current_bonification")));
        stringCurrentBonification.haveShadow = false;
        stringCurrentBonification.setTextSizeAndObjective(0.8f);
        stringCurrentBonification.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringCurrentBonification);

        QualeLin stringCurrentPrestige = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 120), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("current_prestige")));
        stringCurrentPrestige.haveShadow = false;
        stringCurrentPrestige.setTextSizeAndObjective(0.8f);
        stringCurrentPrestige.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringCurrentPrestige);

        QualeLin stringNewBonification = new QualeLin(AG2DPoint.AG2DPointMake(element.shape.center.x - 61, element.shape.center.y - 40 - 180), AG2DSize.AG2DSizeMake(300, 50), AGBasicString.capitalize(AGLanguage.shared().get("new_bonification")));
        stringNewBonification.haveShadow = false;
        stringNewBonification.setTextSizeAndObjective(0.8f);
        stringNewBonification.alignment = QualeLinAlign.IzquierdaCentrado;
        list.add(stringNewBonification);

        // The value's x is the label center plus 0.7 of the label width, 300 * 0.7 = 210, which
        // places it at center.x+149. Right alignment keeps the values ending at one edge.
        QualeLin stringBlockValue = new QualeLin(AG2DPoint.AG2DPointMake(stringBlock.shape.center.x + (stringBlock.shape.size.width * 0.7f), stringBlock.shape.center.y + 1), AG2DSize.AG2DSizeMake(110, 50), null);
        stringBlockValue.haveShadow = false;
        stringBlockValue.setColorAndObjective(AGColor.AGColorCyan);
        stringBlockValue.alignment = QualeLinAlign.DerechaCentrado;
        stringBlockValue.setTextSizeAndObjective(0.8f);
        list.add(stringBlockValue);

        return list;
    }
}
