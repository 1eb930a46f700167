/*
 * Pairs each Graph API method with the Facebook SDK's HttpMethod, which graphRequest in
 * AGConnectionStatics passes to each GraphRequest it builds.
 */
package EvroZo;

import VelmeVo.AGEnumBase;

import com.facebook.HttpMethod;

/**
 * The method of a Graph API connection.
 */
public class AGConnectionType extends AGEnumBase
{
	public enum Constants
	{
		GET,
		POST,
		DELETE,
		LIMIT;

		public int value;
		Constants() { value = this.ordinal(); }
	}

	public static final int limit = Constants.LIMIT.value;
	/**
	 * Entries must stay in Constants order because get indexes by value; LIMIT has no entry, so
	 * get with LIMIT throws.
	 */
	public static AGConnectionType array[] = new AGConnectionType[] {
		new AGConnectionType(Constants.GET.value, HttpMethod.GET),
		new AGConnectionType(Constants.POST.value, HttpMethod.POST),
		new AGConnectionType(Constants.DELETE.value, HttpMethod.DELETE),
	};

	/**
	 * The Facebook SDK's method for this type.
	 */
	public HttpMethod httpMethod;

	public AGConnectionType(int _value, HttpMethod _httpMethod)
	{
		super(_value);
		httpMethod = _httpMethod;
	}

	public static AGConnectionType get(Constants c)
	{
		return array[c.value];
	}
}
