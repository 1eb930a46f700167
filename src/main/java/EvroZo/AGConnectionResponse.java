package EvroZo;

import VelmeVo.AGEnumBase;

import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * What a connection answers with. AGMethod looks its callback up by the connection class: a
 * GraphResponse, a String, or no argument at all for Null (the parameter builders).
 */
public class AGConnectionResponse extends AGEnumBase
{
	public enum Constants
	{
		Facebook,
		String,
		Null,
		LIMIT;

		public int value;
		Constants() { value = this.ordinal(); }
	}

	public static final int limit = Constants.LIMIT.value;
	public static AGConnectionResponse array[] = new AGConnectionResponse[] {
		new AGConnectionResponse(Constants.Facebook.value),
		new AGConnectionResponse(Constants.String.value),
		new AGConnectionResponse(Constants.Null.value),
	};

	public AGConnectionResponse(int _value)
	{
		super(_value);
	}

	public static AGConnectionResponse get(Constants c)
	{
		return array[c.value];
	}

	public Class<?> getConnectionClass()
	{
		if (value == Constants.Facebook.value) return GraphResponse.class;
		if (value == Constants.String.value) return String.class;
		return null;
	}

	/**
	 * The response's JSON, or null when the request failed.
	 */
	public static JSONObject checkFacebook(GraphResponse response)
	{
		if (response == null || response.getError() != null) return null;
		return response.getJSONObject();
	}
}
