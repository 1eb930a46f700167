/*
 * Holds a fixed table of ten upgradable auto-cannons: four colour cannons, two rail guns and four
 * orbs, each indexed by its Constants ordinal and tied to a BlockColor. prepareForGame derives
 * each cannon's per-game power and fire interval from its upgrade level. updateAutoCannons then
 * calls update on every entry each frame, which moves the cannon toward its target and, when the
 * countdown runs out, aims the barrels and calls shoot to add Bubble projectiles to
 * MainMenu.ref.bubblesArray. A negative target coordinate or a null baseCannon suspends both
 * movement and shooting.
 */
package NorleTix;

import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import AlveVan.AlveVan_2;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import GameElements.Bubble;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

public class AutoCannon extends EnumUpgradable{

	
	/**
	 * Level threshold, checked against getLevelUpgrade (which includes the VIP bonus), at or above
	 * which colour cannons and orbs fire two bubbles per shot instead of one.
	 */
	public static final int grade_1 = 15;
	public static final int grade_2 = 50;
	
	/**
	 * Ordinals are the indexes into autoCannons, so the enum order must match the array order;
	 * LIMIT is a count sentinel with value 10, not a real cannon.
	 */
	public enum Constants{
		Red,Green,Blue,Yellow,RailGunDerecha,RailGunIzquierda,
		RedOrb,GreenOrb,BlueOrb,YellowOrb, LIMIT;
		public int value;
		Constants(){
			value = ordinal();
		}
	}
	
	/**
	 * Number of real cannons (10); every static loop in this class runs from 0 to limit-1.
	 */
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entry i must be built with the Constants whose ordinal is i, because get and getByNum index
	 * this array by that value. Rail guns use maxGrade 20 with price step 10 and primary currency;
	 * orbs use 3 with step 1 and secondary currency.
	 */
	public static AutoCannon[] autoCannons = new AutoCannon[]{
			new AutoCannon(Constants.Red,"RedCannon",BlockColor.get(BlockColor.Constants.Red),Tx.autoCannonRed,true,0,"red",10,5,"red_cannon","red_cannon_description",true,false,AGObjectStoreType.PrimaryCurrency,2,false),
			new AutoCannon(Constants.Green,"GreenCannon",BlockColor.get(BlockColor.Constants.Green),Tx.autoCannonGreen,true,0,"green",10,5,"green_cannon","green_cannon_description",true,false,AGObjectStoreType.PrimaryCurrency,4,false),
			new AutoCannon(Constants.Blue,"BlueCannon",BlockColor.get(BlockColor.Constants.Blue),Tx.autoCannonBlue,true,0,"blue",10,5,"blue_cannon","blue_cannon_description",true,false,AGObjectStoreType.PrimaryCurrency,6,false),
			new AutoCannon(Constants.Yellow,"YellowCannon",BlockColor.get(BlockColor.Constants.Yellow),Tx.autoCannonYellow,true,0,"yellow",10,5,"yellow_cannon","yellow_cannon_description",true,false,AGObjectStoreType.PrimaryCurrency,8,false),
			new AutoCannon(Constants.RailGunDerecha,"RailGunDerecha",BlockColor.get(BlockColor.Constants.Red),Tx.autoCannonRailGunDerecho,true,0,"railgun", 20,10,"railgun_cannon","railgun_cannon_description",false,false,AGObjectStoreType.PrimaryCurrency,53,true),
			new AutoCannon(Constants.RailGunIzquierda,"RailGunIzquierda",BlockColor.get(BlockColor.Constants.Red),Tx.autoCannonRailGunIzquierdo,true,0,"railgun", 20,10,"railgun_cannon","railgun_cannon_description",false,false,AGObjectStoreType.PrimaryCurrency,65,true),
			new AutoCannon(Constants.RedOrb,"RedCannonOrb",BlockColor.get(BlockColor.Constants.Red),Tx.autoCannonRedOrb,true,0,"red",3,1,"red_orb_cannon","red_orb_cannon_description",false,true,AGObjectStoreType.SecondaryCurrency,17,false),
			new AutoCannon(Constants.GreenOrb,"GreenCannonOrb",BlockColor.get(BlockColor.Constants.Green),Tx.autoCannonGreenOrb,true,0,"green",3,1,"green_orb_cannon","green_orb_cannon_description",false,true,AGObjectStoreType.SecondaryCurrency,25,false),
			new AutoCannon(Constants.BlueOrb,"BlueCannonOrb",BlockColor.get(BlockColor.Constants.Blue),Tx.autoCannonBlueOrb,true,0,"blue",3,1,"blue_orb_cannon","blue_orb_cannon_description",false,true,AGObjectStoreType.SecondaryCurrency,32,false),
			new AutoCannon(Constants.YellowOrb,"YellowCannonOrb",BlockColor.get(BlockColor.Constants.Yellow),Tx.autoCannonYellowOrb,true,0,"yellow",3,1,"yellow_orb_cannon","yellow_orb_cannon_description",false,true,AGObjectStoreType.SecondaryCurrency,38,false)

	};
	
