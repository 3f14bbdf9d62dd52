/*
 * Stand-in part: the hospital-navigation API call of the app's backend (see StubServer), answered
 * from /api/hospital.json: Z009005 (places near a position: flag 1 drugstores, 2 hotels, 3 banks,
 * 4 stations).
 */
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HospitalApi {

	/** Places farther than this from the position asked about are not near it. */
	private static final double RADIUS_METRES = 3000;

	private HospitalApi() {
	}

	static void register(Map<String, StubServer.Handler> handlers) {
		handlers.put("Z009005", HospitalApi::nearby);
	}

	/**
	 * Z009005: the places of category flag within RADIUS_METRES of latitude / longitude, nearest
	 * first, each with its distance in metres; paged under key hospitalList.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> nearby(Map<String, Object> request) {
		int flag = StubServer.intParam(request, "flag", 0);
		Object lat = request.get("latitude");
		Object lng = request.get("longitude");
		if (flag < 1 || flag > 4 || !(lat instanceof Number) || !(lng instanceof Number)) {
			return StubServer.fail(400, "参数错误");
		}
		double latitude = ((Number) lat).doubleValue();
		double longitude = ((Number) lng).doubleValue();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Object o : (List<Object>) StubServer.data("hospital").get("places")) {
			Map<String, Object> place = (Map<String, Object>) o;
			if (((Number) place.get("category")).intValue() != flag) {
				continue;
			}
			double metres = distance(latitude, longitude, ((Number) place.get("latitude")).doubleValue(),
					((Number) place.get("longitude")).doubleValue());
			if (metres <= RADIUS_METRES) {
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				for (String key : new String[] {"id", "name", "address", "phone", "latitude", "longitude"}) {
					item.put(key, place.get(key));
				}
				item.put("distance", (int) Math.round(metres));
				list.add(item);
			}
		}
		list.sort(Comparator.comparingInt(item -> (Integer) item.get("distance")));
		return StubServer.page(request, "hospitalList", list);
	}

	/** Great-circle distance in metres. */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dLat = p2 - p1, dLng = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
