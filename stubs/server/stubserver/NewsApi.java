package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Activities (banner, sticky bar, activity center) from data.json, and the message lists: system
 * news from data.json (type 1) and the order-status messages the stand-in writes (type 2).
 */
class NewsApi {

    static void register(Map<String, BackendStub.Handler> routes) {
        routes.put("news/activity/top", r -> {
            for (JsonObject a : activities(r)) if (a.get("topFlag").getAsInt() == 1) return State.row("activity", a);
            return State.row();
        });
        routes.put("news/activity/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities(r)) if (r.num("position") == 0 || a.get("position").getAsInt() == r.num("position")) list.add(a);
            return r.page(list);
        });
        routes.put("news/list", r -> {
            State.Account me = r.user();
            int type = r.num("type") == 0 ? 1 : r.num("type");
            List<Map<String, Object>> list = new ArrayList<>();
            if (type == 1) {
                for (JsonElement e : r.s.data.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    list.add(State.row("newsId", n.get("newsId").getAsString(), "userNo", me.userNo, "orderNo", "",
                            "newsTitle", n.get("newsTitle").getAsString(), "newsContent", n.get("newsContent").getAsString(),
                            "createTime", System.currentTimeMillis() - n.get("daysAgo").getAsLong() * State.DAY, "type", 1));
                }
            }
            for (Map<String, Object> m : r.s.messages) {
                if (me.userNo.equals(m.get("userNo")) && Integer.valueOf(type).equals(m.get("type"))) list.add(m);
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("createTime")).reversed());
            return r.page(list);
        });
    }

    /** ActivityInfoBean rows; dates are days from today in data.json, the status follows them. */
    private static List<JsonObject> activities(Req r) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.s.data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            long start = now + a.remove("startDay").getAsLong() * State.DAY, end = now + a.remove("endDay").getAsLong() * State.DAY;
            a.addProperty("startTime", start);
            a.addProperty("endTime", end);
            a.addProperty("activityStatue", now >= start && now <= end ? 1 : 2);
            a.addProperty("activityCover", r.s.baseUrl + a.get("activityCover").getAsString());
            list.add(a);
        }
        return list;
    }
}
