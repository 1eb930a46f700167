/*
 * Runs a local HTTP server that records every request it receives and stores its address as the
 * game's server address. It then earns currency through the daily reward and saves an in-app
 * purchase. The test checks that no request reached the server.
 */
package AGMoneyManager;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import net.ZalveRia.androidengine.AppDelegateStart;

import AGInformationManager.AGInformationManager;
import EvroZo.AGConnectionStatics;
import EvroZo.EvroZo_2;
import RalnoLix.AG;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Online saves of currency and purchases, which need a Facebook login that never happens: even
 * with a server address stored, nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class OnlineSavesTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void currencyAndPurchasesAreNotSavedOnline() throws Exception
	{
		List<String> got = Collections.synchronizedList(new ArrayList<>());
		// Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
		// below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Records the path and body of any request; the list is synchronized because the
			// handler runs on the server's threads.
			got.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// -1 sends the response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try
		{
			// Stored before start so that the launch reads it.
			store("InitiatedGames_stat", 5L);
			AppDelegateStart.start();
			AGInformationManager.saveString(AGConnectionStatics.serverAddressKey, "http://127.0.0.1:" + server.getAddress().getPort());
			AppDelegateStart.step("wait 3");
			long stars = AG.EM().MMC().primary.value.get();
			// Collects the daily reward.
			AppDelegateStart.step("tap 694 1318");
			// 240 frames let the reward be collected; the stars must rise by 20.
			AppDelegateStart.step("frames 240");
			assertEquals(stars + 20, AG.EM().MMC().primary.value.get().longValue());
			EvroZo_2.saveInApp("remove_ads_bubblescannon", true);
			AppDelegateStart.step("wait 1");
			// An empty list means neither the currency change nor the purchase was sent.
			assertEquals("[]", got.toString());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
