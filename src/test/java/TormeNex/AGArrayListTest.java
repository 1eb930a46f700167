/*
 * Checks how the engine's lists release what they drop, how an array's update removes flagged
 * elements, and the order in which an array offers a touch. Item writes each release, update,
 * touch and untouch into the shared log. filled clears that log before adding Items, so every
 * assertion sees only calls made after the list was filled.
 */
package TormeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import TorlaNix.TorlaNix_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Ownership of the engine's lists, their per-frame clean-up, and the order arrays offer touches.
 */
public class AGArrayListTest
{
	static final List<String> log = new ArrayList<>();

	static class Item extends TorlaNix_2
	{
		final String name;
		final boolean takes;

		Item(String name, boolean takes)
		{
			super(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(1, 1), AGColor.AGColorWhite);
			this.name = name;
			this.takes = takes;
		}

		@Override
		public void release()
		{
			log.add("release " + name);
			super.release();
		}

		@Override
		public void update(double dt)
		{
			log.add("update " + name);
		}

		@Override
		public boolean touchesElement(AG2DPoint k, AG2DPoint k2, boolean c, boolean pbt, boolean touchPoints)
		{
			log.add("touch " + name);
			return takes;
		}

		@Override
		public void untouchElement(AG2DPoint k, AG2DPoint k2, boolean c, boolean pbt, boolean touchPoints)
		{
			log.add("untouch " + name);
		}
	}

	static <T extends AGArrayList<TorlaNix_2>> T filled(T list, String... names)
	{
		log.clear();
		for (String n : names)
			list.add(new Item(n, n.startsWith("T")));
		return list;
	}

	@Test
	public void anOwningListReleasesWhatItDropsAndAListOfPointersNever()
	{
		AGArrayList<TorlaNix_2> owner = filled(new AGArrayList<>(), "a", "b", "c");
		// remove on an owning list releases b, while removePointer drops a without releasing it,
		// so only b is logged.
		owner.remove(1);
		owner.removePointer(0);
		assertEquals(List.of("release b"), log);
		owner.release();
		assertEquals(List.of("release b", "release c"), log);
		assertEquals(0, owner.size());

		AGArrayList<TorlaNix_2> pointers = filled(new AGArrayList<>(), "p", "q");
		pointers.justPointers = true;
		pointers.remove(0);
		pointers.clear();
		pointers.release();
		assertTrue(log.isEmpty());
		// Even with justPointers set, deleteElements releases its elements, unlike the remove,
		// clear and release above.
		AGGameArray elements = filled(new AGGameArray(null, true, true), "x");
		elements.justPointers = true;
		elements.deleteElements();
		assertEquals(List.of("release x"), log);
	}

	@Test
	public void updateDropsFlaggedElementsAndUpdatesTheRest()
	{
		AGGameArray array = filled(new AGGameArray(null, true, true), "gone", "moved", "kept");
		array.get(0).eliminat = true;
		// eliminat removes and releases an element, and eliminatPuntero removes it without
		// release; neither is updated, so only kept logs an update.
		array.get(1).eliminatPuntero = true;
		array.update(0.016);
		assertEquals(List.of("release gone", "update kept"), log);
		assertEquals(1, array.size());
		// With its third constructor argument false, the array keeps the flagged element through
		// update.
		AGGameArray still = filled(new AGGameArray(null, true, false), "s");
		still.get(0).eliminat = true;
		still.update(0.016);
		assertEquals(1, still.size());
	}

	@Test
	public void theTopElementIsOfferedTheTouchFirstAndTheOnesBelowAreUntouched()
	{
		AGGameArray array = filled(new AGGameArray(null, true, true), "bottom", "Taker", "top");
		array.init(true, false, false, true, false, false, false);
		assertTrue(array.touch(AG2DPoint.AG2DPointMake(0, 0), AG2DPoint.AG2DPointMake(0, 0), true, false, false));
		// The top element is asked first and Taker takes the touch, so bottom is not asked and
		// gets an untouch instead.
		assertEquals(List.of("touch top", "touch Taker", "untouch bottom"), log);
		log.clear();
		// With the first init argument false, touch reports false and asks no element.
		array.init(false, false, false, true, false, false, false);
		assertFalse(array.touch(AG2DPoint.AG2DPointMake(0, 0), AG2DPoint.AG2DPointMake(0, 0), true, false, false));
		assertTrue(log.isEmpty());
	}
}
