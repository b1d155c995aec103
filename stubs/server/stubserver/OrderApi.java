package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in.
 * Orders: publish, edit, the hall and my lists, details, and the actions that move an order through
 * the status codes the app shows (1 off sale, 2 waiting for a taker, 3 in progress, 4 acceptance,
 * 5 accepted, 6 arbitration, 7 arbitration done, 8 cancel requested, 9 cancelled, 10 exception,
 * 11 locked); also screenshots, order messages and collections.
 */
class OrderApi {
    private static final int ANY = 0, PUB = 1, TAKER = 2;

    /** One order action of a party: checks are done before it runs. */
    private interface Act {
        void run(Req r, State.Account a, State.Order o, int side);
    }

    static void register(Map<String, BackendStub.Handler> routes) {
        routes.put("order/insert", r -> publish(r, false));
        routes.put("order/update/order", r -> publish(r, true));
        routes.put("order/list", OrderApi::hall);
        routes.put("order/get", r -> {
            State.Order o = r.order();
            if (!visible(o, r.viewer())) throw Req.fail("订单不存在");
            return State.row("order", r.s.order(o, r.viewer()));
        });
        routes.put("order/get/default", r -> State.row("defaultRequire", r.s.data.get("defaultRequire")));
        routes.put("front/user/order/push", r -> {
            State.Account me = r.user();
            boolean taken = r.num("type") == 2;
            return list(r, me, o -> me.userNo.equals(taken ? o.receiveUserNo : o.issueUserNo)
                    && (r.num("orderStatus") == 0 || o.orderStatus == r.num("orderStatus"))
                    && (r.num("gameId") == 0 || o.gameId == r.num("gameId"))
                    && (r.str("keyWords").isEmpty() || text(r.s, o).contains(r.str("keyWords"))));
        });
        routes.put("order/history/list", r -> {
            String userNo = r.need("userNo", "用户数据错误");
            return list(r, r.viewer(), o -> userNo.equals(r.num("type") == 2 ? o.receiveUserNo : o.issueUserNo));
        });
        routes.put("order/update/receiveUserNo", OrderApi::take);
        act(routes, "order/complete", TAKER, new int[]{3}, (r, a, o, side) -> {
            o.orderStatus = 4;
            o.completeTime = System.currentTimeMillis();
            r.s.notify(o, o.issueUserNo, "订单待验收", "接单者已申请完单，请验收");
        });
        act(routes, "order/cancel/complete", TAKER, new int[]{4}, (r, a, o, side) -> {
            o.orderStatus = 3;
            o.completeTime = 0;
            r.s.notify(o, o.issueUserNo, "完单申请已取消", "接单者取消了完单申请");
        });
        act(routes, "order/accept", PUB, new int[]{3, 4}, (r, a, o, side) -> {
            State.Account taker = r.s.accounts.get(o.receiveUserNo);
            r.s.payFrozen(a, taker, o.dlAmount, o.orderNo, "订单结算");
            r.s.unfreeze(taker, o.deposits(), o.orderNo);
            o.orderStatus = 5;
            o.acceptTime = System.currentTimeMillis();
            r.s.notify(o, o.receiveUserNo, "订单已验收", "已验收，代练费" + o.dlAmount + "元已到账");
        });
        act(routes, "order/apply/cancel", ANY, new int[]{3, 4, 10, 11}, (r, a, o, side) -> {
            // the applicant sends its income as payDlamount and its expense as deductAmount
            o.payDlamount = r.money(side == PUB ? "deductAmount" : "payDlamount", "金额有误！");
            o.deductAmount = r.money(side == PUB ? "payDlamount" : "deductAmount", "金额有误！");
            if (o.payDlamount.compareTo(o.dlAmount) > 0) throw Req.fail("代练费不能超过订单金额！");
            if (o.deductAmount.compareTo(o.deposits()) > 0) throw Req.fail("赔偿金额不能超过保证金总和！");
            enter(o, 8);
            o.applyCanceller = side;
            o.applyCancelTime = System.currentTimeMillis();
            o.cancelArbitrateResult = (side == PUB ? "发单者" : "接单者") + "申请撤销：支付代练费" + o.payDlamount
                    + "元，赔偿保证金" + o.deductAmount + "元。原因：" + r.str("cancelReason") + " " + r.str("cancelRemark");
            r.s.notify(o, other(o, side), "对方申请撤销订单", o.cancelArbitrateResult);
        });
        act(routes, "order/cancel/revoke", ANY, new int[]{8}, (r, a, o, side) -> {
            if (side != o.applyCanceller) throw Req.fail("只有申请人可以撤销申请");
            back(o);
            o.applyCanceller = 0;
            r.s.notify(o, other(o, side), "撤销申请已取消", "对方取消了撤销申请");
        });
        routes.put("order/cancel", OrderApi::cancel);
        act(routes, "order/apply/arbitration", ANY, new int[]{3, 4, 8, 10, 11}, (r, a, o, side) -> {
            enter(o, 6);
            o.applyArbiter = side;
            o.applyArbitrationTime = System.currentTimeMillis();
            r.s.notify(o, other(o, side), "对方申请客服介入", "对方已申请客服介入，请等待客服处理");
        });
        act(routes, "order/cancel/apply/arbitration", ANY, new int[]{6}, (r, a, o, side) -> {
            if (side != o.applyArbiter) throw Req.fail("只有申请人可以取消客服介入");
            back(o);
            o.applyArbiter = 0;
            r.s.notify(o, other(o, side), "客服介入已取消", "对方取消了客服介入");
        });
        act(routes, "order/exception", TAKER, new int[]{3}, (r, a, o, side) -> {
            if (r.files.isEmpty()) throw Req.fail("请上传异常截图");
            String reason = r.need("exceptionReason", "请选择异常原因") + " " + r.str("exceptionRemark");
            for (Req.Upload u : r.files) screenshot(r, o, u, "订单异常：" + reason, side);
            enter(o, 10);
            o.exceptionTime = System.currentTimeMillis();
            o.cancelArbitrateResult = "订单异常：" + reason;
            r.s.notify(o, o.issueUserNo, "订单异常", "接单者提交了订单异常：" + reason);
        });
        act(routes, "order/cancel/exception", TAKER, new int[]{10}, (r, a, o, side) -> {
            back(o);
            o.cancelExceptionTime = System.currentTimeMillis();
            r.s.notify(o, o.issueUserNo, "订单异常已取消", "接单者取消了订单异常");
        });
        act(routes, "order/lock", PUB, new int[]{3, 4, 10}, (r, a, o, side) -> {
            enter(o, 11);
            o.lockTime = System.currentTimeMillis();
            o.cancelArbitrateResult = "账号已锁定：" + r.str("remark");
            r.s.notify(o, o.receiveUserNo, "订单已锁定", o.cancelArbitrateResult);
        });
        act(routes, "order/unlock", PUB, new int[]{11}, (r, a, o, side) -> {
            back(o);
            o.unlockTime = System.currentTimeMillis();
            r.s.notify(o, o.receiveUserNo, "订单已解锁", "账号已解锁：" + r.str("remark"));
        });
        act(routes, "order/update/money", PUB, new int[]{1, 2, 3, 4, 10, 11}, (r, a, o, side) -> {
            BigDecimal money = r.money("dlAmount", "加款金额有误！");
            int hours = r.num("timeLimit");
            if (money.signum() == 0 && hours <= 0) throw Req.fail("请输入加时或加款");
            r.s.freeze(a, money, o.orderNo);
            o.dlAmount = o.dlAmount.add(money);
            o.timeLimit += Math.max(hours, 0);
            r.s.notify(o, o.receiveUserNo, "订单加时加款", "发单者加款" + money + "元，加时" + Math.max(hours, 0) + "小时");
        });
        act(routes, "order/update/game/password", PUB, new int[]{1, 2, 3, 4, 6, 8, 10, 11}, (r, a, o, side) -> {
            o.gamePassword = r.need("gamePassword", "请输入新的游戏密码");
            r.s.notify(o, o.receiveUserNo, "游戏密码已修改", "发单者修改了游戏密码");
        });
        act(routes, "order/delete", PUB, new int[]{1, 2, 5, 7, 9}, (r, a, o, side) -> {
            if (o.orderStatus <= 2) r.s.unfreeze(a, o.dlAmount, o.orderNo);
            r.s.orders.remove(o.orderNo);
            r.s.collections.values().forEach(c -> c.remove(o.orderNo));
        });
        act(routes, "order/from/sale", PUB, new int[]{1, 2}, (r, a, o, side) -> {
            int to = r.num("type") == 1 ? 1 : 2;
            if (o.orderStatus == to) throw Req.fail(to == 1 ? "订单已下架" : "订单已上架");
            o.orderStatus = to;
        });
        act(routes, "order/im/send", ANY, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, (r, a, o, side) ->
                r.s.notify(o, other(o, side), "订单留言", a.nickName + "：" + r.need("content", "请输入消息内容")));
        routes.put("order/orderScreenshot/list", r -> {
            State.Order o = r.order();
            side(r.user(), o);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : r.s.screenshots) if (o.orderNo.equals(m.get("orderNo"))) list.add(0, m);
            return r.page(list);
        });
        act(routes, "order/upload/orderScreenshot", ANY, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, (r, a, o, side) -> {
            if (r.files.isEmpty()) throw Req.fail("请选择截图");
            for (Req.Upload u : r.files) screenshot(r, o, u, r.str("remark"), side);
            r.msg = "上传成功";
        });
        routes.put("front/user/collection", r -> collect(r, true));
        routes.put("front/user/collection/cancel", r -> collect(r, false));
        routes.put("front/user/collection/list", r -> {
            State.Account me = r.user();
            List<State.Order> list = new ArrayList<>();
            for (String no : State.of(r.s.collections, me.userNo)) if (r.s.orders.containsKey(no)) list.add(0, r.s.orders.get(no));
            return r.page(r.s.orders(list, me));
        });
    }

    /** An order visible to a user: not private, or he publishes it or is named for it. */
    static boolean visible(State.Order o, State.Account a) {
        if (o.orderChannel != 3) return true;
        if (a == null) return false;
        return a.userNo.equals(o.issueUserNo) || a.userNo.equals(o.receiveUserNo)
                || Arrays.asList(String.valueOf(o.userNos).split("\\s*,\\s*")).contains(a.userNo);
    }

    /** The caller's side of the order: 1 publisher, 2 taker. */
    private static int side(State.Account a, State.Order o) {
        if (a.userNo.equals(o.issueUserNo)) return PUB;
        if (a.userNo.equals(o.receiveUserNo)) return TAKER;
        throw Req.fail("无权操作该订单");
    }

    private static String other(State.Order o, int side) {
        return side == PUB ? o.receiveUserNo : o.issueUserNo;
    }

    /** Enters a request status, keeping the one to return to. */
    private static void enter(State.Order o, int status) {
        o.back.push(o.orderStatus + ":" + o.cancelArbitrateResult);
        o.orderStatus = status;
    }

    /** Returns to the status (and its text) before the request now withdrawn. */
    private static void back(State.Order o) {
        String[] top = o.back.isEmpty() ? new String[]{"3", ""} : o.back.pop().split(":", 2);
        o.orderStatus = Integer.parseInt(top[0]);
        o.cancelArbitrateResult = top[1];
    }

    private static void act(Map<String, BackendStub.Handler> routes, String path, int need, int[] from, Act act) {
        routes.put(path, r -> {
            State.Account a = r.user();
            State.Order o = r.order();
            int side = side(a, o);
            if (need != ANY && side != need) throw Req.fail("无权操作该订单");
            if (!State.in(o.orderStatus, from)) throw Req.fail("订单状态已改变，请刷新");
            act.run(r, a, o, side);
            o.updateTime = System.currentTimeMillis();
            return null;
        });
    }

    private static Object publish(Req r, boolean edit) {
        State.Account a = r.user();
        State.Order o = edit ? r.order() : new State.Order();
        if (edit && (!a.userNo.equals(o.issueUserNo) || o.orderStatus > 2)) throw Req.fail("订单当前不能编辑");
        BigDecimal amount = r.money("dlAmount", "订单金额有误！");
        if (amount.compareTo(BigDecimal.ONE) < 0) throw Req.fail("订单金额最低1元");
        BigDecimal extra = amount.subtract(edit ? o.dlAmount : State.ZERO);
        if (extra.compareTo(a.available) > 0) throw Req.fail("可用余额不足，请先充值");
        if (!r.s.names.containsKey(r.num("gameId")) || !r.s.names.containsKey(r.num("gameSysId"))
                || !r.s.names.containsKey(r.num("gameDistrictId"))) throw Req.fail("请选择游戏区服");
        if (r.num("timeLimit") <= 0) throw Req.fail("订单时限有误！");
        o.title = r.need("title", "请输入订单标题");
        o.orderChannel = r.num("orderChannel") == 0 ? 1 : r.num("orderChannel");
        o.userNos = o.orderChannel == 3 ? r.need("userNos", "请选择指定接单人") : null;
        o.safeAssureAmount = r.money("safeAssureAmount", "安全保证金有误！");
        o.efficiencyAssureAmount = r.money("efficiencyAssureAmount", "效率保证金有误！");
        o.timeLimit = r.num("timeLimit");
        o.orderType = r.num("orderType");
        o.gameId = r.num("gameId");
        o.gameSysId = r.num("gameSysId");
        o.gameDistrictId = r.num("gameDistrictId");
        o.gameAccount = r.str("gameAccount");
        o.gamePassword = r.str("gamePassword");
        o.gameRole = r.str("gameRole");
        o.requires = r.str("requires");
        o.gameNote = r.str("gameNote");
        o.mobile = r.str("mobile");
        o.qq = r.str("qq");
        o.contact = r.str("contact");
        o.dlAmount = amount;
        o.issueUserNo = a.userNo;
        o.orderStatus = 2;
        o.updateTime = System.currentTimeMillis();
        if (!edit) r.s.addOrder(o);
        if (extra.signum() > 0) r.s.freeze(a, extra, o.orderNo);
        else r.s.unfreeze(a, extra.negate(), o.orderNo);
        if (o.userNos != null) {
            for (String no : o.userNos.split("\\s*,\\s*")) r.s.notify(o, no, "指定订单", "发单者" + a.nickName + "指定您接单");
        }
        r.msg = edit ? "编辑成功" : "发布成功";
        return State.row("orderNo", o.orderNo);
    }

    /** The order hall: open orders with the filters, sort and paging the app sends. */
    private static Object hall(Req r) {
        State.Account me = r.viewer();
        int status = r.num("orderStatus") == 0 ? 2 : r.num("orderStatus");
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.s.orders.values()) {
            if (o.orderStatus == status && visible(o, me) && match(r, "orderChannel", o.orderChannel)
                    && match(r, "orderType", o.orderType) && match(r, "gameId", o.gameId)
                    && match(r, "gameSysId", o.gameSysId) && match(r, "gameDistrictId", o.gameDistrictId)
                    && price(r.num("priceType"), o.dlAmount.doubleValue())
                    && level(r.str("currentLevelName"), o.currentLevelName) && level(r.str("targetLevelName"), o.targetLevelName)
                    && (r.str("keyWords").isEmpty() || text(r.s, o).contains(r.str("keyWords")))) {
                list.add(o);
            }
        }
        Comparator<State.Order> by = switch (r.str("orderBy")) {
            case "lowestPrice" -> Comparator.comparing(o -> o.dlAmount);
            case "highestPrice" -> Comparator.comparing((State.Order o) -> o.dlAmount).reversed();
            case "lowestAssureAmount" -> Comparator.comparing(State.Order::deposits);
            case "longestTime" -> Comparator.comparingInt((State.Order o) -> o.timeLimit).reversed();
            case "shortestTime" -> Comparator.comparingInt(o -> o.timeLimit);
            default -> Comparator.comparingLong((State.Order o) -> o.createTime).reversed();
        };
        list.sort(by);
        return r.page(r.s.orders(list, me));
    }

    /** A user's own or another user's orders, newest first, paged. */
    private static Object list(Req r, State.Account viewer, Predicate<State.Order> p) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : r.s.orders.values()) if (p.test(o)) list.add(0, o);
        return r.page(r.s.orders(list, viewer));
    }

    private static boolean match(Req r, String field, int value) {
        return r.num(field) == 0 || r.num(field) == value;
    }

    /** Price bands of the hall filter: 1-20, 21-50, 51-100, 101-300, over 300 yuan. */
    private static boolean price(int type, double v) {
        double[] lo = {0, 0, 20, 50, 100, 300}, hi = {0, 20, 50, 100, 300, Double.MAX_VALUE};
        return type < 1 || type > 5 || v > lo[type] && v <= hi[type];
    }

    private static boolean level(String want, String has) {
        return want.isEmpty() || want.equals("不限") || want.equals(has);
    }

    private static String text(State s, State.Order o) {
        return o.orderNo + o.title + s.names.get(o.gameId) + s.names.get(o.gameSysId) + s.names.get(o.gameDistrictId)
                + o.currentLevelName + o.targetLevelName + o.requires + o.gameNote;
    }

    private static Object take(Req r) {
        State.Account a = r.user();
        State.Order o = r.order();
        if (a.userNo.equals(o.issueUserNo)) throw Req.fail("不能接自己发布的订单");
        if (o.orderStatus != 2) throw Req.fail("订单状态已改变！");
        if (!visible(o, a)) throw Req.fail("该订单为私有订单，您不是指定接单人");
        if (State.of(r.s.blacks, o.issueUserNo).contains(a.userNo)) throw Req.fail("发单者已将您加入黑名单，无法接单");
        r.s.freeze(a, o.deposits(), o.orderNo);
        o.receiveUserNo = a.userNo;
        o.receiveTime = System.currentTimeMillis();
        o.orderStatus = 3;
        r.s.notify(o, o.issueUserNo, "订单已被接手", "已被" + a.nickName + "接手");
        r.msg = "请在" + o.timeLimit + "小时内完成";
        return State.row("orderNo", o.orderNo);
    }

    /** Publisher takes back an open order, or the other party agrees to a cancel request. */
    private static Object cancel(Req r) {
        State.Account a = r.user();
        State.Order o = r.order();
        int side = side(a, o);
        State.Account pub = r.s.accounts.get(o.issueUserNo), taker = r.s.accounts.get(String.valueOf(o.receiveUserNo));
        if (o.orderStatus <= 2 && side == PUB) {
            r.s.unfreeze(pub, o.dlAmount, o.orderNo);
        } else if (State.in(o.orderStatus, 6, 8) && o.applyCanceller != 0 && o.applyCanceller != side) {
            r.s.payFrozen(pub, taker, o.payDlamount, o.orderNo, "订单撤销");
            r.s.unfreeze(pub, o.dlAmount.subtract(o.payDlamount), o.orderNo);
            r.s.payFrozen(taker, pub, o.deductAmount, o.orderNo, "订单撤销赔偿");
            r.s.unfreeze(taker, o.deposits().subtract(o.deductAmount), o.orderNo);
            r.s.notify(o, other(o, side), "订单已撤销", "对方已同意撤销");
        } else {
            throw Req.fail("订单当前状态不能取消");
        }
        o.orderStatus = 9;
        o.completeTime = o.cancelTime = o.updateTime = System.currentTimeMillis();
        return null;
    }

    private static void screenshot(Req r, State.Order o, Req.Upload u, String remark, int side) {
        r.s.screenshots.add(State.row("orderNo", o.orderNo, "image", r.s.save(u), "remark", remark,
                "uploader", side, "createTime", System.currentTimeMillis()));
    }

    private static Object collect(Req r, boolean add) {
        State.Account me = r.user();
        State.Order o = r.order();
        if (add) State.of(r.s.collections, me.userNo).add(o.orderNo);
        else State.of(r.s.collections, me.userNo).remove(o.orderNo);
        r.msg = add ? "收藏成功" : "取消收藏成功";
        return null;
    }
}
