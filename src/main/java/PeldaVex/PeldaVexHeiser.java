/*
 * Particle launched at (vel_x, vel_y) that grows from 0.1 toward 0.35 scale and fades from alpha
 * 70 to 0, braked by a vector that strengthens every frame; it is removed once alpha falls below
 * 1.
 */
package PeldaVex;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexHeiser extends PeldaVex_2 {
	AG2DPoint vectorOpuesto;
	
	private float desviacionX;
	private float desviacionY;
	
	public PeldaVexHeiser(AG2DPoint pos_, AG2DRectTexture tex, float vel_x, float vel_y) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(vel_x,vel_y));
		
		setSize(0.1f);
		AGColor color_ = AGColor.AGColorMake(255, 255, 255, 70);
		
		setColor(color_);
		
		colorSpeed = 1.75f;
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
		
		// random(-10,10) divided by 10 gives a deviation from -1 to 1, e.g. 5 gives 0.5.
		desviacionX = QuasaRix_2.random(-10,10) / 10.0f;
		desviacionY = QuasaRix_2.random(-10,10) / 10.0f;
		
		setObjectiveSize(0.35f);
		sizeSpeed = 0.25f/50.0f;
		
		// The braking vector is 15% of the start velocity plus the deviation, e.g. vel_x = 20 and
		// desviacionX = 0.5 give 3.5.
		vectorOpuesto = AG2DPoint.AG2DPointMake(vel_x*0.15f + desviacionX, vel_y*0.15f + desviacionY);
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		velocity.x -= vectorOpuesto.x * dt;
		velocity.y -= vectorOpuesto.y * dt;
		
		// Growing by a factor of 1 + dt each frame makes braking compound, about 1.7% per frame at
		// 60 fps.
		vectorOpuesto.x *= 1 + dt;
		vectorOpuesto.y *= 1 + dt;
		
		if (getColor().getAlpha() < 1) {
			eliminat = true;
		}
	}//end method
	
}//end class
