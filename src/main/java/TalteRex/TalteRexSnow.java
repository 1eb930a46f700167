/*
 * Snow emitter that, each time the base timer raises createParticle, drops densidad flakes spread
 * across the scrolling area. Flakes start above the scrolling rectangle's height, pick one of two
 * textures at random, copy limiteY, and get a size near baseTamanyo. All flakes go into
 * arrayFrontal, at the end or at the front.
 */
package TalteRex;

import TormeNex.AGGameArray;

import RalnoLix.AG;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import PeldaVex.PeldaVexSnow;

import ElveVik.Tx;

public class TalteRexSnow extends TalteRex_2 {
	
	/**
	 * Number of flakes created per spawn.
	 */
	public int densidad;
	public boolean inFront;
	
	public float limiteY;
	
	public float baseTamanyo;

	
	public TalteRexSnow(AG2DPoint pos, float timeNextParticle, float timeDuracion, AGGameArray arrayFrontal, AGGameArray arrayTrasero) {
		super(pos, timeNextParticle, timeDuracion, arrayFrontal, arrayTrasero);
		
		this.densidad = 10;
		this.inFront = true;
		
		this.limiteY = 0.0f;
		
		this.baseTamanyo = 0.3f;
	}
	
	@Override
	public void update(double diffTime){
		
		super.update(diffTime);
		
		//Cuando TERMINA el tiempo
		if(this.createParticle){
			
			AG2DRectTexture texturePosible[] = {Tx.textureParticleCopoNieve, Tx.textureParticleCopoNieve2};
			//Particula Principal
			for(int i = 0; i < this.densidad; i++){
				
				// x spans the scrolling width around the center, extended 50 further on the left;
				// y lies between the scrolling height and 100 above it.
				PeldaVexSnow particulaSnow = new PeldaVexSnow(AG2DPoint.AG2DPointMake(QuasaRix_2.random(this.shape.center.x-AG.EM().SCM().scrollingRect.size.width/2-50,
						this.shape.center.x+AG.EM().SCM().scrollingRect.size.width/2), AG.EM().SCM().scrollingRect.size.height + QuasaRix_2.random(0,100)), texturePosible[QuasaRix_2.random(0,1)]);
				
				particulaSnow.limiteY = this.limiteY;
				
				// baseTamanyo is scaled by random(80,120)/100, so a draw of 90 gives 0.3 * 0.9 =
				// 0.27.
				particulaSnow.setSizeAndObjective((float) ((double)this.baseTamanyo * ((double)QuasaRix_2.random(80, 120)/100.0)));
				
				if(this.inFront){
					this.arrayFrontal.add(particulaSnow);
				}else{
					// When not in front, flakes are inserted at index 0 of arrayFrontal;
					// arrayTrasero is not used here.
					this.arrayFrontal.addAt(particulaSnow, 0);
				}
			}
			
			this.createParticle = false;
		}
	}
}
