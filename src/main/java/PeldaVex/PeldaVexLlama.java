/*
 * Flame particle rising at desviacionY with a random sideways speed in ±desviacionX, shrinking
 * toward a 0.15 scale; it is removed once its size ratio exactly equals that objective.
 */
package PeldaVex;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * Class which defines a flame effect using particles
 */
public class PeldaVexLlama extends PeldaVex_2 {
	
	AG2DPoint vectorOpuesto;
	
	public PeldaVexLlama(AG2DPoint pos_, AG2DRectTexture tex, float escalado_, float desviacionX, float desviacionY){
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		setSize(escalado_);
		setObjectiveSize(0.15f * 1.0f);
		velocity.y = desviacionY;
		velocity.x = QuasaRix_2.random(-1.0f*desviacionX,desviacionX);
		AG2DPoint vel_ = AG2DPoint.AG2DPointMake(shape.center.x + velocity.x,shape.center.y);
		// Built from the centre and a point offset only horizontally by velocity.x; only its x
		// part is used, subtracted from velocity.x every update.
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center, vel_);
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		velocity.x -= vectorOpuesto.x * dt;
		
		if (shape.size.ratio == getObjectiveSize()) {
			eliminat = true;
		}
	}//end method
	
}//end class
