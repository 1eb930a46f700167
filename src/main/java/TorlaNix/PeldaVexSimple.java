package TorlaNix;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexSimple extends AGDrawableElement
{
	public AG2DPoint velocity; // The velocity vector of this particle.
	public float gravity; // The gravity of this particle for it's velocity.
	public float sizeVariatior; // The variator of size for this particle.
	public float sizeLimit;
	
	public PeldaVexSimple(AG2DRectTexture texture, AG2DPoint center, AG2DPoint velocity, float sizeLimit)
	{
		// The particle starts at sizeLimit, so its size changes only if sizeLimit is later
		// changed.
		super(texture, center, sizeLimit);
		
		this.velocity = velocity;
		this.gravity = 0.0f;
		this.sizeVariatior = 0.0f;
		this.sizeLimit = sizeLimit;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.velocity);
		super.release();
	}

	@Override
	public PeldaVexSimple copy()
	{
		// The copy starts at this particle's current size, and the copy shares texCoords.
		PeldaVexSimple retValue = new PeldaVexSimple(this.texCoords, this.shape.center.copy(), this.velocity.copy(), this.shape.size.ratio);
		retValue.init(this);
		return retValue;
	}

	public void init(PeldaVexSimple c)
	{
		super.init(c);
		this.gravity = c.gravity;
		this.sizeVariatior = c.sizeVariatior;
		this.sizeLimit = c.sizeLimit;
	}

	@Override
	public void update(double time)
	{
		// Gravity is subtracted once per call and is not scaled by time.
		this.velocity.y -= this.gravity;
		
		this.moveCenterAndObjective(this.velocity.x, this.velocity.y);
		// The factor converts radians to degrees, so the particle faces its direction of travel.
		// For example, a velocity of (1,1) gives 45.
		this.setRotationAndObjective((float)(57.29577951308232286465 * Math.atan2(this.velocity.y, this.velocity.x)));
		
		if(this.shape.center.y < 0.0f)
		{
			// A particle is marked for elimination once its center goes below y = 0.
			this.eliminat = true;
		}
		
		if(this.sizeVariatior != 0.0f)
		{
			this.setSizeAndObjective(GarraRel_2.aproximaValores(this.shape.size.ratio, this.sizeLimit, time * this.sizeVariatior, AGMovementStyle.Constant));
		}
	}
}
