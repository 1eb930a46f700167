package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import AGCompletionHandler.AGCompletionHandler;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;

import DallaTix.AGFB;
import DallaTix.AGFBRequestDialogManager;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.Consumer;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Starts connections that no queue watches, and holds what every connection shares: the server
 * address setting, the thread that talks to the server and the hand-over of answers to the main
 * thread.
 */
public class AGConnectionStatics
{
	public static final String	TAG					= "AGConnectionStatics";

	/**
	 * AGInformationManager key of the game server's address, e.g. "http://127.0.0.1:8080". Every
	 * server URL the code names is sent there, keeping its own path and query. While nothing is
	 * stored, no request leaves the device and the connection answers as failed.
	 */
	public static final String	serverAddressKey	= "ServerAddress";

	static final int			timeoutMillis		= 15000;

	/**
	 * Server requests run here one at a time, never on the UI or GL thread.
	 */
	static final ExecutorService connectionThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r)
		{
			Thread thread = new Thread(r, "AGConnections");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static void connectGraphApi(String graphPath, String value, String key, AGConnectionType type, AGMethod correct, AGMethod error)
	{
		AGConnectionWithVoids.callGraphApi(null, graphPath, value, key, type, correct, error);
	}

	public static void connectGraphApiWithHandler(String graphPath, String value, String key, AGConnectionType type, final AGCompletionHandler handler)
	{
		graphRequest(graphPath, value, key, type, new GraphRequest.Callback() {
			@Override
			public void onCompleted(GraphResponse response)
			{
				handler.handleConnectionFB(response);
			}
		});
	}

	/**
	 * The handler gets the server's response on the main thread, or null when there was none.
	 * params may be deleted as soon as this returns.
	 */
	public static void connectWithHandler(String url, boolean post, AGArrayList<AGDoubleString> params, final AGConnectionResponse type, final AGCompletionHandler handler)
	{
		request(url, post, encodeParameters(params), new Consumer<HttpResponse>() {
			@Override
			public void accept(HttpResponse response)
			{
				handler.handleConnection(response, type);
			}
		});
	}

	/**
	 * Shows Facebook's game request dialog. Only one is shown at a time: while one is open the new
	 * one waits in AGFB's queue, which closeRequestDialog works through. The correct callback gets
	 * "objectId;requestId", the error callback "objectId;reason".
	 */
	public static void requestsDialog(String title, String message, AGArrayList<AGBasicString> toIds, AGFBActionType actionType, final String objectId, String data, final AGMethod correct, final AGMethod error)
	{
		if (AGFB.sharedFB().isShowingRequestDialog)
		{
			AGFB.sharedFB().pendentRequestDialogs.add(new AGFBRequestDialogManager(title, message, toIds, actionType, objectId, data, correct, error));
			return;
		}
		AGFB.sharedFB().isShowingRequestDialog = true;

		// The ids are copied now, because the caller may delete its list when this returns.
		List<String> recipients = new ArrayList<String>();
		if (toIds != null) for (int i = 0; i < toIds.size(); i++)
			recipients.add(toIds.get(i).get());
		GameRequestContent.Builder builder = new GameRequestContent.Builder().setTitle(title).setMessage(message).setRecipients(recipients)
				.setObjectId(objectId).setData(data);
		// "non" sends a plain invitation, which has no action type.
		if (actionType == AGFBActionType.send) builder.setActionType(GameRequestContent.ActionType.SEND);
		else if (actionType == AGFBActionType.askfor) builder.setActionType(GameRequestContent.ActionType.ASKFOR);
		else if (actionType == AGFBActionType.turn) builder.setActionType(GameRequestContent.ActionType.TURN);
		final GameRequestContent content = builder.build();

		onMainThread(new Runnable() {
			@Override
			public void run()
			{
				GameRequestDialog dialog = new GameRequestDialog(AG.mainActivity);
				dialog.registerCallback(AGFB.callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
					@Override
					public void onSuccess(GameRequestDialog.Result result)
					{
						AGFB.sharedFB().closeRequestDialog(false, null);
						if (correct != null) correct.invoke(AGBasicString.format("%@;%@", objectId, result.getRequestId()));
					}

					@Override
					public void onCancel()
					{
						AGFB.sharedFB().closeRequestDialog(true, null);
						if (error != null) error.invoke(AGBasicString.format("%@;%@", objectId, "cancelled"));
					}

					@Override
					public void onError(FacebookException e)
					{
						AGFB.sharedFB().closeRequestDialog(false, e);
						if (error != null) error.invoke(AGBasicString.format("%@;%@", objectId, e.getMessage()));
					}
				});
				dialog.show(content);
			}
		});
	}

	/**
	 * With "http://127.0.0.1:8080" stored, "https://studio.example/php/a.php?x=1" becomes
	 * "http://127.0.0.1:8080/php/a.php?x=1". Null while no address is stored.
	 */
	static String serverURL(String url)
	{
		String server = AGInformationManager.getString(serverAddressKey, "");
		if (server == null || server.length() == 0) return null;
		return url.replaceFirst("^[A-Za-z]+://[^/]*", server);
	}

	/**
	 * Form encoding, e.g. fb_id=12&first_name=Ana+B. A null value is sent empty.
	 */
	static String encodeParameters(AGArrayList<AGDoubleString> params)
	{
		StringBuilder result = new StringBuilder();
		if (params != null) for (int i = 0; i < params.size(); i++)
		{
			if (i > 0) result.append('&');
			result.append(encode(params.get(i).key.get())).append('=').append(encode(params.get(i).value.get()));
		}
		return result.toString();
	}

	static String encode(String s)
	{
		return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
	}

	/**
	 * Builds a Graph request with key=value as its only parameter (none when key is null) and
	 * starts it on the main thread, as AGFB does with its own requests.
	 */
	static void graphRequest(String graphPath, String value, String key, AGConnectionType type, GraphRequest.Callback callback)
	{
		Bundle parameters = new Bundle();
		if (key != null) parameters.putString(key, value);
		final GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, parameters, type.httpMethod, callback);
		onMainThread(new Runnable() {
			@Override
			public void run()
			{
				GraphRequest.executeBatchAsync(request);
			}
		});
	}

	/**
	 * Sends the request on the connection thread and hands the response (null if none) to answer
	 * on the main thread.
	 */
	static void request(final String url, final boolean post, final String parameters, final Consumer<HttpResponse> answer)
	{
		connectionThread.execute(new Runnable() {
			@Override
			public void run()
			{
				final HttpResponse response = execute(url, post, parameters);
				onMainThread(new Runnable() {
					@Override
					public void run()
					{
						answer.accept(response);
					}
				});
			}
		});
	}

	static HttpResponse execute(String url, boolean post, String parameters)
	{
		String target = serverURL(url);
		if (target == null)
		{
			AG.log(TAG, "No server address stored, nothing sent for " + url);
			return null;
		}
		if (!post && parameters.length() > 0) target = target + (target.indexOf('?') < 0 ? "?" : "&") + parameters;
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(target).openConnection();
			connection.setConnectTimeout(timeoutMillis);
			connection.setReadTimeout(timeoutMillis);
			if (post)
			{
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(parameters.getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			int code = connection.getResponseCode();
			InputStream in = (code < 400) ? connection.getInputStream() : connection.getErrorStream();
			BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
			response.setEntity(new ByteArrayEntity(in != null ? in.readAllBytes() : new byte[0]));
			return response;
		} catch (IOException e)
		{
			AG.log(TAG, "Connection to " + target + " failed: " + e);
			return null;
		} finally
		{
			if (connection != null) connection.disconnect();
		}
	}

	/**
	 * The body as UTF-8 text, or null without a response.
	 */
	static String bodyOf(HttpResponse response)
	{
		if (response == null) return null;
		try
		{
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e)
		{
			return null;
		}
	}

	static void onMainThread(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}
}
