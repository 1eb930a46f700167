package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.function.Consumer;

import org.apache.http.HttpResponse;

/**
 * A connection that answers through AGMethod callbacks: a server request whose callbacks take the
 * body as a String, or a Graph API request whose callbacks take the GraphResponse.
 */
public class AGConnectionWithVoids extends AGConnectionBase
{
	boolean				post;
	/**
	 * The form-encoded parameters given at construction.
	 */
	String				parameters;
	/**
	 * Set only for Graph API connections, with the single key=value parameter they send.
	 */
	AGConnectionType	graphType	= null;
	String				graphValue;
	String				graphKey;

	/**
	 * params are encoded here, so the caller may delete them once this returns.
	 */
	public AGConnectionWithVoids(String url, boolean _post, AGArrayList<AGDoubleString> params, AGMethod correct, AGMethod error)
	{
		super(url, correct, error);
		post = _post;
		parameters = AGConnectionStatics.encodeParameters(params);
	}

	/**
	 * A Graph API connection, created without starting it so that it can be queued.
	 */
	public static AGConnectionWithVoids FBConnection(String graphPath, String value, String key, AGConnectionType type, AGMethod correct, AGMethod error)
	{
		AGConnectionWithVoids result = new AGConnectionWithVoids(graphPath, false, null, correct, error);
		result.graphType = type;
		result.graphValue = value;
		result.graphKey = key;
		return result;
	}

	/**
	 * Starts a Graph API connection at once. The first argument is not used.
	 */
	public static void callGraphApi(Object sender, String graphPath, String value, String key, AGConnectionType type, AGMethod correct, AGMethod error)
	{
		FBConnection(graphPath, value, key, type, correct, error).connect();
	}

	/**
	 * Starts a server connection at once. The first argument is not used.
	 */
	public static void connectTo(Object sender, String url, boolean post, AGArrayList<AGDoubleString> params, AGMethod correct, AGMethod error)
	{
		new AGConnectionWithVoids(url, post, params, correct, error).connect();
	}

	/**
	 * Does nothing while the connection is running, so it may be called on every frame until the
	 * answer has arrived.
	 */
	@Override
	public void connect()
	{
		if (connectionStarted) return;
		connectionStarted = true;
		receivedResponse = false;

		if (graphType != null)
		{
			AGConnectionStatics.graphRequest(link_graphPath.get(), graphValue, graphKey, graphType, new GraphRequest.Callback() {
				@Override
				public void onCompleted(GraphResponse response)
				{
					finish(response.getError() == null, response);
				}
			});
			return;
		}

		String sent = parameters;
		if (parametersFunction != null)
		{
			@SuppressWarnings("unchecked")
			AGArrayList<AGDoubleString> built = (AGArrayList<AGDoubleString>) parametersFunction.invoke();
			sent = AGConnectionStatics.encodeParameters(built);
			AGTemplateFunctions.Delete(built);
		}
		AGConnectionStatics.request(link_graphPath.get(), post, sent, new Consumer<HttpResponse>() {
			@Override
			public void accept(HttpResponse response)
			{
				// Only a 2xx answer is correct; the callback gets the body either way (null when
				// there was no answer).
				boolean correct = response != null && response.getStatusLine().getStatusCode() / 100 == 2;
				finish(correct, AGConnectionStatics.bodyOf(response));
			}
		});
	}
}
