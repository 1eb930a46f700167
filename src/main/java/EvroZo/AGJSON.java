package EvroZo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * org.json readers that give null for a null container, a missing key, a JSON null or an index out
 * of range, so chains such as picture.data.url need no checks in between.
 */
public class AGJSON
{
	public static String stringOfJSONObject(JSONObject object, String key)
	{
		if (object == null || object.isNull(key)) return null;
		// Numbers come back as their text, e.g. a score of 120 gives "120".
		return object.optString(key);
	}

	public static JSONObject JSONObjectofJSONObject(JSONObject object, String key)
	{
		if (object == null) return null;
		return object.optJSONObject(key);
	}

	public static JSONArray arrayOfJSONObject(JSONObject object, String key)
	{
		if (object == null) return null;
		return object.optJSONArray(key);
	}

	public static JSONObject JSONObjectOfArray(JSONArray array, int index)
	{
		if (array == null) return null;
		return array.optJSONObject(index);
	}
}
