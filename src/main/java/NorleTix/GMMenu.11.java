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

public
class GMMenu extends AGMenu {

    /**
     * Builds the running-challenge screen: header progress and timer, a panel with the current and
     * next prize, and a panel with the totals already won. Every position is an offset from
     * mainFrame's centre and the message width comes from mainFrame too. contentFrame is only
     * passed to createTitle.
     */
    AGArrayList<TorlaNix_2> menuDesafioIniciado(final TorlaNix_2 mainFrame, final TorlaNix_2 contentFrame, final AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();
        
        final float contentFrameWidth = mainFrame.shape.size.width;
        AG2DPoint contentFrameLocation = mainFrame.shape.center;
        
        TorlaNix_2 title = createTitle(mainFrame, contentFrame, AGBasicString.capitalize(AGLanguage.shared().get("challenge")));
        elementos.add(title);
        
        final float marginXMessage = contentFrameWidth*0.865f, fontSizeScaleMessage = 0.8f;
        // Message box is 86.5% of the frame width and 140 high, centred 235 above the frame
        // centre. A 600-wide frame gives 519.
        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 235), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_playing"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message);
        
        QualeLin blocks_name = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 120, contentFrameLocation.y + 100),
                                      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        blocks_name.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_name);
        
        // The counts sit 52 below the blocks label and read "broken / target". With the label
        // centred at X, the slash is centred at X. The right-aligned broken count's 110-wide box
        // ends at X-13, and the left-aligned target's box starts at X+10.
        QualeLin blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x + 65, blocks_name.shape.center.y - 52),
                                      AG2DSize.AG2DSizeMake(110, 50), null);
        blocks_count.haveShadow = false;
        blocks_count.alignment = QualeLinAlign.IzquierdaCentrado;
        blocks_count.setColorAndObjective(AGColor.AGColorCyan);
        blocks_count.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_count);
        blocks_count.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesParaPremio));
        
        QualeLin total = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x, blocks_name.shape.center.y-53),
                                      AG2DSize.AG2DSizeMake(50, 50), "/");
        total.haveShadow = false;
        total.setColorAndObjective(AGColor.AGColorCyan);
        total.setTextSizeAndObjective(0.875f);
        elementos.add(total);
        
        QualeLin blocks_broken_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks_name.shape.center.x - 68, blocks_name.shape.center.y - 52),
                                               AG2DSize.AG2DSizeMake(110, 50), null);
        blocks_broken_count.haveShadow = false;
        blocks_broken_count.alignment = QualeLinAlign.DerechaCentrado;
        blocks_broken_count.setColorAndObjective(AGColor.AGColorCyan);
        blocks_broken_count.setTextSizeAndObjective(0.85f);
        elementos.add(blocks_broken_count);
        blocks_broken_count.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.bloquesExplotados));
        
        QualeLin remaining_time_name = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x + 120, contentFrameLocation.y + 100),
                                      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(AGLanguage.shared().get("remaining_time")));
        remaining_time_name.setTextSizeAndObjective(0.85f);
        elementos.add(remaining_time_name);
        
        QualeLin remaining_time_value = new QualeLin(AG2DPoint.AG2DPointMake(remaining_time_name.shape.center.x,remaining_time_name.shape.center.y-52),
                                                    AG2DSize.AG2DSizeMake(110, 50), null);
        remaining_time_value.haveShadow = false;
        remaining_time_value.setColorAndObjective(AGColor.AGColorCyan);
        remaining_time_value.setTextSizeAndObjective(0.85f);
        elementos.add(remaining_time_value);
        // The timer text shows "-" when the value is 0 and is formatted as a time.
        AGBasicStringNumber remainingTiming = new AGBasicStringNumber<>(MainMenu.ref.tiempoRestanteDesafio);
        remainingTiming.stringWhenValueIs0.set("-");
        remainingTiming.isTimeNumber = true;
        remainingTiming.letters = false;
        remainingTiming.twoValues = false;
        remaining_time_value.setBasicString(remainingTiming);
        
        AGIcon imagen;
        
        float blockSize = 36;
        
        imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 134), 1);
        imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        // Forced to 550x200 whatever the texture's own size, so both grey panels match.
        imagen.shape.size.setValues(550,200,1);
        elementos.add(imagen);
        
        // Column captions sit 70 below centre, above the current row at -132 and the next row at
        // -190, which are 58 apart.
        QualeLin blocks = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 22, contentFrameLocation.y - 70),
                                       AG2DSize.AG2DSizeMake(150, 50), AGBasicString.capitalize(AGLanguage.shared().get("blocks")));
        blocks.setTextSizeAndObjective(0.85f);
        elementos.add(blocks);
        
        QualeLin rewards = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x + 168, contentFrameLocation.y - 70),
                                        AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
        rewards.setTextSizeAndObjective(0.85f);
        elementos.add(rewards);
        
        QualeLin current_prize = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 157, contentFrameLocation.y - 132),
                                              AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("current")));
        current_prize.alignment = QualeLinAlign.IzquierdaCentrado;
        current_prize.setTextSizeAndObjective(0.85f);
        current_prize.haveShadow = false;
        elementos.add(current_prize);
        
        QualeLin next_prize = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x - 157, contentFrameLocation.y - 190),
                                              AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("next")));
        next_prize.alignment = QualeLinAlign.IzquierdaCentrado;
        next_prize.setTextSizeAndObjective(0.85f);
        next_prize.haveShadow = false;
        elementos.add(next_prize);
        
        Premios prizeToShow = Premios.selected;
        Premios nextPrize = null;
        // One row height shared by every current and next prize label.
        int final_height = 50;
        if (prizeToShow != null) {
            // The last prize (value limit-1) gets no next row. With no selection, neither prize
            // row is built and only the Current and Next captions remain.
            if (prizeToShow.value < Premios.limit-1) {
                nextPrize = Premios.getByNum(prizeToShow.value + 1);
            }
            
            //current
            blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks.shape.center.x, current_prize.shape.center.y),
                                                   AG2DSize.AG2DSizeMake(110, final_height), AGBasicString.stringValueOfInt(prizeToShow.bloquesParaPremio));
            blocks_count.haveShadow = false;
            blocks_count.setTextSizeAndObjective(0.85f);
            elementos.add(blocks_count);
            
            // The amount box starts at rewards centre +16 and is left-aligned, so the number grows
            // rightwards from the "x" at +2 while the icon sits at -35.
            QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 76, current_prize.shape.center.y -1),
                                           AG2DSize.AG2DSizeMake(120, final_height), AGBasicString.stringValueOfInt(prizeToShow.cantidadPremio));

            amount.setTextSizeAndObjective(0.85f);
            amount.haveShadow = false;
            amount.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(amount);
            
            QualeLin x = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 2, current_prize.shape.center.y),
                                            AG2DSize.AG2DSizeMake(120, final_height), "x");
            
            x.setTextSizeAndObjective(0.85f);
            x.haveShadow = false;
            elementos.add(x);
            
            AGIcon icon = new AGIcon(prizeToShow.getTexture(),
                                     AG2DPoint.AG2DPointMake(rewards.shape.center.x-35, current_prize.shape.center.y-1), 1);
            // Scale factor that fits the texture's longer side to blockSize. A 72x48 texture gets
            // 0.5 and ends at 36x24.
            icon.setSizeAndObjective(blockSize/QuasaRix_2.maxFloat(icon.shape.size.width,icon.shape.size.height));
            elementos.add(icon);
            
            
        }
        if (nextPrize != null) {
            blocks_count = new QualeLin(AG2DPoint.AG2DPointMake(blocks.shape.center.x, next_prize.shape.center.y),
                                                   AG2DSize.AG2DSizeMake(110, final_height), AGBasicString.stringValueOfInt(nextPrize.bloquesParaPremio));
            blocks_count.haveShadow = false;
            blocks_count.setTextSizeAndObjective(0.85f);
            elementos.add(blocks_count);
            
            QualeLin amount = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 76, next_prize.shape.center.y -1),
                                           AG2DSize.AG2DSizeMake(120, final_height), AGBasicString.stringValueOfInt(nextPrize.cantidadPremio));

            amount.setTextSizeAndObjective(0.85f);
            amount.haveShadow = false;
            amount.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(amount);
            
            QualeLin x = new QualeLin(AG2DPoint.AG2DPointMake(rewards.shape.center.x + 2, next_prize.shape.center.y),
                                            AG2DSize.AG2DSizeMake(120, final_height), "x");
            
            x.setTextSizeAndObjective(0.85f);
            x.haveShadow = false;
            elementos.add(x);
            
            AGIcon icon = new AGIcon(nextPrize.getTexture(), AG2DPoint.AG2DPointMake(rewards.shape.center.x-35, next_prize.shape.center.y-1), 1);
            icon.setSizeAndObjective(blockSize/QuasaRix_2.maxFloat(icon.shape.size.width,icon.shape.size.height));
            elementos.add(icon);
            
        }
        
        
        //aca se anade lo ganado
        bloque_ganado:
        {
            
            // The second panel sits 218 below the first (-352 against -134). Reassigning imagen
            // leaves the first panel in the list.
            imagen = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 352), 1);
            imagen.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
            imagen.shape.size.setValues(550,200,1);
            elementos.add(imagen);
            
            QualeLin won_blocks = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y - 280),
                                               AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(AGLanguage.shared().get("rewards")));
            won_blocks.setTextSizeAndObjective(0.85f);
            elementos.add(won_blocks);
            
            
            final float side = 38;
            
            
            AGIcon primaryCurrencyIcon = new AGIcon(AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 190, contentFrameLocation.y - 405), 1);
            // Same fit as the prize icons, but to 38 units. A 76x38 texture gets 0.5 and ends at
            // 38x19.
            primaryCurrencyIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(primaryCurrencyIcon.shape.size.height, primaryCurrencyIcon.shape.size.width));
            elementos.add(primaryCurrencyIcon);
            
            AGIcon secondaryCurrencyIcon = new AGIcon(AGConstants.textureSecondaryCurrency, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 20, contentFrameLocation.y - 405), 1);
            secondaryCurrencyIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(secondaryCurrencyIcon.shape.size.height, secondaryCurrencyIcon.shape.size.width));
            elementos.add(secondaryCurrencyIcon);
            
            AGIcon bombBlocksIcon = new AGIcon(Tx.bombIcon, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 20, contentFrameLocation.y - 340), 1);
            bombBlocksIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(bombBlocksIcon.shape.size.height, bombBlocksIcon.shape.size.width));
            elementos.add(bombBlocksIcon);
            
            AGIcon stormBlocksIcon = new AGIcon(Tx.stormIcon, AG2DPoint.AG2DPointMake(contentFrameLocation.x - 190, contentFrameLocation.y - 340), 1);
            stormBlocksIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(stormBlocksIcon.shape.size.height, stormBlocksIcon.shape.size.width));
            elementos.add(stormBlocksIcon);

            AGIcon achievementsIcon = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(contentFrameLocation.x + 150, contentFrameLocation.y - 340), 1);
            achievementsIcon.setSizeAndObjective(side/QuasaRix_2.maxFloat(achievementsIcon.shape.size.height, achievementsIcon.shape.size.width));
            elementos.add(achievementsIcon);
            
            QualeLin aString;
            final float someMargin = 81,textSize = 0.9f, alturaCuadro = 46,anchoCuadro = 112;
            
            int achievementsBlock = 0;
            int stormBlocks = 0;
            int bombBlocks = 0;
            int secondaryCurrency = 0;
            int primaryCurrency = 0;
            
            // Sum the rewards of every prize already reached
            if (Premios.selected != null && Premios.selected.value > 0) {
                int limite = Premios.selected.value;
                for (int i = 0; i< limite; i++) {
                    // getByNum must return a prize for every index below the selected one; a null
                    // here throws when type_premio is read.
                    Premios premio = Premios.getByNum(i);
                    // Type codes map as 0 primary currency, 1 secondary currency, 2 achievements,
                    // 3 bomb, 4 storm. Any other code adds to no total.
                    if (premio.type_premio == 0) {
                        primaryCurrency += premio.cantidadPremio;
                    } else if (premio.type_premio == 1) {
                        secondaryCurrency += premio.cantidadPremio;
                    } else if (premio.type_premio == 3) {
                        bombBlocks += premio.cantidadPremio;
                    } else if (premio.type_premio == 4) {
                        stormBlocks += premio.cantidadPremio;
                    } else if (premio.type_premio == 2) {
                        achievementsBlock += premio.cantidadPremio;
                    }
                }
            }
            
            // Each total sits 81 right of its icon, left-aligned and prefixed with "x", for
            // example "x25".
            aString = new QualeLin(AG2DPoint.AG2DPointMake(secondaryCurrencyIcon.shape.center.x + someMargin, secondaryCurrencyIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(secondaryCurrency)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(primaryCurrencyIcon.shape.center.x + someMargin, primaryCurrencyIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(primaryCurrency)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(achievementsIcon.shape.center.x + someMargin, achievementsIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(achievementsBlock)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            

            aString = new QualeLin(AG2DPoint.AG2DPointMake(bombBlocksIcon.shape.center.x + someMargin, bombBlocksIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x",AGBasicString.stringValueOfInt(bombBlocks)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
            
            
            aString = new QualeLin(AG2DPoint.AG2DPointMake(stormBlocksIcon.shape.center.x + someMargin, stormBlocksIcon.shape.center.y - 1),
                                   AG2DSize.AG2DSizeMake(anchoCuadro,alturaCuadro),AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(stormBlocks)));

            aString.setTextSizeAndObjective(textSize);
            aString.haveShadow = false;
            aString.alignment = QualeLinAlign.IzquierdaCentrado;
            elementos.add(aString);
        }
        
        
        return elementos;
    }
    
    /**
     * Builds the screen for a challenge that ended before its time: two messages and one button
     * that finishes the challenge and closes the menu.
     */
    AGArrayList<TorlaNix_2> menuDesafioEndPreviousTime(final TorlaNix_2 mainFrame, final TorlaNix_2 contentFrame, final AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();
        
        final float contentFrameWidth = mainFrame.shape.size.width;
        AG2DPoint contentFrameLocation = mainFrame.shape.center;
        
        TorlaNix_2 title = createTitle(mainFrame, contentFrame, AGBasicString.capitalize(AGLanguage.shared().get("challenge")));
        elementos.add(title);
        
        // This message uses a larger text scale (0.9) than the running-challenge message (0.8).
        final float marginXMessage = contentFrameWidth*0.865f, fontSizeScaleMessage = 0.9f;
        QualeLin message = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 230), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_early_end"));
        message.haveShadow = false;
        message.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message);
        
        // The second message is 200 below the first, same width and height.
        QualeLin message2 = new QualeLin(AG2DPoint.AG2DPointMake(contentFrameLocation.x, contentFrameLocation.y + 30), AG2DSize.AG2DSizeMake(marginXMessage, 140), AGLanguage.shared().get("challenge_early_end_1"));
        message2.haveShadow = false;
        message2.setTextSizeAndObjective(fontSizeScaleMessage);
        elementos.add(message2);
        
        RenlaLioComposed buttonClose = new RenlaLioComposed(AG2DPoint.AG2DPointMake(contentFrameLocation.x,contentFrameLocation.y - 300),AG2DSize.AG2DSizeMake(340,124),Tx.textureMenuRed,AGColor.AGColorWhite,1);
        elementos.add(buttonClose);
        AGActComposed closeAction = new AGActComposed(false);
        // FinishDesafio is added before the close objective, so the challenge end comes first in
        // the composed action.
        closeAction.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        closeAction.addObjective(AGMenus.closeMenuFunction(menu, contentFrame));
        buttonClose.setActivity(closeAction);
        
        // The label box is 90% of the button, 306x111.6, and 1 above its centre.
        QualeLin labelButtonClose = new QualeLin(AG2DPoint.AG2DPointMake(buttonClose.shape.center.x, buttonClose.shape.center.y+1),
                                                 AG2DSize.AG2DSizeMake(buttonClose.shape.size.width*0.9f, buttonClose.shape.size.height*0.9f),
                                                 AGBasicString.capitalize(AGLanguage.shared().get("end_challenge")));
        configureTextForMenu3(labelButtonClose);
        labelButtonClose.setTextSizeAndObjective(1.1f);
        // The label is added to the button, not to elementos, so it is not in the returned list.
        buttonClose.addElement(labelButtonClose);
        
        return elementos;
    }
    
}
