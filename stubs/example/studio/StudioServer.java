// Stand-in for the studio's server (studio.example/php_general), which tells the game which of the
// studio's apps to promote. It runs on the JDK's HTTP server, on a free port of this machine.
package example.studio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers from apps.txt beside it (one "app_id,name" line an app, in the order they are promoted)
 * and serves icon.png as every app's icon:
 * orderAppsToPromote.php gives the ids comma-separated, promotionsEnabled.php "1" while the list
 * holds an app and "0" otherwise, and appIconUrl.php (app_id) "iconUrl,name", or 404 for an app
 * that is not listed.
 */
public class StudioServer
{
	/**
	 * The folder of apps.txt and icon.png, from the project's folder.
	 */
	public static final File folder = new File("stubs/example/studio");

	HttpServer server;
	Map<String, String> names = new LinkedHashMap<String, String>();

	public static StudioServer start() throws IOException
	{
		StudioServer studio = new StudioServer();
		for (String line : Files.readAllLines(new File(folder, "apps.txt").toPath(), StandardCharsets.UTF_8))
		{
			int comma = line.indexOf(',');
			if (comma > 0)
				studio.names.put(line.substring(0, comma).trim(), line.substring(comma + 1).trim());
		}
		studio.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		studio.server.createContext("/", studio::answer);
		studio.server.start();
		return studio;
	}

	/**
	 * e.g. "http://127.0.0.1:40123", the value the game's ServerAddress setting takes.
	 */
	public String address()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	void answer(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String name = path.equals("/php_general/appIconUrl.php") ? names.get(appId(exchange)) : null;
		if (path.equals("/php_general/orderAppsToPromote.php"))
			send(exchange, 200, String.join(",", names.keySet()).getBytes(StandardCharsets.UTF_8));
		else if (path.equals("/php_general/promotionsEnabled.php"))
			send(exchange, 200, (names.isEmpty() ? "0" : "1").getBytes(StandardCharsets.UTF_8));
		else if (name != null)
			send(exchange, 200, (address() + "/icon.png," + name).getBytes(StandardCharsets.UTF_8));
		else if (path.equals("/icon.png"))
			send(exchange, 200, Files.readAllBytes(new File(folder, "icon.png").toPath()));
		else
			send(exchange, 404, new byte[0]);
	}

	/**
	 * The app_id parameter, from the form body of a POST or from the query.
	 */
	static String appId(HttpExchange exchange) throws IOException
	{
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&" + exchange.getRequestURI().getRawQuery();
		for (String pair : form.split("&"))
			if (pair.startsWith("app_id="))
				return URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
		return "";
	}

	static void send(HttpExchange exchange, int code, byte[] body) throws IOException
	{
		exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
