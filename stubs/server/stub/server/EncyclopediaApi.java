/*
 * Stand-in part: the health encyclopedia's API calls of the app's backend (see StubServer),
 * answered from /api/encyclopedia.json: diseases (Z001001..Z001006, Z001010), vaccines (Z001008,
 * Z001009), first aid (Z005001..Z005004), checks (Z006001..Z006005) and drugs (Z008001..Z008006);
 * the body parts (Z010001) are SymptomApi's.
 */
package stub.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EncyclopediaApi {

	private EncyclopediaApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("Z001001", r -> list(r, "disease_classes", null, null, "id", "class_name", "class_path"));
		handlers.put("Z001002", r -> list(r, "disease_subclasses", "fid", "class_fid", "id", "class_name", "class_path"));
		handlers.put("Z001003", r -> list(r, "diseases", "class_id", "class_id", "id", "name"));
		handlers.put("Z001010", r -> list(r, "diseases", "body_ids", "human_body_id", "id", "name"));
		handlers.put("Z001004", r -> search(r, "diseases"));
		handlers.put("Z001006", r -> detail(r, "diseases", "disease", "introduction", "class_name",
				"reason_description", "symptom_description", "checking", "diagnosis", "prevention", "concurrent", "treatment"));
		handlers.put("Z001008", EncyclopediaApi::vaccines);
		handlers.put("Z001009", r -> detail(r, "vaccines", "bacterin", "introduction", "target", "schedule", "method",
				"reaction", "contraindication", "precautions", "remark"));
		handlers.put("Z005001", r -> list(r, "first_aid_classes", null, null, "id", "name"));
		handlers.put("Z005002", r -> list(r, "first_aids", "class_id", "class_id", "id", "name"));
		handlers.put("Z005003", r -> search(r, "first_aids"));
		handlers.put("Z005004", r -> detail(r, "first_aids", "firstaid", "id", "name", "content"));
		handlers.put("Z006001", r -> list(r, "check_classes", null, null, "id", "name"));
		handlers.put("Z006002", r -> list(r, "check_subclasses", "fid", "class_id", "id", "name"));
		handlers.put("Z006003", r -> list(r, "checks", "class_id", "class_id", "id", "name"));
		handlers.put("Z006004", r -> search(r, "checks"));
		handlers.put("Z006005", r -> detail(r, "checks", "fullcheck", "id", "name", "item_reference", "item_value",
				"item_description"));
		handlers.put("Z008001", r -> list(r, "drug_classes", "parent", "parent", "id", "name", "relation_id"));
		handlers.put("Z008002", EncyclopediaApi::drugClass);
		handlers.put("Z008003", r -> detail(r, "drugs", "drug", "common_name", "component", "indication", "dosage",
				"adverse_reactions", "contraindications", "precautions", "forensic_classification"));
		handlers.put("Z008004", r -> search(r, "drugs"));
		handlers.put("Z008005", r -> list(r, "drug_top_classes", null, null, "id", "name"));
		handlers.put("Z008006", r -> list(r, "drugs", "top_class", "class_id", "id", "name"));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> table(String name) {
		return (List<Map<String, Object>>) StubServer.data("encyclopedia").get(name);
	}

	private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		for (String key : keys) {
			if (row.get(key) != null) {
				item.put(key, row.get(key));
			}
		}
		return item;
	}

	/** The row's field equals the param (a list field: contains it); "parent" with no param means 0. */
	private static boolean matches(Map<String, Object> row, String field, String value) {
		Object v = row.get(field);
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				if (String.valueOf(o).equals(value)) {
					return true;
				}
			}
			return false;
		}
		return String.valueOf(v).equals(value);
	}

	/**
	 * A paged list of the table's rows whose field matches the request param (all rows when field is
	 * null), with the given keys.
	 */
	private static Map<String, Object> list(Map<String, Object> request, String name, String field, String param,
			String... keys) {
		String value = param == null ? null : StubServer.param(request, param);
		if ("parent".equals(param) && value.isEmpty()) {
			value = "0";
		} else if (param != null && value.isEmpty()) {
			return StubServer.fail(400, "缺少参数" + param);
		}
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> row : table(name)) {
			if (field == null || matches(row, field, value)) {
				items.add(pick(row, keys));
			}
		}
		return StubServer.page(request, "list", items);
	}

	/** Rows whose name contains the keyword, paged; an empty keyword is refused. */
	private static Map<String, Object> search(Map<String, Object> request, String name) {
		String keyword = StubServer.param(request, "keyword").trim();
		if (keyword.isEmpty()) {
			return StubServer.fail(400, "请输入搜索关键词");
		}
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> row : table(name)) {
			if (String.valueOf(row.get("name")).contains(keyword)) {
				items.add(pick(row, "id", "name"));
			}
		}
		return StubServer.page(request, "list", items);
	}

	/** The row with the id sent, under key, with the given keys; class_name is the disease's department. */
	private static Map<String, Object> detail(Map<String, Object> request, String name, String key, String... keys) {
		String id = StubServer.param(request, "id");
		for (Map<String, Object> row : table(name)) {
			if (String.valueOf(row.get("id")).equals(id)) {
				Map<String, Object> item = pick(row, keys);
				if (row.get("class_id") != null && "diseases".equals(name)) {
					for (Map<String, Object> cls : table("disease_subclasses")) {
						if (cls.get("id").equals(row.get("class_id"))) {
							item.put("class_name", cls.get("class_name"));
						}
					}
				}
				Map<String, Object> reply = StubServer.ok();
				reply.put(key, item);
				return reply;
			}
		}
		return StubServer.fail(404, "未找到相关内容");
	}

	/**
	 * Z008002: the children of the drug class (class_id, relation_id). Subclasses come with flag 1,
	 * otherwise the class's drugs with flag 0.
	 */
	private static Map<String, Object> drugClass(Map<String, Object> request) {
		String classId = StubServer.param(request, "class_id");
		String relationId = StubServer.param(request, "relation_id");
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> row : table("drug_classes")) {
			if (matches(row, "parent", classId) && matches(row, "relation_id", relationId)) {
				items.add(pick(row, "id", "name", "relation_id"));
			}
		}
		int flag = items.isEmpty() ? 0 : 1;
		if (items.isEmpty()) {
			for (Map<String, Object> row : table("drugs")) {
				if (matches(row, "class_id", classId)) {
					Map<String, Object> item = pick(row, "id", "name");
					item.put("relation_id", Long.valueOf(relationId.isEmpty() ? "0" : relationId));
					items.add(item);
				}
			}
		}
		Map<String, Object> reply = StubServer.page(request, "list", items);
		reply.put("flag", flag);
		return reply;
	}

	/**
	 * Z001008: the vaccines due within scope months of the birth date (year, month, day), each with
	 * its date (yyyy-MM-dd) and month age, in order.
	 */
	private static Map<String, Object> vaccines(Map<String, Object> request) {
		int year = StubServer.intParam(request, "year", 0);
		int month = StubServer.intParam(request, "month", 0);
		int day = StubServer.intParam(request, "day", 0);
		int scope = StubServer.intParam(request, "scope", 0);
		if (year <= 0 || month < 1 || month > 12 || day < 1 || day > 31 || scope <= 0) {
			return StubServer.fail(400, "请选择正确的出生日期");
		}
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> row : table("vaccines")) {
			int age = ((Number) row.get("month_age")).intValue();
			if (age <= scope) {
				Calendar date = Calendar.getInstance();
				date.clear();
				date.set(year, month - 1, day);
				date.add(Calendar.MONTH, age);
				Map<String, Object> item = pick(row, "id", "name");
				item.put("date", String.format("%tF", date));
				item.put("date1", age == 0 ? "出生时" : age + "月龄");
				items.add(item);
			}
		}
		return StubServer.page(request, "list", items);
	}
}
