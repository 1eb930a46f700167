/*
 * Game cannon built as a composed element: a shadow, a base, a rotating mouth, a faster-launch
 * icon with its count label and an elliptical progress bar are added as children, and the cannon
 * fires Bubble objects into MainMenu.ref.bubblesArray. moveCannon turns the mouth toward a touch
 * point, and each in-game update reads that rotation back into the firing direction (vxCentral,
 * vyCentral), counts down the sound, power, multicolor, hyper-state and special-cannon timers, and
 * calls shoot whenever the reload timer timeToShoot runs out. setCannonType switches between one
 * and five barrels for a timed period and shares the timeSpecialCannon number with the progress
 * bar. setDefaultValues restores the starting state and must run after the children exist, because
 * it goes through setCannonType. Fire rate and bubble power both combine the faster-launch count,
 * booster levels and temporary boosts, and piecesTouchValue folds similar factors into one
 * integer.
 */
package GameElements;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;
import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import AGModifiers.AGActChangeColor;

import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

import ElveVik.ElveVik;
import ElveVik.Tx;

import NorleTix.AutoCannon;
import NorleTix.Backgrounds;
import NorleTix.BlockColor;
import NorleTix.BoosterType;
import NorleTix.Cannons;
import NorleTix.GMSound;
import NorleTix.TemporalBooster;

import Menus.MainMenu;

public class Cannon extends AGComposedElement
{
	
	/**
	 * Type codes 0 to 4; shoot spawns cannonType+1 bubbles per volley, and totalCannons sizes
	 * blockColorCannon so every bubble slot has a colour.
	 */
	public static final int normalCannon = 0;
	public static final int doubleCannon = 1;
	public static final int tripleCannon = 2;
	public static final int cuadrupleCannon = 3;
	public static final int quintupleCannon = 4;
	public static final int totalCannons = 5;
	
	/**
	 * In this class only setCannonType assigns it; it selects both the bubble layout in shoot and
	 * the mouth texture.
	 */
	public int cannonType;
	
	public AGDynamicElement baseCannon = null;
	/**
	 * Unit firing direction, refreshed on every in-game update from the mouth rotation; (0,1)
	 * matches rotation 0.
	 */
	public float vxCentral,vyCentral;
	public AGDynamicElement bocaCannon = null;
	
	/**
	 * Colour for each bubble slot; shoot passes entry i together with the slot index i, and
	 * setDefaultValues fills every slot with Red.
	 */
	public BlockColor [] blockColorCannon = new BlockColor[Cannon.totalCannons];
	
	public long powerCannon;
	/**
	 * timeToShootDefault is the base reload period in seconds; timeToShoot is the live countdown
	 * that update lowers and refills.
	 */
	public float timeToShootDefault;
	public float timeToShoot;
	/**
	 * Held as an AGNumber object rather than a float so the progress bar can be handed the same
	 * instance that update counts down.
	 */
	public AGNumber<Float> timeSpecialCannon = new AGNumber<Float>(0.f);
	/**
	 * True means the end-of-special pulse is already queued or not wanted; setCannonType clears it
	 * whenever it gets a positive duration.
	 */
	public boolean addedEndEffectSpecial = true;
	/**
	 * Countdown to the next firing sound, kept separate from the real reload so the sound interval
	 * is randomised.
	 */
	public float timeToReproduceShoot;
	public float timePowerBalls;
	public float timeMulticolorBalls;
	/**
	 * AGNumber shared with the totalFasterLauncher label through AGBasicStringNumber, and also the
	 * divisor of the reload period.
	 */
	public AGNumber<Integer> fasterLaunchAcumulated = new AGNumber<Integer>(0);
	/**
	 * Remaining storm time; update only counts it down while hyperStateEnabled is true, and
	 * enableHyperState needs it positive beforehand.
	 */
	public float hyperStateEnabledTime;
	public boolean hyperStateEnabled;
	
	public AGIcon cannonShadow;
	public AGIcon fasterLaunchIcon;
	public QualeLin totalFasterLauncher;
	public AGIconSpecial alteredStateProgressBar;
	
