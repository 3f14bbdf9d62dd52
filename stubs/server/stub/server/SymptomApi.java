/*
 * Stand-in part: the symptom checker's API calls of the app's backend (see StubServer), answered
 * from /api/symptom.json: Z010001 (body parts), Z010002 (symptoms of a body part for a sex and
 * age), Z010008 (questionnaire of a symptom) and Z010006 (possible diseases, ranked by the
 * symptoms and answers sent).
 */
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SymptomApi {

	private SymptomApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("Z010001", SymptomApi::bodies);
		handlers.put("Z010002", SymptomApi::symptoms);
		handlers.put("Z010008", SymptomApi::questions);
		handlers.put("Z010006", SymptomApi::diseases);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(String key) {
		return (List<Map<String, Object>>) StubServer.data("symptom").get(key);
	}

	/** Z010001: every body part {id, name}, paged under list. */
	private static Map<String, Object> bodies(Map<String, Object> request) {
		return StubServer.page(request, "list", rows("bodies"));
	}

	/**
	 * Z010002: the symptoms {id, symptom, have_question} of body part human_body_id that fit sex
	 * ("M"/"F") and age; paged under list.
	 */
	private static Map<String, Object> symptoms(Map<String, Object> request) {
		long body = StubServer.intParam(request, "human_body_id", 0);
		String sex = StubServer.param(request, "sex");
		int age = StubServer.intParam(request, "age", 0);
		if (!"M".equals(sex) && !"F".equals(sex)) {
			return StubServer.fail(400, "性别参数错误");
		}
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> s : rows("symptoms")) {
			if (ids(s.get("body_ids")).contains(body) && fits(s, sex, age)) {
				list.add(pick(s, "id", "symptom", "have_question"));
			}
		}
		return StubServer.page(request, "list", list);
	}

	/**
	 * Z010008: the questions {id, title, seq, list1 [{id, content, seq}]} of symptom id for sex
	 * ("1" male, "2" female); paged under list, in stored order (the app sorts by seq).
	 */
	private static Map<String, Object> questions(Map<String, Object> request) {
		long symptom = StubServer.intParam(request, "id", 0);
		String sex = StubServer.param(request, "sex");
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> q : rows("questions")) {
			String only = String.valueOf(q.get("sex"));
			if (((Number) q.get("symptom_id")).longValue() == symptom && (only.isEmpty() || only.equals(sex))) {
				list.add(pick(q, "id", "title", "seq", "list1"));
			}
		}
		return StubServer.page(request, "list", list);
	}

	/**
	 * Z010006: diseases {id, name, key, class_path, is_hurry} that fit sex and age and share at
	 * least one symptom of symptom_id_list; ranked by 2 points per shared symptom plus 1 per
	 * matching answer of question_option_id_list (both JSON array texts), then by id; paged
	 * under list.
	 */
	private static Map<String, Object> diseases(Map<String, Object> request) {
		String sex = StubServer.param(request, "sex");
		int age = StubServer.intParam(request, "age", 0);
		Set<Long> symptoms;
		Set<Long> options;
		try {
			symptoms = ids(Json.parse(StubServer.param(request, "symptom_id_list")));
			options = ids(Json.parse(StubServer.param(request, "question_option_id_list")));
		} catch (RuntimeException e) {
			return StubServer.fail(400, "症状参数错误");
		}
		List<Object[]> ranked = new ArrayList<Object[]>();
		for (Map<String, Object> d : rows("diseases")) {
			if (!fits(d, sex, age)) {
				continue;
			}
			int shared = 0;
			for (Long id : ids(d.get("symptom_ids"))) {
				shared += symptoms.contains(id) ? 1 : 0;
			}
			if (shared == 0) {
				continue;
			}
			int score = 2 * shared;
			for (Long id : ids(d.get("option_ids"))) {
				score += options.contains(id) ? 1 : 0;
			}
			ranked.add(new Object[] {score, d});
		}
		Collections.sort(ranked, (a, b) -> {
			int c = Integer.compare((Integer) b[0], (Integer) a[0]);
			return c != 0 ? c : Long.compare(id(a[1]), id(b[1]));
		});
		List<Object> list = new ArrayList<Object>();
		for (Object[] r : ranked) {
			list.add(pick(r[1], "id", "name", "key", "class_path", "is_hurry"));
		}
		return StubServer.page(request, "list", list);
	}

	@SuppressWarnings("unchecked")
	private static long id(Object row) {
		return ((Number) ((Map<String, Object>) row).get("id")).longValue();
	}

	/** Whether a row's sex ("" = both) and age range admit the asker. */
	private static boolean fits(Map<String, Object> row, String sex, int age) {
		String only = String.valueOf(row.get("sex"));
		return (only.isEmpty() || only.equals(sex))
				&& age >= ((Number) row.get("age_min")).intValue() && age <= ((Number) row.get("age_max")).intValue();
	}

	/** The numbers of a JSON array as longs (numbers or numeric strings); empty for null. */
	private static Set<Long> ids(Object array) {
		Set<Long> ids = new HashSet<Long>();
		if (array instanceof List) {
			for (Object o : (List<?>) array) {
				ids.add(o instanceof Number ? ((Number) o).longValue() : Long.parseLong(o.toString().trim()));
			}
		} else if (array != null) {
			throw new IllegalArgumentException("not an array: " + array);
		}
		return ids;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> pick(Object row, String... keys) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		for (String key : keys) {
			item.put(key, ((Map<String, Object>) row).get(key));
		}
		return item;
	}
}
