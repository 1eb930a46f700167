package TormeNex;

import AGObject.AGObject_2;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The engine's list. Like the C++ original it owns its elements: clear, remove and release also
 * release them, unless justPointers is set. The Pointer variants only drop the references.
 */
public class AGArrayList<T> extends AGObject_2
{
	public ArrayList<T> array = new ArrayList<T>();
	/**
	 * Set on lists that only point at elements owned elsewhere.
	 */
	public boolean justPointers = false;

	public AGArrayList()
	{
	}

	@Override
	public void release()
	{
		clear();
		super.release();
	}

	public void add(T e)
	{
		array.add(e);
	}

	/**
	 * Inserts e before the element now at index.
	 */
	public void addAt(T e, int index)
	{
		array.add(index, e);
	}

	public void addObjects(AGArrayList<? extends T> other)
	{
		array.addAll(other.array);
	}

	public T get(int i)
	{
		return array.get(i);
	}

	public int size()
	{
		return array.size();
	}

	public void clear()
	{
		if (!justPointers)
		{
			for (int i = 0; i < array.size(); i++)
			{
				AGTemplateFunctions.Delete(array.get(i));
			}
		}
		array.clear();
	}

	public void clearPointers()
	{
		array.clear();
	}

	public void remove(int i)
	{
		T e = array.remove(i);
		if (!justPointers)
		{
			AGTemplateFunctions.Delete(e);
		}
	}

	public void removePointer(int i)
	{
		array.remove(i);
	}

	public void interchangePosition(int a, int b)
	{
		Collections.swap(array, a, b);
	}

	/**
	 * For lists of elements. An element flagged eliminat is released and removed, one flagged
	 * eliminatPuntero is only removed, and every other element is updated. Elements flagged
	 * during this pass go on the next one.
	 */
	public void update(double dt)
	{
		for (int i = 0; i < array.size(); i++)
		{
			TorlaNix_2 e = (TorlaNix_2) array.get(i);
			if (e.eliminat)
			{
				array.remove(i--);
				AGTemplateFunctions.Delete(e);
			}
			else if (e.eliminatPuntero)
			{
				array.remove(i--);
			}
			else
			{
				e.update(dt);
			}
		}
	}

	/**
	 * For lists of elements attached to a parent whose ratio changes by relativeDelta of itself
	 * (deltaRatio in absolute terms). Each element keeps its place and proportion on the parent:
	 * its offset from parentCenter scales by 1 + relativeDelta, and so does its ratio when
	 * resizeIfAttached is set. Example: parent ratio 2 to 3 moves a child 10 right of the center
	 * to 15 and takes its ratio from 0.8 to 1.2.
	 */
	public void addSizeToArray(float deltaRatio, float relativeDelta, AG2DPoint parentCenter, AG2DSize parentSize)
	{
		for (int i = 0; i < array.size(); i++)
		{
			TorlaNix_2 e = (TorlaNix_2) array.get(i);
			e.moveCenterAndObjective((e.shape.center.x - parentCenter.x) * relativeDelta, (e.shape.center.y - parentCenter.y) * relativeDelta);
			if (e.resizeIfAttached)
			{
				e.setSizeAndObjective(e.shape.size.ratio * (1.0f + relativeDelta));
			}
		}
	}
}
