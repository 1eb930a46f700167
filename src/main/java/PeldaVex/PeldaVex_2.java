/*
 * Base particle that adds a velocity and optional gravity to a dynamic element. Each update runs
 * the element's own update, then applyGravity, then moves the centre and its objective by
 * velocity*dt and resets the rotation centre. Subclasses call this update first, then add their
 * own forces and set eliminat to end the particle. copy builds a clone and init carries the
 * gravity settings over, and sfx_explosion spawns one explosion fragment into the upper elements
 * list.
 */
package PeldaVex;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * Basic particle class to do visual effects minor.
 */
public class PeldaVex_2 extends AGDynamicElement {
	
	protected AG2DPoint velocity;  /* Velocitat */
	
    public boolean hasGravity;//if apply gravity
    public float gravity;//gravity aplied
	
	public PeldaVex_2(AG2DPoint pos_, AG2DRectTexture tex, AG2DPoint vel_) {
		super(tex, pos_, 1);
		
		// The given point is stored as is, not copied, so callers pass a freshly made point.
		velocity = vel_;
		hasGravity = false;
		gravity = 25;
	}//end constructor
	
	@Override
	public PeldaVex_2 copy() {
		// Centre and velocity are copied so the clone moves independently; init then copies the
		// gravity fields.
		PeldaVex_2 clon = new PeldaVex_2(shape.center.copy(), texCoords, velocity.copy());
        
        //caracteristiques heretades
        clon.init(this);
		
        return clon;
	}//end method
	
	void init(PeldaVex_2 particle) {
		super.init(particle);
		
		//init caracteristiques heretades
		hasGravity = particle.hasGravity;
        gravity = particle.gravity;
	}//end method
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		// Gravity changes the velocity before the move, so this frame's displacement already
		// includes it.
		applyGravity(dt);
		
		setCenterAndObjective(shape.center.x + (velocity.x * (float)dt),  shape.center.y + (velocity.y * (float)dt));
		rotation.setRotationCenter((float)(shape.center.x + ((double)velocity.x * dt)), (float)(shape.center.y + ((double)velocity.y * dt)));
	}//end method
	
	public void applyGravity(double dt) {
		
		if (hasGravity) {
			velocity.y = (float)(velocity.y - (gravity*dt));
			
			// The -500 cutoff is checked only when gravity is on.
			if (shape.center.y < -500) {
				eliminat = true;
			}
		}
		
	}//end method
	
	public void setVelocityX(float x) {
		velocity.x = x;
	}//end method
	
	public void setVelocityY(float y) {
		velocity.y = y;
	}//end method
	
	//---------------------------------------------------------------------------/
    // EFECTES DE LES PARTICULES
    //---------------------------------------------------------------------------/
	
	public static void sfx_explosion(float x_, float y_, AG2DRectTexture tex, float escalado_) {
		
		int desvio = 120;
		int desvioY = 150;
		// x lies in ±120*escalado_ and y in -120*escalado_ to 150*escalado_, e.g. escalado_ = 1
		// gives y from -120 to 150, biasing fragments upward.
		AG2DPoint vel = AG2DPoint.AG2DPointMake(QuasaRix_2.random(-1*(desvio*escalado_), desvio*escalado_), QuasaRix_2.random(-1*(desvio*escalado_), desvioY*escalado_));
		
		PeldaVexExplosion _tmpParticula = new PeldaVexExplosion(AG2DPoint.AG2DPointMake(x_, y_), tex, vel, escalado_);
		// Replaces the constructor's 200*escalado_ with 437.5*escalado_ divided by the current
		// time speed, e.g. 437.5 at scale 1 and time speed 1.
		_tmpParticula.gravity = 350 * escalado_ * 1.25f / AG.EM().FM().timeSpeed;
		_tmpParticula.setUpdateSpeed(10.0f);
		
		AG.EM().AM().arrayElementosSuperiores.add(_tmpParticula);
		
	}//end method
	
}//end class