	/**
	 * Value handed to every Bubble fired by this cannon; recomputed by prepareForGame.
	 */
	public long powerCannon;
	/**
	 * Countdown in elapsedTime units until the next shot; update only decrements it while it is
	 * positive.
	 */
	public float timeToShoot;
	public float timeToShootDefault;
	/**
	 * Orb's current x, eased toward xObjectiveBlock each frame instead of jumping straight to it.
	 */
	public float xObjectiveActual;
	public BlockColor blockColor;
	public AGDynamicElement baseCannon;
	public AGDynamicElement bocaCannon;
	public AGDynamicElement bocaCannon2;
	/**
	 * Divisor of timeToShootDefault after each shot, so a higher level gives a shorter interval.
	 */
	public int fasterLaunchAcumulated;
	public float xObjectiveBlock;
	public float yObjectiveBlock;
	public boolean isOrb;
	
	public boolean isCannon;
	public boolean isRailGun;
	public boolean isMachineGun;
	public boolean isRocketLauncher;
	public boolean isMissilePod;
	public boolean isBomber;
	public boolean isMulticolor;
	
	/**
	 * unlockPrice is 750 for the two rail guns and 50 for every other entry; the orb branch also
	 * assigns 50.
	 */
	public AutoCannon(Constants val, String identifier,BlockColor blockColor,AG2DRectTexture texture,boolean unlocked,int levelUpgrade,String title_upgradable,int maxGrade,int increasePriceEachUpgrade,String completeNameID,String description,boolean showLeveInMenus,boolean isOrb, AGObjectStoreType currenyType, int levelToUnlock,boolean isMulticolor){
		super(val.value, identifier, texture, unlocked, levelUpgrade, 10000, title_upgradable, maxGrade, increasePriceEachUpgrade, completeNameID, description, showLeveInMenus);
		this.unlockPrice=50;
		if(val==Constants.RailGunDerecha||val==Constants.RailGunIzquierda)
			this.unlockPrice=750;
		else if(val==Constants.RedOrb||val==Constants.GreenOrb||val==Constants.BlueOrb||val==Constants.YellowOrb)
			this.unlockPrice=50;
		
		
		this.blockColor=blockColor;
		this.baseCannon=null;
		this.bocaCannon=null;
		this.bocaCannon2=null;
		
		this.xObjectiveBlock=0.0f;
		this.yObjectiveBlock=0.0f;
		
		
		this.isOrb=isOrb;
		// Relies on Red..Yellow being the first four ordinals, so isCannon is true only for
		// entries 0 to 3.
		this.isCannon=(value<=Constants.Yellow.value&&value>=Constants.Red.value);
		this.isRailGun=(value==Constants.RailGunDerecha.value||value==Constants.RailGunIzquierda.value);
		
		
		this.isOrb=isOrb;
		this.isMachineGun=false;
		this.isRocketLauncher=false;
		this.isMissilePod=false;
		this.isBomber=false;
		
		this.isMulticolor=isMulticolor;
		
		this.currencyType=currenyType;
		this.levelToUnlock=levelToUnlock;
		
	}
	
