/*
 * A boss block that falls to limitY, then wanders sideways between random targets and periodically
 * spawns ordinary blocks at its position. Each unfrozen update either continues the descent or,
 * once the boss is at limitY, steps toward objectiveCenter.x, picks a new target on arrival, and
 * advances actualShootTime until it reaches shootTime. When that happens, a volley of one to
 * maxShots blocks is inserted at the front of MainMenu.ref.blockArray. The two static factories
 * build preset bosses by attaching icon sub-elements.
 */
package GameElements;

import RenlaLio.AGIcon;

import GarraRel.GarraRel_2;

import AlveVan.AlveVan_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;

import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BlockType;

import Menus.MainMenu;

public class BlockBoss extends Block{

	public float limitY, shootTime, actualShootTime, shotRatioPower;
	public int maxShots;
	
	
	public BlockBoss(BlockType t, AG2DPoint c, float size, long touches,BlockColor color,
			final float _limitY, final float _shootTime, final float _shotRatioPower, final int _maxShots) {
		super(t, c, size, touches, color);

		limitY=_limitY;
		shootTime = _shootTime;
		// The timer starts at three quarters of shootTime, so the first volley comes sooner. With
		// shootTime 10, it starts at 7.5 and fires 2.5 seconds after the descent ends, because the
		// timer only advances during the sideways phase.
		actualShootTime = shootTime*0.75f;
		shotRatioPower = _shotRatioPower;
		maxShots = _maxShots;
		
		setMovementSpeed(10*MainMenu.ref.gameRatioCalculated);
		isBoss=true;
	}
	
	@Override
	public void release(){
		super.release();
	}

	@Override
	public BlockBoss copy() {
		// The boss is rebuilt from its stored parameters; init then copies the rotation, booster,
		// speed and flag fields through Block.init.
		BlockBoss e=new BlockBoss(blockType, shape.center.copy(), shape.size.ratio, touchesValueInitial, blockColor, limitY, shootTime, shotRatioPower, maxShots);
		e.init(this);
		return e;
	}
	
	public void init(BlockBoss e) {
		super.init(e);
	}
	
	//-------------------------------------------
	@Override
	public void update(double deltaTime) {
		if(MainMenu.ref.inGame() && MainMenu.ref.timeFreezed == 0)
		{
			// Above limitY, the boss falls like a normal block but without sideways drift, and it
			// is clamped so that it stops exactly at limitY.
			if(shape.center.y>limitY)
			{
				//Movimiento vertical
				moveCenterAndObjective( 0,
										(float)(-MainMenu.ref.gameRatioCalculated * 20 * deltaTime * MainMenu.ref.downAcceleration * (MainMenu.ref.timeSlowed > 0 ? 0.6f : 1)));
				
				if(shape.center.y<limitY)
					setCenterAndObjective(shape.center.x, limitY);
			}
			else
			{
				//Movimiento horizontal
				if(shape.center.x != objectiveCenter.x)
				{
					// Steps the x coordinate toward the target by movementSpeed × deltaTime ×
					// updateSpeed, while y stays fixed.
					setCenter(GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, 
							AG2DPoint.vectorUnitariX(shape.center, objectiveCenter), 
							movementSpeed*deltaTime*updateSpeed), 
								shape.center.y); 
				}
					
				
				if(shape.center.x == getObjectiveCenter().x )
				{
					// The new target keeps the whole boss inside gameAreaRect, and the new speed
					// is 8 to 20 ratio units.
					setObjectiveCenter(	QuasaRix_2.random(MainMenu.ref.gameAreaRect.X1()+shape.size.width*0.5f,MainMenu.ref.gameAreaRect.X2()-shape.size.width*0.5f),
										shape.center.y);
					setMovementSpeed(MainMenu.ref.gameRatioCalculated*QuasaRix_2.random(8,20));
				}
				
				
				
				actualShootTime+=deltaTime;
				
				if(actualShootTime >= shootTime)
				{
					// Each spawned block gets round(touchesValueInitial × shotRatioPower) touches,
					// a random colour and the standard block size. The constructor then applies
					// the difficulty multiplier to that count.
					final int totalShoots = QuasaRix_2.random(1, maxShots);
					final int modeX = QuasaRix_2.random(0,1);
					
					for(int i=0;i<totalShoots;++i)
					{
						final AG2DPoint origin = AG2DPoint.AG2DPointMake(0, shape.center.y);
						final Block b = new Block(	blockType, 
													origin, 
													MainMenu.ref.standardBlockSize(), 
													QuasaRix_2.roundd(touchesValueInitial*shotRatioPower), 
													BlockColor.getByNum(QuasaRix_2.random(0, BlockColor.limit-1)));
						
						float coorX = shape.center.x;
						
						
						// In a multi-block volley, the first block is shifted left by half a block
						// width and every later block right: width 40 at x 100 gives 80 and 120.
						if(totalShoots != 1)
						{
							float adition = b.shape.size.width*0.5f;
							if(	i == 0 )
								coorX -= adition;
							else
								coorX += adition;
						}
						
						b.setCenterAndObjective(coorX, b.shape.center.y );
							
						
						
						// In sideways mode, blocks drift at ±6 ratio units. A single block picks
						// its side at random; in a volley, the first block goes left and the rest
						// go right.
						if(modeX == 1)
						{
							if(totalShoots == 1)
								b.vx = -6 + (QuasaRix_2.random(0, 1)*12);
							else
								b.vx = -6 + (i==0?0:1)*12;
							
							b.vx *= MainMenu.ref.gameRatioCalculated;
						}
						
						// In game mode 2 from level 15 onward, each spawned block has roughly a
						// 10% chance of being a down block.
						if(MainMenu.ref.selectedGameMode == 2)
						{
							if(AlveVan_2.gameLevel() >= 15)
							{
								if(QuasaRix_2.random(0, 100) <= 10)
								{
									b.isDownBlock=true;
								}
							}
						}
						
						
						MainMenu.ref.blockArray.addAt(b,  0);
					}
					
					
					// The timer is reset to zero, so any time past shootTime is dropped rather
					// than carried into the next interval.
					actualShootTime = 0;
				}
				
			}

		}
	}
	
	
