package MidaVel;

/**
 * A mutable boxed number shared by reference, so every holder (a label, a progress bar, the game
 * state) sees the same value. isUnlimited marks a value that has no limit, shown as "∞".
 */
public class AGNumber<T extends Number>
{
	public boolean isUnlimited;
	private T value;

	public AGNumber(T initial)
	{
		value = initial;
		isUnlimited = false;
	}

	public T get()
	{
		return value;
	}

	public void set(T v)
	{
		value = v;
	}
}