	/**
	 * Drops the display elements and resets the target before the superclass release runs.
	 */
	@Override
	public void release(){
		blockColor=null;
		this.baseCannon=null;
		this.bocaCannon=null;
		this.bocaCannon2=null;
		
		this.xObjectiveBlock=0;
		this.yObjectiveBlock=0;
		
		super.release();
	}
	
	

	/**
	 * Example: boosted level 5 gives 5*2.0 = 10 before QuasaRix_2.roundl; with 2 insignias that
	 * becomes 10*1.4 = 14. The first shot comes after 0.5, later shots every 1/level (0.2 at level
	 * 5). The orb starts at the canvas centre.
	 */
	public void prepareForGame() {
		
		this.timeToShootDefault=1;
		this.timeToShoot=this.timeToShootDefault*0.5f;
		this.powerCannon=QuasaRix_2.roundl(this.getLevelUpgrade()*2.0f);
		if(insignias>0){
			powerCannon=QuasaRix_2.roundl(powerCannon*(1.0f+insignias*0.2f));
		}
		this.fasterLaunchAcumulated=this.getLevelUpgrade();
		this.xObjectiveBlock=0.0f;
		this.yObjectiveBlock=0.0f;
		xObjectiveActual=AG.EM().SCM().canvasWidth()*0.5f;
		
	}
	
	/**
	 * Does nothing outside a game. Movement is scaled by elapsedTime and
	 * MainMenu.ref.gameRatioCalculated; the orb and shooting blocks check the raw stored level, so
	 * a VIP bonus alone does not activate a cannon that was never bought.
	 */
	public void update(float elapsedTime){
		
		if(MainMenu.ref.inGame()){
			//El railgun se desplaza en vertical hacia el objetivo
			if((this.value==Constants.RailGunDerecha.value||this.value==Constants.RailGunIzquierda.value)&&(this.xObjectiveBlock>=0&&this.yObjectiveBlock>=0&&this.baseCannon!=null)){
				// The rail gun moves only vertically, by the y part of the unit vector toward the
				// target times 1000 per time unit; the rail gun block has no level check.
				float cantMove=AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x,this.baseCannon.shape.center.y,this.xObjectiveBlock,this.yObjectiveBlock)*1000.0f*elapsedTime*MainMenu.ref.gameRatioCalculated;
				this.baseCannon.setCenterAndObjective(this.baseCannon.shape.center.x ,this.baseCannon.shape.center.y+cantMove);
				
			}
			if(this.isOrb&&(this.xObjectiveBlock>=0&&this.yObjectiveBlock>=0&&this.baseCannon!=null)&&(this.levelUpgrade.get()>0)){
				// aproximaValorVector steps x toward xObjectiveBlock by at most
				// 1200*elapsedTime*ratio, using the x component of the direction to the target.
				this.xObjectiveActual=GarraRel_2.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, AG2DPoint.vectorUnitariXFloats(this.xObjectiveActual, baseCannon.shape.center.y,this.xObjectiveBlock,this.yObjectiveBlock), 1200.0f*elapsedTime*MainMenu.ref.gameRatioCalculated);
				this.baseCannon.setCenterAndObjective(this.xObjectiveActual,this.baseCannon.shape.center.y);
			}
			