//*****************************************************************************************************
	public static BlockBoss simpleCircleBoss(	final float coorX, final float coorY, final float limitY,
												final long touchesValue, final float shotRatioPower, final BlockColor.Constants color)
	{
		// The circle boss is 2 ratio units wide, fires every 10 seconds with up to 2 blocks, and
		// gets mirrored eyes offset by ±0.105 of its width and a mouth placed below its centre.
		BlockBoss b = new BlockBoss(BlockType.get(BlockType.Constants.Circle), 
				AG2DPoint.AG2DPointMake(coorX, coorY), 
				2f*MainMenu.ref.gameRatioCalculated, 
				touchesValue, 
				BlockColor.get(color), 
				limitY, 10, shotRatioPower, 2);

		
		AGIcon eye = new AGIcon(Tx.eyes_boss1, AG2DPoint.AG2DPointMake(coorX, coorY), b.shape.size.ratio*0.7f);
		AGIcon mirroredEye = eye.copy();
		mirroredEye.invertedH = true;
		eye.moveCenterAndObjective(b.shape.size.width*0.105f, b.shape.size.height*0.05f);
		mirroredEye.moveCenterAndObjective(-b.shape.size.width*0.105f, b.shape.size.height*0.05f);
		b.addElement(eye);
		b.addElement(mirroredEye);
		
		
		b.addElement(new AGIcon(Tx.mouth_boss1, 
				AG2DPoint.AG2DPointMake(coorX, coorY-b.shape.size.height*0.135f), 
				b.shape.size.ratio*0.7f));
		
		
		
		return b;
	}
	
	
	
	public static BlockBoss smallCubeBoss(	final float coorX, final float coorY, final float limitY,
			final long touchesValue, final float shotRatioPower, final BlockColor.Constants color)
	{
		// The cube boss is 1.2 ratio units wide, fires a single block every 4.5 seconds, and is
		// turned 45 degrees so it shows as a diamond.
		BlockBoss b = new BlockBoss(BlockType.get(BlockType.Constants.Square), 
				AG2DPoint.AG2DPointMake(coorX, coorY), 
				1.2f*MainMenu.ref.gameRatioCalculated, 
				touchesValue, 
				BlockColor.get(color), 
				limitY, 4.5f, shotRatioPower, 1);
		
		b.setRotationAndObjective(45);
		
		b.addElement(new AGIcon(Tx.eyes_boss2, AG2DPoint.AG2DPointMake(coorX, coorY), b.shape.size.ratio*1.85f));
		
		return b;
	}
}
