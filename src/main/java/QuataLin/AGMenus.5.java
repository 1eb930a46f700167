package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import AGInAppPurchases.AGObjectStore;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

/**
 * Builds the contents of individual menus as flat lists of elements, drawn in list order, using
 * the currency selected in MMC.
 */
public class AGMenus extends AGMenu
{
    /**
     * Builds the currency store. The title comes first, then a "Total" panel with the held amount,
     * then one row per product that can be shown. The rows and the panel are shifted up by 50 per
     * product so the block stays centred. For example, 3 products give an offset of 150.
     */
    public AGArrayList<TorlaNix_2> menuCurrencyStore(TorlaNix_2 ag, TorlaNix_2 title, AGMenu parent)
    {
        AGArrayList<TorlaNix_2> data=new AGArrayList<>();
        String titulo=AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get());
        titulo=AGBasicString.capitalize(titulo);
        // A running double offer (timer above 0) adds "+10%" to the title. The same check later
        // adds a badge to paid rows.
        if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0)
        {
            titulo=AGBasicString.format("%@ %@!", titulo, "+10%");
        }
        
        data.add(this.createTitle(ag, title, titulo));
        
        float tamanioVentaInfo=50*AG.EM().MMC().selected.productsSize();
        
        AGComposedElement panelTotal=new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y+(-44+tamanioVentaInfo)), 1);
 
        panelTotal.initWithComposedTexture(Tx.textureMenuBlack, panelTotal.elements, 380, 60, AGColor.AGColorWhite, 1);
 
        data.add(panelTotal);
        
        QualeLin ventaInfoCantidadTotal=new QualeLin(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(panelTotal.shape.size.width*0.4f, panelTotal.shape.size.height), AGLanguage.shared().get("Total"));
        ventaInfoCantidadTotal.setCenterAndObjective(panelTotal.shape.center.x-panelTotal.shape.size.width*0.5f+ventaInfoCantidadTotal.getWidth()*0.5f+18, panelTotal.shape.center.y);
        data.add(ventaInfoCantidadTotal);
        
        // Places the icon flush with the panel's right edge, using the texture's original width.
        AGIcon textureCost=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+panelTotal.shape.size.width*0.5f-AG.EM().MMC().selected.texture.original.size.width*0.5f*1, panelTotal.shape.center.y), 1);
        data.add(textureCost);
        
        QualeLin ventaInfoCantidad=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+42, panelTotal.shape.center.y+1), AG2DSize.AG2DSizeMake(panelTotal.shape.size.width*0.3f, panelTotal.shape.size.height), null);
        ventaInfoCantidad.setBasicString(new AGBasicStringNumber(AG.EM().MMC().selected.value));
        ventaInfoCantidad.alignment=QualeLinAlign.DerechaCentrado;
        data.add(ventaInfoCantidad);
        
        // During an offer, the whole Total panel moves 17 up to leave room for the countdown line
        // below it.
        if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0)
        {
            panelTotal.moveCenterAndObjective(0, 17);
            ventaInfoCantidadTotal.moveCenterAndObjective(0, 17);
            textureCost.moveCenterAndObjective(0, 17);
            ventaInfoCantidad.moveCenterAndObjective(0, 17);
            
            
            // The label is right-aligned and ends at panel.x-6 (centre panel.x-146, width 280).
            // The countdown below is left-aligned and starts at panel.x+6 (centre panel.x+66,
            // width 120), so the two meet with a 12-unit gap.
            QualeLin timer=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x-280*0.5f-6, panelTotal.shape.center.y-57), AG2DSize.AG2DSizeMake(280, 46), AGLanguage.shared().get("offer_ends_in"));
            timer.haveShadow=false;
            timer.setTextSizeAndObjective(0.6f);
            timer.alignment=QualeLinAlign.DerechaCentrado;
            timer.setColorAndObjective(AGColor.AGColorTextBase);
            data.add(timer);
            
            
            QualeLin timer2=new QualeLin(AG2DPoint.AG2DPointMake(panelTotal.shape.center.x+120*0.5f+6, timer.shape.center.y), AG2DSize.AG2DSizeMake(120, 46), null);
            timer2.haveShadow=false;
            timer2.setTextSizeAndObjective(0.6f);
            timer2.alignment=QualeLinAlign.IzquierdaCentrado;
            timer2.setColorAndObjective(AGColor.AGColorTextBase);
            // The countdown reads timeDoubleOffer itself, not a copied value, and shows it as time
            // with two units and letters.
            AGBasicStringNumber bs3=new AGBasicStringNumber(AG.EM().MMC().selected.timeDoubleOffer);
            bs3.isTimeNumber=true;
            bs3.twoValues=true;
            bs3.letters=true;
            timer2.setBasicString(bs3);
            data.add(timer2);
            
            // Center the offer label and its countdown together on the canvas
            float newWidth2=timer.shape.center.x+timer.shape.size.width*0.5f-timer.getWidth();
            float newWidth=(AG.EM().SCM().canvasWidth()-(timer2.shape.center.x-timer2.shape.size.width*0.5f)+timer2.getWidth())+17;
            newWidth=newWidth-newWidth2;
            newWidth=(AG.EM().SCM().canvasWidth()-newWidth)*0.5f-newWidth2;
            
            timer.moveCenterAndObjective(newWidth, 0);
            timer2.moveCenterAndObjective(newWidth, 0);
        }
        
        // Counts only the rows actually shown, so hidden products leave no gap. Rows are 99 apart:
        // 90 high plus 9 of spacing.
        int positionProduct=0;
        for(int n=0; n<AG.EM().MMC().selected.products.size(); n++)
        {
            AGObjectStore product=AG.EM().MMC().selected.products.get(n);
            
            boolean show=true;
            // A product is hidden when its ad source cannot serve right now, or when it reports
            // itself unavailable.
            if(product.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable()==false)
            {
                show=false;
            }
            if(product.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()==false)
            {
                show=false;
            }
            if(product.isAvailable()==false)
            {
                show=false;
            }
            if(show)
            {
                
                RenlaLioComposed bArea=new RenlaLioComposed(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-(positionProduct*99)+(-158+tamanioVentaInfo)), AG2DSize.AG2DSizeMake(520, 90), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
                bArea.setSizeToAdd(0);
                bArea.canModifyColor=false;
                // The whole row and the cart button fire the same Comprar activity with
                // product.value. Only the button plays the click sound.
                bArea.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0));
                data.add(bArea);
                
                
                String price;
                
                // Rewarded-video rows show the video reward amount. Other rows show the calculated
                // coin value.
                if(product.rewardedVideoAd)
                {
                    price=AGBasicString.stringValueOfInt(AGConstants.videoReward());
                }
                else
                {
                    price=AGBasicString.stringValueOfInt(product.coinsValueCalculated());
                    
                }
                
                // Unlimited products show the infinity sign instead, whatever was picked above.
                if(product.isUnlimited)
                {
                    price="\u221e";
                }
                
                QualeLin ventaInfoCantidad=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x-bArea.shape.size.width*0.4f, bArea.shape.center.y-0), AG2DSize.AG2DSizeMake(106, bArea.shape.size.height), price);
                ventaInfoCantidad.alignment=QualeLinAlign.DerechaCentrado;
                ventaInfoCantidad.setTextSizeAndObjective(0.85f);
                GM.G().configureTextBuyButtonsCurrencyStore(ventaInfoCantidad);
                data.add(ventaInfoCantidad);
                
                // The "+10%" badge appears only on paid products while the offer runs. Ad-based
                // products never get it.
                if(AG.EM().MMC().selected.timeDoubleOffer.get().floatValue()>0 && product.rewardedVideoAd==false && product.customInterstitialRewarded==false)
                {
                    QualeLin textVendida=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x-bArea.shape.size.width*0.26f, bArea.shape.center.y+16), AG2DSize.AG2DSizeMake(50, 40), "+10%");
                    textVendida.alignment=QualeLinAlign.IzquierdaCentrado;
                    textVendida.setTextSizeAndObjective(0.7f);
                    textVendida.colorize(AGColor.Constants.Yellow_Brown);
                    data.add(textVendida);
                }
                AG2DSize sizeCarrito=AG2DSize.AG2DSizeMake(76, 76);
                RenlaLioComposed buyButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(bArea.shape.center.x+bArea.shape.size.width*0.5f-sizeCarrito.width*0.5f-6, bArea.shape.center.y+1), sizeCarrito, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                data.add(buyButton);
                AGAct activity=new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0);
                activity.setSound(AGSound.get(AGSound.Constants.PopupClick));

                buyButton.setActivity(activity);

                AG2DRectTexture textura=Tx.textureIconCarroCompra;
                float scale=0.85f;
                // Video products use the video icon at a larger scale in place of the cart.
                if(product.rewardedVideoAd)
                {
                    textura=AGConstants.textureIconVideo;
                    scale=1.25f;
                }
                AGIcon shape=new AGIcon(textura, AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y), scale);
                buyButton.addElement(shape);
                
                TorlaNix_2 temp=product.icon(AG2DPoint.AG2DPointMake(ventaInfoCantidad.shape.center.x+142, bArea.shape.center.y), 75, 66, 100, bArea.shape.size.height*0.75f);
                
                data.add(temp);
                
                // The price text is looked up by the product's store id. Ad-based products
                // override it with the localized "Free".
                String price2=AG.EM().ST().getPrice(product.stringIDStore);
                
                if(product.customInterstitialRewarded || product.rewardedVideoAd)
                {
                    price2=AGLanguage.shared().get("Free");
                }
                
                QualeLin precios;
                // While the rewarded video is cooling down, the label shows the remaining time and
                // switches to "Free" when the timer reaches 0.
                if(product.rewardedVideoAd && QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue()>0)
                {
                    precios=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x+38, bArea.shape.center.y+1), AG2DSize.AG2DSizeMake(200, bArea.shape.size.height), null);
                    
                    AGBasicStringNumber timerText=new AGBasicStringNumber(QuavaNo_2.shared().timeToEnableVideoAgain);
                    timerText.isTimeNumber=true;
                    timerText.setChangeWhenTimeIs0(price2);
                    precios.setBasicString(timerText);
                }
                else
                {
                    precios=new QualeLin(AG2DPoint.AG2DPointMake(bArea.shape.center.x+38, bArea.shape.center.y+1), AG2DSize.AG2DSizeMake(200, bArea.shape.size.height), price2);
                }
                
                precios.alignment=QualeLinAlign.DerechaCentrado;
                precios.setTextSizeAndObjective(0.84f);
                GM.G().configureTextBuyButtonsCurrencyStore(precios);
                data.add(precios);
                positionProduct++;
            }
        }
        
        return data;
    }
    
    /**
     * Builds the welcome gift menu. Building it also credits the gift and clears the pending
     * amount, so every call has that side effect.
     */
    public AGArrayList<TorlaNix_2> menuCurrencyRegaloBienvenida(TorlaNix_2 ag, TorlaNix_2 title, AGMenu parent)
    {
        AGArrayList<TorlaNix_2> data=new AGArrayList<>();
        data.add(this.createTitle(ag, title, AGBasicString.capitalize(AGLanguage.shared().get("enhorabuena"))));
        
        String textoBienvenida=AGLanguage.shared().get("gift_currency_bienvenida");
        // Fills the localized template with the gift amount and the currency name for that amount.
        textoBienvenida=AGBasicString.format(textoBienvenida, AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        textoBienvenida=AGBasicString.capitalize(textoBienvenida);
        QualeLin texto1=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y+180), AG2DSize.AG2DSizeMake(400, 120), textoBienvenida);
        texto1.haveShadow=false;
        texto1.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto1.setTextSizeAndObjective(1);
        texto1.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto1);
        
        QualeLin texto2=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x-120, ag.shape.center.y+33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("gift")), ":"));
        texto2.alignment=QualeLinAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(texto2);
        texto2.setTextSizeAndObjective(1.2f);
        data.add(texto2);
        
        AGIcon valueTexture=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(ag.shape.center.x+37, ag.shape.center.y+33), 1.25f);
        data.add(valueTexture);
        
        QualeLin texto3=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x+140, ag.shape.center.y+33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        texto3.alignment=QualeLinAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(texto3);
        texto3.setTextSizeAndObjective(1.2f);
        data.add(texto3);
        
        // The currency name is requested for a quantity of 2.
        QualeLin texto4=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        texto4.haveShadow=false;
        texto4.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto4.setTextSizeAndObjective(1);
        texto4.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto4);
        
        QualeLin texto5=new QualeLin(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-190), AG2DSize.AG2DSizeMake(480, 110), AGLanguage.shared().get("currency_use"));
        texto5.haveShadow=false;
        texto5.alignment=QualeLinAlign.SuperiorCentrado;
        texto5.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        texto5.setTextSizeAndObjective(1);
        texto5.setColorAndObjective(AGColor.AGColorBlueText);
        data.add(texto5);
            
        RenlaLioComposed bArea=new RenlaLioComposed(AG2DPoint.AG2DPointMake(ag.shape.center.x, ag.shape.center.y-296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

        // The OK button only closes this menu. The gift was already credited while the menu was
        // built.
        bArea.setActivity(this.closeMenuFunction(parent,title));
        data.add(bArea);
        
        bArea.applyBright();
        
        QualeLin aceptar_texto=new QualeLin(bArea.shape.center.copy(), AG2DSize.AG2DSizeMake(bArea.shape.size.width*0.8f, bArea.shape.size.height*0.66f), AGLanguage.shared().get("Ok"));
        aceptar_texto.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(aceptar_texto);
        bArea.addElement(aceptar_texto);
        
        // This must stay after all texts that read cantidadRegaloBienvenida. Resetting it first
        // would make them show 0. Zeroing it afterwards means building the menu again credits 0
        // and shows 0.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true, false, "Welcome Gift Menu", "Welcome Gift");
        AG.EM().MMC().selected.cantidadRegaloBienvenida=0;
        
        return data;
    }
}
