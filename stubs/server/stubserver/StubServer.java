package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers (remote config, push registration pages, players API, crash reports),
 * listening on this machine's loopback on the ports the app's URLs name: 80 plain, 443 and 3006 with TLS.
 * stubs/hosts points the host names here. The TLS key is the trust store the tests' JVM is given
 * (javax.net.ssl.trustStore, made by the build). It serves config.json beside it, answers the players API
 * from scores.json, and records and prints every request it receives, https ones marked as such.
 */
public class StubServer implements HttpHandler {

	private static final Pattern PLAYER = Pattern.compile("/api/players/([^/?]*)");
	private static final Pattern SCORE = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
	private static final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private static final List<HttpServer> servers = new ArrayList<HttpServer>();

	private final File dir;
	private final Map<String, String> scores = new HashMap<String, String>();

	private StubServer(File dir) throws IOException {
		this.dir = dir;
		Matcher m = SCORE.matcher(read("scores.json"));
		while (m.find()) {
			scores.put(m.group(1), m.group(2));
		}
	}

	/** Starts the server once per JVM; the folder holding the data files is the system property stubs.dir + /server. */
	public static synchronized void start() throws IOException, GeneralSecurityException {
		if (!servers.isEmpty()) {
			return;
		}
		StubServer handler = new StubServer(new File(System.getProperty("stubs.dir", "stubs"), "server"));
		HttpsConfigurator tls = new HttpsConfigurator(tls());
		for (int port : new int[] { 80, 443, 3006 }) {
			InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
			HttpServer server = port == 80 ? HttpServer.create(address, 0) : HttpsServer.create(address, 0);
			if (server instanceof HttpsServer) {
				((HttpsServer) server).setHttpsConfigurator(tls);
			}
			server.createContext("/", handler);
			server.start();
			servers.add(server);
		}
		System.out.println("stub server: listening on 127.0.0.1:80, and with TLS on 443 and 3006");
	}

	private static SSLContext tls() throws IOException, GeneralSecurityException {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	/** Stops the server, for a run with the servers out of reach. */
	public static synchronized void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
	}

	/** What the server has received so far, one line a request: method, host, path, body. */
	public static List<String> received() {
		synchronized (received) {
			return new ArrayList<String>(received);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String line = exchange.getRequestMethod() + " " + (exchange instanceof HttpsExchange ? "https://" : "")
				+ exchange.getRequestHeaders().getFirst("Host")
				+ exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body);
		received.add(line);
		System.out.println("stub server: " + line);

		Matcher player = PLAYER.matcher(path);
		if (path.endsWith("/config.json")) {
			reply(exchange, 200, read("config.json"));
		} else if (path.endsWith("/reg.php") || path.endsWith("/report.php")) {
			reply(exchange, 200, "{\"success\":1}");
		} else if (player.matches()) {
			reply(exchange, 200, players(player.group(1), "revision=true".equals(query)));
		} else {
			reply(exchange, 404, "{\"error\":\"not found\"}");
		}
	}

	private synchronized String players(String id, boolean revision) {
		if (revision) {
			scores.remove(id);
			return "{\"message\":\"score revised\"}";
		}
		String score = scores.get(id);
		return score == null ? "{\"message\":\"no score stored\"}" : "[{\"score\":\"" + score + "\"}]";
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	private static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
