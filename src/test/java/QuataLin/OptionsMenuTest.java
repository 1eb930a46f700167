/*
 * Drives the main view's Options menu with taps and drags on a Robolectric screen. It checks the
 * settings store, the notification manager, outgoing intents and the rebuilt view. Before each
 * test the game starts, runs four seconds and taps the options button. screen() returns the
 * engine's text dump of the visible menus and buttons, which the helpers search. scrollRows brings
 * the lower rows into view, assertRowsInOrder checks row order by position in that dump, and type
 * feeds the native text field the game opens for input.
 */
package QuataLin;

import static net.ZalveRia.androidengine.PlayerSteps.nextIntent;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static net.ZalveRia.androidengine.PlayerSteps.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AGInformationManager.AGInformationManager;
import ElveVik.Tx;
import Menus.MainMenu;
import QualeLin.QualeLin;
import RalnoLix.AG;
import TorlaNix.TorlaNix_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Options menu of the main view and what its rows do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class OptionsMenuTest
{
	@Before
	public void openOptions() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// Every test here starts from the Options menu this tap opens, as the first test's menu
		// check confirms.
		AppDelegateStart.step("tap 70 109");
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	/**
	 * Scrolls the rows up, so the last ones come inside the menu.
	 */
	static void scrollRows() throws Exception
	{
		// This is a 600-pixel upward drag, and the one-second wait lets the list settle before the
		// next dump is read.
		AppDelegateStart.step("drag 540 1700 540 1100");
		AppDelegateStart.step("wait 1");
	}

	static void assertRowsInOrder(String... rows)
	{
		String screen = screen();
		// Starting at -1 means the first row only has to be present. Each later row must appear
		// after the one before it, and a missing row's index of -1 fails as well.
		int at = -1;
		for (String row : rows)
		{
			// The label is matched inside quotes, so a row only counts when its whole text equals
			// the name.
			int next = screen.indexOf("button RenlaLioComposed \"" + row + "\"");
			assertTrue(row + " after the row before it\n" + screen, next > at);
			at = next;
		}
		// The music style is Classic and the region is not under data rules.
		assertFalse(screen, screen.contains("\"Music\"") || screen.contains("\"Privacy\""));
	}

	@Test
	public void optionsListsTheViewTogglesThenTheSharedRows() throws Exception
	{
		assertTrue(screen(), screen().contains("menus: Options"));
		assertRowsInOrder("Sound", "Notifications", "More games", "Restore purchases");
		scrollRows();
		assertRowsInOrder("Restore purchases", "English", "Contact us");
	}

	/**
	 * Finds the element drawn with the positive-icon texture and reports whether it is visible. A
	 * row with no such element fails the test.
	 */
	static boolean checkShown(TorlaNix_2 row)
	{
		for (int i = 0; i < row.getElements().size(); i++)
			if (row.getElements().get(i).getTexCoords() == Tx.textureIconPositive)
				return !row.getElements().get(i).getIsHidden();
		throw new AssertionError("no check mark");
	}

	@Test
	public void soundRowSwitchesTheEffectsAndItsMark() throws Exception
	{
		assertTrue(checkShown(withText("Sound")));
		tapOn("Sound");
		assertFalse(AG.EM().SM().sfxStatus);
		// The default passed to getBoolean is the opposite of the expected value, so the assert
		// passes only if the tap really stored SFXStatus.
		assertFalse(AGInformationManager.getBoolean("SFXStatus", true));
		assertFalse(checkShown(withText("Sound")));
		tapOn("Sound");
		// The default is false here, so true proves the second tap stored the setting back.
		assertTrue(AGInformationManager.getBoolean("SFXStatus", false));
		assertTrue(checkShown(withText("Sound")));
	}

	@Test
	public void notificationsRowSwitchesTheSettingAndItsMark() throws Exception
	{
		NotificationManager manager = AG.mainActivity.getSystemService(NotificationManager.class);
		// A posted notification lets the test show that switching notifications off also cancels
		// one already showing.
		manager.notify(1, new Notification());
		tapOn("Notifications");
		assertEquals(0, shadowOf(manager).size());
		assertFalse(AGInformationManager.getBoolean("Notifications_Status", true));
		assertFalse(checkShown(withText("Notifications")));
		tapOn("Notifications");
		assertTrue(AGInformationManager.getBoolean("Notifications_Status", false));
		assertTrue(checkShown(withText("Notifications")));
	}

	@Test
	public void moreGamesOpensTheDeveloperPage() throws Exception
	{
		tapOn("More games");
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
	}

	static void type(String text) throws Exception
	{
		// Sets the text directly on the native field and sends the Done action as the keyboard
		// would. The five frames let the game take the value back.
		QualeLin.textFieldRef.setText(text);
		QualeLin.textFieldRef.onEditorAction(EditorInfo.IME_ACTION_DONE);
		AppDelegateStart.step("frames 5");
	}

	@Test
	public void contactUsChecksTheFormThenComposesTheMail() throws Exception
	{
		ResolveInfo mailApp = new ResolveInfo();
		mailApp.activityInfo = new ActivityInfo();
		mailApp.activityInfo.packageName = "com.example.mail";
		mailApp.activityInfo.name = "Compose";
		// Registers an app for mailto SENDTO intents, so the game finds a mail client and opens
		// the form instead of the Not available popup seen in the next test.
		shadowOf(AG.mainActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
		scrollRows();
		tapOn("Contact us");
		assertTrue(screen(), screen().contains("menus: Options ContactUs"));

		// Sending the empty form is refused with the minimum-length notice, and no intent is sent.
		tapOn("Send");
		assertTrue(screen(), screen().contains("Minimum 30 characters"));
		assertNull(nextIntent());

		// Each text field appears in the dump as a QualeLin button followed by its coordinates.
		// Splitting on that marker puts the three fields' tap positions in fields 1 to 3.
		String[] fields = screen().split("button QualeLin textureNull at ");
		String message = "The cannon stops firing after the boss of level 5.";
		String[] texts = { "Ann", "Slow cannon", message };
		// The order is name, subject and message, matching the extras checked below.
		for (int i = 0; i < 3; i++)
		{
			// Takes the coordinate text up to the line end and taps there to open the text input
			// menu.
			AppDelegateStart.step("tap " + fields[i + 1].substring(0, fields[i + 1].indexOf('\n')));
			assertTrue(screen(), screen().contains("menus: Options ContactUs TextInput"));
			type(texts[i]);
		}
		tapOn("Send");

		Intent mail = nextIntent();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertArrayEquals(new String[] { "suggest@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Slow cannon", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.startsWith(message) && body.contains("Name: Ann") && body.contains("Version: 1.0"));
		// A successful send closes the form.
		assertFalse(screen(), screen().contains("ContactUs"));
	}

	@Test
	public void contactUsWithoutAMailAppSaysItIsNotAvailable() throws Exception
	{
		scrollRows();
		tapOn("Contact us");
		// With no app registered for mailto, the row opens an information popup over Options.
		assertTrue(screen(), screen().contains("menus: Options Information") && screen().contains("Not available"));
	}

	@Test
	public void languageRebuildsTheMainViewInTheChosenLanguage() throws Exception
	{
		// The current view is kept so the test can show that the language change builds a new one.
		Object view = AG.EM().VM().actualView;
		scrollRows();
		tapOn("English");
		assertTrue(screen(), screen().contains("menus: SelectLanguage"));
		tapOn("Español");
		AppDelegateStart.step("wait 3");

		// A different MainMenu object shows the view was rebuilt, and the chosen code is stored
		// under AGLanguage.
		assertNotSame(view, AG.EM().VM().actualView);
		assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
		assertEquals("es", AGInformationManager.getString("AGLanguage", null));
		assertTrue(screen(), screen().contains("menus: none") && screen().contains("Desliza para apuntar y disparar"));
		// Reopening Options checks that its title and rows are in Spanish too.
		AppDelegateStart.step("tap 70 109");
		assertTrue(screen(), screen().contains("\"opciones\"") && screen().contains("\"Sonido\""));
	}
}
