/*
 * Base emitter that draws nothing and, while not paused, raises createParticle each time its
 * counter reaches timeNextParticle. Subclasses call update here first, then spawn particles into
 * arrayFrontal or arrayTrasero and clear the flag themselves.
 */
package TalteRex;

import TormeNex.AGGameArray;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

//clase generica para extender emitters de particulas
public class TalteRex_2 extends AGDynamicElement{
	
	protected float timeNextParticle; //tiempo que dura antes de crear particula
	/**
	 * Accumulates diffTime while not paused and is reset to zero on each spawn.
	 */
	float timerCounter;
	
	/**
	 * Stays true until a subclass clears it after spawning.
	 */
	boolean createParticle;
	
	//array general con la liberreria general
	protected AGGameArray arrayFrontal;
	protected AGGameArray arrayTrasero;
	
	public AG2DRectTexture particleTexture;
	public boolean paused;
	
	public TalteRex_2(AG2DPoint pos, float timeNextParticle, float timeDuracion, AGGameArray array1, AGGameArray array2) {
		super(AGConstants.textureNull, pos, timeDuracion);
		
		this.timeNextParticle = timeNextParticle;
		this.timerCounter = 0;
		
		this.createParticle = false;
		
		this.arrayFrontal = array1;
		this.arrayTrasero = array2;
		
		this.particleTexture = null;
		this.paused = false;
	}
	
	@Override
	public void draw(){ }
	
	@Override
	public void update(double diffTime){
		
		super.update(diffTime);
		
		if(!this.paused){
			this.timerCounter += diffTime;
			// Any overshoot is dropped: with timeNextParticle 0.5 and steps of 0.2, the counter
			// reaches 0.6, the flag is set and the extra 0.1 is lost.
			if(this.timerCounter >= this.timeNextParticle){
				this.createParticle = true;
				this.timerCounter = 0;
			}
		}
	}
}
