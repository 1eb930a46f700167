/*
 * Checks the static string helpers of AGBasicString: format with mixed placeholders, capitalize,
 * number parsing from the start of a string, split, cut and removeCharacters. AG.context is set to
 * the Robolectric application before each test.
 */
package QualeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import RalnoLix.AG;
import TormeNex.AGArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The string helpers every label, key and server reply goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class AGBasicStringTest
{
	@Before
	public void context()
	{
		AG.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void formatTakesObjectiveCPlaceholdersAndMismatchedNumbers()
	{
		// %@ takes any object and %ld a long, and both come out as plain text.
		assertEquals("Gift 5 stars", AGBasicString.format("%@ %ld %@", "Gift", 5L, "stars"));
		// %@ keeps the string's leading zeros, so 00 followed by 7 gives 007.
		assertEquals("Level_007", AGBasicString.format("Level_%@%d", "00", 7));
		// Arguments need not match their placeholders: 50 under %@ prints 50, %% prints a percent
		// sign, 2.7f under %d prints 2, and the int 3 under %.01f prints 3.0.
		assertEquals("50% 2 3.0", AGBasicString.format("%@%% %d %.01f", 50, 2.7f, 3));
		assertEquals("Hello world", AGBasicString.capitalize("hello world"));
		assertEquals("", AGBasicString.capitalize(""));
		// A null input gives null back instead of throwing.
		assertNull(AGBasicString.capitalize(null));
	}

	@Test
	public void numbersAreReadFromTheStartAndAnythingElseIsZero()
	{
		assertEquals(12, AGBasicString.intValueOfString("12abc"));
		assertEquals(-7, AGBasicString.intValueOfString(" -7"));
		assertEquals(0, AGBasicString.intValueOfString("abc"));
		assertEquals(0, AGBasicString.intValueOfString(null));
		// A value beyond the int range clamps to Integer.MAX_VALUE instead of wrapping.
		assertEquals(Integer.MAX_VALUE, AGBasicString.intValueOfString("99999999999"));
		assertEquals(9999999999L, AGBasicString.longValueOfString("9999999999"));
		assertEquals(2.5, AGBasicString.doubleValueOfString("2.5 stars"), 0);
		// A lone dot has no digits, so it reads as zero.
		assertEquals(0, AGBasicString.doubleValueOfString("."), 0);
	}

	@Test
	public void splitKeepsEveryPartAndCutsStopAtTheEnd()
	{
		// Empty parts between and after separators are kept: a,,b, yields a, empty, b and empty.
		AGArrayList<AGBasicString> parts = AGBasicString.split("a,,b,", ",");
		assertEquals(4, parts.size());
		assertEquals("", parts.get(1).get());
		assertEquals("", parts.get(3).get());
		// The dot acts as a plain separator, so 1.5 gives two parts.
		assertEquals(2, AGBasicString.split("1.5", ".").size());
		assertEquals(1, AGBasicString.split("icon", ",").size());
		// An end index past the length stops at the end instead of throwing.
		assertEquals("ab", AGBasicString.cut("ab", 0, 5));
		// Removing the range 3 to 4 from a;b; drops only the trailing semicolon.
		assertEquals("a;b", AGBasicString.removeCharacters("a;b;", 3, 4));
	}
}
