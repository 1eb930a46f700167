/*
 * Supplies request parameters and response callbacks for a group of friend, score and backend
 * network calls, and writes what comes back into the shared AGFB state. The static builder methods
 * create connection objects and append them to a list the caller passes in. Each callback is an
 * AGMethod that binds an instance method of the shared singleton by its name. Parameter methods
 * are attached as parametersFunction, so request values are read from AGFB when the connection
 * builds its request rather than when it is queued. Success handlers parse semicolon-separated
 * replies into the local user or matching friends, and the friend and score error handlers only
 * log. Friend scores are requested by num_id, so recoverFriendsNumIdsCorrect has to have filled
 * those ids in before recoverFriendsScoresParameters produces useful values.
 */
package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import android.os.Bundle;

import com.facebook.GraphResponse;

public class EvroZo_2
{

	public static final String		TAG				= "EvroZo";

	/**
	 * Every connection built below binds its callbacks to this instance by method name, so the
	 * names passed as strings must match public methods of this class; a renamed method leaves
	 * AGMethod with a null method and only a log line.
	 */
	public static final EvroZo_2 shared = new EvroZo_2();

	public EvroZo_2()
	{

	}

	public void release()
	{

	}

	/* ****************************************************************************** */
	/* ************************************* SAVE USER ****************************** */
	/* ****************************************************************************** */

