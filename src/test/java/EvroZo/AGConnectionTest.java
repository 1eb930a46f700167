/*
 * Checks the game's server connections against a local HTTP server at the stored server address.
 * The server records each request as method, URI and body in got, answers paths found in answers
 * with status 200, and returns 404 with "nope" for any other path. connect() issues a request
 * whose outcome comes back through AGMethod to correct or error, which log it in calls. The tests
 * show that, with an address stored, a request to another host arrives at the local server with
 * the same path, and that without one nothing is sent.
 */
package EvroZo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateStart;

import AGInformationManager.AGInformationManager;
import DallaTix.AGFB;
import DallaTix.DallaTixUser;
import MidaVel.AGMethod;
import QuavaNo.AGAdsManager;
import QuavaNo.AGAppInfo;
import QuavaNo.QuavaNo_2;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game's server connections against a server on 127.0.0.1 that the stored server address
 * points at: the promoted apps' info and icons, the rewards recovered on resume, and the error
 * callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGConnectionTest
{
	/**
	 * Synchronized because the server handler adds to it from the server's own threads.
	 */
	final List<String> got = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Filled by each test before the requests it answers.
	 */
	final Map<String, byte[]> answers = new HashMap<>();
	final List<String> calls = new ArrayList<>();
	HttpServer server;
	String address;

	@Before
	public void start() throws Exception
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		address = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			got.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// Any path not in answers gets 404 with the body "nope", which the error callback
			// receives.
			byte[] answer = answers.getOrDefault(path, "nope".getBytes(UTF_8));
			exchange.sendResponseHeaders(answers.containsKey(path) ? 200 : 404, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		// The engine starts after the server so that its port is known before any address is
		// saved.
		AppDelegateStart.start();
		AppDelegateStart.step("wait 1");
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
		server.stop(0);
	}

	/**
	 * Public and matched by the name passed to AGMethod; it records the body it is given.
	 */
	public void correct(String body)
	{
		calls.add("correct " + body);
	}

	public void error(String body)
	{
		calls.add("error " + body);
	}

	void connect(String url)
	{
		AGConnectionWithVoids.connectTo(null, url, true, null, new AGMethod(this, "correct", AGConnectionResponse.get(AGConnectionResponse.Constants.String)),
				new AGMethod(this, "error", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
	}

	static void waitFor(BooleanSupplier done)
	{
		// Gives up after 300 frames without failing; the assertions that follow report what did
		// not happen.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
			AppDelegateStart.frames(1);
	}

	@Test
	public void answersReachTheirCallersOnlyWithAnAddress() throws Exception
	{
		ByteArrayOutputStream icon = new ByteArrayOutputStream();
		// A real 8 by 8 PNG, so that the icon's bytes decode as an image.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
		answers.put("/icon.png", icon.toByteArray());
		answers.put("/ana.png", icon.toByteArray());
		// The answer holds the icon's URL and the app's name, separated by a comma.
		answers.put("/php_general/appIconUrl.php", (address + "/icon.png,Other Game").getBytes(UTF_8));
		answers.put("/Games/BubblesWar/php/recoverRewards.php", "com.other.game,cross:net.ExampleStudio.BubbleWar:0,".getBytes(UTF_8));
		AGAdsManager ads = QuavaNo_2.shared().agAds;
		ads.updateAppsToPromote("com.other.game");
		AGAppInfo app = ads.appsToPromote.get(0);
		connect("https://studio.example/php/ping.php");
		waitFor(() -> calls.size() == 1);
		// With no address stored, the error callback gets a null body, the app info is not loaded,
		// and the server receives nothing.
		assertEquals("[error null]", calls.toString());
		assertFalse(app.loaded);
		assertEquals("[]", got.toString());

		AGInformationManager.saveString(AGConnectionStatics.serverAddressKey, address);
		ads.updateAppsToPromote("com.other.game");
		// A Facebook session that the stand-in never opens, as a finished login leaves it.
		AGFB.sharedFB().completelyConnected = true;
		// The picture URL points at the local server, and num_id 42 is what the rewards request
		// sends.
		AGFB.sharedFB().localUser = new DallaTixUser("7", "Ana", address + "/ana.png", true);
		AGFB.sharedFB().localUser.num_id = 42;
		// Pause and resume trigger the reward recovery with the session set above.
		AppDelegateStart.step("pause");
		AppDelegateStart.step("resume");
		// Waits until the app info is loaded, the rewards string has arrived and the icon has been
		// fetched.
		waitFor(() -> app.loaded && ads.rewardsString.get().length() > 0 && got.contains("GET /icon.png "));
		assertTrue(got.toString(), got.contains("POST /php_general/appIconUrl.php app_id=com.other.game&size=medium"));
		assertEquals("Other Game", app.name.get());
		assertTrue(got.contains("POST /Games/BubblesWar/php/recoverRewards.php num_id=42"));
		assertEquals("com.other.game,cross:net.ExampleStudio.BubbleWar:0,", ads.rewardsString.get());
		// The reward flag is stored under the app id followed by "Reward".
		assertTrue(AGInformationManager.getBoolean("com.other.gameReward", false));
	}

	@Test
	public void notFoundAndRefusedTakeTheErrorPath() throws Exception
	{
		AGInformationManager.saveString(AGConnectionStatics.serverAddressKey, address);
		AGAdsManager ads = QuavaNo_2.shared().agAds;
		ads.updateAppsToPromote("com.other.game");
		AGAppInfo app = ads.appsToPromote.get(0);
		connect("https://studio.example/php/missing.php");
		waitFor(() -> calls.size() == 1 && !app.loading);
		// The 404 takes the error path with the server's body "nope", and the request kept its
		// path on the local server.
		assertEquals("[error nope]", calls.toString());
		assertTrue(got.contains("POST /php/missing.php "));
		assertFalse(app.loaded);

		// With the server stopped, the connection is refused.
		server.stop(0);
		ads.updateAppsToPromote("com.other.game");
		// The update sets loading straight away; the wait below ends once it is cleared.
		assertTrue(app.loading);
		connect("https://studio.example/php/missing.php");
		waitFor(() -> calls.size() == 2 && !app.loading);
		// A refused connection reaches error with a null body, and the app info is still not
		// loaded.
		assertEquals("[error nope, error null]", calls.toString());
		assertFalse(app.loaded);
	}
}
