package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

/**
 * A smoke puff that grows from initSize to finalSize at growSpeed while it drifts to the
 * destination and fades out from alpha, arriving there transparent; then it is removed.
 */
public class PeldaVexSmoke extends PeldaVex_2 {
	
	private AG2DPoint destino;
	private float vida;
	private boolean started;
	
	public PeldaVexSmoke(AG2DPoint pos_, AG2DRectTexture tex, float destX, float destY, float finalSize, float growSpeed, float initSize, int alpha) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		destino = AG2DPoint.AG2DPointMake(destX, destY);
		
		setSizeAndObjective(initSize);
		setObjectiveSize(finalSize);
		sizeSpeed = growSpeed;
		// The life is the time the size takes to reach finalSize. For example, 0.15 to 1.0 at
		// 0.0025 with update speed 15 takes about 22.7 seconds.
		vida = Math.abs(finalSize - initSize) / (growSpeed * updateSpeed);
		
		setColor(AGColor.AGColorMake(255, 255, 255, alpha));
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
		colorSpeed = alpha / (vida * updateSpeed);
		
		started = false;
	}//end constructor
	
	@Override
	public void update(double dt) {
		// The velocity is taken on the first update, since the emitter moves the puff after
		// building it.
		if (!started) {
			started = true;
			velocity.x = (destino.x - shape.center.x) / vida;
			velocity.y = (destino.y - shape.center.y) / vida;
		}
		
		super.update(dt);
		
		if (getColor().getAlpha() < 1) {
			eliminat = true;
		}
		
	}//end method
	
}//end class
