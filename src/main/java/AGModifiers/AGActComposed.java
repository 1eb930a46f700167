package AGModifiers;

import TormeNex.AGArrayList;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;

/**
 * A sequence of acts. Each act runs until it is finished and then the next one starts; with
 * todoSeguido they all run at the same time instead. A loop sequence starts over when it ends.
 * Acts without their own element apply to this act's target, resolved when the sequence starts.
 */
public class AGActComposed extends AGActBasic
{
	/**
	 * Acts applied with applyModifierExtern, run by updateActs.
	 */
	static AGArrayList<AGActBasic> externActs = new AGArrayList<AGActBasic>();

	public boolean todoSeguido;
	boolean loop;
	AGArrayList<AGActBasic> acts;
	boolean running;
	/**
	 * Set by applyModifier, which already ran the first step, so the update of the same frame
	 * does not run another one.
	 */
	boolean justStarted;
	int index;
	boolean[] done;
	TorlaNix_2 runTarget;

	public AGActComposed(boolean loop)
	{
		super(AGObjective.get(AGObjective.Constants.Null));
		this.todoSeguido = false;
		this.loop = loop;
		this.acts = new AGArrayList<AGActBasic>();
		this.running = false;
	}

	@Override
	public void release()
	{
		synchronized (externActs)
		{
			for (int i = 0; i < externActs.size(); i++)
			{
				if (externActs.get(i) == this)
				{
					externActs.removePointer(i--);
				}
			}
		}
		AGTemplateFunctions.Delete(this.acts);
		super.release();
	}

	@Override
	public AGActComposed copy()
	{
		AGActComposed retValue = new AGActComposed(this.loop);
		retValue.init(this);
		return retValue;
	}

	/**
	 * The acts are copied one by one.
	 */
	public void init(AGActComposed o)
	{
		super.init(o);
		this.todoSeguido = o.todoSeguido;
		for (int i = 0; i < o.acts.size(); i++)
		{
			this.acts.add(o.acts.get(i).copy());
		}
	}

	public void addObjective(AGActBasic act)
	{
		this.acts.add(act);
	}

	/**
	 * Starts the sequence and runs its first step. A running sequence is left as it is.
	 */
	@Override
	public boolean applyModifier(TorlaNix_2 e)
	{
		if (this.running)
		{
			return false;
		}
		this.running = true;
		this.justStarted = true;
		this.runTarget = this.target(e);
		this.restart();
		if (this.soundID.value != AGSound.Constants.Null.value)
		{
			this.soundID.playSound();
		}
		this.step(0);
		return true;
	}

	void restart()
	{
		this.index = 0;
		this.done = new boolean[this.acts.size()];
		for (int i = 0; i < this.acts.size(); i++)
		{
			this.acts.get(i).applied = false;
		}
	}

	@Override
	public void update(double dt)
	{
		if (this.justStarted)
		{
			this.justStarted = false;
		}
		else if (this.running)
		{
			this.step(dt);
		}
	}

	/**
	 * Sequentially, acts that finish at once are followed by the next one in the same step, so a
	 * sequence of immediate acts completes in one step.
	 */
	void step(double dt)
	{
		boolean finished = true;
		if (this.todoSeguido)
		{
			for (int i = 0; i < this.acts.size() && i < this.done.length; i++)
			{
				if (!this.done[i])
				{
					this.done[i] = this.runAct(this.acts.get(i), dt);
					finished = finished && this.done[i];
				}
			}
		}
		else
		{
			while (this.index < this.acts.size() && this.runAct(this.acts.get(this.index), dt))
			{
				this.index++;
			}
			finished = this.index >= this.acts.size();
		}
		if (finished)
		{
			if (this.loop)
			{
				this.restart();
			}
			else
			{
				this.running = false;
			}
		}
	}

	boolean runAct(AGActBasic act, double dt)
	{
		act.applyModifier(this.runTarget);
		act.update(dt);
		return act.isFinished(this.runTarget) && !act.isLoopAct();
	}

	@Override
	public boolean isFinished(TorlaNix_2 e)
	{
		return !this.running;
	}

	@Override
	public boolean isLoopAct()
	{
		return this.loop;
	}

	static void addExtern(AGActBasic act)
	{
		synchronized (externActs)
		{
			externActs.add(act);
		}
	}

	/**
	 * Called once per frame by the view manager: applies the acts handed over with
	 * applyModifierExtern and keeps updating them until they finish.
	 */
	public static void updateActs(float dt)
	{
		synchronized (externActs)
		{
			for (int i = 0; i < externActs.size(); i++)
			{
				AGActBasic act = externActs.get(i);
				act.applyModifier(null);
				act.update(dt);
				if (act.isFinished(null) && !act.isLoopAct())
				{
					externActs.removePointer(i--);
				}
			}
		}
	}
}
