/*
 * Stand-in part: the user-account API calls of the app's backend (see StubServer), kept in
 * /api/user.json plus what the calls add: U001016 (SMS verification code), U001013 (register),
 * U001015 (reset a forgotten password), U001014 (login), U001006 (edit profile) and U001005
 * (change password). It keeps the registered users, the codes it issued and the sessions; the
 * password the app sends (AES-encrypted) is compared as an opaque string. Refusals answer R 400
 * with a message; an unknown session answers R 401.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class UserApi {

	private static final Random RANDOM = new Random();

	private UserApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("U001016", UserApi::sendCode);
		handlers.put("U001013", UserApi::signUp);
		handlers.put("U001015", UserApi::resetPassword);
		handlers.put("U001014", UserApi::login);
		handlers.put("U001006", UserApi::updateInfo);
		handlers.put("U001005", UserApi::updatePassword);
	}

	/** Test hook: the last code sent to phone for type "0" (register) or "1" (forgot), or null. */
	public static String issuedCode(String phone, String type) {
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			return (String) table(data, "codes").get(type + ":" + phone);
		}
	}

	/** U001016 {type, phone}: "0" only for a new phone, "1" only for a registered one. */
	private static Map<String, Object> sendCode(Map<String, Object> request) {
		String type = StubServer.param(request, "type");
		String phone = StubServer.param(request, "phone");
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			if (!"0".equals(type) && !"1".equals(type)) {
				return StubServer.fail(400, "验证码类型错误");
			}
			if ("0".equals(type) && user(data, phone) != null) {
				return StubServer.fail(400, "该手机号已注册");
			}
			if ("1".equals(type) && user(data, phone) == null) {
				return StubServer.fail(400, "该手机号未注册");
			}
			table(data, "codes").put(type + ":" + phone, String.format("%06d", RANDOM.nextInt(1000000)));
			return StubServer.ok();
		}
	}

	/** U001013 {phone, valid, password}: a new user, with the code sent for registering. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> signUp(Map<String, Object> request) {
		String phone = StubServer.param(request, "phone");
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			if (user(data, phone) != null) {
				return StubServer.fail(400, "该手机号已注册");
			}
			Map<String, Object> refused = useCode(data, "0", phone, StubServer.param(request, "valid"));
			if (refused != null) {
				return refused;
			}
			Map<String, Object> user = new LinkedHashMap<String, Object>();
			List<Object> users = (List<Object>) data.get("users");
			user.put("phone", phone);
			user.put("password", StubServer.param(request, "password"));
			user.put("user_id", "U" + (10001 + users.size()));
			user.put("open_id", "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
			user.put("push_account", "push" + phone);
			users.add(user);
			return StubServer.ok();
		}
	}

	/** U001015 {phone, valid, password}: a registered user's new password, with the code sent for it. */
	private static Map<String, Object> resetPassword(Map<String, Object> request) {
		String phone = StubServer.param(request, "phone");
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			Map<String, Object> user = user(data, phone);
			if (user == null) {
				return StubServer.fail(400, "该手机号未注册");
			}
			Map<String, Object> refused = useCode(data, "1", phone, StubServer.param(request, "valid"));
			if (refused != null) {
				return refused;
			}
			user.put("password", StubServer.param(request, "password"));
			endSessions(data, phone);
			return StubServer.ok();
		}
	}

	/** U001014 {login_name, password}: a new session S, the profile under user, and push_account. */
	private static Map<String, Object> login(Map<String, Object> request) {
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			Map<String, Object> user = user(data, StubServer.param(request, "login_name"));
			if (user == null) {
				return StubServer.fail(400, "该手机号未注册");
			}
			if (!StubServer.param(request, "password").equals(user.get("password"))) {
				return StubServer.fail(400, "密码错误");
			}
			String session = UUID.randomUUID().toString().replace("-", "");
			table(data, "sessions").put(session, user.get("phone"));
			Map<String, Object> profile = new LinkedHashMap<String, Object>();
			for (String key : new String[] {"user_id", "open_id", "name", "sex", "id_card", "treate_card", "address"}) {
				profile.put(key, user.containsKey(key) ? user.get(key) : "");
			}
			Map<String, Object> reply = StubServer.ok();
			reply.put("user", profile);
			reply.put("push_account", user.get("push_account"));
			reply.put("S", session);
			return reply;
		}
	}

	/** U001006 {name, treate_card, id_card, sex} of the session's user. */
	private static Map<String, Object> updateInfo(Map<String, Object> request) {
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			Map<String, Object> user = sessionUser(data, request);
			if (user == null) {
				return StubServer.fail(401, "登录已失效，请重新登录");
			}
			String sex = StubServer.param(request, "sex");
			if (!"1".equals(sex) && !"2".equals(sex)) {
				return StubServer.fail(400, "性别错误");
			}
			for (String key : new String[] {"name", "treate_card", "id_card", "sex"}) {
				user.put(key, StubServer.param(request, key));
			}
			return StubServer.ok();
		}
	}

	/** U001005 {old_psw, new_psw} of the session's user; the user's sessions end. */
	private static Map<String, Object> updatePassword(Map<String, Object> request) {
		Map<String, Object> data = StubServer.data("user");
		synchronized (data) {
			Map<String, Object> user = sessionUser(data, request);
			if (user == null) {
				return StubServer.fail(401, "登录已失效，请重新登录");
			}
			if (!StubServer.param(request, "old_psw").equals(user.get("password"))) {
				return StubServer.fail(400, "原密码错误");
			}
			user.put("password", StubServer.param(request, "new_psw"));
			endSessions(data, (String) user.get("phone"));
			return StubServer.ok();
		}
	}

	// The codes issued ("<type>:<phone>" → code) and the sessions (id → phone) live beside the
	// users in the data map, so StubServer.reset() drops them too.
	@SuppressWarnings("unchecked")
	private static Map<String, Object> table(Map<String, Object> data, String name) {
		Map<String, Object> table = (Map<String, Object>) data.get(name);
		if (table == null) {
			table = new LinkedHashMap<String, Object>();
			data.put(name, table);
		}
		return table;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> user(Map<String, Object> data, String phone) {
		for (Object o : (List<Object>) data.get("users")) {
			if (phone.equals(((Map<String, Object>) o).get("phone"))) {
				return (Map<String, Object>) o;
			}
		}
		return null;
	}

	private static Map<String, Object> sessionUser(Map<String, Object> data, Map<String, Object> request) {
		Object phone = table(data, "sessions").get(StubServer.param(request, "S"));
		return phone == null ? null : user(data, (String) phone);
	}

	/** Null when code is the one issued (it is then used up), else the refusal. */
	private static Map<String, Object> useCode(Map<String, Object> data, String type, String phone, String code) {
		Map<String, Object> codes = table(data, "codes");
		if (!codes.containsKey(type + ":" + phone)) {
			return StubServer.fail(400, "请先获取验证码");
		}
		if (!codes.get(type + ":" + phone).equals(code)) {
			return StubServer.fail(400, "验证码错误");
		}
		codes.remove(type + ":" + phone);
		return null;
	}

	private static void endSessions(Map<String, Object> data, String phone) {
		table(data, "sessions").values().removeIf(phone::equals);
	}
}
