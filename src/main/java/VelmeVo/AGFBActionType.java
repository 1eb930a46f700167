package VelmeVo;

/**
 * The action of a Facebook game request, named as the Graph API's "action_type" spells it.
 */
public enum AGFBActionType
{
	non,
	send,
	askfor,
	turn;

	/**
	 * "send", "askfor" or "turn" in any letter case; anything else, null included, gives non.
	 */
	public static AGFBActionType getByName(String name)
	{
		for (AGFBActionType type : values())
		{
			if (type.name().equalsIgnoreCase(name))
			{
				return type;
			}
		}
		return non;
	}
}
