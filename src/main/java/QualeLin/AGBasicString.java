package QualeLin;

import AGObject.AGObject_2;

import TormeNex.AGArrayList;

import BrataTo.BrataTo_2;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A mutable string holder that remembers when it was made, plus the engine's string helpers. The
 * helpers follow the Objective-C originals: format takes %@ and %ld, and the number parsers read
 * a leading number and give 0 when there is none.
 */
public class AGBasicString extends AGObject_2
{
	private static final Pattern SPECIFIER = Pattern.compile("%([-#+ 0,(]*\\d*(?:\\.\\d+)?)(l{0,2})([@dfsxXiuc%])");
	private static final Pattern LEADING_INTEGER = Pattern.compile("^\\s*[+-]?\\d+");
	private static final Pattern LEADING_DECIMAL = Pattern.compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	public String text;
	/**
	 * BrataTo_2.currentSecondsTime() when the string was made.
	 */
	public double creationTime;

	public AGBasicString(String s)
	{
		text = s;
		creationTime = BrataTo_2.currentSecondsTime();
	}

	@Override
	public void release()
	{
		text = null;
		super.release();
	}

	@Override
	public AGBasicString copy()
	{
		AGBasicString retValue = new AGBasicString(null);
		retValue.init(this);
		return retValue;
	}

	/**
	 * Copies the text. creationTime stays the copy's own.
	 */
	public void init(AGBasicString other)
	{
		super.init(other);
		text = other.text;
	}

	public String get()
	{
		return text;
	}

	public void set(String s)
	{
		text = s;
	}

	public int lengt()
	{
		return text == null ? 0 : text.length();
	}

	/**
	 * Nothing changes with time here; subclasses that show live values override it.
	 */
	public void update(double dt)
	{
	}

	// ESTATIC

	/**
	 * Formats like Objective-C: %@ takes any object as a string, %ld and %d take whole numbers and
	 * %f a decimal, and the decimal point is always '.'. A whole number given for %f, or a decimal
	 * given for %d, is converted instead of failing, so "%d" with 2.7 gives "2".
	 */
	public static String format(String fmt, Object... args)
	{
		args = args.clone();
		StringBuilder javaFormat = new StringBuilder();
		Matcher m = SPECIFIER.matcher(fmt);
		int last = 0;
		int arg = 0;
		while (m.find())
		{
			javaFormat.append(fmt, last, m.start()).append('%').append(m.group(1));
			char conversion = m.group(3).charAt(0);
			if (conversion != '%' && arg < args.length)
			{
				Object value = args[arg];
				if ((conversion == 'd' || conversion == 'i' || conversion == 'u') && (value instanceof Float || value instanceof Double))
				{
					args[arg] = ((Number) value).longValue();
				}
				else if (conversion == 'f' && (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte))
				{
					args[arg] = ((Number) value).doubleValue();
				}
				arg++;
			}
			javaFormat.append(conversion == '@' ? 's' : (conversion == 'i' || conversion == 'u' ? 'd' : conversion));
			last = m.end();
		}
		javaFormat.append(fmt.substring(last));
		return String.format(Locale.US, javaFormat.toString(), args);
	}

	/**
	 * Debug output only. Like AG.log it discards the message, so the arguments are not formatted.
	 */
	public static void log(String fmt, Object... args)
	{
	}

	public static String capitalize(String s)
	{
		if (s == null || s.length() == 0)
		{
			return s;
		}
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	public static String minimize(String s)
	{
		return s.toLowerCase();
	}

	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean compareStrings(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * A null side counts as empty, so "a" and null give "a".
	 */
	public static String concatenate(String a, String b)
	{
		return (a == null ? "" : a) + (b == null ? "" : b);
	}

	public static String stringValueOfInt(int i)
	{
		return String.valueOf(i);
	}

	public static String stringValueOfLong(long l)
	{
		return String.valueOf(l);
	}

	/**
	 * Rounds to the given decimals: 2.456 with 2 gives "2.46" and with 0 gives "2".
	 */
	public static String stringValueOfFloatWithDecimals(float v, int decimals)
	{
		return String.format(Locale.US, "%." + decimals + "f", v);
	}

	/**
	 * Reads the whole number at the start of s, clamped to the int range: "12abc" gives 12 and
	 * "abc" gives 0.
	 */
	public static int intValueOfString(String s)
	{
		long l = longValueOfString(s);
		return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, l));
	}

	public static long longValueOfString(String s)
	{
		if (s == null)
		{
			return 0;
		}
		Matcher m = LEADING_INTEGER.matcher(s);
		if (!m.find())
		{
			return 0;
		}
		String digits = m.group().trim();
		try
		{
			return Long.parseLong(digits.startsWith("+") ? digits.substring(1) : digits);
		} catch (NumberFormatException e)
		{
			return digits.startsWith("-") ? Long.MIN_VALUE : Long.MAX_VALUE;
		}
	}

	public static double doubleValueOfString(String s)
	{
		if (s == null)
		{
			return 0;
		}
		Matcher m = LEADING_DECIMAL.matcher(s);
		return m.find() ? Double.parseDouble(m.group().trim()) : 0;
	}

	/**
	 * Splits at every separator and keeps empty parts: "a,,b," gives "a", "", "b" and "". The
	 * list and its strings are new and belong to the caller.
	 */
	public static AGArrayList<AGBasicString> split(String s, String separator)
	{
		AGArrayList<AGBasicString> parts = new AGArrayList<AGBasicString>();
		for (String part : s.split(Pattern.quote(separator), -1))
		{
			parts.add(new AGBasicString(part));
		}
		return parts;
	}

	/**
	 * The characters from start up to end, not included; an end past the text stops at its end.
	 */
	public static String cut(String s, int start, int end)
	{
		return s.substring(start, Math.min(end, s.length()));
	}

	/**
	 * Removes the characters from start up to end, not included: "a;b;" with 3 and 4 gives "a;b".
	 */
	public static String removeCharacters(String s, int start, int end)
	{
		return s.substring(0, start) + s.substring(end);
	}

	public static String replaceCharacter(String s, String target, String replacement)
	{
		return s.replace(target, replacement);
	}
}
