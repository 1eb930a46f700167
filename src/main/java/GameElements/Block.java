/*
 * A destructible block that falls through the play area, can spin and drift sideways, and loses
 * hit points when a bubble of its own colour or a multicolour bubble strikes it. Bubble.update
 * detects the hit and calls collision, which subtracts the bubble's power, adds to the score and
 * the boss damage total in MainMenu.ref, and calls explosion once the remaining value reaches
 * zero. explosion marks the block eliminated, applies any booster, and queues a fading frame, six
 * particles and a pop sound. draw renders the frame, then a fill that grows as damage accumulates,
 * then any booster or direction icon; drawText prints the remaining value on plain blocks.
 */
package GameElements;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import AGModifiers.AGActChangeColor;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.BoosterType;
import NorleTix.GMSound;
import NorleTix.GameDifficulty;

import Menus.MainMenu;

public class Block extends AGComposedElement {
	
	
	public BlockType blockType;
	public BlockColor blockColor;
	public long touchesValueInitial, touchesValue;
	public boolean rotate, rotateDirection;
	public BoosterType boosterType;
	public float vx;
	public boolean isBoss, isDownBlock;

	public Block(BlockType t,AG2DPoint c,float size,long touches,BlockColor color){
		super(t.marco, c, size);
		blockType=t;
		blockColor=color;
		setColorAndObjective(blockColor.color);
		shape.collisionShape=blockType.collisionShape;
		
	
		// The difficulty multiplier scales the requested hit count before either counter is
		// stored, and the compound assignment truncates to a long: 7 touches with a multiplier of
		// 1.5 give 10.5, stored as 10.
		if(GameDifficulty.selected != null)
			touches *= GameDifficulty.selected.blockMultiplier;
		
	
		touchesValueInitial = touches;
		touchesValue = touchesValueInitial;
		
		rotate=false;
		rotateDirection=false;
		// Blocks start with no booster, no sideways speed and as neither boss nor down block;
		// callers set these fields after construction.
		boosterType=BoosterType.get(BoosterType.Constants.Null);
		vx=0;
		isBoss=false;
		isDownBlock=false;

	}
	
	
	@Override
	public void release(){
		blockType=null;
		blockColor=null;
		boosterType=null;
		super.release();
	}
	
	@Override
	public Block copy() {
		// The constructor applies the difficulty multiplier again to the count it receives, so
		// both counters are overwritten afterwards to match this block exactly.
		Block e=new Block(blockType, shape.center.copy(), shape.size.ratio, touchesValueInitial, blockColor);
		e.init(this);
		e.touchesValueInitial=touchesValueInitial;
		e.touchesValue=touchesValue;
		return e;
	}
	
	public void init(Block e) {
		super.init(e);
		rotate=e.rotate;
		rotateDirection=e.rotateDirection;
		boosterType=e.boosterType;
		vx=e.vx;
		isBoss=e.isBoss;
		isDownBlock=e.isDownBlock;
	}
	
	
	
