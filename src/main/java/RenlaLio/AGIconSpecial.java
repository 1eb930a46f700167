package RenlaLio;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import MidaVel.AGNumber;

/**
 * An icon drawn from live numbers: only while a score lies in [minScore, maxScore), and/or only
 * the fraction value/total of its arc (a tubular ellipse used as a countdown bar).
 */
public class AGIconSpecial extends AGIcon
{
	AGNumber<Float> score;
	float minScore;
	float maxScore;
	AGNumber<Float> partitionValue;
	float partitionTotal;

	public AGIconSpecial(AG2DRectTexture texture, AG2DPoint center, float ratio)
	{
		super(texture, center, ratio);
		this.score = null;
		this.maxScore = Float.MAX_VALUE;
		this.partitionValue = null;
	}

	@Override
	public AGIconSpecial copy()
	{
		AGIconSpecial retValue = new AGIconSpecial(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
		retValue.init(this);
		return retValue;
	}

	/**
	 * The numbers are shared, not copied, so the copy follows the same values.
	 */
	public void init(AGIconSpecial c)
	{
		super.init(c);
		this.score = c.score;
		this.minScore = c.minScore;
		this.maxScore = c.maxScore;
		this.partitionValue = c.partitionValue;
		this.partitionTotal = c.partitionTotal;
	}

	/**
	 * The icon is drawn only while score is at least minScore. The number is kept, so it reacts
	 * to later changes.
	 */
	public void setDrawAtScoreFloat(AGNumber<Float> score, float minScore)
	{
		this.score = score;
		this.minScore = minScore;
	}

	/**
	 * Upper bound (excluded) of the score range set with setDrawAtScoreFloat.
	 */
	public void setDrawAtScoreMaxFloat(float maxScore)
	{
		this.maxScore = maxScore;
	}

	/**
	 * Only value/total of the arc is drawn, from 0 to the full shape.angulo.
	 */
	public void setDrawPartitionedFloat(AGNumber<Float> value, float total)
	{
		this.partitionValue = value;
		this.partitionTotal = total;
	}

	@Override
	public void draw()
	{
		if (this.score != null && (this.score.get() < this.minScore || this.score.get() >= this.maxScore))
		{
			return;
		}
		if (this.partitionValue == null)
		{
			super.draw();
		}
		else if (!this.isHidden && !this.isHiddenElementOnly && this.partitionTotal > 0)
		{
			float fraction = this.partitionValue.get() / this.partitionTotal;
			if (fraction > 1)
			{
				fraction = 1;
			}
			if (fraction > 0)
			{
				this.drawBase();
				this.drawTexture(this.shape.angulo * fraction);
			}
		}
	}
}
