package VelmeVo;

import NorleTix.GMOpenGraph;

import QualeLin.AGBasicString;

/**
 * The engine's Open Graph objects. GMOpenGraph adds the game's after limit, and the General
 * lookups search both.
 */
public class AGOpenGraph extends AGBasicOpenGraph
{
	public enum Constants
	{
		Vida,
		LIMIT;

		public int value = this.ordinal();
	}

	public static final int limit = Constants.LIMIT.value;

	/**
	 * Entries follow the Constants order. Vida is a life that friends ask for and send.
	 */
	public static AGOpenGraph[] engineOpenGraphs = new AGOpenGraph[]{
		new AGOpenGraph(Constants.Vida.value, "vida", "asks_lives", "GetMoreLives", "help_your_friends", "gift"),
	};

	public AGOpenGraph(int _value, String _object_id, String titleAskfor, String messageAskfor, String titleSend, String messageSend)
	{
		super(_value, _object_id, titleAskfor, messageAskfor, titleSend, messageSend);
	}

	public static AGOpenGraph get(Constants c)
	{
		return engineOpenGraphs[c.value];
	}

	/**
	 * Values below limit are the engine's, the next GMOpenGraph.limit ones the game's.
	 */
	public static AGBasicOpenGraph getByValueGeneral(int i)
	{
		return i < limit ? engineOpenGraphs[i] : GMOpenGraph.getByNum(i);
	}

	/**
	 * Null when no object has this id, as for objects of a newer version of the game.
	 */
	public static AGBasicOpenGraph getByNameGeneral(String objectId)
	{
		for (int i = 0; i < limit + GMOpenGraph.limit; i++)
		{
			AGBasicOpenGraph og = getByValueGeneral(i);
			if (AGBasicString.compareStrings(og.object_id, objectId))
			{
				return og;
			}
		}
		return null;
	}
}