	//-------------------------------------------
	@Override
	public void update(double deltaTime) {
		// Nothing moves while outside a game or while time is frozen. The fall covers 20 units per
		// second scaled by gameRatioCalculated and downAcceleration, slows to 60% while timeSlowed
		// is positive, and runs 2.5 times faster for a down block whose centre is below
		// limitSuperior; sideways drift uses vx at the same scale.
		if(MainMenu.ref.inGame() && MainMenu.ref.timeFreezed == 0)
		{
			//Rotation
			if(rotate)
			{
				// Spins at 25 degrees per second, with the sign taken from rotateDirection; the
				// angle is then wrapped back into the range -360 to 360.
				setRotationAndObjective((float)(getRotationAngle() + ((rotateDirection?1:-1)*25)*deltaTime));
				if(getRotationAngle() < -360)
					setRotationAndObjective(getRotationAngle() + 360);
				if(getRotationAngle() > 360)
					setRotationAndObjective(getRotationAngle() - 360);
			}
			
			//Movimiento
			moveCenterAndObjective( (float)(vx * MainMenu.ref.gameRatioCalculated * 20 * deltaTime),
									(float)(-MainMenu.ref.gameRatioCalculated * 20 * deltaTime * MainMenu.ref.downAcceleration * (MainMenu.ref.timeSlowed > 0 ? 0.6f : 1) * ((isDownBlock && shape.center.y < MainMenu.ref.limitSuperior ) ? 2.5f : 1)));
			//
			if( shape.center.x - shape.size.width*0.5f < MainMenu.ref.gameAreaRect.X1() )
			{
				// The left edge is clamped to the game area and vx is reversed so the block
				// bounces: with X1 at 0 and a width of 40, a centre at 10 is moved to 20.
				setCenterAndObjective(MainMenu.ref.gameAreaRect.X1() + shape.size.width*0.5f, shape.center.y);
				vx = -vx;
			}
			if( shape.center.x + shape.size.width*0.5f > MainMenu.ref.gameAreaRect.X2() )
			{
				// This mirrors the left-edge clamp for the right edge of the game area.
				setCenterAndObjective(MainMenu.ref.gameAreaRect.X2() - shape.size.width*0.5f, shape.center.y);
				vx = -vx; 
			}
			
		}
	}
	
	
	
	
	//-------------------------------------------
	@Override
	public void draw() {
		
		// This first pass draws the frame, because texCoords still hold the frame coordinates
		// restored at the end of the previous draw or set by the constructor.
		super.drawWithoutSubElements();
		
		
		//Update relleno
		texCoords = 
				AG2DRectTexture.AG2DRectTextureMake(	blockType.relleno.original.origin.x, 
														blockType.relleno.original.origin.y,
														blockType.relleno.original.size.width, 
														blockType.relleno.original.size.height,

														blockType.relleno.originalWidth, 
														blockType.relleno.originalHeight);

		
		// Crecimiento/decrecimiento relleno
		float ratio = (QuasaRix_2.rounddf(touchesValueInitial - touchesValue) / QuasaRix_2.rounddf(touchesValueInitial))*0.34999996f + 0.55f;
	
		// The fill scales from 0.55 of the block at full health toward 0.9 as damage accumulates.
		// With an initial value of 20 and 10 remaining, the ratio is 0.5 × 0.35 + 0.55 = 0.725.
		shape.size.width *= ratio;
		shape.size.height *= ratio;
		
		super.draw();
		
		// This restores the real size so collision tests and bouncing use the unscaled shape.
		shape.size.width *= 1f/ratio;
		shape.size.height *= 1f/ratio;
		
		

		//Update marco
		texCoords = 
				AG2DRectTexture.AG2DRectTextureMake(	blockType.marco.original.origin.x, 
														blockType.marco.original.origin.y,
														blockType.marco.original.size.width, 
														blockType.marco.original.size.height,

														blockType.marco.originalWidth, 
														blockType.marco.originalHeight);
		
		//Booster
		if(boosterType.value != BoosterType.Constants.Null.value)
		{
			// The booster icon is scaled so that its longer side measures 35 ×
			// gameRatioCalculated.
			final float boosterSizeRatio = 35*MainMenu.ref.gameRatioCalculated/QuasaRix_2.maxFloat(boosterType.texture.original.size.width, boosterType.texture.original.size.height);
			AG.EM().TM().drawInCenterWithClip(shape.center.x, shape.center.y , boosterType.texture.original.size.width*boosterSizeRatio, boosterType.texture.original.size.height*boosterSizeRatio, boosterType.texture);	
			
		}
		
		if(isDownBlock)
		{
			final float icoRatio = MainMenu.ref.gameRatioCalculated*0.5f;
			// The arrow points right (0 degrees) when vx is positive, left (180) when negative,
			// and up (90) when the block has no sideways speed. It is drawn two ratio units below
			// the centre.
			final float rotation = vx>0?0:(vx<0?180:90);
			
			AG.EM().TM().drawInCenterWithClipDescomposed(shape.center.x, shape.center.y-MainMenu.ref.gameRatioCalculated*2, 
					Tx.playIcon.original.size.width*icoRatio, 
					Tx.playIcon.original.size.height*icoRatio, 
					Tx.playIcon, AGColor.AGColorWhite, rotation, false, false);
		}
		
	}
	
	
	@Override
	public void drawText() {
		
		super.drawText();
		
		// The count is shown only on plain blocks that still have value left. From 1000 upward,
		// the value is divided by 1000, passed through roundfBaja, cast to an int and followed by
		// "k".
		if(touchesValue>0 && boosterType.value == BoosterType.Constants.Null.value && !isBoss && !isDownBlock )
		{
			AG.EM().DM().drawWithTexture( AG.EM().FONT().fontTexture );
			AG.EM().FONT().textColor.set(AGColor.AGColorBlack);
			AG.EM().FONT().textSize = MainMenu.ref.gameRatioCalculated*0.675f;
			String str;
			
			if(touchesValue<1000)
				str = AGBasicString.stringValueOfLong(touchesValue);
			else
				str = AGBasicString.concatenate(AGBasicString.stringValueOfInt((int)QuasaRix_2.roundfBaja( ((float)touchesValue) /1000 )),"k");
				
			
			
			
			AG.EM().FONT().drawTextAtPoint(str, shape.center, QualeLinAlign.Center);
		}
		
	}
	
	
	
