/*
 * Stand-in part: the home-screen API calls of the app's backend (see StubServer), answered from
 * /api/home.json: Z013001 (home functions and the user center's common functions) and LB001
 * (home banner pictures).
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

	private HomeApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("Z013001", HomeApi::functions);
		handlers.put("LB001", HomeApi::banners);
	}

	/**
	 * Z013001: dynamic_func "01" = home functions plus function_style ("1".."4"), "02" = the user
	 * center's common functions; paged under key functions.
	 */
	private static Map<String, Object> functions(Map<String, Object> request) {
		Map<String, Object> home = StubServer.data("home");
		String func = StubServer.param(request, "dynamic_func");
		if ("01".equals(func)) {
			Map<String, Object> reply = StubServer.page(request, "functions", (List<?>) home.get("functions"));
			reply.put("function_style", StubServer.functionStyle());
			return reply;
		}
		if ("02".equals(func)) {
			return StubServer.page(request, "functions", (List<?>) home.get("common_functions"));
		}
		return StubServer.fail(400, "未知的功能类型");
	}

	/** LB001: banner pictures {res_id, imgurl, title, id}, only a given hospital_code's; paged under key list. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> banners(Map<String, Object> request) {
		String hospital = StubServer.param(request, "hospital_code");
		List<Object> list = new ArrayList<Object>();
		for (Object o : (List<Object>) StubServer.data("home").get("banners")) {
			Map<String, Object> banner = (Map<String, Object>) o;
			if (hospital.isEmpty() || hospital.equals(banner.get("hospital_code"))) {
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				for (String key : new String[] {"res_id", "imgurl", "title", "id"}) {
					item.put(key, banner.get(key));
				}
				list.add(item);
			}
		}
		return StubServer.page(request, "list", list);
	}
}
