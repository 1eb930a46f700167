package PeldaVex;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

/**
 * A grain of a desert sand gust. It blows to the right across a band width units long, drifting
 * up or down by at most height, and is removed at the end of the band. On the way its size goes
 * from initSize to finalSize and its alpha from alpha to minAlpha.
 */
public class PeldaVexSand extends PeldaVex_2 {
	
	private float width;
	private float startX;
	
	public PeldaVexSand(AG2DPoint pos_, AG2DRectTexture tex, float width, float height, float velocidad, int alpha, int minAlpha, float initSize, float finalSize) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		this.width = width;
		startX = shape.center.x;
		
		// velocidad is in tenths of the band per second, so 10 crosses it in one second.
		float vida = 10.0f / velocidad;
		velocity.x = width / vida;
		velocity.y = QuasaRix_2.random(-height, height) / vida;
		
		// Both speeds are set so size and alpha reach their objectives when the band ends.
		setSizeAndObjective(initSize);
		setObjectiveSize(finalSize);
		sizeSpeed = Math.abs(initSize - finalSize) / (vida * updateSpeed);
		
		setColor(AGColor.AGColorMake(255, 255, 255, alpha));
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, minAlpha));
		colorSpeed = Math.abs(alpha - minAlpha) / (vida * updateSpeed);
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		if (Math.abs(shape.center.x - startX) >= width) {
			eliminat = true;
		}
		
	}//end method
	
}//end class
