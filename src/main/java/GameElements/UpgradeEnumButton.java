/*
 * Builds a card-shaped menu button for one upgradable item, and rebuilds all its child graphics
 * whenever the item's state changes. The constructor attaches an upgrade activity, either a
 * rewarded-video one or a direct one, then calls initButton, which clears the children and redraws
 * the frame, name, icon, price or MAX label, selection mark and insignia count. esCannon picks the
 * layout: 3 shows a background preview, 2 a bullet with the upgrade icon, and any other value the
 * booster layout with a level label and info button. The button and its item point at each other
 * through refButton, and release and changeCardButton clear that link before dropping the item.
 */
package GameElements;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import AlveVan.AlveVan_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import ElveVik.Tx;

import NorleTix.Backgrounds;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.Cards;
import NorleTix.EnumUpgradable;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import Menus.MainMenu;

public class UpgradeEnumButton extends RenlaLioComposed
{
    /**
     * The item drawn by this button. While it is held, its refButton points back here.
     */
    public EnumUpgradable propiedad;
    /**
     * Layout code: 2 and 3 get the cannon and background layouts, 0 is also checked for the
     * stars-multiplier name, and every other value gets the booster layout. It is passed as the
     * last argument of each AGAct this button builds.
     */
    public int  esCannon;
    /**
     * True while the activity is the rewarded-video upgrade. It changes the frame colours, shows
     * "Free" with a play or video icon instead of a price, and hides the info button.
     */
    public boolean upgradeByVideo;
    public boolean activableCard,purchaseHueco;
    
