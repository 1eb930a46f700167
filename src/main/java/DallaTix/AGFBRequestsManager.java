/*
 * Keeps the pending Graph API app requests and a count per action type, fills them from a
 * "/me/apprequests" fetch, and drives accepting, confirming and pruning them.
 * readRequestsConnection builds a GET whose callbacks run readRequestsCorrect on a throwaway
 * manager, which rebuilds the list and counters of the shared manager reached through
 * AGFB.sharedFB().RM. acceptRequests handles the selected requests. The string callbacks
 * processRequestCorrect and processRequestError then match replies to waiting requests by object
 * name, and checkAcceptedRequests drops the finished ones. Only addRequest and deleteRequest
 * change the three counters, which keeps them in step with the list.
 */
package DallaTix;

import TormeNex.AGArrayList;

import MidaVel.AGMethod;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;
import EvroZo.AGConnectionWithVoids;
import EvroZo.AGJSON;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGOpenGraph;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import NorleTix.GMOpenGraph;

import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class AGFBRequestsManager
{
	public static final String TAG = "AGFBRequestsManager";
	
	/**
	 * Requests in load order. Each counter below counts the entries of one action type and must
	 * change only through addRequest and deleteRequest, so that haveRequests and showRequestsMenu
	 * stay correct.
	 */
	public AGArrayList<AGFBRequest> requests = new AGArrayList<AGFBRequest>();
	public int turnRequests = 0;
	public int sendRequests = 0;
	public int askforRequests = 0;
	
	/**
	 * Completion callbacks, built in the constructor, that call this instance's
	 * processRequestCorrect or processRequestError with a String response; release deletes them
	 * together with the list.
	 */
	public AGMethod requestDialogCorrectCompletion;
	public AGMethod requestDialogErrorCompletion;
	
	/**
	 * Static UI references shared by every instance. checkAcceptPeticionesButton does nothing
	 * while acceptPeticionesButtonRef is null, and it touches tickToHide only when both are set.
	 */
	public static TorlaNix_2 acceptPeticionesButtonRef;
	public static TorlaNix_2 tickToHide;
	
	public void release()
	{
		AGTemplateFunctions.Delete(requests);
		
		AGTemplateFunctions.Delete(requestDialogCorrectCompletion);
		AGTemplateFunctions.Delete(requestDialogErrorCompletion);
	}
	
	public AGFBRequestsManager()
	{
		requestDialogCorrectCompletion = new AGMethod(this,"processRequestCorrect",AGConnectionResponse.get(AGConnectionResponse.Constants.String));
		requestDialogErrorCompletion = new AGMethod(this,"processRequestError",AGConnectionResponse.get(AGConnectionResponse.Constants.String));
	}
	
	/**
	 * Builds the connection without sending it: a GET of up to 500 app requests with the fields
	 * object, action_type, from, to and data. The callbacks are bound to a new manager rather than
	 * the shared one, so readRequestsCorrect has to write through AGFB.sharedFB().RM.
	 */
	public static AGConnectionWithVoids readRequestsConnection()
	{
		AGFBRequestsManager meter = new AGFBRequestsManager();
		AGConnectionWithVoids connection = AGConnectionWithVoids.FBConnection("/me/apprequests?limit=500", "object, action_type, from, to, data","fields",AGConnectionType.get(AGConnectionType.Constants.GET),new AGMethod(meter, "readRequestsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),new AGMethod(meter, "readRequestsError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
		return connection;
	}
	
	
	/**
	 * Replaces the shared manager's list and counters with the fetched data. An entry is kept only
	 * if its shape fits its action: with an "object" key it must be askfor or send, and without
	 * one it must be turn; both users must also resolve. Entries of the wrong shape are logged and
	 * a DELETE is issued for their id.
	 */
	public void readRequestsCorrect(GraphResponse response)
	{
		AGFB.sharedFB().RM.requests.clear();
		AGFB.sharedFB().RM.turnRequests = 0;
		AGFB.sharedFB().RM.askforRequests = 0;
		AGFB.sharedFB().RM.sendRequests = 0;
		
		JSONArray jsonArray = AGJSON.arrayOfJSONObject(response.getJSONObject(), "data");
		for(int i=0;i<jsonArray.length();i++)
		{
			JSONObject objetoRequest = AGJSON.JSONObjectOfArray(jsonArray, i);
			
			AGBasicOpenGraph object = null;
			boolean hasObject = false;
			JSONObject jsonObject = AGJSON.JSONObjectofJSONObject(objetoRequest, "object");
			if(jsonObject != null)
			{
				hasObject = true;
				object = AGOpenGraph.getByNameGeneral(AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(objetoRequest, "object"), "id"));
				if(object==null)
				{
					AG.log(TAG,"OGObject "+AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(objetoRequest, "object"), "id")+" no available for this version");
				}
			}
			
			AGFBActionType action_type = AGFBActionType.getByName(AGJSON.stringOfJSONObject(objetoRequest, "action_type"));
			
			JSONObject objectFrom = AGJSON.JSONObjectofJSONObject(objetoRequest, "from");
			DallaTixUser from = AGFB.sharedFB().addUser(AGJSON.stringOfJSONObject(objectFrom, "id"));
			
			DallaTixUser to = null;
			JSONObject objectTo = AGJSON.JSONObjectofJSONObject(objetoRequest, "to");
			to = AGFB.sharedFB().addUser(AGJSON.stringOfJSONObject(objectTo, "id"));
			
			String fbid = AGJSON.stringOfJSONObject(objetoRequest, "id");
			String data = AGJSON.stringOfJSONObject(objetoRequest, "data");
			// Example: a turn entry that carries an object gives false, and so does an askfor
			// entry with no object key; both are then deleted on the server.
			boolean actionToAdd = hasObject ? (action_type == AGFBActionType.askfor || action_type == AGFBActionType.send) : (action_type == AGFBActionType.turn);
			// addUser returning null for either side drops the entry through the same delete path.
			if(from==null || to==null)
				actionToAdd = false;
			if(actionToAdd==true)
			{
				// object is null both for turn entries and for object ids this build does not
				// know. Such send or askfor entries are still added, and checkRequestsWithBadOG
				// removes them later.
				if(object == null || object.isValid(data, fbid))
				{
					AG.log(TAG,"Creating request with id: "+fbid);
					AGFBRequest newFBRequest = new AGFBRequest(fbid,action_type,object,from,to);
					if(data!=null)
						newFBRequest.setData(data);
					AGFB.sharedFB().RM.addRequest(newFBRequest);
				}
			}
			else
			{
				AG.log(TAG,"request with id: "+fbid+" es incorrecta");
				// The DELETE has null callbacks, so its outcome never comes back to this manager.
				AGConnectionStatics.connectGraphApi(fbid, null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
			}
		}
	}
	
	public void readRequestsError(GraphResponse response)
	{
		AG.log(TAG,"readRequestsError: "+response);
	}
	
	public boolean haveRequests()
	{
		return turnRequests>0 || sendRequests>0 || askforRequests>0;
	}
	
	public void addRequest(AGFBRequest newRequest)
	{
		requests.add(newRequest);
		if(newRequest.action_type == AGFBActionType.askfor)
			askforRequests++;
		if(newRequest.action_type == AGFBActionType.send)
			sendRequests++;
		if(newRequest.action_type == AGFBActionType.turn)
			turnRequests++;
	}
	
	/**
	 * Positions out of range are ignored. The counter is decremented before the entry is removed,
	 * so the counter that drops matches the removed entry's type.
	 */
	public void deleteRequest(int requestPos)
	{
		if(requestPos>=0 && requestPos<requests.size())
		{
			AGFBRequest request = requests.get(requestPos);
			if(request.action_type == AGFBActionType.askfor)
				askforRequests --;
			if(request.action_type == AGFBActionType.send)
				sendRequests --;
			if(request.action_type == AGFBActionType.turn)
				turnRequests --;
			requests.remove(requestPos);
		}
	}
	
	/**
	 * Removes send and askfor requests that lack from, to or object, turn requests that lack from
	 * or to, and requests of any other type. deleteRequest shifts the later entries down, so
	 * reqPos-- makes the loop look at the same index again. Example: with [bad, good], deleting at
	 * 0 moves good to 0, and reqPos goes to -1 and then back to 0.
	 */
	public void checkRequestsWithBadOG()
	{
		for(int reqPos=0;reqPos<requests.size();reqPos++)
		{
			AGFBRequest request = requests.get(reqPos);
			boolean isValid = false;
			if(request.action_type == AGFBActionType.send || request.action_type == AGFBActionType.askfor)
			{
				if(request.from!=null && request.to!=null && request.object!=null)
				{
					isValid = true;
				}
			}
			else if(request.action_type == AGFBActionType.turn)
			{
				if(request.from!=null && request.to!=null)
				{
					isValid = true;
				}
			}
			if(!isValid)
			{
				deleteRequest(reqPos);
				reqPos--;
			}
		}
	}
	
	/**
	 * Works in three passes: every open graph entry from 0 to AGOpenGraph.limit +
	 * GMOpenGraph.limit - 1 prepares its helper list, then the active requests that are neither
	 * finished nor waiting are handled, then every entry sends the help it collected. askfor only
	 * queues the sender on its open graph, while send calls acceptRequest right away. The first
	 * pass must come before the second, so the lists are prepared before any user is added.
	 */
	public void acceptRequests()
	{
		//Preparar array de gente a ayudar
		for(int i=0; i<AGOpenGraph.limit + GMOpenGraph.limit; i++)
		{
			AGOpenGraph.getByValueGeneral(i).prepareArrayUsersToHelp();
		}
		boolean permissionOn = true;
		boolean sendResult = false;
		for(int i=0;i<requests.size();i++)
		{
			AGFBRequest request = requests.get(i);
			
			if(request.actived==true && request.finalizada==false && request.waiting==false)
			{
				if(request.action_type == AGFBActionType.askfor)
				{
					// If the object id is not found, the request stays active and not waiting, so
					// a later call tries it again.
					AGBasicOpenGraph openG = AGOpenGraph.getByNameGeneral(request.object.object_id);
					if(openG!=null)
					{
						openG.addUserToHelp(request.data, request.from.fb_id);
						// waiting keeps the request out of later passes until
						// processRequestCorrect or processRequestError matches it.
						request.waiting = true;
						if(request.buttonRef!=null)
							request.buttonRef.reset();
					}
				}
				else if(request.action_type == AGFBActionType.send)
				{
					sendResult = true;
					if(!request.acceptRequest())
					{
						permissionOn = false;
					}
				}
			}
		}
		// The menu opens at most once per call, and only when at least one send request returned
		// false from acceptRequest.
		if(sendResult==true && permissionOn==false)
		{
			//Si algún send no se ha podido aceptar sacamos la ventanita
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.AllFullMessagesFB),true);
		}
		
		//Enviar la data a los usuarios.
		for(int i=0; i<AGOpenGraph.limit + GMOpenGraph.limit; i++)
		{
			AGOpenGraph.getByValueGeneral(i).sendHelpToUsers();
		}
	}
	
	
	/**
	 * The index moves on only when nothing was removed, because deleteRequest shifts the next
	 * entry into the current slot.
	 */
	public void checkAcceptedRequests()
	{
		//Para borrar las que se han cogido con éxito
		for(int reqPos = 0;reqPos<requests.size();)
		{
			if(requests.get(reqPos).finalizada == true)
			{
				deleteRequest(reqPos);
			}
			else
			{
				reqPos ++;
			}
		}
	}
	
	/**
	 * data must hold at least two ';'-separated parts, since parts 0 and 1 are read without a
	 * check. Example: "gift;123" picks the active, waiting, unfinished requests whose object id is
	 * "gift" and checks each one against id "123" with og.checkValidity. Each match passes
	 * requestsMuertos to its own processRequestCorrect and keeps the list that comes back.
	 */
	public void processRequestCorrect(String data)
	{
		AGArrayList<AGBasicString> dataSplitted = AGBasicString.split(data, ";");
		String ogName = dataSplitted.get(0).get();
		String fbReqId = dataSplitted.get(1).get();
		AGArrayList<AGBasicString> requestsMuertos = new AGArrayList<AGBasicString>();
		if(ogName!=null)
		{
			AGBasicOpenGraph og = AGOpenGraph.getByNameGeneral(ogName);
			if(og!=null)
			{
				for(int i=0;i<requests.size();i++)
				{
					AGFBRequest request = requests.get(i);
					//Revisar que tiene objeto y que es del mismo oName, 
					if(	request.actived==true && request.waiting==true && request.finalizada == false && request.object!=null && AGBasicString.compareStrings(request.object.object_id, ogName))
					{
						//Para comprobar si efectivamente esta completada y que validez.
						if(og.checkValidity(fbReqId, request.data))
							requestsMuertos = request.processRequestCorrect(requestsMuertos);
					}
				}
			}	
		}
		// Every collected id gets a DELETE with no callback.
		for(int i=0;i<requestsMuertos.size();i++)
		{
			AG.log(TAG,"Borrando peticiones: "+requestsMuertos.get(i).get());
			AGConnectionStatics.connectGraphApi(requestsMuertos.get(i).get(), null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
		}
		AGTemplateFunctions.Delete(requestsMuertos);
		AGTemplateFunctions.Delete(dataSplitted);
		// Runs last, so that it sees the finished flags the matched requests have just set.
		checkAcceptedRequests();
	}
	
	/**
	 * Uses the same matching as processRequestCorrect but calls processRequestError on each match
	 * and deletes nothing on the server. checkAcceptedRequests still removes any request that
	 * ended up finished.
	 */
	public void processRequestError(String data)
	{
		AGArrayList<AGBasicString> dataSplitted = AGBasicString.split(data, ";");
		String ogName = dataSplitted.get(0).get();
		String fbReqId = dataSplitted.get(1).get();
		if(ogName!=null)
		{
			AGBasicOpenGraph og = AGOpenGraph.getByNameGeneral(ogName);
			if(og!=null)
			{
				for(int i=0;i<requests.size();i++)
				{
					AGFBRequest request = requests.get(i);
					//Revisar que tiene objeto y que es del mismo oName, 
					if(	request.actived==true && request.waiting==true && request.finalizada == false && request.object!=null && AGBasicString.compareStrings(request.object.object_id, ogName))
					{
						//Para comprobar si efectivamente esta completada y que validez.
						if(og.checkValidity(fbReqId, request.data))
							request.processRequestError();
					}
				}
			}			
		
		}
		AGTemplateFunctions.Delete(dataSplitted);
		checkAcceptedRequests();
	}
	
	/**
	 * Toggles selection. If any selectable request (not finished, not waiting) is inactive, the
	 * target is on; if all are already active, it is off. Example: three selectable requests with
	 * two active give select = true, so only the inactive one gets applyModifier(null). Requests
	 * without an activityRef are skipped.
	 */
	public void selectUnselectAll()
	{
		boolean select = true;
		boolean allSelected = true;
		for(int i=0;i<requests.size();i++)
		{
			AGFBRequest request = requests.get(i);
			if( !request.actived && !request.finalizada && !request.waiting)
			{
				allSelected = false;
			}
		}
		if(allSelected==true)
			select = false;
		for(int i=0;i<requests.size();i++)
		{
			AGFBRequest request = requests.get(i);
			if( !request.finalizada && !request.waiting)
			{
				if(request.activityRef!= null && select != request.actived)
					request.activityRef.applyModifier(null);
			}
		}
		checkAcceptPeticionesButton();
	}
	/**
	 * The button gets full value and is touchable when at least one request is active, unfinished
	 * and not waiting; otherwise it gets 0.5 and cannot be touched. With an empty list
	 * allOfThemSelected stays true, so the tick is not hidden.
	 */
	public void checkAcceptPeticionesButton() 
	{
		if(acceptPeticionesButtonRef!=null)
		{
			boolean haveActivedPeticiones = false;
			for(int i=0;i<AGFB.sharedFB().RM.requests.size();i++)
			{
				if(AGFB.sharedFB().RM.requests.get(i).actived && !AGFB.sharedFB().RM.requests.get(i).finalizada && !AGFB.sharedFB().RM.requests.get(i).waiting)
				{
					haveActivedPeticiones=true;
				}
			}
			if(haveActivedPeticiones)
			{
				acceptPeticionesButtonRef.applyColorAndObjectiveValue(1.0f);
				acceptPeticionesButtonRef.setCanTouch(true);
			}
			else
			{
				acceptPeticionesButtonRef.applyColorAndObjectiveValue(0.5f);
				acceptPeticionesButtonRef.setCanTouch(false);
			}
			
			//Para esconder el tickleaccept
			if(tickToHide!=null)
			{
				boolean allOfThemSelected = true;
				
				for(int i=0;i<AGFB.sharedFB().RM.requests.size();i++)
				{
					AGFBRequest request = AGFB.sharedFB().RM.requests.get(i);
					if( !request.actived && !request.finalizada && !request.waiting)
					{
						allOfThemSelected = false;
					}
				}
				
				tickToHide.setIsHidden(!allOfThemSelected);
			}
		}
	}
	
	/**
	 * With all three flags false, the menu always opens. Otherwise it opens only when a requested
	 * tab has a positive counter. Example: showSentTab alone with sendRequests at 0 opens nothing.
	 */
	public void showRequestsMenu(boolean showSentTab, boolean showAskForTab,boolean showTurnTab)
	{
		boolean showMenu = false;
		if(showTurnTab || showAskForTab || showSentTab)
		{
			if(showTurnTab && turnRequests>0)
			{
				showMenu = true;
			}
			if(showSentTab && sendRequests>0)
			{
				showMenu = true;
			}
			if(showAskForTab && askforRequests>0)
			{
				showMenu = true;
			}
		}
		else
		{
			showMenu=true;
		}
		
		if(showMenu)
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.PeticionesMenu), false);
	}
}
