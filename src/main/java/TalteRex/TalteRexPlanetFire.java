/*
 * Fire emitter that adds one PeldaVexFire particle, aimed at objectiveCenterParticles, each time
 * the base timer raises createParticle. When smoke is on, a smoke period of 0.75 starts just
 * before each spawn, and during it every update adds a PeldaVexSmoke particle to arrayTrasero.
 * center_smoke, center_smoke_dest and arrayTrasero must be set before smoke is enabled.
 */
package TalteRex;

import TormeNex.AGGameArray;

import BrabeRix.AG2DPoint;

import PeldaVex.PeldaVexFire;
import PeldaVex.PeldaVexSmoke;

import ElveVik.Tx;

public class TalteRexPlanetFire extends TalteRex_2{
																			
	public boolean inFront;
	/**
	 * Target point passed to every fire particle.
	 */
	private AG2DPoint objectiveCenterParticles;
	
	public boolean smoke;
	/**
	 * Time left in the current smoke period; starts negative so the first check can start one.
	 */
	public float smokeTime;
	public AG2DPoint center_smoke;
	public AG2DPoint center_smoke_dest;
	
	public TalteRexPlanetFire(AG2DPoint pos, float timeNextParticle, float timeDuracion, AG2DPoint objectiveCenterParticles, AGGameArray arrayFrontal, AGGameArray arrayTrasero) {
		super(pos, timeNextParticle, timeDuracion, arrayFrontal, arrayTrasero);
		
		this.inFront = true;
		
		this.objectiveCenterParticles = objectiveCenterParticles;
		
		this.smoke = false;
		this.smokeTime = -0.1f;
		
		this.center_smoke = null;
		this.center_smoke_dest = null;
	}
	
	@Override
	public void update(double difTime){
		
		super.update(difTime);
		
		// Starts a period when the spawn timer is within 0.1 of its next particle and no period is
		// running; with timeNextParticle 1 this happens once timerCounter passes 0.9.
		if(this.timerCounter > this.timeNextParticle-0.1f && this.smoke && this.smokeTime <= 0.0f){
			this.smokeTime = 0.75f;
		}
		
		//nuve
		if(this.smoke && this.smokeTime > 0.0f){
			
			PeldaVexSmoke particulaSmoke = new PeldaVexSmoke(this.shape.center.copy(), Tx.textureParticleSmoke, this.center_smoke_dest.x, this.center_smoke_dest.y, 1.0f,0.0025f,0.15f,45);
			
			particulaSmoke.shape.center.x += this.center_smoke.x;
			particulaSmoke.shape.center.y += this.center_smoke.y;
			
			this.arrayTrasero.add(particulaSmoke);
			
			this.smokeTime -= difTime;
		}
		
		//Particula Principal
		if(this.createParticle){
			//Particula Principal					
			PeldaVexFire particulaFire = new PeldaVexFire(this.shape.center.copy(),
					Tx.textureParticleStandard,
					this.objectiveCenterParticles,
					this.shape.size.ratio);
			
			// Unlike the other emitters, there is no fallback to arrayFrontal when arrayTrasero is
			// null.
			if(this.inFront){
				this.arrayFrontal.add(particulaFire);
			}else{
				this.arrayTrasero.add(particulaFire);
			}
			this.createParticle = false;
		}
	}
}
