/*
 * A particle that shrinks from its start size toward 0.01 while its objective alpha is set to 1,
 * falls under gravity, spins in proportion to its horizontal velocity, and marks itself eliminated
 * once its size reaches the objective.
 */
package GameElements;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import PeldaVex.PeldaVex_2;

import Menus.MainMenu;

public class BubbleExplosionParticle extends PeldaVex_2{

	public boolean rotate;
	
	public BubbleExplosionParticle(AG2DPoint c, AG2DRectTexture t, AG2DPoint paramVelocity, float size){
		super(c, t, paramVelocity);

		
		rotate=true;
		
		setSizeAndObjective(size);
		hasGravity=true;
		setObjectiveSize(0.01f);
		sizeSpeed= 0.125f*MainMenu.ref.gameRatioCalculated; 
		
		getObjectiveColor().setAlpha(1);
		colorSpeed = 20;

		
		// This gravity is a default; Block.explosion overrides it with a stronger, time-scaled
		// value.
		gravity=200*MainMenu.ref.gameRatioCalculated;
	}
	
	

	@Override
	public void release(){
		super.release();
	}
	
	
	//-------------------------------------------
	@Override
	public void update(double deltaTime) {
		
		super.update(deltaTime);
		
		if(rotate)
			setRotationAngle((float)(getRotationAngle()+(15*deltaTime*velocity.x)));
		
		// An exact match with the objective size ends the particle.
		if(shape.size.ratio == getObjectiveSize())
			eliminat=true;
	}
	
	@Override
	public void applyGravity(double deltaTime){
		// Gravity is subtracted from the vertical velocity, which pulls the particle toward lower
		// y.
		if(hasGravity)
			velocity.y-=gravity*deltaTime;
	}
}
