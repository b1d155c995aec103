package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in.
 * Catalogue and service: games with their systems, districts, levels and training types; the app
 * version; customer-service questions; feedback.
 */
class ServiceApi {

    static void register(Map<String, BackendStub.Handler> routes) {
        routes.put("game/list", ServiceApi::games);
        // one path for systems (by gameId) and for the districts of one system (by gameSysId)
        routes.put("game/sys/list", r -> {
            JsonArray systems = game(r).getAsJsonArray("sysList");
            if (r.num("gameSysId") == 0) return State.row("list", systems);
            for (JsonElement s : systems) {
                if (s.getAsJsonObject().get("gameSysId").getAsInt() == r.num("gameSysId")) return State.row("list", s.getAsJsonObject().get("districtList"));
            }
            throw Req.fail("游戏区服不存在");
        });
        // one path for levels (by gameId) and for the stars of one level (by levelId)
        routes.put("game/level/list", r -> {
            JsonArray levels = game(r).getAsJsonArray("levelList");
            if (r.num("levelId") == 0) return State.row("list", levels);
            for (JsonElement l : levels) {
                if (l.getAsJsonObject().get("gameLevelId").getAsInt() == r.num("levelId")) return State.row("list", l.getAsJsonObject().get("starList"));
            }
            throw Req.fail("段位不存在");
        });
        routes.put("game/type/list", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : game(r).getAsJsonArray("orderTypeList")) types.addAll(t.getAsJsonObject().getAsJsonArray("trainTypeList"));
            return State.row("list", types);
        });
        routes.put("game/info/list", r -> State.row("levelList", game(r).get("levelList"), "orderTypeList", game(r).get("orderTypeList")));
        routes.put("app/verson/get", r -> {
            JsonObject v = r.s.data.getAsJsonObject("version").deepCopy();
            v.addProperty("versionUrl", r.s.baseUrl + BackendStub.APK);
            return State.row("appVerson", v);
        });
        // hot, publish, take, software, academy, finance questions (types 1-6)
        routes.put("front/user/customer/service/list", r -> {
            String[] keys = {"onelist", "twolist", "threelist", "fourlist", "fivelist", "sixlist"};
            Map<String, Object> out = State.row();
            for (int i = 0; i < keys.length; i++) out.put(keys[i], questions(r, i + 1, 0, ""));
            return out;
        });
        // one path for a type's list, one answer (customerServiceId) and a search (question)
        routes.put("front/user/customer/service", r -> r.page(questions(r, r.num("type"), r.num("customerServiceId"), r.str("question"))));
        routes.put("suggestions/insert", r -> {
            State.Account a = r.user();
            long now = System.currentTimeMillis();
            Map<String, Object> m = State.row("suggestionsId", r.s.nextId(), "userNo", a.userNo, "createTime", now,
                    "submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)),
                    "suggestionsContent", r.need("suggestionsContent", "请输入反馈内容"), "suggestionsStatus", 1,
                    "replyTime", "", "suggestionsAnswerContent", "");
            for (int i = 0; i < 4; i++) m.put("image" + (i + 1), i < r.files.size() ? r.s.save(r.files.get(i)) : "");
            r.s.feedbacks.add(m);
            r.msg = "提交成功，感谢您的反馈";
            // the screen takes non-null data as success
            return m.get("suggestionsId");
        });
        routes.put("suggestions/list", r -> {
            State.Account a = r.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : r.s.feedbacks) if (a.userNo.equals(m.get("userNo"))) list.add(0, m);
            return r.page(list);
        });
        routes.put("suggestions/get", r -> {
            State.Account a = r.user();
            for (Map<String, Object> m : r.s.feedbacks) {
                if (a.userNo.equals(m.get("userNo")) && m.get("suggestionsId").equals(r.num("suggestionsId"))) return State.row("dlSuggestions", m);
            }
            throw Req.fail("反馈记录不存在");
        });
    }

    private static JsonObject game(Req r) {
        JsonObject g = r.s.game(r.num("gameId"));
        if (g == null) throw Req.fail("游戏不存在");
        return g;
    }

    /** Games; for the hall (type 1) each game and system also offers an "all" entry with id 0. */
    private static Object games(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.s.data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("levelList");
            g.remove("orderTypeList");
            if (r.num("type") == 1) {
                JsonArray systems = new JsonArray();
                systems.add(all(g.get("gameId").getAsInt(), 0));
                for (JsonElement s : g.getAsJsonArray("sysList")) {
                    JsonObject sys = s.getAsJsonObject();
                    JsonArray districts = new JsonArray();
                    districts.add(all(g.get("gameId").getAsInt(), sys.get("gameSysId").getAsInt()).getAsJsonArray("districtList").get(0));
                    districts.addAll(sys.getAsJsonArray("districtList"));
                    sys.add("districtList", districts);
                    systems.add(sys);
                }
                g.add("sysList", systems);
            }
            out.add(g);
        }
        return State.row("list", out);
    }

    /** A system entry "全部区服" (sysId 0) or, inside a system, its district entry "全部大区" (id 0). */
    private static JsonObject all(int gameId, int sysId) {
        JsonObject d = new JsonObject();
        d.addProperty("gameDistrictId", 0);
        d.addProperty("gameSysId", sysId);
        d.addProperty("gameId", gameId);
        d.addProperty("districtName", "全部大区");
        JsonObject s = new JsonObject();
        s.addProperty("gameSysId", sysId);
        s.addProperty("gameId", gameId);
        s.addProperty("sysName", "全部区服");
        JsonArray list = new JsonArray();
        list.add(d);
        s.add("districtList", list);
        return s;
    }

    private static List<Object> questions(Req r, int type, int id, String text) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : r.s.data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if ((type == 0 || q.get("type").getAsInt() == type) && (id == 0 || q.get("customerServiceId").getAsInt() == id)
                    && q.get("question").getAsString().contains(text)) {
                list.add(q);
            }
        }
        return list;
    }
}
