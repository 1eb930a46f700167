/*
 * Sand emitter that sends a burst of PeldaVexSand particles scattered around its center during a
 * recurring window. The base class raises createParticle on its own timer; this class also tracks
 * timeCounterRafaga, and only while it is above timeEntreRafagas does a raised flag produce
 * cantidadXRafaga particles. Width, height, speed, alpha range and start and end sizes are passed
 * to each particle. The gust counter resets after timeEntreRafagas plus timeRafaga.
 */
package TalteRex;

import TormeNex.AGGameArray;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;

import PeldaVex.PeldaVexSand;

import ElveVik.Tx;

public class TalteRexPlanetDesierto extends TalteRex_2 {
	public boolean inFront;
	
	//SAND
	public float width;
	public float heigth;
	public float velocidad;
	
	public float timeCounterRafaga;
	public float timeRafaga;
	public float timeEntreRafagas;
	
	public boolean variarText;
	
	/**
	 * Spawn offsets are drawn in -alto to alto on each axis, so with 20 particles start within a
	 * 40 by 40 square around the center.
	 */
	public int alto;
	
	public boolean initBig;
	
	public int maxAlpha;
	public int maxminAlpha;
	public int minAlpha;
	
	public float initSize;
	public float finalSize;
	
	public int cantidadXRafaga;
	
	public TalteRexPlanetDesierto(AG2DPoint pos, float timeNextParticle, float timeDuracion, AGGameArray arrayFrontal, AGGameArray arrayTrasero) {
		super(pos, timeNextParticle, timeDuracion, arrayFrontal, arrayTrasero);
		
		this.inFront = true;
		this.width = 170;
		this.heigth = 40;
		this.velocidad = 10;
		
		this.timeCounterRafaga = 0;
		this.timeRafaga = 5;
		this.timeEntreRafagas = 12.5f;
		
		this.variarText = false;
		
		this.alto = 20;
		
		this.initBig = false;
		
		this.maxAlpha = 75;
		this.maxminAlpha = 75;
		this.minAlpha = 0;
		
		this.initSize = 0.5f;
		this.finalSize = 0;
		
		this.cantidadXRafaga = 4;
	}
	
	@Override
	public void update(double difTime){
		
		super.update(difTime);
		
		//Emitter SAND
		this.timeCounterRafaga += difTime;
		// With defaults, bursts fire only while the counter is between 12.5 and 17.5 and a flag is
		// raised.
		if(this.timeCounterRafaga > this.timeEntreRafagas && this.createParticle){
			for(int i = 0; i < this.cantidadXRafaga; i++){
				
				// This value is used only when initBig is set, where it becomes minAlpha for
				// particles created afterwards, including later passes of this loop.
				int alpha = QuasaRix_2.random(this.maxminAlpha, this.maxAlpha);
				
				// The start alpha is a separate draw from maxminAlpha to maxAlpha; with defaults
				// both bounds are 75.
				PeldaVexSand particula = new PeldaVexSand(AG2DPoint.AG2DPointMake(this.shape.center.x + QuasaRix_2.random(-this.alto, this.alto), this.shape.center.y + QuasaRix_2.random(-this.alto, this.alto)), Tx.textureParticleSand, this.width, this.heigth, this.velocidad, QuasaRix_2.random(this.maxminAlpha, this.maxAlpha), this.minAlpha, this.initSize, this.finalSize);
				
				if(this.initBig){
					// Sets both the current and target size to 1.5, overriding the initSize passed
					// above.
					particula.setSizeAndObjective(1.5f);
					this.minAlpha = alpha;
				}
				if(this.variarText){
					particula.setTexCoords(Tx.textureParticleSand2);
				}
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
			
		// Resets after 12.5 + 5 = 17.5 with defaults.
		if(this.timeCounterRafaga > this.timeRafaga + this.timeEntreRafagas){
			this.timeCounterRafaga = 0.0f;
		}
	}
}