	public Cannon(AG2DPoint center,AG2DRect bocaCanon,float ratio)
	{
		// No texture of its own; the given center becomes this.shape.center, which is also the
		// pivot of the mouth and the origin of every shot.
		super(AGConstants.textureNull, center, 1.f);
		
		// The shadow sits 5% of the scaled base height above the bottom edge of bocaCanon, while
		// the base below sits at 50%, so the base's lower edge lies on that bottom edge.
		addElement(cannonShadow = new AGIcon(Tx.sombraCannon,AG2DPoint.AG2DPointMake(bocaCanon.centerX(), bocaCanon.Y1()+(Tx.baseCannonGris.original.size.height*ratio)*(0.5f*0.1f)),ratio*1.05f));
		addElement(baseCannon = new AGDynamicElement(Tx.baseCannonGris,AG2DPoint.AG2DPointMake(bocaCanon.centerX(), bocaCanon.Y1()+(Tx.baseCannonGris.original.size.height*ratio)*0.5f),ratio));
		
		AG2DRectTexture rectToUse = Tx.bocaCannonGris;
		float subir = ratio*3.f;
		if(cannonType == Cannon.doubleCannon)
		{
			rectToUse = Tx.bocaDoubleCannonGris;
		}
		else if(cannonType == Cannon.tripleCannon)
		{
			rectToUse = Tx.bocaTripleCannonGris;
		}
		else if(cannonType == Cannon.cuadrupleCannon)
		{
			rectToUse = Tx.bocaCuadrupleCannonGris;
		}
		else if(cannonType == Cannon.quintupleCannon)
		{
			rectToUse = Tx.bocaCuadrupleCannonGris;
		}
		
		// The mouth is centred 3·ratio above the top edge of the base.
		bocaCannon = new AGDynamicElement(rectToUse,AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y+(baseCannon.shape.size.height*0.5f)+subir),ratio);
		// Rotating about the cannon center rather than the mouth's own center makes the mouth
		// swing around the base.
		bocaCannon.setRotationCenter(this.shape.center.x,this.shape.center.y);
		bocaCannon.setColorAndObjective(ElveVik.defaultCannonColor);
		addElement(bocaCannon);
		
		// Icon and label start at the cannon center, about 17 and 15.5 game-ratio units above it.
		addElement(fasterLaunchIcon = new AGIcon(Tx.fasterLaunchIcon,AG2DPoint.AG2DPointMake(this.shape.center.x,this.shape.center.y+17f*MainMenu.ref.gameRatioCalculated),MainMenu.ref.gameRatioCalculated*0.65f));
		
		totalFasterLauncher = new QualeLin(AG2DPoint.AG2DPointMake(this.shape.center.x,this.shape.center.y+15.5f*MainMenu.ref.gameRatioCalculated),AG2DSize.AG2DSizeMake(44.f*MainMenu.ref.gameRatioCalculated, 30.f*MainMenu.ref.gameRatioCalculated),null);
		totalFasterLauncher.setBasicString(new AGBasicStringNumber<Integer>(fasterLaunchAcumulated));
		totalFasterLauncher.haveShadow = false;
		totalFasterLauncher.setTextSizeAndObjective(MainMenu.ref.gameRatioCalculated*0.9f);
		addElement(totalFasterLauncher);
		
		// Places the pair side by side: the icon moves left by half the label width plus 4, the
		// label right by half the icon width plus 4.
		fasterLaunchIcon.moveCenterAndObjective(-(totalFasterLauncher.getWidth()*0.5f)-4.0f, 0);
		totalFasterLauncher.moveCenterAndObjective(fasterLaunchIcon.shape.size.width*0.5f + 4.0f, 0);
		
		alteredStateProgressBar = new AGIconSpecial(Tx.blockSquareWhiteInside,AG2DPoint.AG2DPointMake(this.shape.center.x,this.shape.center.y-MainMenu.ref.gameRatioCalculated*3.f),1.f);
		// The bar is drawn as an elliptical tube with 36 segments, with radii of 120 and 122
		// game-ratio units.
		alteredStateProgressBar.setAsEllipseTubular(MainMenu.ref.gameRatioCalculated*120.f, MainMenu.ref.gameRatioCalculated*122.f, 180.f, 0.f, 36, MainMenu.ref.gameRatioCalculated*3.f);
		// Receives the shared timeSpecialCannon object; setCannonType rebinds it later with the
		// actual special duration.
		alteredStateProgressBar.setDrawPartitionedFloat(timeSpecialCannon, 5.f);
		addElement(alteredStateProgressBar);
		