    public UpgradeEnumButton(EnumUpgradable pro, int xC, boolean card, boolean hueco)
    {
        // The base frame is 168 by 204 with alpha 0.75. All child offsets below are in those units
        // times shape.size.ratio.
        super(AG2DPoint.AG2DPointMake(0, 0),AG2DSize.AG2DSizeMake(168f, 204f), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.75f);
        this.sizeToAdd = 0f;
        this.propiedad  = pro;
        this.esCannon = xC;
        // Linking back lets the item reach its button. release and changeCardButton undo this
        // link.
        if(pro!=null)
           pro.refButton = this;
        this.upgradeByVideo = false;
        this.activableCard = card;
        this.purchaseHueco = hueco;
        
        if(this.propiedad!=null)
        {
           // Video upgrade needs all four conditions: the item allows it, an ad is available, its
           // upgradeByVideoNow flag is set, and at least two games have been started.
           if(this.propiedad.isUpgradableByVideo && QuavaNo_2.shared().rewardedVideoAdAvailable() && 
              this.propiedad.upgradeByVideoNow && AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get()>=2)
           {
              this.upgradeByVideo = true;
              // The button's own activity shows the ad. The upgrade itself sits in the reward
              // activity, with the UpgradeAttributeWithVideo objective, the item value and
              // esCannon.
              AGActBasic activityButton = AGActBasic.showRewardedVideo("Upgrade Booster With Video",AGBasicString.format("Booster %@",this.propiedad.key.get()));
              this.setActivity(activityButton);
              activityButton.setVideoRewardActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttributeWithVideo),false,this.propiedad.value,this.esCannon));
           }
           else
               this.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute),false,this.propiedad.value,this.esCannon));
        }
        // The size is reset to the base size with ratio 1 before building children, because every
        // child position and size scales by this ratio.
        this.shape.size.setValues(168f, 204f, 1f);
        // Passing true keeps the video activity set just above. Every later rebuild passes false.
        this.initButton(true);
    }
    
    @Override
    public void release()
    {
        if(this.propiedad!=null)
            this.propiedad.refButton = null;
        this.propiedad = null;
        super.release();
    }
    
    public void initButton(boolean special)
    {
        if(this.propiedad != null)
        {
            // special is true only from the constructor. A rebuild with false while upgradeByVideo
            // is set swaps back to the plain upgrade activity and clears the flag, so the card
            // stops offering the video.
            if(this.upgradeByVideo && special==false)
            {
               //If the button was initated to be upgraded by a video, but then was upgraded before. 
                this.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute),false,this.propiedad.value,this.esCannon));
                this.upgradeByVideo = false;
            }
            
            // Clearing the old children first keeps repeated rebuilds from stacking copies of the
            // same graphics.
            this.elements.deleteElements();//Eliminar mis elementos
            // enable can only be true for the background (3) and cannon (2) layouts when the item
            // has a level above zero. For every other layout it is false, so the dark price frame
            // at the end is always drawn.
            boolean enable = ((esCannon == 3 || esCannon == 2)?(propiedad.getLevelUpgrade()>0):false);
            AGColor colorTexture,colorBorder,_color,_textColor;
            colorTexture = AGColor.AGColorMake(215f, 215f, 255f, 255f); //Color of texture general for video upgrades.
            colorBorder = AGColor.AGColorMake(97f, 110f, 152f, 255f); //Bottom border color of Price Background
            _color = AGColor.AGColorWhite;
            // The selected background or cannon gets a green frame. During a video upgrade,
            // colorTexture is used instead.
            if(this.esCannon==3 && this.propiedad.value == Backgrounds.selected)
               _color = AGColor.AGColorGreen;
            if(this.esCannon==2 && this.propiedad.value == Cannons.selected)
               _color = AGColor.AGColorGreen;
            
            GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuCyanDark, this.elements,168f * this.shape.size.ratio, 204f * this.shape.size.ratio, (this.upgradeByVideo?colorTexture:_color), 0.75f * this.shape.size.ratio);//---> Marco
            // The selected cannon gets a second frame, 92.5% of the size and 1.5 scaled units
            // higher, over the green one.
            if(this.esCannon==2 && propiedad.value == Cannons.selected)
               GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y + (1.5f * this.shape.size.ratio), Tx.textureMenuCyanDarkNoBordeInferior, this.elements,168f * this.shape.size.ratio * 0.925f, 204f * this.shape.size.ratio * 0.925f, AGColor.AGColorWhite, 0.75f * this.shape.size.ratio);//---> Marco
            if(this.esCannon==3 || this.esCannon==2)
            {
              
            }
            else
            {
                // Only the booster layout gets the lower gradient panel. Its tint turns to
                // colorBorder during a video upgrade.
                GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - 20f * this.shape.size.ratio, Tx.textureMenuBlueMidGradient,this.elements,168f * this.shape.size.ratio,  162f * this.shape.size.ratio, (this.upgradeByVideo?colorBorder:AGColor.AGColorGrey2), 0.75f * this.shape.size.ratio);//---> Marco Inferior
            }
            if(this.esCannon==3 || this.esCannon==2)
            {
                
            }
            else
            {
                // The label reads "-" when levelUpgrade.get() is zero or below, otherwise the
                // number from getLevelUpgrade(). It sits 80 units above centre.
                QualeLin levelString = new QualeLin(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + 80f * this.shape.size.ratio), AG2DSize.AG2DSizeMake(152f * this.shape.size.ratio, 40f * this.shape.size.ratio), (propiedad.levelUpgrade.get()<=0)?"-":AGBasicString.stringValueOfInt(propiedad.getLevelUpgrade()));
                levelString.haveShadow = false;
                levelString.setTextSizeAndObjective(0.85f* this.shape.size.ratio);
                this.addElement(levelString);//-->nivel de esta mejora
            }
            
            String nameBooster;
            nameBooster = AGBasicString.capitalize(AGLanguage.shared().get(this.propiedad.nameKey.get()));
            
            if(this.esCannon == 0 && propiedad.value == BoosterType.Constants.StarsMultiplier.value)
            {
                // The stars-multiplier name is a format string filled with the level the next
                // purchase reaches. Example: level 2 of max 5 fills in 3, while at level 5 it
                // stays 5 because the added one drops to 0.
                int neededModDoToRepresentPlusWhenAdd = (BoosterType.get(BoosterType.Constants.StarsMultiplier).levelUpgrade.get()>=BoosterType.get(BoosterType.Constants.StarsMultiplier).maxLevel?0:1);
                nameBooster = AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get(propiedad.nameKey.get()),this.propiedad.levelUpgrade.get() + neededModDoToRepresentPlusWhenAdd));
            }
            
            AG2DRectTexture iconTexture = propiedad.texture;
            
            // A locked item shows the lock icon. The medal branch below can still replace it once
            // the medal's level is 1 or more.
            if(propiedad.isLocked())
               iconTexture = Tx.lockedBoosterIcon;
            
            if(AGBasicString.compareStrings("SpeedMedal",this.propiedad.key.get()) || AGBasicString.compareStrings("PowerMedal",this.propiedad.key.get()))
            {
               // The bonus shown is the level after the next purchase times 5%. Example:
               // SpeedMedal at level 1 of max 3 shows " +10%", and at level 3 it shows " +15%"
               // because the added one drops to 0.
               int modToRepresentPlusWhenAdd = (BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get()>=BoosterType.get(BoosterType.Constants.SpeedMedal).maxLevel && AGBasicString.compareStrings("SpeedMedal",this.propiedad.key.get()) ? 0:1);
               if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= BoosterType.get(BoosterType.Constants.PowerMedal).maxLevel && AGBasicString.compareStrings("PowerMedal",this.propiedad.key.get()))
                  modToRepresentPlusWhenAdd = 0;
               
               // Medal icons change with level: 1 picks the _7 texture, 2 or more the _10 texture,
               // and level 0 keeps the texture chosen above.
               if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("PowerMedal",this.propiedad.key.get()))
                  iconTexture = Tx.power_medal_7;
               if(BoosterType.get(BoosterType.Constants.PowerMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("PowerMedal",this.propiedad.key.get()))
                  iconTexture = Tx.power_medal_10;
                  
               if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() == 1 && AGBasicString.compareStrings("SpeedMedal",this.propiedad.key.get()))
                  iconTexture = Tx.speed_medal_7;
               if(BoosterType.get(BoosterType.Constants.SpeedMedal).levelUpgrade.get() >= 2 && AGBasicString.compareStrings("SpeedMedal",this.propiedad.key.get()))
                  iconTexture = Tx.speed_medal_10;
               
               nameBooster = AGBasicString.concatenate(nameBooster,AGBasicString.format(" +%d%%",(this.propiedad.levelUpgrade.get()+modToRepresentPlusWhenAdd)*5));
            }
            
            if(this.esCannon!=3)
            {
               if(propiedad.extraType!=0)
                  nameBooster = AGBasicString.concatenate(nameBooster,AGBasicString.format(" +%d%%",QuasaRix_2.roundd((propiedad.extraMultiplier-1f)*100f)));
               // The name sits 70 units above centre on cannon cards and 38 on booster cards.
               QualeLin nameB = new QualeLin(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (this.esCannon==2?70:38) * this.shape.size.ratio), AG2DSize.AG2DSizeMake(152f * this.shape.size.ratio, 40f * this.shape.size.ratio), nameBooster);
               nameB.haveShadow = false;
               nameB.setTextSizeAndObjective(0.65f* this.shape.size.ratio);
               this.addElement(nameB);//Cuando es cannon entonces mostrar también icon
               if(this.esCannon==2)
               {
                   // An owned cannon shows its bullet 1.25 times larger and lower, at -11 instead
                   // of 3. The upgrade icon is stacked on the same y, one unit to the right.
                   AGIcon iconoBala = new AGIcon(Tx.baseBullets,AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (enable?-11f:3f) * this.shape.size.ratio),(1.3f * this.shape.size.ratio) * 1.1f * (enable?1.25f:1f));
                   this.addElement(iconoBala);
                   AGIcon iconoMejoraCanon = new AGIcon(iconTexture,AG2DPoint.AG2DPointMake(this.shape.center.x+1f, iconoBala.shape.center.y),(0.8f * this.shape.size.ratio) * 1.1f * (enable?1.25f:1f));
                   this.addElement(iconoMejoraCanon);
               }
               else
               {
                   AGIcon iconoMejora = new AGIcon(iconTexture,AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y-12f * this.shape.size.ratio),1.3f * this.shape.size.ratio);
                   this.addElement(iconoMejora);
                   RenlaLio_2 infoButtonBooster;
                   AGActComposed acti;
                   // The round info button sits at the top-right corner, 63 units right and 81 up,
                   // at 0.35 scale. It carries an "i" sized to 1.5 times its width.
                   infoButtonBooster = new RenlaLio_2(Tx.blockCircleWhiteMarco ,AG2DPoint.AG2DPointMake(this.shape.center.x+(63f * this.shape.size.ratio), this.shape.center.y+(81f * this.shape.size.ratio)));
                   infoButtonBooster.setSizeAndObjective(0.35f * this.shape.size.ratio);
                   infoButtonBooster.setColorAndObjective(AGColor.AGColorGrey);
                   this.elements.add(infoButtonBooster);
                   QualeLin eLetter = new QualeLin(infoButtonBooster.shape.center.copy(),AG2DSize.AG2DSizeMake(infoButtonBooster.shape.size.width*1.5f, infoButtonBooster.shape.size.width*1.5f),"i");
                   eLetter.moveCenterAndObjective(0f, -1f); //Por tema del dibujado, podemos mover el centro de la letra 1 escala por x,y
                   eLetter.setColorAndObjective(AGColor.AGColorGrey);
                   eLetter.haveShadow = false;
                   eLetter.setTextSizeAndObjective(0.8f* this.shape.size.ratio);
                   infoButtonBooster.addElement(eLetter);
                   // While the video offer shows, the info button is hidden.
                   if(this.upgradeByVideo)
                       infoButtonBooster.setIsHidden(true);
                   if(AGBasicString.compareStrings("StarsMultiplier",this.propiedad.key.get()))
                   {
                       // Only the stars multiplier's info button opens the Offers menu. Every
                       // other booster's button adds the SelectBooster objective for this item and
                       // then the BoosterInfo menu.
                       infoButtonBooster.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Offers),true));//Opens the offers menu.
                   }
                   else
                   {
                        acti = new AGActComposed(false);
                        acti.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false,this.propiedad.value,this.esCannon));
                        acti.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo),true));
                        infoButtonBooster.setActivity(acti);
                   }
               }
            }
            else
            {
                // Layout 3 needs propiedad to be a Backgrounds, or the cast below throws. Its
                // preview sits in a container with no texture, whose children use the main menu
                // background as their reference texture.
                AGComposedElement fondo = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y-12f * this.shape.size.ratio),1f);
                this.addElement(fondo);
                fondo.elements.refTexture = MainMenu.ref.background;
                AG2DRectTexture textura = ((Backgrounds)(propiedad)).textureMini;
                AGIcon iconoMejora = new AGIcon(textura,AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y+(2f*this.shape.size.ratio)),1.415f * this.shape.size.ratio);
                fondo.addElement(iconoMejora);
            }
            // The dark price frame is skipped only for an owned cannon or background. It sits 66
            // units below centre on cannon cards and 72 on the others.
            if(!enable)
               GarraRel_2.composeWithTexture(this.shape.center.x,  this.shape.center.y - (this.esCannon==2?66:72) * this.shape.size.ratio, Tx.textureMarcoComplex, this.elements,126f * this.shape.size.ratio,  37.8f * this.shape.size.ratio, AGColor.AGColorBlack, 1.0f * this.shape.size.ratio);

            // Below the maximum level the card is touchable and shows a price. At the maximum, the
            // else branch shows MAX unless enable is set.
            if(propiedad.levelUpgrade.get() < propiedad.maxLevel)
            {
                this.setCanTouch(true);
                // The label starts as "Free" for a video upgrade, or empty. For a paid upgrade the
                // number from priceTotal then replaces it.
                QualeLin monedilla = new QualeLin(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (this.esCannon==2?66.5f:74) * this.shape.size.ratio), AG2DSize.AG2DSizeMake(72f * this.shape.size.ratio, 37.8f * this.shape.size.ratio),(upgradeByVideo?AGLanguage.shared().get("Free"):null));
                monedilla.haveShadow = false;
                monedilla.setTextSizeAndObjective(0.75f * this.shape.size.ratio);
                if(!this.upgradeByVideo)
                   monedilla.setBasicString(new AGBasicStringNumber<>(propiedad.priceTotal));
                else
                    monedilla.setTextSizeAndObjective(0.675f * this.shape.size.ratio);
                this.addElement(monedilla);//-->coste en monedas de mejorar
                // Video upgrades show the play icon when free videos remain, otherwise the video
                // icon. Paid upgrades show the texture of the currency the item costs.
                AGIcon moneda = new AGIcon((this.upgradeByVideo?(QuavaNo_2.haveFreeVideos()?Tx.playIcon:Tx.videoIcon):propiedad.currencyTypeToPurchase().texture),AG2DPoint.AG2DPointMake(this.shape.center.x,  this.shape.center.y - (this.esCannon==2?66:72) * this.shape.size.ratio),0.4f * this.shape.size.ratio);
                this.addElement(moneda);// --->moneda para mejorar
                // The icon and the price start at the same centre and are pushed apart. Example: a
                // 40-wide label and a 20-wide icon at ratio 1 move the icon 23 left and the label
                // 13 right, then the label goes up by 1.
                moneda.moveCenterAndObjective(-((0.5f * monedilla.getWidth())+(3f*this.shape.size.ratio)), 0f);// --->colocar a la Posición anterior de la moneda
                monedilla.moveCenterAndObjective(((0.5f * moneda.shape.size.width)+(3f*this.shape.size.ratio)), 0f);// --->colocar a la posición anterior del costo
                monedilla.moveCenterAndObjective(0f,1f);
            }
            else
            {
                if(enable)
                {
                    // An owned cannon or background at maximum level stays touchable and shows no
                    // price.
                    this.setCanTouch(true);
                }
                else
                {
                    // Otherwise the card gets a MAX label, and zero grow-on-press with both press
                    // colours at 1 removes any press feedback. Touchability is not set here, so it
                    // keeps its earlier value.
                    this.sizeToAdd = 0f;
                    this.colorUnpressed = 1f;
                    this.colorPressed = 1f;
                    QualeLin monedilla = new QualeLin(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (this.esCannon==2?66.5f:74) * this.shape.size.ratio), AG2DSize.AG2DSizeMake(72f * this.shape.size.ratio, 37.8f * this.shape.size.ratio),"MAX");
                    monedilla.haveShadow = false;
                    monedilla.setTextSizeAndObjective(0.75f* this.shape.size.ratio);
                    this.addElement(monedilla);//-->coste en monedas de mejorar
                }
            }
            // && binds tighter than ||, so this reads as "selected background on layout 3, or
            // selected cannon on layout 2". The check mark sits 39 right and 61 below centre.
            if((esCannon == 3) && propiedad.value == Backgrounds.selected || (esCannon == 2) && propiedad.value == Cannons.selected)
                //Seleccionado, poner icono
                this.addElement(new AGIcon(Tx.textureIconPositive,AG2DPoint.AG2DPointMake(this.shape.center.x+(39*this.shape.size.ratio), this.shape.center.y-(61*this.shape.size.ratio)),0.65f*this.shape.size.ratio));
            
            if(propiedad.insignias > 0)
            {
                //Show icon.
                AGIcon starIcon = new AGIcon(Tx.evolutionIcon_1,AG2DPoint.AG2DPointMake(this.shape.center.x - (this.shape.size.width*0.5f), this.shape.center.y + (this.shape.size.height*0.5f)),0.925f * this.shape.size.ratio);
                starIcon.moveCenterAndObjective(starIcon.shape.size.width*0.5f,-(starIcon.shape.size.height*0.5f));//Mobilize from left-top
                starIcon.moveCenterAndObjective(4f * this.shape.size.ratio,-3f * this.shape.size.ratio); //Nudge inward a little.
                this.addElement(starIcon);
                 
                // The count is centred on the star, 2.5% of its height lower, in a box 90% of its
                // width wide and half that tall.
                QualeLin nInsignias = new QualeLin(AG2DPoint.AG2DPointMake(starIcon.shape.center.x, starIcon.shape.center.y - (starIcon.shape.size.height *0.025f) ),AG2DSize.AG2DSizeMake(starIcon.shape.size.width * 0.9f, (starIcon.shape.size.width * 0.9f) * 0.5f),AGBasicString.stringValueOfInt(propiedad.insignias));
                nInsignias.setTextSizeAndObjective(0.55f * this.shape.size.ratio);
                this.addElement(nInsignias);
            }
        }
    }
    
    /**
     * Replaces the shown item without making a new button: it unlinks the old item, links the new
     * one, updates the activity value and rebuilds.
     */
    public void changeCardButton(EnumUpgradable pro, int xC, boolean card, boolean hueco)
    {
        if(this.propiedad!=null)
            this.propiedad.refButton = null;
        // The item stored is the Cards entry with pro's value, not pro itself. A null pro leaves
        // no item, and initButton then draws nothing.
        this.propiedad = (pro!=null?Cards.getByNum(pro.value):null);
        if(this.propiedad!=null)
            this.propiedad.refButton = this;
        this.esCannon = xC;
        this.activableCard = card;
        this.purchaseHueco = hueco;
        ((AGAct)(this.getActivity())).setValue((pro!=null?pro.value:0f));
        // Passing false means a card that offered a video upgrade drops back to the plain upgrade
        // activity.
        this.initButton(false);
    }
}
