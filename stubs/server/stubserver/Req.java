package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in: its form or multipart fields, uploaded files and headers, with the
 * small readers the handlers share. A handler returns the envelope's data and may set msg.
 */
public class Req {

    /** An answer with a code other than 200; msg is what the app shows. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart body. */
    public static class Upload {
        final String name;
        final String fileName;
        final byte[] bytes;

        Upload(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final State s;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    String token;
    String deviceId;
    String msg = "成功";

    Req(State s) {
        this.s = s;
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    String str(String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    String need(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) throw fail(msg);
        return v;
    }

    int num(String name) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount of yuan with two decimals; empty reads as zero. */
    BigDecimal money(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) return State.ZERO;
        try {
            BigDecimal m = new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
            if (m.signum() < 0) throw fail(msg);
            return m;
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
    }

    /** The logged-in user of the User-Token header. */
    State.Account user() {
        State.Account a = viewer();
        if (a == null) throw new Fail(401, "未登录");
        return a;
    }

    /** The logged-in user, or null on the endpoints open to guests. */
    State.Account viewer() {
        String userNo = token == null ? null : s.tokens.get(token);
        return userNo == null ? null : s.accounts.get(userNo);
    }

    State.Order order() {
        State.Order o = s.orders.get(str("orderNo"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** One page of a list, as pageNo/pageSize ask (all of it without them), in the list wrapper. */
    Map<String, Object> page(List<?> all) {
        int no = Math.max(num("pageNo"), 1), size = num("pageSize");
        List<?> part = all;
        if (size > 0) {
            int from = Math.min((no - 1) * size, all.size());
            part = all.subList(from, Math.min(from + size, all.size()));
        }
        return State.row("list", new ArrayList<>(part));
    }
}
