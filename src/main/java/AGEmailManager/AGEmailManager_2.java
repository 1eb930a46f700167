package AGEmailManager;

import RalnoLix.AG;

import AGLanguage.AGLanguage;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import android.content.Intent;
import android.net.Uri;

/**
 * Sends e-mail through the device's mail app: each mail opens a filled-in compose screen for the
 * player to send.
 */
public class AGEmailManager_2
{
	public AGEmailManager_2()
	{

	}

	public void release()
	{

	}

	/**
	 * True when a mail app can take the mail. Otherwise an information menu tells the player so
	 * and false is returned.
	 */
	public boolean canSendEmailWithMenu()
	{
		if (mailIntent("", null, null).resolveActivity(AG.context.getPackageManager()) != null) return true;

		AGMenus.createInformationMenuWithAcceptActAndClose(null,
				AGBasicString.capitalize(AGLanguage.shared().get("no_available")),
				AGBasicString.capitalize(AGLanguage.shared().get("contact_us")),
				null,
				true,
				true,
				false,
				null,
				null);
		return false;
	}

	public void sendEmailTo(String to, String subject)
	{
		sendEmailToWithBody(to, subject, null);
	}

	public void sendEmailToWithBody(String to, String subject, String body)
	{
		final Intent intent = mailIntent(to, subject, body);
		AG.mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				AG.mainActivity.startActivity(intent);
			}
		});
	}

	/**
	 * A mailto: compose Intent, which only mail apps answer. A null subject or body is left out.
	 */
	Intent mailIntent(String to, String subject, String body)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
		return intent;
	}
}
