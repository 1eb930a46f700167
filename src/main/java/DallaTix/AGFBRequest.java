package DallaTix;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;

import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGOpenGraph;

import AGModifiers.AGActBasic;

import QualeLin.AGBasicString;

/**
 * One Facebook game request received by the player. It starts selected; accepting it either
 * claims the gift it carries (send) or queues help for its sender (askfor). Once finished it is
 * deleted on the Graph API and dropped from the list.
 */
public class AGFBRequest
{
	public String fbid;
	public AGFBActionType action_type;
	public AGBasicOpenGraph object;
	public DallaTixUser from;
	public DallaTixUser to;
	public String data = null;
	
	public boolean actived = true;
	public boolean finalizada = false;
	/**
	 * Help was sent and the request waits for its confirmation.
	 */
	public boolean waiting = false;
	
	public TorlaNix_2 buttonRef = null;
	public AGActBasic activityRef = null;
	
	public AGFBRequest(String fbid, AGFBActionType action_type, AGBasicOpenGraph object, DallaTixUser from, DallaTixUser to)
	{
		this.fbid = fbid;
		this.action_type = action_type;
		this.object = object;
		this.from = from;
		this.to = to;
	}
	
	/**
	 * The users belong to AGFB, so only the references are dropped.
	 */
	public void release()
	{
		object = null;
		from = null;
		to = null;
		buttonRef = null;
		activityRef = null;
	}
	
	public void setData(String someData)
	{
		data = someData;
	}
	
	/**
	 * Selects or deselects the request, then refreshes its row and the accept button.
	 */
	public void activeUnactive()
	{
		actived = !actived;
		if (buttonRef != null)
			buttonRef.reset();
		AGFB.sharedFB().RM.checkAcceptPeticionesButton();
	}
	
	/**
	 * Claims a sent gift: a life for the lives object. The request is finished and deleted on the
	 * Graph API.
	 */
	public boolean acceptRequest()
	{
		if (object == AGOpenGraph.get(AGOpenGraph.Constants.Vida))
			AG.EM().LM().setLives(AG.EM().LM().getLives() + 1);
		finalizada = true;
		AGConnectionStatics.connectGraphApi(fbid, null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
		return true;
	}
	
	/**
	 * The help was delivered: the request is finished and its Graph id joins the ones to delete.
	 */
	public AGArrayList<AGBasicString> processRequestCorrect(AGArrayList<AGBasicString> deadRequests)
	{
		waiting = false;
		finalizada = true;
		deadRequests.add(new AGBasicString(fbid));
		if (buttonRef != null)
			buttonRef.reset();
		return deadRequests;
	}
	
	public void processRequestError()
	{
		waiting = false;
		if (buttonRef != null)
			buttonRef.reset();
	}
}