	public void collision(final Bubble b)
	{
		// A colour mismatch with a non-multicolour bubble does no damage. Instead, the cannon that
		// fired it, if its index is not negative, takes this block's colour.
		if(b.blockColor.value != blockColor.value && !b.isMulticolor)
		{
			if(b.shootedCannon>=0)
				MainMenu.ref.cannon.blockColorCannon[b.shootedCannon] = blockColor;
		}
		else
		{
			// A matching hit removes the bubble's power from the block and adds the same amount to
			// the score. On a boss, the damage also goes to bossLiveQuitada, which is capped at
			// bossLiveTotal.
			touchesValue -= b.power;
			
			if(isBoss)
			{
				MainMenu.ref.bossLiveQuitada += b.power;
				
				if(MainMenu.ref.bossLiveQuitada > MainMenu.ref.bossLiveTotal)
					MainMenu.ref.bossLiveQuitada = MainMenu.ref.bossLiveTotal;
				
				// LEVEL PROGRESSION
				MainMenu.ref.randomLevelProgression();
			}
			
			// Score
			MainMenu.ref.score.set(QuasaRix_2.roundl(MainMenu.ref.score.get() + b.power));
			
			
			// Passing true lets a booster on this block take effect when a hit destroys it.
			if(touchesValue<=0)
				explosion(true);
		}
	}
	
	
	public void explosion(boolean b)
	{
		// The eliminat flag makes the counters, effects and sound run only once, however often
		// explosion is called.
		if(!eliminat)
		{
			++MainMenu.ref.explodedBlocks;

			
			
			// LEVEL PROGRESSION
			MainMenu.ref.randomLevelProgression();
			MainMenu.ref.addBloqueExplotado();
			

			eliminat=true;
			
			
			
			// When b is false, the block is removed without triggering its booster.
			if(b)
				boosterType.applyEffect(shape.center.x, shape.center.y);
		
			
			// The fading frame starts at 0.25 ratio units, grows to 1.4 while its alpha is reduced
			// through AddColorObjectives, and then deletes itself. Its speeds are divided by
			// timeSpeed.
			final AGDynamicElement e = new AGDynamicElement(blockType.marco, shape.center.copy(), 0.25f*MainMenu.ref.gameRatioCalculated);
			e.setRotationAngle(getRotationAngle());
			e.setColorAndObjective(blockColor.color);
			e.setUpdateSpeed((25/AG.EM().FM().timeSpeed)*1.25f);
			e.colorSpeed = (23/AG.EM().FM().timeSpeed)*1.25f;
			e.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false,
					AGColor.AGColorMake(0,0,0,255*-1)));
			e.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f*MainMenu.ref.gameRatioCalculated,0));
			e.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
			
			MainMenu.ref.specialEffects.add(e);
			
			//Particulas
			for(int i=0;i<6;++i)
			{
				// Each particle gets a random velocity of ±200 ratio units horizontally and -200
				// to 100 vertically. Its gravity is 500 × ratio ÷ timeSpeed, which overrides the
				// particle's default.
				final AG2DPoint origin= 
						AG2DPoint.AG2DPointMake(QuasaRix_2.random(MainMenu.ref.gameRatioCalculated*-200,MainMenu.ref.gameRatioCalculated*200), 
							QuasaRix_2.random(MainMenu.ref.gameRatioCalculated*-200,MainMenu.ref.gameRatioCalculated*100));
				
				final BubbleExplosionParticle p= new BubbleExplosionParticle(shape.center.copy(), Tx.blockCircleWhite, origin, 0.5f*MainMenu.ref.gameRatioCalculated);
				p.setColorAndObjective(blockColor.color);
				p.gravity = 400*MainMenu.ref.gameRatioCalculated * 1.25f / AG.EM().FM().timeSpeed;
				
				
				MainMenu.ref.specialEffects.add(p);
			}
			
			// A BigStar booster plays the big pop; any other booster plays the normal pop, flagged
			// when the booster is a Star.
			if(boosterType.value == BoosterType.Constants.BigStar.value)
				GMSound.playBigBlockPop(true);
			else
				GMSound.playBlockPop(boosterType.value == BoosterType.Constants.Star.value);
		}
	}
	
	
}