			if(this.timeToShoot>0&&(this.levelUpgrade.get()>0)){
				
				this.timeToShoot-=elapsedTime;
				if(this.timeToShoot<=0){
					
					if(this.xObjectiveBlock>=0&&this.yObjectiveBlock>=0&&this.baseCannon!=null){
						
						float xDirectionUnitary=AG2DPoint.vectorUnitariXFloats(this.baseCannon.shape.center.x,this.baseCannon.shape.center.y,this.xObjectiveBlock,this.yObjectiveBlock);
						float yDirectionUnitary=AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x,this.baseCannon.shape.center.y,this.xObjectiveBlock,this.yObjectiveBlock);
					
						if(this.bocaCannon!=null) 
							this.bocaCannon.setRotationAndObjective((float)(-QuasaRix_2.angleOfVectorInAngles(xDirectionUnitary, yDirectionUnitary)+90.0));
						if(this.bocaCannon2!=null) 
							this.bocaCannon2.setRotationAndObjective((float)(-QuasaRix_2.angleOfVectorInAngles(xDirectionUnitary, yDirectionUnitary)+90.0));
					
					
						shoot(xDirectionUnitary,yDirectionUnitary);
						// Example: default 1 with fasterLaunchAcumulated 4 gives a next interval
						// of 0.25.
						this.timeToShoot=this.timeToShootDefault/QuasaRix_2.rounddf(this.fasterLaunchAcumulated);
						
					}
					else{
						// Keeps the countdown positive so another shot is tried on the next frame
						// once a valid target exists.
						this.timeToShoot=0.001f;
					}
					
				}
				
			}
		}
	}
	
	/**
	 * Orbs pass fixed 0 and 0.8 to Bubble rather than the aim vector, so they ignore both
	 * arguments. Rail guns use only xDirectionUnitary. The colour cannon path reads bocaCannon's
	 * centre, so bocaCannon must be non-null there.
	 */
	public void shoot(float xDirectionUnitary, float yDirectionUnitary){
		Bubble cannonBubble;
		if(this.isOrb){
			
			if(this.getLevelUpgrade()>=AutoCannon.grade_1){
					// Twin orb shots sit 8*ratio to each side of the base and 16*ratio above it.
					cannonBubble = new Bubble(Tx.laserOrbWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+8.0f*MainMenu.ref.gameRatioCalculated,baseCannon.shape.center.y+MainMenu.ref.gameRatioCalculated*16.0f),MainMenu.ref.gameRatioCalculated*1.1f,0,0.8f,this.blockColor,-1,this.powerCannon,false);
					MainMenu.ref.bubblesArray.add(cannonBubble);
					cannonBubble = new Bubble(Tx.laserOrbWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-8.0f*MainMenu.ref.gameRatioCalculated,baseCannon.shape.center.y+MainMenu.ref.gameRatioCalculated*16.0f),MainMenu.ref.gameRatioCalculated*1.1f,0,0.8f,this.blockColor,-1,this.powerCannon,false);
					MainMenu.ref.bubblesArray.add(cannonBubble);
			}
			else{
					cannonBubble = new Bubble(Tx.laserOrbWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x,baseCannon.shape.center.y+MainMenu.ref.gameRatioCalculated*16.0f),MainMenu.ref.gameRatioCalculated*1.1f,0,0.8f,this.blockColor,-1,this.powerCannon,false);
					MainMenu.ref.bubblesArray.add(cannonBubble);
			}
			
		}
		else{
						
						if(this.value==Constants.RailGunDerecha.value||this.value==Constants.RailGunIzquierda.value){
							
							// Passes the aim x times 4 and 0 to Bubble, unlike the other paths,
							// and sets the final flag to true; onlyOneBounce is then set on the
							// bubble.
							cannonBubble = new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x,baseCannon.shape.center.y),0.25f*MainMenu.ref.gameRatioCalculated,xDirectionUnitary*4.0f,0,this.blockColor,-1,this.powerCannon,true);
							
							cannonBubble.onlyOneBounce=true;
							
							MainMenu.ref.bubblesArray.add(cannonBubble);
							
						}
						else{
						
							if(this.getLevelUpgrade()>=AutoCannon.grade_1){
								float xPerpendicularUnitaria2Izq=AG2DPoint.perpendicularDerechaX(xDirectionUnitary, yDirectionUnitary);
								float yPerpendicularUnitaria2Izq=AG2DPoint.perpendicularDerechaY(xDirectionUnitary, yDirectionUnitary);
								
								
								// The twin barrel offset is 11 units along the perpendicular, not
								// scaled by gameRatioCalculated; the two bubbles are placed
								// symmetrically at minus and plus this offset.
								float xCorrection=xPerpendicularUnitaria2Izq*11.0f;
								float yCorrection=yPerpendicularUnitaria2Izq*11.0f;
									
								cannonBubble = new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x-xCorrection,bocaCannon.shape.center.y-yCorrection),0.65f*MainMenu.ref.gameRatioCalculated,xDirectionUnitary,yDirectionUnitary,this.blockColor,-1,this.powerCannon,false);
								
								MainMenu.ref.bubblesArray.add(cannonBubble);
									
								cannonBubble = new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x+xCorrection,bocaCannon.shape.center.y+yCorrection),0.65f*MainMenu.ref.gameRatioCalculated,xDirectionUnitary,yDirectionUnitary,this.blockColor,-1,this.powerCannon,false);
								
								MainMenu.ref.bubblesArray.add(cannonBubble);
									
								
							}
							else{
								cannonBubble = new Bubble(Tx.bubbleWhite,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x,bocaCannon.shape.center.y),0.65f*MainMenu.ref.gameRatioCalculated,xDirectionUnitary,yDirectionUnitary,this.blockColor,-1,this.powerCannon,false);
								MainMenu.ref.bubblesArray.add(cannonBubble);
							}
							
							
								
						}
					
						
					
					
			
		}
	}
	
	
	/**
	 * Updates all ten entries each frame; each update applies its own level and target checks.
	 */
	public static void updateAutoCannons(float elapsedTime){
		for(int i=0;i<AutoCannon.limit;i++)
			AutoCannon.getByNum(i).update(elapsedTime);
	}
	
	/**
	 * Gives cannon number value level 1 through modifyLevel once AlveVan_2.gameLevel() reaches
	 * nivel. This only happens while its stored level is 0 and levelToUnlock is positive, which
	 * holds for every entry in the table. It then shows a localized information menu.
	 */
	public static void regalaCannon(int nivel,int value){
		long level=AlveVan_2.gameLevel();
		AutoCannon autoCannon=AutoCannon.getByNum(value);
		if(level>=nivel&&AutoCannon.getByNum(value).levelUpgrade.get()==0&&autoCannon.levelToUnlock>0){
			AutoCannon.getByNum(value).modifyLevel(1);
			AGMenus.createInformationMenuWithAcceptAct(autoCannon.texture, AGBasicString.capitalize(AGLanguage.shared().get("well_done")),AGBasicString.capitalize(AGLanguage.shared().get(autoCannon.completeNameKey.get())), AGLanguage.shared().get("descripcion_regala_canon"),true,true,null,null);
		}
	}

	
	/**
	 * Stored level plus the rounded VIP multiplier for LevelExtraAutoCannons; power, fire rate and
	 * the grade_1 checks all use this boosted value.
	 */
	@Override
	public int getLevelUpgrade() {
		return levelUpgrade.get()+QuasaRix_2.roundd(GMVipUser.get(GMVipUser.Constants.LevelExtraAutoCannons).rewardMultiplier());

	}
	
	/**
	 * Recomputes every cannon's price and re-initialises its shop button, if one is attached, so
	 * the display matches.
	 */
	public static void updateCannonPrices() {
		UpgradeEnumButton uButton;
		for(int i=0;i<AutoCannon.limit;i++){
			AutoCannon cannon=AutoCannon.getByNum(i);
			cannon.calculateCurrentPrice(true);
			if(cannon.refButton!=null){
				uButton=(UpgradeEnumButton)cannon.refButton;
				uButton.initButton(false);
				
			}
		}
	}
	
	public static AutoCannon get(Constants autoCannon) {
		return autoCannons[autoCannon.value];
	}
	
	/**
	 * value must be 0 to limit-1, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	public static AutoCannon getByNum(int value) {
		return (AutoCannon) autoCannons[value];
	}

	/**
	 * Indexes autoCannons directly by the given number, exactly like getByNum.
	 */
	public static AutoCannon getByBlockColor(int value) {
		return (AutoCannon) autoCannons[value];
	}

	

	


}
