/*
 * Stand-in part: the update check of the app's backend (see StubServer), answered from
 * /api/update.json: U001001 (POSTed to /update, TX = http_config api_name) reports the current
 * release of the app and of its HTML5 resource zip for the software_id sent. The apk and zip
 * files it names are under stubs/data/file/update/.
 */
package stub.server;

import java.util.List;
import java.util.Map;

public final class UpdateApi {

	private UpdateApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("U001001", UpdateApi::check);
	}

	/**
	 * Test hook: the release that the server reports from now on (until StubServer.reset()):
	 * the app version, the oldest app version still allowed (older ones must update) and the
	 * zip version.
	 */
	public static void setRelease(String appVersion, String minVersion, String zipVersion) {
		Map<String, Object> release = release("rubik_patient_android");
		release.put("app_version", appVersion);
		release.put("min_version", minVersion);
		release.put("zip_version", zipVersion);
	}

	/**
	 * U001001: the release of the software_id sent. app_force_update is "F" (forced) when the
	 * app_version sent is older than the release's min_version, else "R" (optional).
	 */
	private static Map<String, Object> check(Map<String, Object> request) {
		Map<String, Object> release = release(StubServer.param(request, "software_id"));
		if (release == null) {
			return StubServer.fail(404, "未知的软件");
		}
		Map<String, Object> reply = StubServer.ok();
		for (String key : new String[] {"app_version", "app_url", "app_desc", "zip_version", "zip_url", "zip_desc", "zip_force_update"}) {
			reply.put(key, release.get(key));
		}
		String min = (String) release.get("min_version");
		reply.put("app_force_update", older(StubServer.param(request, "app_version"), min) ? "F" : "R");
		return reply;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> release(String softwareId) {
		for (Object o : (List<Object>) StubServer.data("update").get("releases")) {
			Map<String, Object> release = (Map<String, Object>) o;
			if (softwareId.equals(release.get("software_id"))) {
				return release;
			}
		}
		return null;
	}

	/** Whether version a is older than b, comparing the dotted parts as numbers. */
	private static boolean older(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = part(x, i) - part(y, i);
			if (d != 0) {
				return d < 0;
			}
		}
		return false;
	}

	private static int part(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
