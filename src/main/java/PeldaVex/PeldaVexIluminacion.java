/*
 * Light particle that stays at its starting scale and blinks between maximAlpha and minAlpha,
 * holding full brightness for timeMaxIluminacion seconds and darkness for timeOscuro seconds
 * (three each by default); it never flags itself for removal.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexIluminacion extends PeldaVex_2 {
    public float timeMaxIluminacion;
    float counterMaxIluminacion;
    
    public float timeOscuro;
    public float counterTimeOscuro;
    
    /**
     * Public so callers can narrow the blink range; both targets stay white and change only alpha.
     */
    public int minAlpha;
    public int maximAlpha;
    
    public PeldaVexIluminacion(AG2DPoint pos_, AG2DRectTexture tex, float escalado_) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		AGColor color_ = AGColor.AGColorMake(255, 255, 255, 1);
		
		setSizeAndObjective(escalado_);
		setColor(color_);
		colorSpeed = 10;
		timeMaxIluminacion = 3;
		timeOscuro = 3;
		counterMaxIluminacion = 0;
		counterTimeOscuro = 0;
		
		minAlpha = 0;
		maximAlpha = 255;
	}//end constructor
	
	@Override
	public void update(double dt) {
		super.update(dt);
		
		// Using >= lets the hold start even if alpha passes the maximum.
		if (getColor().getAlpha() >= maximAlpha) {
			counterMaxIluminacion += dt;
			if (counterMaxIluminacion >= timeMaxIluminacion) {
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, minAlpha));
				
				counterMaxIluminacion = 0;
			}
		} else if (getColor().getAlpha() == minAlpha) {
			counterTimeOscuro += dt;
			if (counterTimeOscuro >= timeOscuro) {
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, maximAlpha));
				
				counterTimeOscuro = 0;
			}
		}
		
	}//end method
	
}//end class