		vxCentral = 0.f;
		vyCentral = 1.f;
		hyperStateEnabledTime = 0.f;
		hyperStateEnabled = false;
		
		timeToReproduceShoot = 0.f;
		
		// Must come after bocaCannon and alteredStateProgressBar exist, because setDefaultValues
		// calls setCannonType, which dereferences both.
		setDefaultValues(false, 0,0);
	}
	
	/**
	 * Drops the child references and releases the two shared AGNumber objects; the cannon should
	 * not be updated or reset afterwards.
	 */
	@Override
	public void release()
	{
		baseCannon = null;
		bocaCannon = null;
		
		AGTemplateFunctions.Delete(timeSpecialCannon);
		for (int i = 0; i < Cannon.totalCannons; i++)
		{
			blockColorCannon[i] = null;
		}
		AGTemplateFunctions.Delete(fasterLaunchAcumulated);
	}
	
	/**
	 * Resets the cannon for a new round. With key false, power and faster-launch count come from
	 * the CannonPower and FasterLaunch upgrade levels; with key true, powerGot and fasterLaunchGot
	 * are used instead.
	 */
	public void setDefaultValues(boolean key,long powerGot,int fasterLaunchGot)
	{
		if(bocaCannon != null)
		{
			// Rotation 0 gives the straight-up direction (0,1) that vxCentral and vyCentral are
			// reset to below.
			bocaCannon.setRotationAndObjective(0);
		}
		
		// Reverting to the normal type also restores the default mouth colour and the texture for
		// that type.
		setCannonType(Cannon.normalCannon,0.0f,ElveVik.defaultCannonColor);
		timeSpecialCannon.set(0.f);
		addedEndEffectSpecial = true;
			
		for (int i = 0; i < blockColorCannon.length; i++)
		{
			blockColorCannon[i] = BlockColor.get(BlockColor.Constants.Red);
		}
		
		timeToShootDefault = 0.20f;
		powerCannon = (key == false)?BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade():powerGot;
		timePowerBalls = 0.f;
		timeMulticolorBalls = 0.f;
		fasterLaunchAcumulated.set((key == false)?BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade():fasterLaunchGot);
		// Must follow the fasterLaunchAcumulated assignment, since getDefaultTimeToShoot divides
		// by that count; with a count of 4 the first reload is 0.20/4 = 0.05 s.
		timeToShoot = this.getDefaultTimeToShoot();
		vxCentral = 0.f;
		vyCentral = 1.f;
		hyperStateEnabledTime = 0.f;
		hyperStateEnabled = false;
	}
	
	/**
	 * Applies a barrel count for timeSpecial seconds, tints the mouth and progress bar with
	 * bocaCannonNewColor, and swaps the mouth texture.
	 */
	public void setCannonType(int cType,float timeSpecial,AGColor bocaCannonNewColor)
	{
		//Si el cañón seleccionado es Laser_Double, usa al menos un cañón doble (salvo en el modo de juego 1)
		if(Cannons.getSelected().value == Cannons.Constants.Laser_Double.value && cType <= Cannon.doubleCannon)
		{
			// In game modes other than 1, the Laser_Double cannon turns a request for the normal
			// or double type into double.
			if(MainMenu.ref.selectedGameMode != 1)
			{
				cType = Cannon.doubleCannon;
			}
		}
		
		//Asigna el tipo de cañon
		if(cType == Cannon.normalCannon)
		{
			cannonType = cType;
		}
		else if(cType >= cannonType)
		{
			cannonType = cType;
		}
		
		//Asigna el tiempo del cañon especial
		timeSpecialCannon.set(timeSpecial);
		// Arms the pulsing warning that update adds once the remaining special time falls to 1.75
		// s.
		if(timeSpecial > 0){addedEndEffectSpecial = false;}
		
		bocaCannon.setColorAndObjective(bocaCannonNewColor);
		
		//Actualiza la barra de progreso del efecto
		alteredStateProgressBar.setColorAndObjective(bocaCannonNewColor);
		// The bar gets the new duration as its second argument together with the shared
		// remaining-time object.
		alteredStateProgressBar.setDrawPartitionedFloat(timeSpecialCannon,timeSpecial);
		
		//Asigna la nueva textura
		AG2DRectTexture rectToUse = Tx.bocaCannonGris;
		// Chosen from the resulting cannonType, not from cType, so a refused downgrade keeps the
		// texture of the current type.
		if(cannonType == Cannon.doubleCannon)
		{
			rectToUse = Tx.bocaDoubleCannonGris;
		}
		else if(cannonType == Cannon.tripleCannon)
		{
			rectToUse = Tx.bocaTripleCannonGris;
		}
		else if(cannonType == Cannon.cuadrupleCannon)
		{
			rectToUse = Tx.bocaCuadrupleCannonGris;
		}
		else if(cannonType == Cannon.quintupleCannon)
		{
			rectToUse = Tx.bocaCuadrupleCannonGris;
		}
		
		bocaCannon.setTexCoords(rectToUse);
	}
	
	@Override
	public void update(double delta)
	{
		// Outside a game nothing counts down and nothing fires, so all timers pause.
		if(MainMenu.ref.inGame())
		{
			if(timeToReproduceShoot >= 0.f)
			{
				timeToReproduceShoot -= delta;
				if(timeToReproduceShoot <= 0.f)
				{
					GMSound.playMainCannonShoot();
					// When random(0,100) is below 20, the next sound comes in 0.075 s; otherwise
					// it comes in random(10,20)·0.01, that is 0.10 to 0.20 s.
					timeToReproduceShoot = (QuasaRix_2.random(0,100) < 20)?0.075f:QuasaRix_2.random(10,20)*0.01f;
				}
			}
			
			if(timePowerBalls > 0.f)
			{
				timePowerBalls -= delta;
				if(timePowerBalls <= 0.f)
				{
					timePowerBalls = 0.f;
				}
			}
			
			// Refreshes the storm bar on every frame of the hyper state, then switches the state
			// off once its time is used up.
			if(hyperStateEnabledTime > 0.f && hyperStateEnabled == true)
			{
				hyperStateEnabledTime -= delta;
				MainMenu.ref.setPercentageStormBar();
				if(hyperStateEnabledTime <= 0.f)
				{
					hyperStateEnabledTime = 0.f;
					hyperStateEnabled = false;
				}
			}
			
			if(timeMulticolorBalls > 0.f)
			{
				timeMulticolorBalls -= delta;
				if(timeMulticolorBalls <= 0.f)
				{
					timeMulticolorBalls = 0.f;
				}
			}
			
			if(timeSpecialCannon.get() > 0.f)
			{
				timeSpecialCannon.set(timeSpecialCannon.get()-(float)delta);
				if(timeSpecialCannon.get() <= 0.f)
				{
					timeSpecialCannon.set(0.f);
					// When the special time runs out, the cannon drops back to one barrel with the
					// default colour.
					setCannonType(Cannon.normalCannon,0.0f,ElveVik.defaultCannonColor);
				}
				
				//ADD THE PULSATING EFFECT
				if(timeSpecialCannon.get() <= 1.75f && addedEndEffectSpecial == false)
				{
					addedEndEffectSpecial = true;
					
					MainMenu.ref.gameAreaColored.objectives.clear();
					float alphaWithGameBoardColor = -25.f;
					for (int i = 0; i < 6; i++)
					{
						if(i == 0 || i == 2 || i == 4)
						{
							// Day backgrounds use a shift of ±25 alpha, all others ±55.
							alphaWithGameBoardColor = (Backgrounds.getSelected().dayGameAreaColored == false)?-55.f:-25.f;
							MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true, AGColor.AGColorMake(0.f,0.f,0.f, alphaWithGameBoardColor)));
						}
						if(i == 1 || i == 3 || i == 5)
						{
							alphaWithGameBoardColor = (Backgrounds.getSelected().dayGameAreaColored == true)?25.f:55.f;
							MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true, AGColor.AGColorMake(0.f,0.f,0.f, alphaWithGameBoardColor)));
						}
					}
					alphaWithGameBoardColor = (Backgrounds.getSelected().dayGameAreaColored == false)?-55.f:-25.f;
					MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true, AGColor.AGColorMake(0.f,0.f,0.f, alphaWithGameBoardColor)));
				}
			}
			
			// With the angle treated as degrees, rotation 0 gives -90°, so (vx,vy)=(0,1). Rotation
			// 70 gives -160°, so about (0.94,0.34), which points to the right.
			float angleCannon = (float)QuasaRix_2.angleToRadians(-bocaCannon.getRotationAngle()-90.f);
			float vx = -QuasaRix_2.cosf(angleCannon);
			float vy = -QuasaRix_2.sinf(angleCannon);
			
			vxCentral = vx;
			vyCentral = vy;
			
			//Launches the bubble
			if(timeToShoot > 0.f)
			{
				double deltaUsed = delta;
				deltaUsed *= (timeMulticolorBalls > 0.f)?1.1f:1.f;
				deltaUsed *= (TemporalBooster.get(TemporalBooster.Constants.Speed_50).isEnabled() == false)?1.f:1.5f;
				// For example, Speed_50 and hyper together give 1.5·2.5 = 3.75 times the real
				// delta.
				deltaUsed *= (hyperStateEnabled == false)?1.f:2.5f;
				if(MainMenu.ref.selectedGameMode != 1)
				{
					deltaUsed *= (Cannons.getSelected().extraType == 1)?Cannons.getSelected().extraMultiplier:1.f;
					deltaUsed *= 1.f+(0.05f*BoosterType.get(BoosterType.Constants.SpeedMedal).getLevelUpgrade());
				}
				timeToShoot -= deltaUsed;
				if(timeToShoot <= 0.f)
				{
					// The period is read at firing time, so an addFasterLaunch call takes effect
					// from the next reload on.
					float timeProperty = this.getDefaultTimeToShoot();
					if(timeToShoot < 0.f)
					{
						// Catches up after a long frame by counting whole periods in the
						// overshoot. With period 0.05 and timeToShoot at -0.12 the ratio is 2.4;
						// if that becomes 2, timeToShoot returns to -0.02.
						int shoots = QuasaRix_2.roundd(QuasaRix_2.roundfBaja((-timeToShoot) / timeProperty));
						timeToShoot += (float)shoots*timeProperty;
						
						// The missed volleys are fired as one volley with power multiplied by
						// shoots, so the number of bubbles per frame stays bounded.
						if(shoots > 0){shoot(shoots);}
					}
					
					shoot(1);
					// Carries the leftover into the next period; in the example, 0.05 - 0.02 =
					// 0.03.
					timeToShoot = timeProperty+timeToShoot;
				}
			}
		}
	}
	/**
	 * Spawns one volley in the current direction, with cannonType deciding the number and layout
	 * of bubbles and shoots scaling only the power.
	 */
	public void shoot(int shoots)
	{
		//Gets the current cannon texture
		AG2DRectTexture textureActuallyUsed = Cannons.getSelected().texture;
		
		// Power: powerCannon, ×2 with power balls, ×1.5 with Power_50, then × shoots.
		float powerTotal = powerCannon*((timePowerBalls > 0.f)?2.f:1.f)*((TemporalBooster.get(TemporalBooster.Constants.Power_50).isEnabled() == false)?1.f:1.5f)*shoots;
		// Each CannonPower insignia adds 20%, so powerCannon 10 with power balls and 2 insignias
		// gives 10·2·1.4 = 28. Outside mode 1, the cannon's type-2 multiplier and 5% per
		// PowerMedal level are also applied.
		if(BoosterType.get(BoosterType.Constants.CannonPower).insignias > 0){powerTotal *= 1.f + (0.2f*BoosterType.get(BoosterType.Constants.CannonPower).insignias);}
		if(MainMenu.ref.selectedGameMode != 1)
		{
			powerTotal *= (Cannons.getSelected().extraType == 2)?Cannons.getSelected().extraMultiplier:1.f;
			powerTotal *= 1.f+(0.05f*BoosterType.get(BoosterType.Constants.PowerMedal).getLevelUpgrade());
		}
		
		if(cannonType == Cannon.normalCannon)
		{
			// Spawns one base-height ahead of the center; bubble size is 0.67 game-ratio units,
			// enlarged 1.5 times while power balls are active.
			Bubble firstBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height),this.shape.center.y+(vyCentral*baseCannon.shape.size.height)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[0],0, powerTotal,false);
			MainMenu.ref.bubblesArray.add(firstBall);
		}
		else if(cannonType == Cannon.doubleCannon)
		{
			// The pair is shifted ±13 units along the perpendicular returned by
			// perpendicularDerechaX/Y, and both bubbles fly parallel.
			float vxiPerpendicular = AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
			float vyiPerpendicular = AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
			float distance = 13.f;
			
			Bubble secondBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)-vxiPerpendicular*distance,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)-vyiPerpendicular*distance),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[0],0,powerTotal,false);
			MainMenu.ref.bubblesArray.add(secondBall);
			
			Bubble thirdBall =  new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)+vxiPerpendicular*distance,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)+vyiPerpendicular*distance),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[1],1,powerTotal,false);
			MainMenu.ref.bubblesArray.add(thirdBall);
		}
		else if(cannonType == Cannon.tripleCannon)
		{
			float vxiPerpendicular = AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
			float vyiPerpendicular = AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
			float distance = 18.f;
			
			// The side bubbles are 18 units out and their velocities are tilted by ±0.15 of the
			// perpendicular, so the volley fans out around a straight centre bubble.
			Bubble secondBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)+vxiPerpendicular*distance,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)+vyiPerpendicular*distance),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral+vxiPerpendicular*0.15f,vyCentral+vyiPerpendicular*0.15f,blockColorCannon[0],0,powerTotal,false);
			MainMenu.ref.bubblesArray.add(secondBall);
			
			Bubble thirdBall =  new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)-vxiPerpendicular*distance,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)-vyiPerpendicular*distance),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral-vxiPerpendicular*0.15f,vyCentral-vyiPerpendicular*0.15f,blockColorCannon[1],1,powerTotal,false);
			MainMenu.ref.bubblesArray.add(thirdBall);
			
			Bubble fourthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height),this.shape.center.y+(vyCentral*baseCannon.shape.size.height)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[2],2,powerTotal,false);
			MainMenu.ref.bubblesArray.add(fourthBall);
		}
		else if(cannonType == Cannon.cuadrupleCannon)
		{
			float vxiPerpendicular = AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
			float vyiPerpendicular = AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
			float distance = 24.f;
			
			// The outer pair is 1.15 base-heights ahead and 24 units to each side, scaled by the
			// base's size ratio; the inner pair uses fixed ±13 offsets.
			Bubble secondBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.15f)+distance*vxiPerpendicular*(baseCannon.shape.size.ratio),this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.15f)+distance*vyiPerpendicular*(baseCannon.shape.size.ratio)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[0],0,powerTotal,false);
			MainMenu.ref.bubblesArray.add(secondBall);
			
			Bubble thirdBall =  new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.15f)-distance*vxiPerpendicular*(baseCannon.shape.size.ratio),this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.15f)-distance*vyiPerpendicular*(baseCannon.shape.size.ratio)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[1],1,powerTotal,false);
			MainMenu.ref.bubblesArray.add(thirdBall);
			
			//Balas internas
			Bubble fourthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)-vxiPerpendicular*13.f,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)-vyiPerpendicular*13.f),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[2],2,powerTotal,false);
			MainMenu.ref.bubblesArray.add(fourthBall);
			
			//Balas internas
			Bubble fifthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height)+vxiPerpendicular*13.f,this.shape.center.y+(vyCentral*baseCannon.shape.size.height)+vyiPerpendicular*13.f),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[3],3,powerTotal,false);
			MainMenu.ref.bubblesArray.add(fifthBall);
		}
		else if(cannonType == Cannon.quintupleCannon)
		{
			float vxiPerpendicular = AG2DPoint.perpendicularDerechaX(vxCentral,vyCentral);
			float vyiPerpendicular = AG2DPoint.perpendicularDerechaY(vxCentral,vyCentral);
			float distance = 27.f;
			
			//Firsts
			Bubble secondBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.15f)+distance*vxiPerpendicular*(baseCannon.shape.size.ratio),this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.15f)+distance*vyiPerpendicular*(baseCannon.shape.size.ratio)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[0],0,powerTotal,false);
			MainMenu.ref.bubblesArray.add(secondBall);
			
			Bubble thirdBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.15f)-distance*vxiPerpendicular*(baseCannon.shape.size.ratio),this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.15f)-distance*vyiPerpendicular*(baseCannon.shape.size.ratio)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[1],1,powerTotal,false);
			MainMenu.ref.bubblesArray.add(thirdBall);
			
			//Balas internas
			Bubble fourthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.35f)-vxiPerpendicular*15.f,this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.35f)-vyiPerpendicular*15.f),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[2],2,powerTotal,false);
			MainMenu.ref.bubblesArray.add(fourthBall);
			
			//Balas internas
			Bubble fifthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.35f)+vxiPerpendicular*15.f,this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.35f)+vyiPerpendicular*15.f),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[3],3,powerTotal,false);
			MainMenu.ref.bubblesArray.add(fifthBall);
			
			//Last
			Bubble sixthBall = new Bubble(textureActuallyUsed,AG2DPoint.AG2DPointMake(this.shape.center.x+(vxCentral*baseCannon.shape.size.height*1.45f),this.shape.center.y+(vyCentral*baseCannon.shape.size.height*1.45f)),0.67f*MainMenu.ref.gameRatioCalculated*((timePowerBalls > 0.f)?1.5f:1.f),vxCentral,vyCentral,blockColorCannon[4],4,powerTotal,false);
			MainMenu.ref.bubblesArray.add(sixthBall);
		}
	}
	
	/**
	 * Example: 0.20 / 4 faster launches = 0.05 s between volleys.
	 */
	public float getDefaultTimeToShoot(){
		return ((timeToShootDefault)/QuasaRix_2.rounddf(fasterLaunchAcumulated.get()));
	}
	
	/**
	 * Turns the mouth toward the point (x,y), limited to ±70 degrees, and only while a game is
	 * running.
	 */
	public void moveCannon(float x,float y)
	{
		if(MainMenu.ref.inGame())
		{
			float vx = AG2DPoint.vectorUnitariXFloats(this.shape.center.x, this.shape.center.y, x, y);
			float vy = AG2DPoint.vectorUnitariYFloats(this.shape.center.x, this.shape.center.y, x, y);
	    
			float angleA = (float)QuasaRix_2.angleOfVectorInAngles(vx,vy);
			// If the vector (0,1) yields an angle of 90, it maps to rotation 0, straight up.
			angleA = (float)-angleA+90.f;
	    
			// Angles between -180 and -70 clamp to the left limit, while angles above 70 or
			// between -270 and -180 clamp to the right limit.
			if(angleA < -70.f && angleA > -180.f){
				angleA = -70.f;
			}
			if(angleA > 70.f || (angleA <= -180.f && angleA >= -270.f)){
				angleA = 70.f;
			}
			
			//Updates boca cannon's position
			bocaCannon.setRotationAndObjective(angleA);
		}
	}
	
	/**
	 * Integer value combining power, fire rate, boosters and the AutoCannon upgrades for
	 * blockColor.
	 */
	public int piecesTouchValue(BlockColor blockColor)
	{
		float fastShoot = fasterLaunchAcumulated.get()*0.5f*((TemporalBooster.get(TemporalBooster.Constants.Speed_50).isEnabled() == false)?1.f:1.5f);
		// Half the faster-launch count, ×1.5 with Speed_50, never below 1; a count of 2 gives
		// exactly 1.
		if(fastShoot < 1.f){fastShoot = 1.f;}
		
		// Example: powerCannon 40 with fastShoot 1 and no Power_50 gives round(37.0) = 37.
		int piecesActuals = QuasaRix_2.roundd((powerCannon*0.925f)*fastShoot*((TemporalBooster.get(TemporalBooster.Constants.Power_50).isEnabled() == false)?1.f:1.5f));
		piecesActuals += AutoCannon.getByNum(blockColor.value).getLevelUpgrade();
		// An AutoCannon level of 15 or more counts twice, so level 16 gives 37+16+16 = 69.
		if(AutoCannon.getByNum(blockColor.value).getLevelUpgrade() >= 15)
		{
			piecesActuals += AutoCannon.getByNum(blockColor.value).getLevelUpgrade();
		}
		
		if(blockColor.value == BlockColor.Constants.Red.value)
		{
			// The float product is narrowed back to int by +=, so a RedOrb level of 3 adds 2.4 and
			// the total becomes 71.
			piecesActuals += AutoCannon.get(AutoCannon.Constants.RedOrb).getLevelUpgrade()*0.8f;
		}
		if(blockColor.value == BlockColor.Constants.Blue.value)
		{
			piecesActuals += AutoCannon.get(AutoCannon.Constants.BlueOrb).getLevelUpgrade()*0.8f;
		}
		if(blockColor.value == BlockColor.Constants.Green.value)
		{
			piecesActuals += AutoCannon.get(AutoCannon.Constants.GreenOrb).getLevelUpgrade()*0.8f;
		}
		if(blockColor.value == BlockColor.Constants.Yellow.value)
		{
			piecesActuals += AutoCannon.get(AutoCannon.Constants.YellowOrb).getLevelUpgrade()*0.8f;
		}
		return piecesActuals;
	}
	
	/**
	 * Adds one faster launch; the label width can change with the new digits, so the pair is laid
	 * out again.
	 */
	public void addFasterLaunch()
	{
		fasterLaunchAcumulated.set(fasterLaunchAcumulated.get()+1);
		
		//Re-centers the icon and the text label and places them side by side
		fasterLaunchIcon.setCenterAndObjective(baseCannon.shape.center.x,fasterLaunchIcon.shape.center.y);
		totalFasterLauncher.setCenterAndObjective(baseCannon.shape.center.x,totalFasterLauncher.shape.center.y);
		fasterLaunchIcon.moveCenterAndObjective(-(totalFasterLauncher.getWidth()*0.5f)-4.0f, 0);
		totalFasterLauncher.moveCenterAndObjective(fasterLaunchIcon.shape.size.width*0.5f + 4.0f, 0);
	}
	
	/**
	 * Starts the storm hyper state with the time already stored in hyperStateEnabledTime; it does
	 * nothing if that time is 0.
	 */
	public void enableHyperState()
	{
		if(hyperStateEnabledTime > 0)
		{
			//Counts the storm booster activations
			AGInformationManager.saveInt("ActivadoStormBoosterCantidad",AGInformationManager.getInt("ActivadoStormBoosterCantidad",0)+1);
			PrileRel_2.shared().logEvent("storm_booster_activado", null);
			
			//Hides the storm-full warning
			MainMenu.ref.avisoStormLleno.setIsHidden(true);
			
			BoosterType booster = BoosterType.get(BoosterType.Constants.Storm);
			
			//Enables the hyperstate (what the cannons do extraordinary)
			hyperStateEnabled = true;
			
			//Updates the Timers: Puts the time of the storm to all values to achieve maximum effect in the hyperState
			timeMulticolorBalls = hyperStateEnabledTime;
			// Power and multicolor timers now equal the storm time and count down with the same
			// delta, so all three effects end together.
			timePowerBalls = hyperStateEnabledTime;
			// A normal cannon becomes double; other types stay as they are, now timed to the storm
			// and tinted with its colour, which also arms the end pulse.
			setCannonType((cannonType == Cannon.normalCannon)?Cannon.doubleCannon:cannonType,hyperStateEnabledTime,booster.color);
			
			BoosterType.get(BoosterType.Constants.Storm).showTitleOfEffect();
		}
	}
}
