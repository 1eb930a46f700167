package VelmeVo;

import TormeNex.AGArrayList;

import DallaTix.AGFB;

import QualeLin.AGBasicString;

import GarraRel.AGTemplateFunctions;

/**
 * A Facebook Open Graph object that friends ask each other for and send (lives, for example).
 * object_id is its Graph id and the four request texts are language keys. Accepting requests
 * collects the friends to help and then sends them all one request.
 */
public class AGBasicOpenGraph extends AGEnumBase
{
	public String object_id;
	public String requestDialogTitleAskfor;
	public String requestDialogMessageAskfor;
	public String requestDialogTitleSend;
	public String requestDialogMessageSend;
	/**
	 * Facebook ids of the friends who asked for this object.
	 */
	public AGArrayList<AGBasicString> usersToHelp = new AGArrayList<AGBasicString>();

	public AGBasicOpenGraph(int _value, String _object_id, String titleAskfor, String messageAskfor, String titleSend, String messageSend)
	{
		super(_value);
		object_id = _object_id;
		requestDialogTitleAskfor = titleAskfor;
		requestDialogMessageAskfor = messageAskfor;
		requestDialogTitleSend = titleSend;
		requestDialogMessageSend = messageSend;
	}

	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(usersToHelp);
		super.release();
	}

	/**
	 * Extra data sent with an askfor request; none by default.
	 */
	public String getData()
	{
		return null;
	}

	/**
	 * Whether a received request with this data can be taken; every request can by default.
	 */
	public boolean isValid(String data, String fbRequestId)
	{
		return true;
	}

	/**
	 * Whether a sent request still matches the one waiting with this data; always by default.
	 */
	public boolean checkValidity(String fbRequestId, String data)
	{
		return true;
	}

	public void prepareArrayUsersToHelp()
	{
		usersToHelp.clear();
	}

	public void addUserToHelp(String data, String fbId)
	{
		usersToHelp.add(new AGBasicString(fbId));
	}

	/**
	 * Sends one send request to every friend collected since prepareArrayUsersToHelp, if any.
	 */
	public void sendHelpToUsers()
	{
		if (usersToHelp.size() > 0)
		{
			AGFB.sharedFB().fbRequestWithMultiFriendSelectorUsers(this, null, null, usersToHelp, AGFBActionType.send, null);
			usersToHelp.clear();
		}
	}
}
