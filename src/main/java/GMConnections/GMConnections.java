package GMConnections;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionBase;
import EvroZo.EvroZo_2;

import DallaTix.AGFBRequestsManager;

import RalnoLix.AG;

/**
 * The game's part of the Facebook login: the connections AGFB runs after logging in, and the hooks
 * it calls once they are done.
 */
public class GMConnections
{
	public static final String TAG = "GMConnections";

	/**
	 * A new list each call, owned by AGFB, run in this order: friends, invitable friends, scores,
	 * then the pending game requests.
	 */
	public static AGArrayList<AGConnectionBase> getInitialFBConnections()
	{
		AGArrayList<AGConnectionBase> connections = new AGArrayList<AGConnectionBase>();
		EvroZo_2.initialConnectionsEngine(connections);
		connections.add(AGFBRequestsManager.readRequestsConnection());
		return connections;
	}

	/**
	 * Called once every login connection has answered, after userLoggedIn.
	 */
	public static void finishConnections()
	{
		AG.log(TAG, "Login connections finished");
	}

	/**
	 * Called at the end of AGFB's login steps.
	 */
	public static void finishLoginCorrecto()
	{
		AG.log(TAG, "Login finished");
	}
}
