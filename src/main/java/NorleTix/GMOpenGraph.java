package NorleTix;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGOpenGraph;

/**
 * The game's own Facebook Open Graph objects, numbered after the engine's AGOpenGraph ones. The
 * game adds none: every request goes through the engine's objects.
 */
public class GMOpenGraph extends AGBasicOpenGraph
{
	public static enum Constants
	{
		LIMIT;
		
		public int value = ordinal() + AGOpenGraph.limit;
	}
	
	/**
	 * The number of game objects, because the Constants values start at AGOpenGraph.limit.
	 */
	public static final int limit = Constants.LIMIT.value - AGOpenGraph.limit;
	
	public static GMOpenGraph[] gameOpenGraphs = {};
	
	public GMOpenGraph(Constants aKey, String object_id, String titleAskfor, String messageAskfor, String titleSend, String messageSend)
	{
		super(aKey.value, object_id, titleAskfor, messageAskfor, titleSend, messageSend);
	}
	
	/**
	 * Takes the value, as AGOpenGraph.getByValueGeneral passes it.
	 */
	public static GMOpenGraph getByNum(int value)
	{
		return gameOpenGraphs[value - AGOpenGraph.limit];
	}
}
