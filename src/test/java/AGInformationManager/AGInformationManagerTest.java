/*
 * Checks each typed getter and saver of the key-value store: before any save, a getter returns the
 * default it is given, and after a save it returns the saved value. A Robolectric application is
 * used as the context.
 */
package AGInformationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalnoLix.AG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every stored type reads back what was saved, and its default while never saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AGInformationManagerTest
{
	@Before
	public void context()
	{
		// Robolectric gives each test a fresh application, so no key starts out saved and the
		// first reads fall back to their defaults.
		AG.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void eachTypeReadsBackItsValueOrTheDefault()
	{
		assertTrue(AGInformationManager.getBoolean("b", true));
		assertEquals(7, AGInformationManager.getInt("i", 7));
		assertEquals(8L, AGInformationManager.getLong("l", 8L));
		assertEquals(1.5f, AGInformationManager.getFloat("f", 1.5f), 0);
		assertEquals(1.7e9, AGInformationManager.getDouble("d", 1.7e9), 0);
		assertNull(AGInformationManager.getString("s", null));
		AGInformationManager.saveBoolean("b", false);
		AGInformationManager.saveInt("i", -3);
		// 1L << 40 is far above the int range, so a store that narrowed longs to int would not
		// read it back.
		AGInformationManager.saveLong("l", 1L << 40);
		AGInformationManager.saveFloat("f", 0.25f);
		// A seconds timestamp with a fraction; as a float, 1712345678.125 would lose the .125
		// because a float keeps only 24 bits of mantissa. Zero tolerance therefore shows the full
		// double survives the round trip.
		double seconds = 1712345678.125;
		AGInformationManager.saveDouble("d", seconds);
		AGInformationManager.saveString("s", "es");
		assertFalse(AGInformationManager.getBoolean("b", true));
		assertEquals(-3, AGInformationManager.getInt("i", 7));
		assertEquals(1L << 40, AGInformationManager.getLong("l", 8L));
		assertEquals(0.25f, AGInformationManager.getFloat("f", 1.5f), 0);
		// The default here is 0, unlike the value saved, so a pass cannot come from the fallback.
		assertEquals(seconds, AGInformationManager.getDouble("d", 0), 0);
		assertEquals("es", AGInformationManager.getString("s", "en"));
	}
}
