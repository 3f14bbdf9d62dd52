/*
 * Stand-in part: the "more" calls of the app's backend (see StubServer), kept in
 * /api/more.json: U001022 (feedback) stores what the user sends.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MoreApi {

	private MoreApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("U001022", MoreApi::feedback);
	}

	/** U001022: stores {contact_way, problem, device, time}; both texts are required. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> feedback(Map<String, Object> request) {
		String contact = StubServer.param(request, "contact_way").trim();
		String problem = StubServer.param(request, "problem").trim();
		if (contact.isEmpty() || problem.isEmpty()) {
			return StubServer.fail(400, "请填写反馈内容和联系方式");
		}
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("contact_way", contact);
		item.put("problem", problem);
		item.put("device", StubServer.param(request, "D"));
		item.put("time", System.currentTimeMillis());
		List<Object> list = (List<Object>) StubServer.data("more").get("feedbacks");
		synchronized (list) {
			list.add(item);
		}
		return StubServer.ok();
	}

	/** Test hook: the feedback stored so far (since StubServer.reset()). */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> feedbacks() {
		List<Object> list = (List<Object>) StubServer.data("more").get("feedbacks");
		synchronized (list) {
			return new ArrayList<Map<String, Object>>((List<Map<String, Object>>) (List<?>) list);
		}
	}
}