	public AGArrayList<AGDoubleString> saveLocalUserParameters()
	{
		// Seven key/value pairs in a fixed order, five taken from AGFB's local user and two given
		// empty values.
		AGArrayList<AGDoubleString> result = new AGArrayList<AGDoubleString>();
		AGDoubleString aux;

		aux = new AGDoubleString(new AGBasicString("token_for_business"), new AGBasicString(AGFB.sharedFB().localUser.token_for_business));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("fb_id"), new AGBasicString(AGFB.sharedFB().localUser.fb_id));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("first_name"), new AGBasicString(AGFB.sharedFB().localUser.first_name));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("last_name"), new AGBasicString(AGFB.sharedFB().localUser.last_name));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("email"), new AGBasicString(AGFB.sharedFB().localUser.email));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("gender"), new AGBasicString(""));
		result.add(aux);

		aux = new AGDoubleString(new AGBasicString("server_app_id"), new AGBasicString(""));
		result.add(aux);

		return result;
	}

	public void saveLocalUserCorrect(String string)
	{
		// The reply is two fields separated by ";": a flag, where 0 means first login, then the
		// numeric user id. For example, "0;1234" sets isFirstLogin to true and num_id to 1234. The
		// reply must hold at least two fields for parts.get(1) to succeed.
		AGArrayList<AGBasicString> parts = AGBasicString.split(string, ";");
		AGFB.sharedFB().isFirstLogin = (AGBasicString.intValueOfString(parts.get(0).get()) == 0);
		AGFB.sharedFB().localUser.num_id = AGBasicString.longValueOfString(parts.get(1).get());

		// The split list is released once both values have been read out of it.
		AGTemplateFunctions.Delete(parts);

	}

	public void saveLocalUserError(String string)
	{
		AG.log(TAG, "save local user error: " + string);
	}

	/* ****************************************************************************** */
	/* ************************************* RECOVER FRIENDS INITIAL ****************************** */
	/* ****************************************************************************** */

	public void recoverFriendsCorrect(GraphResponse response)
	{
		AG.log(TAG, "Recover Friends correct");
		// The true flag marks these as friends who use the app; the invitable-friends handler
		// passes false for the same processing.
		AGFB.sharedFB().processFriends(response, true);
	}

	public void recoverFriendsError(GraphResponse response)
	{
		AG.log(TAG, "Recover Friends error: " + response);
	}

	/* ****************************************************************************** */
	/* ************************************* RECOVER FRIENDS NON USERS ****************************** */
	/* ****************************************************************************** */

	public void recoverFriendsNonUsersCorrect(GraphResponse response)
	{
		AG.log(TAG, "Recover Friends Non Users correct: " + response);
		AGFB.sharedFB().processFriends(response, false);
	}

	public void recoverFriendsNonUsersError(GraphResponse response)
	{
		AG.log(TAG, "Recover Friends Non Users error: " + response);
	}

	/* ****************************************************************************** */
	/* *************************************RECOVER SCORES ****************************** */
	/* ****************************************************************************** */

	public void recoverScoresCorrect(GraphResponse response)
	{
		AG.log(TAG, "Recover Scores correct: " + response);
		AGFB.sharedFB().processScores(response);
	}

	public void recoverScoresError(GraphResponse response)
	{
		AG.log(TAG, "Recover Scores error: " + response);
	}

	/* ****************************************************************************** */
	/* *********************** RECOVER FRIENDS NUM IDS ****************************** */
	/* ****************************************************************************** */

	public AGArrayList<AGDoubleString> recoverFriendsNumIdsParameters()
	{
		AGArrayList<AGDoubleString> result = new AGArrayList<AGDoubleString>();
		AGDoubleString aux;

		aux = new AGDoubleString(new AGBasicString("server_app_id"), new AGBasicString(""));
		result.add(aux);

		// Joins the fb_id of every friend that uses the app, each followed by ";". For example,
		// friends with ids "11" (app user), "22" (not) and "33" (app user) give "11;33;", and the
		// trailing separator is cut on the next step, giving "11;33".
		String user_ids = "";
		for (int a = 0; a < AGFB.sharedFB().friends.size(); a++)
		{
			DallaTixUser current = AGFB.sharedFB().friends.get(a);
			if (current.app_user) user_ids = AGBasicString.concatenate(AGBasicString.concatenate(user_ids, current.fb_id), ";");
		}
		// Removes the last character, the trailing ";"; the length check leaves a list with no app
		// users untouched.
		if (user_ids.length() > 0) user_ids = AGBasicString.removeCharacters(user_ids, user_ids.length() - 1, user_ids.length());
		aux = new AGDoubleString(new AGBasicString("user_ids"), new AGBasicString(user_ids));
		result.add(aux);

		return result;
	}

	public void recoverFriendsNumIdsCorrect(String string)
	{
		// "Empty" means no matches were found; any other reply is a list of "numId,fbId" entries
		// separated by ";". For example, "7,11;9,33" gives num_id 7 to the friend whose fb_id is
		// 11 and 9 to the one whose fb_id is 33.
		if (!AGBasicString.compareStrings(string, "Empty"))
		{
			AGArrayList<AGBasicString> users_parts = AGBasicString.split(string, ";");

			for (int a = 0; a < users_parts.size(); a++)
			{
				AGArrayList<AGBasicString> current = AGBasicString.split(users_parts.get(a).get(), ",");
				// Only friends already known to AGFB are updated, and entries for unknown fb ids
				// are skipped.
				DallaTixUser coincidence = AGFB.sharedFB().userExistsByFbId(current.get(1).get(), false);
				if (coincidence != null) coincidence.num_id = AGBasicString.longValueOfString(current.get(0).get());

				AGTemplateFunctions.Delete(current);
			}
			AGTemplateFunctions.Delete(users_parts);
		}
	}

	public void recoverFriendsNumIdsError(String string)
	{
		AG.log(TAG, "recoverFriendsNumIdsError: " + string);
	}

	/* ****************************************************************************** */
	/* ********************** RECOVER FRIENDS SCORES ****************************** */
	/* ****************************************************************************** */

	public AGArrayList<AGDoubleString> recoverFriendsScoresParameters()
	{
		AGArrayList<AGDoubleString> result = new AGArrayList<AGDoubleString>();
		AGDoubleString aux;

		// Same join as the fb_id list above, but using num_id, which is only meaningful once
		// recoverFriendsNumIdsCorrect has assigned it.
		String user_ids = "";
		for (int a = 0; a < AGFB.sharedFB().friends.size(); a++)
		{
			DallaTixUser current = AGFB.sharedFB().friends.get(a);
			if (current.app_user) user_ids = AGBasicString.concatenate(
					AGBasicString.concatenate(user_ids, AGBasicString.stringValueOfLong(current.num_id)), ";");
		}
		if (user_ids.length() > 0) user_ids = AGBasicString.removeCharacters(user_ids, user_ids.length() - 1, user_ids.length());
		aux = new AGDoubleString(new AGBasicString("user_ids"), new AGBasicString(user_ids));
		result.add(aux);

		return result;
	}

	public void recoverFriendsScoresCorrect(String string)
	{
		if (!AGBasicString.compareStrings(string, "Empty"))
		{
			AGArrayList<AGBasicString> users_parts = AGBasicString.split(string, ";");

			for (int a = 0; a < users_parts.size(); a++)
			{
				// Each ";" entry is "numId-scores"; only the first two pieces after splitting on
				// "-" are read, and the score part goes to processScoresString unparsed.
				AGArrayList<AGBasicString> current = AGBasicString.split(users_parts.get(a).get(), "-");
				DallaTixUser coincidence = AGFB.sharedFB().userExistsByNumId(AGBasicString.longValueOfString(current.get(0).get()), false);
				if (coincidence != null) coincidence.processScoresString(current.get(1).get());

				AGTemplateFunctions.Delete(current);
			}
			AGTemplateFunctions.Delete(users_parts);
		}
	}

	public void recoverFriendsScoresError(String string)
	{
		AG.log(TAG, "recoverFriendsScoresError: " + string);
	}

	/* ****************************************************************************** */
	/* ************************************* CONNECTIONS ***************************** */
	/* ****************************************************************************** */

	public static void initialConnectionsEngine(AGArrayList<AGConnectionBase> connections)
	{
		// Queues the two friend requests ahead of the score request in the list.
		getFriendsConnections(connections);
		addScoreConnections(connections);
	}

	public static void addScoreConnections(AGArrayList<AGConnectionBase> connections)
	{
		EvroZo_2 io = EvroZo_2.shared;
		// The Graph path is built by substituting the app id into "/%@/scores" and asks for the
		// score and user fields; like the invitable-friends request, it is flagged canBeIncorrect.
		AGConnectionBase conn = AGConnectionWithVoids.FBConnection(AGBasicString.format("/%@/scores", "YOUR_FACEBOOK_APP_ID"), "score, user",
				"fields", AGConnectionType.get(AGConnectionType.Constants.GET),
				new AGMethod(io, "recoverScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
				new AGMethod(io, "recoverScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
		conn.canBeIncorrect = true;
		connections.add(conn);

	}

	public static void getFriendsConnections(AGArrayList<AGConnectionBase> connections)
	{
		EvroZo_2 io = EvroZo_2.shared;
		AGConnectionBase conn;

		// Both friend requests ask for up to 500 entries; only this one requests the "installed"
		// field, and it is the only connection here left without canBeIncorrect.
		conn = AGConnectionWithVoids.FBConnection("/me/friends?limit=500", AGBasicString.format("id, %@, first_name, installed", AGFB.graphAPIpictureUrlFormat()), "fields",
				AGConnectionType.get(AGConnectionType.Constants.GET),
				new AGMethod(io, "recoverFriendsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
				new AGMethod(io, "recoverFriendsError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
		connections.add(conn);

		conn = AGConnectionWithVoids.FBConnection("/me/invitable_friends?limit=500", AGBasicString.format("id, %@, first_name", AGFB.graphAPIpictureUrlFormat()), "fields",
				AGConnectionType.get(AGConnectionType.Constants.GET),
				new AGMethod(io, "recoverFriendsNonUsersCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
				new AGMethod(io, "recoverFriendsNonUsersError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
		conn.canBeIncorrect = true;
		connections.add(conn);
	}

	public static void getFriendsNumIds(AGArrayList<AGConnectionBase> connections)
	{
		EvroZo_2 io = EvroZo_2.shared;
		// Backend request with a string response; its parameters come from
		// recoverFriendsNumIdsParameters, so they reflect the friend list at the time the request
		// is built.
		AGConnectionBase conn = new AGConnectionWithVoids("https://games-backend.example/php_general/recoverUsersNumIds.php", true, null, new AGMethod(io,
				"recoverFriendsNumIdsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(io,
				"recoverFriendsNumIdsError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
		conn.parametersFunction = new AGMethod(io, "recoverFriendsNumIdsParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
		connections.add(conn);
	}

	public static void getFriendsScores(String url, AGArrayList<AGConnectionBase> connections)
	{
		EvroZo_2 io = EvroZo_2.shared;
		// Same shape as the num-id request, but the caller supplies the URL.
		AGConnectionBase conn = new AGConnectionWithVoids(url, true, null, new AGMethod(io,
				"recoverFriendsScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(io,
				"recoverFriendsScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
		conn.parametersFunction = new AGMethod(io, "recoverFriendsScoresParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
		connections.add(conn);
	}

	public static void timeFromServer()
	{
	}

	public void correctTimeResult(String result)
	{
		// The flag is saved before the analytics event and before the time is processed.
		AGInformationManager.saveBoolean("checkServerTimeInitial", true);

		// Elapsed seconds since timeWaitingResponse, reported in buckets where anything above 5
		// becomes "5+". For example, 4 is sent as "4" and 7 as "5+".
		int elapsed_time = QuasaRix_2.roundd((float) (BrataTo_2.currentSecondsTimeDevice() - timeWaitingResponse));
		Bundle params = new Bundle();
		params.putString("result", "Correct");
		params.putString("elapsed_time", elapsed_time > 5 ? "5+" : AGBasicString.stringValueOfInt(elapsed_time));

		PrileRel_2.shared().logEvent("server_time", params);

		// The server time is handed on only after the analytics event has been logged.
		BrataTo_2.processServerTime(result);
	}

	public void incorrectTimeResult(String string)
	{
		int elapsed_time = QuasaRix_2.roundd((float) (BrataTo_2.currentSecondsTimeDevice() - timeWaitingResponse));
		Bundle params = new Bundle();
		params.putString("result", "Incorrect");
		params.putString("elapsed_time", elapsed_time > 5 ? "5+" : AGBasicString.stringValueOfInt(elapsed_time));

		PrileRel_2.shared().logEvent("server_time", params);
	}

	/**
	 * Start time of the pending time request, in device seconds. Nothing in this class sets it,
	 * and while it stays at 0.0 the elapsed value equals the raw device clock reading.
	 */
	public static double	timeWaitingResponse	= 0.0;

	public static void saveInApp(String in_app_identifier, boolean in_app_value)
	{
		// With no internet or no connected session the call is dropped, not queued.
		if (AGFB.haveInternet() && AGFB.sharedFB().isConnected())
		{

			AGArrayList<AGDoubleString> parameters = new AGArrayList<AGDoubleString>();
			parameters.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
			parameters.add(new AGDoubleString(new AGBasicString("in_app_identifier"), new AGBasicString(in_app_identifier)));
			// The boolean is sent as "1" or "0".
			String in_app_value_parameter = (in_app_value ? "1" : "0");
			parameters.add(new AGDoubleString(new AGBasicString("in_app_value"), new AGBasicString(in_app_value_parameter)));
			AG.log(TAG, "in_app_identifier: " + in_app_identifier + ", value: " + in_app_value_parameter);
			// The callbacks are null, so no result from this request reaches this class; the
			// parameter list is deleted as soon as connectTo returns.
			AGConnectionWithVoids.connectTo(null, "https://games-backend.example/Games/BubblesWar/php/saveInApp.php", true, parameters, null, null);
			AGTemplateFunctions.Delete(parameters);
		}

	}
}
