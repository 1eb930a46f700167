/*
 * Snowflake that drifts right and falls under light gravity while spinning, removed once it has
 * fully passed below limiteY.
 */
package PeldaVex;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexSnow extends PeldaVex_2 {
	
	public float limiteY;
	
	public PeldaVexSnow(AG2DPoint pos_, AG2DRectTexture tex) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		hasGravity = true;
		gravity = 2.5f;
		
		// Scale is 0.2 times a random 0.80 to 1.20, e.g. 110 gives 0.22.
		float escalado = (float)(0.2f * (((double)QuasaRix_2.random(80,120)) / 100.0f));
		
		setSizeAndObjective(escalado);
		
		velocity.x = QuasaRix_2.random(5,15);
		velocity.y = -18 + QuasaRix_2.random(-3,3);
		
		setObjectiveRotationAngle(QuasaRix_2.random(-360*2,360*2));
		setRotationSpeed(2);
		limiteY = 0;
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		// The centre plus half the height is the top edge, so the flake must be wholly below
		// limiteY.
		if ((shape.center.y + (shape.size.height/2.0f)) < limiteY) {
			eliminat = true;
		}
		
	}//end method
	
}//end class
