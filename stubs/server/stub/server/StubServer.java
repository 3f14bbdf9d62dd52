/*
 * Stand-in for the app's backend server: a small HTTP server (JDK com.sun.net.httpserver) on
 * 127.0.0.1 that answers the app's API calls from made-up data files on the classpath
 * (/api/*.json, from stubs/data) and serves the files they name (/file/**).
 *
 * Wire protocol between the app's HttpClient and this server:
 * - Server 127.0.0.1, port from system property `stub.port` (default 18080). The app reads its
 *   addresses from res/raw/http_config: server_url=http://127.0.0.1:18080/api (main API),
 *   url=http://127.0.0.1:18080/update (update check), plus api_name, software_id, app_key,
 *   zip_version.
 * - Request: HTTP POST to server_url, body application/x-www-form-urlencoded; charset=UTF-8 with
 *   one field requestData=<JSON object>; header `K: <app_key>`. JSON keys: TX (API name, e.g.
 *   "Z013001"), D (device id), T ("1", Android), V (app version name), S (session id, "" when
 *   logged out), software_id, plus the call's own params (e.g. dynamic_func, page_no (from 1),
 *   page_size).
 * - Response: HTTP 200, body one flat JSON object: R (int; 200 = ok, else failure: 401/403 =
 *   session invalid, 400 = bad params, 404 = unknown API, 500 = server error), M (message, always
 *   present; on failure the Chinese text the app toasts), page_count (int, total pages of a paged
 *   list; 0 or absent = one page) and the API's data keys beside them (functions, list, ...).
 *   The app hands the whole object to its parser.
 * - Paging: page_no starts at 1; page_count = ceil(total / page_size), 0 for an empty list.
 * - Update check: the same form (TX = http_config api_name, with app_version, zip_version) POSTed
 *   to /update; flat reply {R, app_version, app_url, app_desc, app_force_update, zip_version,
 *   zip_url, zip_desc, zip_force_update}. Here /update dispatches by TX like /api.
 * - Files: GET /file/<path> serves stubs/data/file/<path> with a content type by extension.
 *   Tests point the JVM's http.proxyHost/proxyPort here, so the app's fixed LAN image addresses
 *   (e.g. http://192.168.0.12:8080/file/style/style03/DepDoc.png) arrive as proxy requests with
 *   an absolute URI and are served by the URI's path the same way. Nothing is ever fetched from
 *   elsewhere.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

	/** Answers one API call: gets the parsed requestData, returns the reply (see ok / fail). */
	public interface Handler {
		Map<String, Object> handle(Map<String, Object> request);
	}

	private static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();
	private static final Map<String, Object> DATA = new HashMap<String, Object>();
	private static final List<String> REQUESTS = new ArrayList<String>();
	private static HttpServer server;
	private static ExecutorService executor;
	private static int port = Integer.getInteger("stub.port", 18080);
	private static volatile String functionStyle;

	static {
		// Each area registers its API names here.
		HomeApi.register(HANDLERS);
		UserApi.register(HANDLERS);
		ArticleApi.register(HANDLERS);
		MoreApi.register(HANDLERS);
		UpdateApi.register(HANDLERS);
		SymptomApi.register(HANDLERS);
		HospitalApi.register(HANDLERS);
		EncyclopediaApi.register(HANDLERS);
	}

	private StubServer() {
	}

	/** Starts the server once per JVM and returns its port; later calls return the same port. */
	public static synchronized int start() {
		if (server != null) {
			return port;
		}
		port = Integer.getInteger("stub.port", 18080);
		reset();
		clearRequests();
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("stub server cannot listen on 127.0.0.1:" + port, e);
		}
		server.createContext("/api", StubServer::api);
		server.createContext("/update", StubServer::api);
		server.createContext("/file/", StubServer::file);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.start();
		return port;
	}

	public static synchronized boolean running() {
		return server != null;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	/** Reloads every data file (dropping changes made by calls) and clears test settings. */
	public static void reset() {
		synchronized (DATA) {
			DATA.clear();
		}
		functionStyle = null;
	}

	/** Test hook: the function_style that Z013001 dynamic_func "01" reports; null = the data's. */
	public static void setFunctionStyle(String style) {
		functionStyle = style;
	}

	/** The function_style that Z013001 dynamic_func "01" reports. */
	public static String functionStyle() {
		return functionStyle != null ? functionStyle : (String) data("home").get("function_style");
	}

	/** The TX names received so far, in order. */
	public static List<String> requests() {
		synchronized (REQUESTS) {
			return new ArrayList<String>(REQUESTS);
		}
	}

	public static void clearRequests() {
		synchronized (REQUESTS) {
			REQUESTS.clear();
		}
	}

	// ---- helpers for handlers ----

	/**
	 * The parsed data file /api/<name>.json, loaded once until reset(); handlers may change it.
	 * Addresses written as http://127.0.0.1:18080 follow the port in use.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> data(String name) {
		synchronized (DATA) {
			Map<String, Object> map = (Map<String, Object>) DATA.get(name);
			if (map == null) {
				InputStream in = StubServer.class.getResourceAsStream("/api/" + name + ".json");
				if (in == null) {
					throw new IllegalStateException("missing data file /api/" + name + ".json");
				}
				try {
					String text = new String(readAll(in), StandardCharsets.UTF_8);
					map = (Map<String, Object>) Json.parse(text.replace("127.0.0.1:18080", "127.0.0.1:" + port));
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
				DATA.put(name, map);
			}
			return map;
		}
	}

	public static Map<String, Object> ok() {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("R", 200);
		reply.put("M", "成功");
		return reply;
	}

	public static Map<String, Object> fail(int code, String message) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("R", code);
		reply.put("M", message);
		return reply;
	}

	/** A string param, or "" when absent. */
	public static String param(Map<String, Object> request, String key) {
		Object v = request.get(key);
		return v == null ? "" : v.toString();
	}

	/** An int param (number or numeric string), or def when absent or not a number. */
	public static int intParam(Map<String, Object> request, String key, int def) {
		Object v = request.get(key);
		if (v instanceof Number) {
			return ((Number) v).intValue();
		}
		try {
			return v == null ? def : Integer.parseInt(v.toString().trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * An ok reply with the page of items that page_no / page_size select under key, and
	 * page_count. Without page_size all items are one page.
	 */
	public static Map<String, Object> page(Map<String, Object> request, String key, List<?> items) {
		int size = intParam(request, "page_size", 0);
		int no = Math.max(1, intParam(request, "page_no", 1));
		if (size <= 0) {
			size = Math.max(1, items.size());
		}
		int from = Math.min(items.size(), (no - 1) * size);
		Map<String, Object> reply = ok();
		reply.put("page_count", (items.size() + size - 1) / size);
		reply.put(key, new ArrayList<Object>(items.subList(from, Math.min(items.size(), from + size))));
		return reply;
	}

	// ---- HTTP ----

	@SuppressWarnings("unchecked")
	private static void api(HttpExchange ex) throws IOException {
		Map<String, Object> reply;
		Map<String, Object> request = null;
		try {
			String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
			String data = formField(body, "requestData");
			Object parsed = data == null ? null : Json.parse(data);
			if (parsed instanceof Map) {
				request = (Map<String, Object>) parsed;
			}
		} catch (IllegalArgumentException e) {
			request = null;
		}
		if (request == null || param(request, "TX").isEmpty()) {
			reply = fail(400, "请求数据格式错误");
		} else {
			String tx = param(request, "TX");
			synchronized (REQUESTS) {
				REQUESTS.add(tx);
			}
			Handler handler = HANDLERS.get(tx);
			try {
				reply = handler == null ? fail(404, "未知接口") : handler.handle(request);
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply = fail(500, "服务器错误");
			}
		}
		send(ex, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static void file(HttpExchange ex) throws IOException {
		// For a proxy request the URI is absolute; its path is what counts.
		String path = ex.getRequestURI().getPath();
		InputStream in = null;
		if (path != null && !path.endsWith("/") && !path.contains("..")) {
			in = StubServer.class.getResourceAsStream(path);
		}
		if (in == null) {
			send(ex, 404, "text/plain; charset=UTF-8", "404 文件不存在".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 200, contentType(path), readAll(in));
	}

	private static String contentType(String path) {
		String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
		switch (ext) {
			case "png": return "image/png";
			case "jpg":
			case "jpeg": return "image/jpeg";
			case "gif": return "image/gif";
			case "html":
			case "htm": return "text/html; charset=UTF-8";
			case "js": return "application/javascript; charset=UTF-8";
			case "css": return "text/css; charset=UTF-8";
			case "json": return "application/json; charset=UTF-8";
			case "apk": return "application/vnd.android.package-archive";
			case "zip": return "application/zip";
			default: return "application/octet-stream";
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String formField(String body, String name) throws UnsupportedEncodingException {
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && name.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		return null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
