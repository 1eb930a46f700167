/*
 * Explosion fragment thrown with a given velocity, pulled down by its own gravity and shrunk
 * toward a 0.01 scale, spinning by its horizontal speed; it is removed once its size ratio drops
 * to that objective.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * Class for Explosion effect for particles
 */
public class PeldaVexExplosion extends PeldaVex_2 {
	
	public boolean rotate = true;
	
	public PeldaVexExplosion(AG2DPoint pos_, AG2DRectTexture tex, AG2DPoint vel_, float escalado_) {
		super(pos_, tex, vel_);
		
		hasGravity = true;
		// Gravity and shrink speed both scale with escalado_, so a larger fragment falls and
		// shrinks proportionally faster.
		gravity = 200*escalado_;
		
		setSizeAndObjective(escalado_);
		setObjectiveSize(0.01f);
		sizeSpeed = 0.125f*escalado_;
		
		getObjectiveColor().setAlpha(1f);
		colorSpeed = 20;
	}//end constructor
	
	@Override
    public void release() {
        super.release();
        
    }//end method
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		if (rotate) {
			// Spin rate is ten times the horizontal velocity, e.g. velocity.x = 30 adds 300*dt
			// degrees, and its sign follows the direction of travel.
			setRotationAngle((float)( getRotationAngle() + (dt*10*(double)velocity.x) ));
		}
		
		if (shape.size.ratio <= getObjectiveSize()) {
			eliminat = true;
		}
	}//end method
	
	@Override
	public void applyGravity(double dt) {
		
		if (hasGravity) {
			// Unlike the base version there is no -500 cutoff, so removal depends only on
			// shrinking.
			velocity.y = (float)(velocity.y - (gravity*dt));
		}
		
	}//end method
	
}//end class
