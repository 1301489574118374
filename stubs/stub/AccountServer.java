// Stand-in for the SDK maker's account server, not the real one (see the class comment).
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK maker's account server, not the real one: an HTTP server on loopback, on a
 * free port. gameparam=othersdkloginvalid: a session that is neither empty nor "0" is valid, and
 * each channel user (by user name, else by session) gets an account id of its own, 1, 2, ...;
 * gameparam=othersdkpayvalid: an order is unpaid unless a test's own call marks it paid.
 */
public class AccountServer {
	private final HttpServer server;
	private final Map<String, Integer> accounts = new HashMap<String, Integer>();
	private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer = answer(exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, answer.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
		});
		server.start();
	}

	/** the accountserver setting that points at this server */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/sdk?";
	}

	/** for a test's own call only */
	public void markPaid(String order) {
		paidOrders.add(order);
	}

	public void stop() {
		server.stop(0);
	}

	private String answer(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : String.valueOf(query).split("&")) {
			int at = pair.indexOf('=');
			if (at > 0) {
				params.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
			}
		}
		if ("othersdkloginvalid".equals(params.get("gameparam"))) {
			String session = params.get("sessionid");
			String user = params.get("username");
			if (session == null || session.isEmpty() || "0".equals(session)) {
				return "{\"status\":\"1\"}";
			}
			synchronized (accounts) {
				String key = user == null || user.isEmpty() ? session : user;
				if (!accounts.containsKey(key)) {
					accounts.put(key, accounts.size() + 1);
				}
				return "{\"status\":\"0\",\"accountid\":\"" + accounts.get(key) + "\"}";
			}
		}
		if ("othersdkpayvalid".equals(params.get("gameparam"))) {
			return "{\"status\":\"" + (paidOrders.contains(params.get("orderid")) ? "0" : "1") + "\"}";
		}
		return "{\"status\":\"1\"}";
	}
}
