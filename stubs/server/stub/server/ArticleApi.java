/*
 * Stand-in part: the article API calls of the app's backend (see StubServer), answered from
 * /api/article.json: Z002001 and Z002004 (a category's articles, paged, by class_id), Z002002
 * (one article under news), Z002003 (a weekly article under news and its sub-articles under list)
 * and Z002006 (one article under article). Pictures are served from /file/article/.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArticleApi {

	private ArticleApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("Z002001", ArticleApi::byClass);
		handlers.put("Z002004", ArticleApi::byClass);
		handlers.put("Z002002", request -> detail(request, "news"));
		handlers.put("Z002006", request -> detail(request, "article"));
		handlers.put("Z002003", ArticleApi::week);
	}

	/** Z002001 / Z002004: the list rows of class_id's articles (not sub-articles), paged under list. */
	private static Map<String, Object> byClass(Map<String, Object> request) {
		int classId = StubServer.intParam(request, "class_id", -1);
		if (classId < 0) {
			return StubServer.fail(400, "缺少分类");
		}
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> article : articles()) {
			if (number(article, "class_id") == classId && number(article, "parent_id") == 0) {
				rows.add(row(article));
			}
		}
		return StubServer.page(request, "list", rows);
	}

	/** Z002002 / Z002006: the article with the id sent, with its HTML body, under key. */
	private static Map<String, Object> detail(Map<String, Object> request, String key) {
		Map<String, Object> article = find(StubServer.intParam(request, "id", -1));
		if (article == null) {
			return StubServer.fail(400, "文章不存在");
		}
		Map<String, Object> reply = StubServer.ok();
		reply.put(key, body(article));
		return reply;
	}

	/** Z002003: the weekly article under news and the rows of its sub-articles under list. */
	private static Map<String, Object> week(Map<String, Object> request) {
		Map<String, Object> article = find(StubServer.intParam(request, "id", -1));
		if (article == null) {
			return StubServer.fail(400, "文章不存在");
		}
		List<Object> subs = new ArrayList<Object>();
		for (Map<String, Object> sub : articles()) {
			if (number(sub, "parent_id") == number(article, "id")) {
				subs.add(row(sub));
			}
		}
		Map<String, Object> reply = StubServer.ok();
		reply.put("news", body(article));
		reply.put("list", subs);
		return reply;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> articles() {
		return (List<Map<String, Object>>) StubServer.data("article").get("articles");
	}

	private static Map<String, Object> find(int id) {
		for (Map<String, Object> article : articles()) {
			if (number(article, "id") == id) {
				return article;
			}
		}
		return null;
	}

	private static long number(Map<String, Object> article, String key) {
		return ((Number) article.get(key)).longValue();
	}

	/** A list row: id, title, date, content (the summary), image_url. */
	private static Map<String, Object> row(Map<String, Object> article) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", article.get("id"));
		row.put("title", article.get("title"));
		row.put("date", article.get("date"));
		row.put("content", article.get("summary"));
		row.put("image_url", article.get("image_url"));
		return row;
	}

	/** A detail: id, title, date, image_url, content (the HTML body). */
	private static Map<String, Object> body(Map<String, Object> article) {
		Map<String, Object> detail = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"id", "title", "date", "image_url", "content"}) {
			detail.put(key, article.get(key));
		}
		return detail;
	}
}
