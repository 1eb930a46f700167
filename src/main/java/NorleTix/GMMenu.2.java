package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import VelmeVo.AGSound;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

/**
 * Builds the temporary-upgrades list: a title, then one panel per booster inside a scrolling view.
 */
public class GMMenu extends AGMenu
{
    AGArrayList<TorlaNix_2> menuTemporalUpgrades(TorlaNix_2 array, TorlaNix_2 me, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        TorlaNix_2 one = createTitle(array, me, AGBasicString.capitalize(AGLanguage.shared().get("temporal_improvements")));
        elements.add(one);
        
        AGArrayList<TorlaNix_2> elementsSmall = new AGArrayList<>();
        for (int i = 0; i < TemporalBooster.limit; i++)
        {
            TemporalBooster t = TemporalBooster.getByNum(i);
            
            AGComposedElement small = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
            small.initWithComposedTexture(Tx.textureMenuCyanDark, small.elements, 430, 88, AGColor.AGColorWhite, 0.5f);
            
            QualeLin democion = new QualeLin(AG2DPoint.AG2DPointMake(small.shape.center.x - 24, small.shape.center.y), AG2DSize.AG2DSizeMake(220, 70), t.getName());
            democion.setCenterAndObjective(democion.shape.center.x + 17, democion.shape.center.y);
            democion.setTextSizeAndObjective(0.7f);
            democion.colorize(GM.G().optionsMenuButtonTextColor);
            small.addElement(democion);
            
            AGIcon tAz = new AGIcon(t.texture, AG2DPoint.AG2DPointMake(0, 0), 1);
            float tAzDistance = 9;
            // Only the icon's y is kept from this placement; x is set again once the icon has been
            // resized.
            tAz.setCenterAndObjective(small.shape.center.x - (small.shape.size.width * 0.5f) + (AGConstants.textureIconQuestionSquare.original.size.width * 0.5f) + tAzDistance, small.shape.center.y);
            
            // Fit the icon into a 57x57 box
            AG2DRectTexture p = tAz.getTexCoords();
            // Each check rescales against the texture's original size, so a later check can undo
            // an earlier one. The last check that applies decides the final size.
            if(tAz.shape.size.width < 57)
                tAz.setSizeAndObjective(57/p.original.size.width);
            if(tAz.shape.size.height < 57)
                tAz.setSizeAndObjective(57/p.original.size.height);
            if(tAz.shape.size.width > 57)
                tAz.setSizeAndObjective(57/p.original.size.width);
            if(tAz.shape.size.height > 57)
                tAz.setSizeAndObjective(57/p.original.size.height);
            
            // A tall, narrow icon is moved right by half of (height - width), so it sits in the
            // middle of a square slot.
            float diferenceSize = 0;
            if(tAz.shape.size.width < tAz.shape.size.height)
                diferenceSize = (tAz.shape.size.height - tAz.shape.size.width) * 0.5f;
            // The icon's left edge sits 0.0375 of the panel width in from the panel's left edge
            // (0.5 - 0.4625), which is about 16 units on the 430-wide panel, plus the centring
            // shift.
            tAz.setCenterAndObjective(small.shape.center.x - (small.shape.size.width * 0.4625f) + (tAz.shape.size.width * 0.5f) + diferenceSize, tAz.shape.center.y);
            small.addElement(tAz);
            
            if(t.isEnabled())
            {
                // The name moves up 15 so the remaining time can fit 34 below it.
                democion.moveCenterAndObjective(24, 15);
                
                QualeLin time = new QualeLin(AG2DPoint.AG2DPointMake(democion.shape.center.x, democion.shape.center.y - 34), AG2DSize.AG2DSizeMake(220, 70), null);
                AGBasicStringNumber num = new AGBasicStringNumber<>(t.tiempoRestante);
                num.isTimeNumber = true;
                num.letters = true;
                time.setBasicString(num);
                time.setTextSizeAndObjective(0.60f);
                time.colorize(GM.G().optionsMenuButtonTextColor);
                small.addElement(time);
            }
            else
            {
                AG2DSize sizeButton = AG2DSize.AG2DSizeMake(70, 70);
                // The button's right edge sits 8 in from the panel's right edge: center x = cx +
                // 215 - 35 - 8 = cx + 172 at the base width of 430.
                RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(small.shape.center.x + (small.shape.size.width * 0.5f) - (sizeButton.width * 0.5f) - 8, small.shape.center.y + 1), sizeButton, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                button.canTouchByRewardedVideo = true;
                small.addElement(button);
                
                AGActBasic activity = AGActBasic.showRewardedVideo("Enable Temporal Booster", AGBasicString.format("Temporal %@", t.key.get()));
                button.setActivity(activity);
                
                // These run in order after the video: enable this booster with its value, open the
                // upgrades menu again so the list is rebuilt from the current booster state, then
                // close this menu.
                AGActComposed video = new AGActComposed(false);
                video.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.EnableTemporalBooster), false, t.value, 0.0f));
                video.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.TemporalUpgrades), true));
                video.addObjective(AGMenus.closeMenuFunction(menu, me));
                activity.setVideoRewardActivity(video);
                
                AGIcon icon = new AGIcon(AGConstants.textureIconVideo, AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y), 1);
                button.addElement(icon);
            }
            
            // The scale is set after all children are added.
            small.setSizeAndObjective(GM.G().optionsMenuButtonSize * 0.85f);
            elementsSmall.add(small);
        }
        
        float space = 6;
        
        //COMPOSED
        AGViewScrollingElement composed = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - (array.shape.size.height * 0.0815f)), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
        // The panels are stacked with a 6-unit gap.
        composed.addArray(elementsSmall, false, false, false, space);
        elements.add(composed);
        
        AGMenus.applySize(elements, me.shape.size.ratio);
        return elements;
    }
    
    /**
     * Builds the continue prompt: a large round button that plays a rewarded video, and a wide
     * invisible area below it for declining.
     */
    AGArrayList<TorlaNix_2> menuContinueGame(TorlaNix_2 array, TorlaNix_2 me, AGMenu menu)
    {
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        
        //Creo :D
        QualeLin title = new QualeLin(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y + 210), AG2DSize.AG2DSizeMake(400, 80), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("ContinueClose")), "?"));
        title.haveShadow = false;
        title.setTextSizeAndObjective(1.5f);
        elements.add(title);
        
        //Creo :D2
        RenlaLio_2 continuar = new RenlaLio_2(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 16));
        AGColor color = AGColor.AGColorMake(197, 50, 40, 255);
        continuar.setColorAndObjective(color);
        elements.add(continuar);
        
        //Objectives
        AGActComposed objectives = new AGActComposed(false);
        // A tap first stops the continue countdown. Only after that does the video activity start.
        objectives.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StopContinueTime)));
        
        //Video
        String nombre = (Levels.selected != null) ? "Continue Level" : "Continue Game";
        AGActBasic activity = AGActBasic.showRewardedVideo(nombre, "Continue");
        activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        
        //Ahora, las acciones que ocurrirán cuando el video se vea :D
        AGActComposed video = new AGActComposed(false);
        video.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.VideoVistoOutsideMenu)));
        video.addObjective(new AGActBasic(GMObjective.get((Levels.selected != null) ? GMObjective.Constants.ContinueGameLevel : GMObjective.Constants.ContinueGame)));
        activity.setVideoRewardActivity(video);
        
        // The video activity is added after the stop-time objective, so it runs second.
        objectives.addObjective(activity); //Ahora meto todo al continuar :D
        continuar.setActivity(objectives);
        
        //Ahora, icono
        AGIcon icono = new AGIcon(Tx.blockCircleWhite, continuar.shape.center.copy(), 0.95f);
        icono.setColorAndObjective(AGColor.AGColorMake(246, 238, 183, 255));
        continuar.addElement(icono);
        
        // Scaling happens before the time label is built, because the label's size comes from the
        // enlarged button width.
        continuar.setSizeAndObjective(2.6f);
        
        //Label con el tiempo final
        QualeLin tiempoFinal = new QualeLin(AG2DPoint.AG2DPointMake(continuar.shape.center.x, continuar.shape.center.y + 34), AG2DSize.AG2DSizeMake(continuar.shape.size.width * 0.95f, continuar.shape.size.width * 0.85f), null);
        tiempoFinal.haveShadow = false;
        tiempoFinal.setColorAndObjective(color);
        tiempoFinal.setTextSizeAndObjective(2.25f);
        tiempoFinal.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.timeToContinue));
        continuar.addElement(tiempoFinal);
        
        //Ahora, un bonito VIDEO DE TERCIOPELO
        float size = 45;
        float size2 = 0.9f;
        AGIcon videoIcon = new AGIcon((QuavaNo_2.haveFreeVideos()) ? Tx.playIcon : Tx.videoIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x - size, continuar.shape.center.y - size), size2);
        videoIcon.setColorAndObjective(color);
        continuar.addElement(videoIcon);
        
        //PLAY
        AGIcon play = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x + 2, continuar.shape.center.y - size), 0.5f);
        play.setColorAndObjective(color);
        continuar.addElement(play);
        
        //Corazon
        AGIcon vida = new AGIcon(Tx.heartIcon, AG2DPoint.AG2DPointMake(continuar.shape.center.x + size, continuar.shape.center.y - size), size2);
        vida.setColorAndObjective(color);
        continuar.addElement(vida);
        
        // This button has no texture and a 560x270 touch area under the main button. A tap there
        // ends the prompt with NoContinueGame.
        RenlaLio_2 no = new RenlaLio_2(AGConstants.textureNull, AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 272));
        no.shape.size.width = 560;
        no.shape.size.height = 270;
        no.sizeToAdd = 0;
        AGActBasic one = new AGActBasic(GMObjective.get(GMObjective.Constants.NoContinueGame));
        no.setActivity(one);
        elements.add(no);
        
        QualeLin toe = new QualeLin(AG2DPoint.AG2DPointMake(array.shape.center.x, array.shape.center.y - 280), AG2DSize.AG2DSizeMake(480, 120), AGBasicString.capitalize(AGLanguage.shared().get("tap_to_continue")));
        toe.haveShadow = false;
        toe.setTextSizeAndObjective(1.0f);
        no.addElement(toe);
        
        return elements;
    }
}
