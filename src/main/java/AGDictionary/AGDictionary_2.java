package AGDictionary;

import AGObject.AGObject_2;

import java.util.HashMap;

/**
 * A key to value table, such as a language's strings by key. Adding an existing key replaces
 * its value.
 */
public class AGDictionary_2<K, V> extends AGObject_2
{
	private final HashMap<K, V> table = new HashMap<K, V>();

	public void add(K key, V value)
	{
		table.put(key, value);
	}

	/**
	 * Null when the key was never added.
	 */
	public V get(K key)
	{
		return table.get(key);
	}

	@Override
	public void release()
	{
		table.clear();
		super.release();
	}
}
