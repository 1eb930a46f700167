/*
 * Emitter that releases bursts of particles moving along direccion during a recurring window.
 * update first lets TalteRex_2 advance its spawn timer and raise createParticle, then advances its
 * own cycle counter. Once that counter passes timeNextHeiser, each raised flag yields seven
 * PeldaVexHeiser particles: five use the configurable size ramp and colour speed, two use fixed
 * small values. After timeNextHeiser plus timeDuracionHeiser the cycle restarts.
 */
package TalteRex;

import TormeNex.AGGameArray;

import BrabeRix.AG2DPoint;

import PeldaVex.PeldaVexHeiser;

import ElveVik.Tx;

public class TalteRexHeiser extends TalteRex_2{

	/**
	 * True adds particles to arrayFrontal; false uses arrayTrasero, or index 0 of arrayFrontal
	 * when there is no back array.
	 */
	public boolean inFront;
	/**
	 * Advanced even while paused, since only the base timer checks paused.
	 */
	public float timeCounterHeiser;
	public float timeNextHeiser;
	public float timeDuracionHeiser;
	
	public float size_final;
	public AG2DPoint direccion;
	
	public float speed_size;
	public float size_init;
	
	public float colorVel;
	
	//Heiser
	public TalteRexHeiser(AG2DPoint pos, float timeNextParticle, float timeDuracion, AGGameArray arrayFrontal, AGGameArray arrayTrasero) {
		super(pos, timeNextParticle, timeDuracion, arrayFrontal, arrayTrasero);
		
		this.inFront = true;
		
		this.timeCounterHeiser = 0f;
		this.timeNextHeiser = 10f;
		this.timeDuracionHeiser = 4f;
		
		this.size_final = 0.5f;
		this.direccion = AG2DPoint.AG2DPointMake(0, 20);
		
		this.speed_size = 0.01f;
		this.size_init = 0.1f;
		
		this.colorVel = 1.75f;
	}
	
	@Override
	public void update(double diffTime){
		
		super.update(diffTime);
		
		//Cuando TERMINA el tiempo
		this.timeCounterHeiser += diffTime;
		// With the defaults, bursts fire only while the counter is above 10 and the cycle has not
		// reset; a flag raised earlier stays set, so the first burst comes as soon as 10 is
		// passed, and each later burst in the window waits for the base timer to fire again.
		if(this.timeCounterHeiser > this.timeNextHeiser && this.createParticle){
			
			for(int i = 0; i < 5; i++){
				
				// Each particle gets its own copy of the center rather than sharing the emitter's
				// point.
				PeldaVexHeiser particula = new PeldaVexHeiser(this.shape.center.copy(), Tx.textureParticleHeiser, this.direccion.x, this.direccion.y);
				particula.sizeSpeed = this.speed_size;
				particula.setObjectiveSize(this.size_final);
				particula.setSize(this.size_init);
				particula.colorSpeed = this.colorVel;
				
				if(this.inFront){
					this.arrayFrontal.add(particula);
				}else{
					if (this.arrayTrasero == null) {
						this.arrayFrontal.addAt(particula, 0);
					} else {
						this.arrayTrasero.add(particula);
					}
				}
			}
		
			
			for(int i = 0; i < 2; i++){
				PeldaVexHeiser particula = new PeldaVexHeiser(this.shape.center.copy(), Tx.textureParticleHeiser, this.direccion.x, this.direccion.y);
				// These two particles use fixed size values, not the configurable fields.
				particula.sizeSpeed = 0.0001f;
				particula.setObjectiveSize(0.15f);
				
				if(this.inFront){
					this.arrayFrontal.add(particula);
				}else{
					if (this.arrayTrasero == null) {
						this.arrayFrontal.addAt(particula, 0);
					} else {
						this.arrayTrasero.add(particula);
					}
				}
			}
			this.createParticle = false;
		}
		
		// Reset only after the whole window; with defaults, 10 + 4 = 14.
		if(this.timeCounterHeiser > this.timeNextHeiser + this.timeDuracionHeiser){
			this.timeCounterHeiser = 0;
		}
	}
}
