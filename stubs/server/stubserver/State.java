package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in's memory: accounts, orders, funds and every record the app sends, plus the
 * catalogue read from data.json (games, activities, news, questions, version, seeded accounts).
 */
public class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final BigDecimal ZERO = new BigDecimal("0.00");
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    /** A user. loginPassword holds the MD5Utils digest the app keeps after login; deviceId is the last login's. */
    public static class Account {
        public String userNo, mobile, loginPassword, payPassword = "", nickName, headImage = "", qq = "",
                personalSign = "", playGameName = "", inviter, deviceId, pswProtectionAnswer = "";
        public int dlLevel = 1, authenticationFlag, passwordProtectFlag = 1, loginAuthenticationStatus = 1, pswProtectionQuestionId;
        public BigDecimal available = ZERO, frozen = ZERO;
        public long createTime;
        public Map<String, Object> authentication, cashAccount;
    }

    /** An order, with the field names of OrderDetailsBean; transient fields stay internal. */
    public static class Order {
        public int orderId, timeLimit, orderChannel, orderType, gameId, gameSysId, gameDistrictId, orderStatus,
                applyCanceller, applyArbiter;
        public String orderNo, issueUserNo, receiveUserNo, title, gameAccount, gamePassword, gameRole, requires,
                gameNote, mobile, qq, contact, userNos, cancelArbitrateResult = "", currentLevelName = "",
                targetLevelName = "";
        public BigDecimal dlAmount, safeAssureAmount, efficiencyAssureAmount;
        public long createTime, updateTime, receiveTime, completeTime, acceptTime, applyArbitrationTime,
                arbitrationTime, applyCancelTime, cancelTime, exceptionTime, cancelExceptionTime, lockTime, unlockTime;
        /** "status:text" to return to when a request (cancel, arbitration, exception, lock) is withdrawn */
        public transient Deque<String> back = new ArrayDeque<>();
        public transient BigDecimal payDlamount = ZERO, deductAmount = ZERO;

        BigDecimal deposits() {
            return safeAssureAmount.add(efficiencyAssureAmount);
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** mobile → last SMS code; token → userNo */
    public final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    /** userNo → followed users, blacklisted users, collected orders */
    public final Map<String, Set<String>> follows = new HashMap<>(), blacks = new HashMap<>(), collections = new HashMap<>();
    public final List<Map<String, Object>> fundRecords = new ArrayList<>(), frozenRecords = new ArrayList<>(),
            recharges = new ArrayList<>(), withdrawals = new ArrayList<>(), messages = new ArrayList<>(),
            screenshots = new ArrayList<>(), feedbacks = new ArrayList<>();
    /** uploaded and generated files served under file/ */
    public final Map<String, byte[]> files = new HashMap<>();
    final JsonObject data;
    final Map<Integer, String> names = new HashMap<>();
    String baseUrl;
    private int seq = 1000;

    State(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        // ids are unique across games, systems and districts; the parent ids of the beans are filled in here
        for (JsonElement g : data.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            JsonElement gameId = game.get("gameId");
            names.put(gameId.getAsInt(), game.get("gameName").getAsString());
            for (JsonElement sy : game.getAsJsonArray("sysList")) {
                JsonObject sys = sy.getAsJsonObject();
                sys.add("gameId", gameId);
                names.put(sys.get("gameSysId").getAsInt(), sys.get("sysName").getAsString());
                for (JsonElement d : sys.getAsJsonArray("districtList")) {
                    d.getAsJsonObject().add("gameId", gameId);
                    d.getAsJsonObject().add("gameSysId", sys.get("gameSysId"));
                    names.put(d.getAsJsonObject().get("gameDistrictId").getAsInt(), d.getAsJsonObject().get("districtName").getAsString());
                }
            }
            for (JsonElement l : game.getAsJsonArray("levelList")) {
                l.getAsJsonObject().add("gameId", gameId);
                for (JsonElement st : l.getAsJsonObject().getAsJsonArray("starList")) st.getAsJsonObject().add("levelId", l.getAsJsonObject().get("gameLevelId"));
            }
            for (JsonElement t : game.getAsJsonArray("orderTypeList")) {
                t.getAsJsonObject().add("gameId", gameId);
                for (JsonElement tt : t.getAsJsonObject().getAsJsonArray("trainTypeList")) tt.getAsJsonObject().add("gameId", gameId);
            }
        }
    }

    /** Seeds the accounts and their open orders; returns the console lines that name them. */
    List<String> seed() {
        List<String> lines = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject j = e.getAsJsonObject();
            Account a = GSON.fromJson(j, Account.class);
            a.loginPassword = md5(j.get("password").getAsString());
            a.createTime = now - j.get("joinDays").getAsInt() * DAY;
            accounts.put(a.userNo, a);
            if (a.authenticationFlag == 2) {
                a.authentication = row("realName", j.get("realName").getAsString(), "idCard", j.get("idCard").getAsString(),
                        "idCardImage", "", "auditFlag", 2, "remark", "");
            }
            BigDecimal funds = j.get("funds").getAsBigDecimal().setScale(2);
            recharges.add(row("rechargeDetailId", ++seq, "rechargeNo", "CZ" + seq, "userNo", a.userNo,
                    "rechargeAmount", funds.toPlainString(), "serviceAmount", "0.00", "wayId", 2, "rechargeAccount", "",
                    "status", 2, "createTime", a.createTime, "updateTime", a.createTime));
            a.available = funds;
            fund(a, funds, "充值", "");
            lines.add("账号 " + a.mobile + "  登录密码 " + j.get("password").getAsString() + "  支付密码 "
                    + (a.payPassword.isEmpty() ? "(未设置)" : a.payPassword) + "  资金 " + funds + "  " + a.nickName);
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            Order o = GSON.fromJson(e, Order.class);
            o.orderStatus = 2;
            o.createTime = now - e.getAsJsonObject().get("hoursAgo").getAsInt() * HOUR;
            addOrder(o);
            freeze(accounts.get(o.issueUserNo), o.dlAmount, o.orderNo);
        }
        return lines;
    }

    void addOrder(Order o) {
        o.orderId = ++seq;
        o.orderNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.orderId;
        o.dlAmount = o.dlAmount.setScale(2);
        o.safeAssureAmount = o.safeAssureAmount.setScale(2);
        o.efficiencyAssureAmount = o.efficiencyAssureAmount.setScale(2);
        if (o.createTime == 0) o.createTime = System.currentTimeMillis();
        orders.put(o.orderNo, o);
    }

    int nextId() {
        return ++seq;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String save(Req.Upload u) {
        String path = "file/" + nextId() + "/" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, u.bytes);
        return baseUrl + path;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    static Set<String> of(Map<String, Set<String>> m, String userNo) {
        return m.computeIfAbsent(userNo, k -> new LinkedHashSet<>());
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The digest of utils/MD5Utils: lower-case hex MD5 of the string's bytes. */
    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------- funds ----------------

    void fund(Account a, BigDecimal amount, String remark, String orderNo) {
        fundRecords.add(row("userNo", a.userNo, "orderNo", orderNo,
                "datailAmount", (amount.signum() > 0 ? "+" : "") + amount.toPlainString(), "remark", remark,
                "createTime", System.currentTimeMillis()));
    }

    private void frozenRecord(Account a, BigDecimal amount, int type, String orderNo) {
        frozenRecords.add(row("userNo", a.userNo, "orderNo", orderNo, "frozenAmount", amount.toPlainString(),
                "frozenType", type, "createTime", System.currentTimeMillis()));
    }

    /** Moves available money to frozen; fails when the available money is short. */
    void freeze(Account a, BigDecimal amount, String orderNo) {
        if (amount.signum() <= 0) return;
        if (a.available.compareTo(amount) < 0) throw Req.fail("可用余额不足，请先充值");
        a.available = a.available.subtract(amount);
        a.frozen = a.frozen.add(amount);
        frozenRecord(a, amount, 1, orderNo);
    }

    void unfreeze(Account a, BigDecimal amount, String orderNo) {
        if (amount.signum() <= 0 || a == null) return;
        a.frozen = a.frozen.subtract(amount);
        a.available = a.available.add(amount);
        frozenRecord(a, amount, 2, orderNo);
    }

    /** Pays part of from's frozen money to to's available money. */
    void payFrozen(Account from, Account to, BigDecimal amount, String orderNo, String remark) {
        if (amount.signum() <= 0 || from == null || to == null) return;
        from.frozen = from.frozen.subtract(amount);
        frozenRecord(from, amount, 2, orderNo);
        fund(from, amount.negate(), remark, orderNo);
        to.available = to.available.add(amount);
        fund(to, amount, remark, orderNo);
    }

    Map<String, Object> funds(Account a) {
        return row("frontUserMoneyId", a.userNo, "userNo", a.userNo,
                "totalMoney", a.available.add(a.frozen).toPlainString(), "frozenMoney", a.frozen.toPlainString(),
                "availableMoney", a.available.toPlainString(), "optimizationFrozenMoney", "0.00",
                "updateTime", System.currentTimeMillis());
    }

    // ---------------- answers shaped like the beans ----------------

    /** UserInfoBean; the private fields only for the user's own account. */
    Map<String, Object> user(Account a, boolean own) {
        Map<String, Object> m = row("userNo", a.userNo, "nickName", a.nickName, "headImage", a.headImage, "qq", a.qq,
                "personalSign", a.personalSign, "playGameName", a.playGameName, "dlLevel", a.dlLevel,
                "alias", a.userNo, "number", count(o -> a.userNo.equals(o.issueUserNo) || a.userNo.equals(o.receiveUserNo)),
                "joinDays", (System.currentTimeMillis() - a.createTime) / DAY + 1,
                "concernNumber", follows.values().stream().filter(f -> f.contains(a.userNo)).count(),
                "authenticationFlag", a.authenticationFlag);
        if (own) {
            m.putAll(row("mobile", a.mobile, "loginPassword", a.loginPassword, "payPassword", a.payPassword,
                    "passwordProtectFlag", a.passwordProtectFlag, "loginAuthenticationStatus", a.loginAuthenticationStatus,
                    "pswProtectionQuestionId", a.pswProtectionQuestionId, "pswProtectionAnswer", a.pswProtectionAnswer,
                    "extendUrl", baseUrl + "invite?code=" + a.userNo));
            m.putAll(funds(a));
        }
        return m;
    }

    /** FollowInfoBean / BlackInfoBean rows for a set of user numbers. */
    List<Object> people(Set<String> userNos) {
        List<Object> list = new ArrayList<>();
        for (String no : userNos) {
            Account a = accounts.get(no);
            if (a != null) list.add(row("userNo", a.userNo, "nickName", a.nickName, "headImage", a.headImage,
                    "playGameName", a.playGameName, "personalSign", a.personalSign, "dlLevel", a.dlLevel));
        }
        return list;
    }

    int count(Predicate<Order> p) {
        return (int) orders.values().stream().filter(p).count();
    }

    static boolean in(int v, int... set) {
        for (int x : set) if (x == v) return true;
        return false;
    }

    JsonObject game(int gameId) {
        for (JsonElement g : data.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("gameId").getAsInt() == gameId) return g.getAsJsonObject();
        }
        return null;
    }

    /** OrderDetailsBean (also read as OrderInfoBean and TrainingRecordInfoBean) as seen by viewer. */
    JsonObject order(Order o, Account viewer) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        Account pub = accounts.get(o.issueUserNo), rec = o.receiveUserNo == null ? null : accounts.get(o.receiveUserNo);
        String me = viewer == null ? null : viewer.userNo;
        j.addProperty("gameName", names.get(o.gameId));
        j.addProperty("sysName", names.get(o.gameSysId));
        j.addProperty("districtName", names.get(o.gameDistrictId));
        j.addProperty("nickName", pub == null ? "已注销用户" : pub.nickName);
        j.addProperty("receiveNickName", rec == null ? "" : rec.nickName);
        j.addProperty("issueOrderTotal", count(x -> o.issueUserNo.equals(x.issueUserNo)));
        int taken = count(x -> x.receiveUserNo != null && x.receiveUserNo.equals(o.receiveUserNo));
        int settled = count(x -> x.receiveUserNo != null && x.receiveUserNo.equals(o.receiveUserNo) && in(x.orderStatus, 5, 7));
        j.addProperty("receiveOrderTotal", taken);
        j.addProperty("settlementOrderTotal", settled);
        j.addProperty("settlementRate", taken == 0 ? 0 : settled * 100 / taken);
        int issued = count(x -> o.issueUserNo.equals(x.issueUserNo));
        j.addProperty("customerServiceRate", count(x -> o.issueUserNo.equals(x.issueUserNo) && in(x.orderStatus, 6, 7)) * 100 / issued);
        j.addProperty("settlementTime", 24);
        long used = o.receiveTime == 0 ? 0 : (System.currentTimeMillis() - o.receiveTime) / HOUR;
        j.addProperty("remainTime", Math.max(0, o.timeLimit - used));
        j.addProperty("groupId", String.valueOf(30000000L + o.orderId));
        j.addProperty("shareUrl", o.orderNo);
        j.addProperty("levelFlag", 1);
        JsonObject game = game(o.gameId);
        j.add("levelList", game == null ? new JsonArray() : game.get("levelList").deepCopy());
        // the other party: the taker for the publisher, else the publisher
        String other = o.issueUserNo.equals(me) ? o.receiveUserNo : o.issueUserNo;
        j.addProperty("concernFlag", me == null ? 1 : other == null || other.equals(me) ? 3 : of(follows, me).contains(other) ? 2 : 1);
        j.addProperty("collectionFlag", me != null && of(collections, me).contains(o.orderNo) ? 2 : 1);
        String taker = o.receiveUserNo != null ? o.receiveUserNo : o.issueUserNo.equals(me) ? null : me;
        int black = 1;
        if (taker != null && of(blacks, taker).contains(o.issueUserNo)) black += 1;
        if (taker != null && of(blacks, o.issueUserNo).contains(taker)) black += 2;
        j.addProperty("blackFlag", black);
        if (me == null || !(me.equals(o.issueUserNo) || me.equals(o.receiveUserNo))) {
            j.remove("gameAccount");
            j.remove("gamePassword");
        }
        return j;
    }

    List<Object> orders(List<Order> list, Account viewer) {
        List<Object> out = new ArrayList<>();
        for (Order o : list) out.add(order(o, viewer));
        return out;
    }

    /** An order-status message (news type 2) to one party. */
    void notify(Order o, String userNo, String title, String content) {
        if (userNo == null) return;
        messages.add(row("newsId", String.valueOf(nextId()), "userNo", userNo, "orderNo", o.orderNo, "newsTitle", title,
                "newsContent", "订单" + o.orderNo + "「" + o.title + "」" + content, "createTime", System.currentTimeMillis(),
                "type", 2));
    }

    // getters for tests
    public Map<String, Account> getAccounts() { return accounts; }
    public Map<String, Order> getOrders() { return orders; }
    public Map<String, String> getCodes() { return codes; }
    public Map<String, Set<String>> getFollows() { return follows; }
    public Map<String, Set<String>> getBlacks() { return blacks; }
    public Map<String, Set<String>> getCollections() { return collections; }
    public List<Map<String, Object>> getFundRecords() { return fundRecords; }
    public List<Map<String, Object>> getFrozenRecords() { return frozenRecords; }
    public List<Map<String, Object>> getRecharges() { return recharges; }
    public List<Map<String, Object>> getWithdrawals() { return withdrawals; }
    public List<Map<String, Object>> getMessages() { return messages; }
    public List<Map<String, Object>> getScreenshots() { return screenshots; }
    public List<Map<String, Object>> getFeedbacks() { return feedbacks; }
}
