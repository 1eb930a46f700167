package DallaTix;

import TormeNex.AGArrayList;

import MidaVel.AGMethod;

import EvroZo.AGConnectionStatics;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGFBActionType;

import QualeLin.AGBasicString;

/**
 * A game-request dialog queued while another one is showing. It keeps the arguments of
 * AGConnectionStatics.requestsDialog, with its own copy of the recipient ids, and shows the
 * dialog when AGFB takes it from the queue.
 */
public class AGFBRequestDialogManager
{
	String title;
	String message;
	AGArrayList<AGBasicString> recipients = new AGArrayList<>();
	AGFBActionType actionType;
	String objectId;
	String data;
	AGMethod onCorrect;
	AGMethod onError;
	
	public AGFBRequestDialogManager(String title, String message, AGArrayList<AGBasicString> recipients, AGFBActionType actionType,
			String objectId, String data, AGMethod onCorrect, AGMethod onError)
	{
		this.title = title;
		this.message = message;
		for (int i = 0; i < recipients.size(); i++)
		{
			this.recipients.add(new AGBasicString(recipients.get(i).get()));
		}
		this.actionType = actionType;
		this.objectId = objectId;
		this.data = data;
		this.onCorrect = onCorrect;
		this.onError = onError;
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(recipients);
		onCorrect = null;
		onError = null;
	}
	
	public void show()
	{
		AGConnectionStatics.requestsDialog(title, message, recipients, actionType, objectId, data, onCorrect, onError);
	}
}
