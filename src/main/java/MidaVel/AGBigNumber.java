package MidaVel;

/**
 * Shortens large numbers with a letter per power of 1000: 1500 is 1.5 with "K" and 2500000 is 2.5
 * with "M".
 */
public class AGBigNumber
{
	public static String[] arrayLetters = new String[]{"K", "M", "B", "T", "aa", "ab", "ac", "ad", "ae", "af"};

	/**
	 * Returns the index into arrayLetters, or -1 below 1000. Beyond the last letter the last index
	 * is returned.
	 */
	public static int reduceNumberLetter(double n)
	{
		int index = -1;
		double v = Math.abs(n);
		while (v >= 1000 && index < arrayLetters.length - 1)
		{
			v /= 1000;
			index++;
		}
		return index;
	}

	/**
	 * n divided by the power of 1000 that matches reduceNumberLetter, so the two go together.
	 */
	public static double reduceNumberValue(double n)
	{
		return n / Math.pow(1000, reduceNumberLetter(n) + 1);
	}
}
