package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in.
 * Funds: balance, the four record lists, recharge orders (never confirmed: they stay unpaid),
 * the withdrawal account and withdrawals.
 */
class MoneyApi {

    static void register(Map<String, BackendStub.Handler> routes) {
        routes.put("money/get", r -> State.row("money", r.s.funds(r.user())));
        routes.put("money/money/detail", r -> records(r, r.s.fundRecords));
        routes.put("money/frozen/detail", r -> records(r, r.s.frozenRecords));
        routes.put("money/cashout/detail", r -> records(r, r.s.withdrawals));
        routes.put("money/recharge/detail", r -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> m : r.s.recharges) if (Integer.valueOf(2).equals(m.get("status"))) paid.add(m);
            return records(r, paid);
        });
        // WeChat: pay in cents; the answer is the prepay order the app hands to the WeChat SDK
        routes.put("pay/vx/alipay", r -> {
            Map<String, Object> order = recharge(r, r.money("pay", "充值金额无效").movePointLeft(2), 1);
            String no = (String) order.get("rechargeNo"), nonce = UUID.randomUUID().toString().replace("-", "");
            long time = System.currentTimeMillis() / 1000;
            // Unlike a real payment backend, the prepay id and sign are made up here: WeChat Pay
            // issues the prepay id itself, and its sign is an MD5 over the sorted parameters plus
            // the merchant key, so the WeChat SDK is never handed an order it can pay.
            return State.row("pay", State.row("prepayid", "wx" + no, "noncestr", nonce, "timestamp", time,
                    "sign", State.md5(no + nonce + time).toUpperCase()));
        });
        // Alipay: pay in yuan; the app builds the order string from outTradeNo
        routes.put("pay/ali/alipay", r -> aliOrder(r));
        routes.put("front/user/recharge", r -> aliOrder(r));
        // no bound account: no data, as the withdraw screen reads the account only from a non-null answer
        routes.put("front/user/get/cash/account", r -> r.user().cashAccount == null ? null : State.row("cashAccount", r.user().cashAccount));
        routes.put("front/user/cash/account", r -> {
            State.Account a = r.user();
            if (a.authenticationFlag != 2) throw Req.fail("请先进行实名认证！");
            String name = r.need("name", "请输入您的姓名！"), account = r.need("account", "请输入提现收款账号！");
            UserApi.checkCode(r, a.mobile, r.str("code"));
            a.cashAccount = State.row("accountType", r.num("accountType") == 2 ? 2 : 1, "account", account, "name", name);
            r.msg = "设置成功";
            return null;
        });
        routes.put("pay/ali/account/transfer", r -> {
            State.Account a = r.user();
            if (a.cashAccount == null) throw Req.fail("请先绑定提现账号！");
            BigDecimal pay = r.money("pay", "提现金额无效！");
            if (pay.compareTo(new BigDecimal(2)) < 0) throw Req.fail("提现金额最低2元！");
            if (pay.compareTo(a.available) > 0) throw Req.fail("提现金额不能大于可用资金！");
            a.available = a.available.subtract(pay);
            String no = "TX" + r.s.nextId();
            r.s.withdrawals.add(State.row("userNo", a.userNo, "cashOutNo", no, "cashOutAmount", pay.toPlainString(),
                    "createTime", System.currentTimeMillis()));
            r.s.fund(a, pay.negate(), "提现到" + a.cashAccount.get("account"), no);
            r.msg = "提现申请提交成功";
            return null;
        });
    }

    private static Object aliOrder(Req r) {
        Map<String, Object> order = recharge(r, r.money("pay", "充值金额无效"), 2);
        return State.row("outTradeNo", order.get("rechargeNo"),
                "pay", State.row("outTradeNo", order.get("rechargeNo"), "totalAmount", order.get("rechargeAmount")));
    }

    /** A recharge order waiting for a payment that the stand-in never confirms (status 1 unpaid). */
    private static Map<String, Object> recharge(Req r, BigDecimal amount, int way) {
        State.Account a = r.user();
        if (amount.signum() <= 0) throw Req.fail("充值金额无效");
        long now = System.currentTimeMillis();
        Map<String, Object> m = State.row("rechargeDetailId", r.s.nextId(), "userNo", a.userNo,
                "rechargeAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "serviceAmount", "0.00", "wayId", way,
                "rechargeAccount", "", "status", 1, "createTime", now, "updateTime", now);
        m.put("rechargeNo", "CZ" + m.get("rechargeDetailId"));
        r.s.recharges.add(m);
        return m;
    }

    /** The caller's records between startTime and endTime (yyyy-MM-dd, both optional), newest first. */
    private static Object records(Req r, List<Map<String, Object>> all) {
        State.Account a = r.user();
        long from = day(r.str("startTime"), 0), to = day(r.str("endTime"), Long.MAX_VALUE - State.DAY) + State.DAY;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : all) {
            long t = (Long) m.get("createTime");
            if (a.userNo.equals(m.get("userNo")) && t >= from && t < to) list.add(0, m);
        }
        return r.page(list);
    }

    private static long day(String s, long none) {
        try {
            return s.isEmpty() ? none : new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            return none;
        }
    }
}
