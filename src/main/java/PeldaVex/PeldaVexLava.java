/*
 * Lava droplet that starts at a 0.1 scale and a random angle, shifts from pale yellow toward
 * orange, rotates toward a random angle and falls under a gravity that weakens over time; it is
 * removed below limiteY.
 */
package PeldaVex;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

/**
 * Class where components (particles) of lava are generated, to simulate the lava.
 */
public class PeldaVexLava extends PeldaVex_2 {
	
	public float limiteY;
	
	public PeldaVexLava(AG2DPoint pos_, AG2DRectTexture tex) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		gravity = 12.5f;
		
		setSize(0.1f);
		setRotationAngle(QuasaRix_2.random(0, 360));
		sizeSpeed = 0.005f;
		
		AGColor color1 = AGColor.AGColorMake(255, 255, 76, 200);
		AGColor color2 = AGColor.AGColorMake(255, QuasaRix_2.random(95, 105), 0, 220);
		// random(30, 60) divided by 100 gives a colour speed of 0.30 to 0.60 per droplet.
		colorSpeed = QuasaRix_2.random(30, 60) / 100.0f;
		setColor(color1);
		setObjectiveColor(color2);
		hasGravity = true;
		setObjectiveRotationAngle(QuasaRix_2.random(-360, 360));
		rotationSpeed = QuasaRix_2.random(100, 200) / 100.0f;
		limiteY = 35;
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		// Gravity loses 2 per second, so from 12.5 it stops after about 6.25 s, possibly just
		// below zero on the last step.
		if (gravity > 0) {
			gravity -= 2 *dt;
		}
		
		if (shape.center.y < limiteY) {
			eliminat = true;
		}
		
	}//end method
	
}//end class
