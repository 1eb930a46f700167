/*
 * Unit checks on number and string types that do not start the game. They cover a label bound to
 * an AGNumber, the letter reduction of AGBigNumber and QuasaRix_2, and releasing an
 * AGDoubleString. Before each test, only AG.context is set, to the Robolectric application.
 */
package MidaVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QuasaRix.QuasaRix_2;
import RalnoLix.AG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared numbers as labels show them, big numbers with letters, and request parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest
{
	@Before
	public void context()
	{
		AG.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void aLabelFollowsItsNumberAndShowsInfinityWhileUnlimited()
	{
		AGNumber<Long> lives = new AGNumber<>(0L);
		AGBasicStringNumber<Long> label = new AGBasicStringNumber<>(lives);
		label.preText.set("x");
		label.stringWhenValueIs0.set("none");
		// preText comes first and stringWhenValueIs0 takes the place of the 0, giving "x" +
		// "none".
		assertEquals("xnone", label.get());
		lives.set(3L);
		assertEquals("x3", label.get());
		lives.set(0L);
		lives.isUnlimited = true;
		// isUnlimited takes precedence over the value 0. The label shows the infinity sign after
		// the prefix, not "none".
		assertEquals("x\u221e", label.get());
	}

	@Test
	public void bigNumbersTakeTheLetterOfTheirThousandsPower()
	{
		// Below 1000 there is no letter (-1) and the value is left as it is.
		assertEquals(-1, AGBigNumber.reduceNumberLetter(999));
		assertEquals(999, AGBigNumber.reduceNumberValue(999), 0);
		assertEquals("K", AGBigNumber.arrayLetters[AGBigNumber.reduceNumberLetter(1500)]);
		// 2,500,000 reduces to 2.5 with the millions letter. The sign is kept for -2,500,000,
		// which gives M and -2.5.
		assertEquals(2.5, AGBigNumber.reduceNumberValue(2500000), 1e-9);
		assertEquals("M", AGBigNumber.arrayLetters[AGBigNumber.reduceNumberLetter(-2500000)]);
		assertEquals(-2.5, AGBigNumber.reduceNumberValue(-2500000), 1e-9);
		// A whole reduced value drops its decimals ("2K"), while any other value keeps two
		// ("1.50K").
		assertEquals("2K", QuasaRix_2.reduceByLetterComplete(2000));
		assertEquals("1.50K", QuasaRix_2.reduceByLetterComplete(1500));
		AGNumber<Long> stars = new AGNumber<>(3000000L);
		AGBasicStringNumber<Long> label = new AGBasicStringNumber<>(stars);
		label.reduceWithLetters = true;
		// reduceWithLetters makes the label use the same reduction, so 3,000,000 shows as "3M".
		assertEquals("3M", label.get());
	}

	@Test
	public void aParameterReleasesBothOfItsStrings()
	{
		AGBasicString key = new AGBasicString("num_id");
		AGBasicString value = new AGBasicString("42");
		// Releasing the pair sets the value of both of its strings to null.
		new AGDoubleString(key, value).release();
		assertNull(key.get());
		assertNull(value.get());
	}
}
