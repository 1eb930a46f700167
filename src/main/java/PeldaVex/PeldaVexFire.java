/*
 * Fire particle that is launched against a direction vector and then accelerated along it, so it
 * slows, turns back and curves sideways while shrinking toward a 0.01 scale in yellow.
 */
package PeldaVex;

import GarraRel.GarraRel_2;

import VelmeVo.AGMovementStyle;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

/**
 * Class drawn particles that represent the fire
 */
public class PeldaVexFire extends PeldaVex_2 {
	AG2DPoint vectorOpuesto;
	
	AG2DPoint perpendicular;
	
	public PeldaVexFire(AG2DPoint pos_, AG2DRectTexture tex, AG2DPoint vel_, float escalado_) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		setSize(escalado_);
		setObjectiveSize(0.01f);
		sizeSpeed = escalado_ * 0.018f * 3.5f;
		AGColor color_ = AGColor.AGColorYellow;
		
		setColorAndObjective(color_);
		
		// The initial velocity is -0.85 times this vector, while update adds it as acceleration,
		// so the particle first moves against it and then reverses.
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center, vel_);
		velocity.x = -vectorOpuesto.x * 0.85f;
		velocity.y = -vectorOpuesto.y * 0.85f;
		
		// Scaled by 1.5 only after the velocity is set, e.g. (10, 0) gives a start velocity of
		// (-8.5, 0) but an acceleration of (15, 0).
		vectorOpuesto.x += vectorOpuesto.x * 0.5f;
		vectorOpuesto.y += vectorOpuesto.y * 0.5f;
		
		perpendicular = AG2DPoint.getPerpendicular(vectorOpuesto);
		// Each axis takes its own random factor from 0.60 to 1.00, so the sideways push varies per
		// particle.
		perpendicular.x = perpendicular.x * QuasaRix_2.random(60, 100) * 0.01f;
		perpendicular.y = perpendicular.y * QuasaRix_2.random(60, 100) * 0.01f;
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		perpendicular.x = GarraRel_2.aproximaValores(perpendicular.x, 0, 150*dt, AGMovementStyle.Constant);
		perpendicular.y = GarraRel_2.aproximaValores(perpendicular.y, 0, 150*dt, AGMovementStyle.Constant);
		
		velocity.x += (vectorOpuesto.x + perpendicular.x) * dt;
		velocity.y += (vectorOpuesto.y + perpendicular.y) * dt;
		
		// Exact equality with the objective size is needed to flag removal.
		if (shape.size.ratio == getObjectiveSize()) {
			eliminat = true;
		}
	}//end method
	
}//end class
