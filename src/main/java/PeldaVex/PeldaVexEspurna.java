/*
 * Spark particle that stays put at its starting scale, starts white and, each time its alpha reads
 * exactly 255, counts time until timeMaxIluminacion passes and then targets alpha 0; once alpha
 * reads 0 it flags itself for removal.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

/**
 * Class for Spark effect for particles
 */
public class PeldaVexEspurna extends PeldaVex_2 {
	
    public float timeMaxIluminacion;
    float counterMaxIluminacion;
    
    public PeldaVexEspurna(AG2DPoint pos_, AG2DRectTexture tex, float escalado_) {
		super(pos_, tex, AG2DPoint.AG2DPointMake(0,0));
		
		AGColor color_ = AGColor.AGColorMake(255, 255, 255, 1);
		
		setSizeAndObjective(escalado_);
		setColor(color_);
		colorSpeed = 10;
		// Zero by default, so the fade-out target is set on the first update at full alpha;
		// callers can raise it to hold the spark lit longer.
		timeMaxIluminacion = 0;
		counterMaxIluminacion = 0;
	}//end constructor
	
    @Override
	public void update(double dt) {
		super.update(dt);
		
		if (getColor().getAlpha() == 255) {
			counterMaxIluminacion += dt;
			if (counterMaxIluminacion >= timeMaxIluminacion) {
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
				
				counterMaxIluminacion = 0;
			}
		} else if (getColor().getAlpha() == 0) {
			eliminat = true;
		}
		
	}//end method
	
    
}//end class
