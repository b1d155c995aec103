package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in.
 * Accounts: SMS codes, register, login, profile, real-name check, invitation code, log-off,
 * follows and blacklist.
 */
class UserApi {
    private static final Random RANDOM = new Random();

    static void register(Map<String, BackendStub.Handler> routes) {
        routes.put("user/send/code", UserApi::sendCode);
        routes.put("user/verify/mobile", r -> {
            if (r.s.byMobile(mobile(r)) != null) throw Req.fail("该手机号已注册");
            return null;
        });
        routes.put("user/verify/code", r -> {
            checkCode(r, mobile(r), r.str("verifyCode"));
            return true;
        });
        routes.put("front/user/verify/mobile", r -> {
            r.user();
            boolean free = r.s.byMobile(mobile(r)) == null;
            if (!free) r.msg = "该手机号已被绑定";
            return free;
        });
        routes.put("user/register", UserApi::register);
        routes.put("user/login", r -> {
            State.Account a = known(r);
            String pwd = r.need("loginPassword", "请输入密码");
            if (!pwd.equals(a.loginPassword) && !State.md5(pwd).equals(a.loginPassword)) throw Req.fail("密码错误");
            return login(r, a);
        });
        routes.put("user/code/login", r -> {
            State.Account a = known(r);
            checkCode(r, a.mobile, r.str("code"));
            return login(r, a);
        });
        routes.put("user/modify/password", r -> {
            State.Account a = known(r);
            checkCode(r, a.mobile, r.str("code"));
            a.loginPassword = State.md5(r.need("newPassword", "请输入新密码"));
            return null;
        });
        routes.put("front/user/modify/password", r -> {
            r.user().loginPassword = State.md5(r.need("newPassword", "请输入新密码"));
            return null;
        });
        routes.put("front/user/get", r -> State.row("user", r.s.user(r.user(), true)));
        routes.put("front/user/get/userNo", UserApi::otherUser);
        routes.put("front/user/modify", UserApi::modify);
        routes.put("front/user/head/image", r -> {
            State.Account a = r.user();
            if (r.files.isEmpty()) throw Req.fail("请选择头像图片");
            a.headImage = r.s.save(r.files.get(0));
            return State.row("headImage", a.headImage);
        });
        routes.put("front/user/authentication", r -> {
            State.Account a = r.user();
            if (r.files.isEmpty()) throw Req.fail("请上传证件照片");
            a.authentication = State.row("realName", r.need("realName", "姓名不能为空"),
                    "idCard", r.need("idCard", "身份证号码不能为空"), "idCardImage", r.s.save(r.files.get(0)),
                    "auditFlag", 1, "remark", "");
            a.authenticationFlag = 1;
            r.msg = "提交成功，请等待审核";
            return null;
        });
        routes.put("front/user/get/authentication", r -> State.row("userAuthentication", r.user().authentication));
        routes.put("front/user/optimization/authentication", r -> {
            State.Account a = r.user();
            State.Account inviter = r.s.accounts.get(r.need("inputCode", "请输入邀请码"));
            if (inviter == null || inviter == a) throw Req.fail("邀请码无效");
            if (a.inviter != null) throw Req.fail("您已填写过邀请码");
            a.inviter = inviter.userNo;
            return null;
        });
        routes.put("front/user/logoff", UserApi::logoff);
        routes.put("front/user/concern", r -> relate(r, r.s.follows, "concernUserNo", true));
        routes.put("front/user/concern/cancel", r -> relate(r, r.s.follows, "concernUserNo", false));
        routes.put("front/user/concern/list", r -> r.page(r.s.people(State.of(r.s.follows, r.user().userNo))));
        routes.put("front/user/black", r -> relate(r, r.s.blacks, "blacklistUserNo", true));
        routes.put("front/user/black/cancel", r -> relate(r, r.s.blacks, "blacklistUserNo", false));
        routes.put("front/user/black/list", r -> r.page(r.s.people(State.of(r.s.blacks, r.user().userNo))));
    }

    static String mobile(Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号");
        return m;
    }

    private static State.Account known(Req r) {
        State.Account a = r.s.byMobile(mobile(r));
        if (a == null) throw Req.fail("该手机号未注册");
        return a;
    }

    /** The console stands in for the SMS gateway. */
    private static Object sendCode(Req r) {
        String m = mobile(r);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.s.codes.put(m, code);
        System.out.println("[BackendStub] 短信验证码 " + m + " : " + code);
        r.msg = "验证码已发送";
        return State.row();
    }

    /** Checks a code sent to mobile; a code serves once. */
    static void checkCode(Req r, String mobile, String code) {
        String sent = r.s.codes.get(mobile);
        if (code.isEmpty()) throw Req.fail("请输入验证码");
        if (sent == null) throw Req.fail("请先获取验证码");
        if (!sent.equals(code)) throw Req.fail("验证码错误");
        r.s.codes.remove(mobile);
    }

