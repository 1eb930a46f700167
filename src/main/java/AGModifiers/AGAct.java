package AGModifiers;

import VelmeVo.AGBasicObjective;

import BrabeRix.AG2DPoint;

import DallaTix.AGFBRequest;

/**
 * An act with two numeric values. With waitToFinish false it counts as finished once applied,
 * so a sequence goes on at once; with true it waits for the objective (a move, a size, a wait).
 */
public class AGAct extends AGActBasic
{
	/**
	 * When set, value() reads pointRef_X.x and value2() reads pointRef_Y.y, live.
	 */
	public AG2DPoint pointRef_X;
	public AG2DPoint pointRef_Y;
	public AGFBRequest request;

	public AGAct(AGBasicObjective objective, boolean waitToFinish, float value, float value2)
	{
		super(objective);
		this.waitToFinish = waitToFinish;
		this.value = value;
		this.value2 = value2;
	}

	@Override
	public AGAct copy()
	{
		AGAct retValue = new AGAct(this.objective, this.waitToFinish, this.value, this.value2);
		retValue.init(this);
		return retValue;
	}

	public void init(AGAct o)
	{
		super.init(o);
		this.pointRef_X = o.pointRef_X;
		this.pointRef_Y = o.pointRef_Y;
		this.request = o.request;
	}

	@Override
	public float value()
	{
		return (this.pointRef_X != null) ? this.pointRef_X.x : super.value();
	}

	@Override
	public float value2()
	{
		return (this.pointRef_Y != null) ? this.pointRef_Y.y : super.value2();
	}
}