    private static Object register(Req r) {
        String m = mobile(r);
        if (r.s.byMobile(m) != null) throw Req.fail("该手机号已注册");
        String pwd = r.need("loginPassword", "请输入密码");
        checkCode(r, m, r.str("code"));
        String invitation = r.str("invitationCode");
        if (!invitation.isEmpty() && !r.s.accounts.containsKey(invitation)) throw Req.fail("邀请码无效");
        State.Account a = new State.Account();
        a.userNo = String.valueOf(10000000 + r.s.nextId());
        a.mobile = m;
        a.loginPassword = State.md5(pwd);
        a.nickName = "用户" + m.substring(7);
        a.inviter = invitation.isEmpty() ? null : invitation;
        a.createTime = System.currentTimeMillis();
        r.s.accounts.put(a.userNo, a);
        r.msg = "注册成功";
        return null;
    }

    private static Object login(Req r, State.Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.s.tokens.put(token, a.userNo);
        a.deviceId = r.deviceId;
        r.msg = "登录成功";
        return State.row("user", r.s.user(a, true), "token", token);
    }

    private static Object otherUser(Req r) {
        State.Account a = r.s.accounts.get(r.need("userNo", "用户数据错误"));
        if (a == null) throw Req.fail("用户不存在");
        State.Account me = r.viewer();
        List<State.Order> open = new ArrayList<>();
        for (State.Order o : r.s.orders.values()) {
            if (o.issueUserNo.equals(a.userNo) && o.orderStatus == 2 && OrderApi.visible(o, me)) open.add(o);
        }
        return State.row("user", r.s.user(a, a == me), "orderList", r.s.orders(open, me));
    }

    private static Object modify(Req r) {
        State.Account a = r.user();
        // a new mobile is bound with the code sent to it
        boolean rebind = r.p.containsKey("mobile");
        if (rebind || !r.str("code").isEmpty()) checkCode(r, rebind ? mobile(r) : a.mobile, r.str("code"));
        if (r.p.containsKey("nickName")) a.nickName = r.need("nickName", "请输入昵称");
        if (r.p.containsKey("qq")) a.qq = r.str("qq");
        if (r.p.containsKey("personalSign")) a.personalSign = r.str("personalSign");
        if (r.p.containsKey("payPassword")) a.payPassword = r.need("payPassword", "请输入支付密码");
        if (r.p.containsKey("passwordProtectFlag")) a.passwordProtectFlag = r.num("passwordProtectFlag");
        if (r.p.containsKey("pswProtectionQuestionId")) a.pswProtectionQuestionId = r.num("pswProtectionQuestionId");
        if (r.p.containsKey("pswProtectionAnswer")) a.pswProtectionAnswer = r.str("pswProtectionAnswer");
        if (r.p.containsKey("loginAuthenticationStatus")) a.loginAuthenticationStatus = r.num("loginAuthenticationStatus");
        if (r.p.containsKey("mobile")) {
            State.Account other = r.s.byMobile(mobile(r));
            if (other != null && other != a) throw Req.fail("该手机号已被绑定");
            a.mobile = mobile(r);
        }
        r.msg = "修改成功";
        return r.s.user(a, true);
    }

    private static Object logoff(Req r) {
        State.Account a = r.user();
        checkCode(r, a.mobile, r.str("code"));
        for (State.Order o : r.s.orders.values()) {
            boolean mine = a.userNo.equals(o.issueUserNo) || a.userNo.equals(o.receiveUserNo);
            if (mine && !State.in(o.orderStatus, 1, 2, 5, 7, 9)) throw Req.fail("您有进行中的订单，暂不能注销");
        }
        r.s.orders.values().removeIf(o -> o.issueUserNo.equals(a.userNo) && o.orderStatus <= 2);
        r.s.accounts.remove(a.userNo);
        r.s.tokens.values().removeIf(a.userNo::equals);
        System.out.println("[BackendStub] 账号已注销 " + a.mobile + " 原因：" + r.str("logoffReason") + " " + r.str("logoffRemark"));
        return null;
    }

    /** Adds or removes a user in the caller's follow or blacklist set. */
    private static Object relate(Req r, Map<String, Set<String>> sets, String field, boolean add) {
        State.Account me = r.user();
        String other = r.need(field, "用户数据错误");
        if (!r.s.accounts.containsKey(other)) throw Req.fail("用户不存在");
        if (other.equals(me.userNo)) throw Req.fail("不能对自己操作");
        if (add) State.of(sets, me.userNo).add(other);
        else State.of(sets, me.userNo).remove(other);
        return null;
    }
}
