/*
 * Registers the mine tab's form routes on the shared Store. Every route needs a session except the
 * help-item route, and handlers that change the account modify Req.user in place. Money stays in
 * BigDecimal: a plan costs hono_price times conch_per_yuan, a withdrawal's fee is the amount times
 * payment_tariff, and points become Q糖 by dividing by ten, rounded down to two places, so 25
 * points give 2.50. Each balance change writes matching Store.record entries under tab1 (Q糖) or
 * tab2 (points), and records lists them newest first. Both exchange directions share one daily
 * counter kept in beiJi and beiJiDate, and each direction checks it against its own limit from
 * settings. Inbox edits touch only messages whose uid is the viewer's, matched by the id
 * parameter.
 */
package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "mine" tab's services: VIP plans and buying one (no
 * payment SDK takes part, so it is paid from the Q糖 balance), the balance and points records,
 * Q糖 ⇄ points exchanges within the daily limit, withdrawal settings and withdrawals, the inbox,
 * invite codes, the about-us text with the exchange limits, and the help items.
 */
final class MineApi {
    private final Store s;

    MineApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_user_honorary", Access.SESSION, this::vipPlans);
        r.form("/api/Pay/index", Access.SESSION, this::buyVip);
        r.form("/api/User/get_user_amount", Access.SESSION, this::records);
        r.form("/api/User/add_bei_ji", Access.SESSION, this::conchToPoints);
        r.form("/api/User/get_ji_bei", Access.SESSION, this::pointsToConch);
        r.form("/api/User/get_raws_setting", Access.SESSION, this::withdrawSettings);
        r.form("/api/User/withdraw", Access.SESSION, this::withdraw);
        r.form("/api/User/get_user_smail", Access.SESSION, this::messages);
        r.form("/api/User/up_user_smail", Access.SESSION, this::readMessage);
        r.form("/api/User/up_user_smail_all", Access.SESSION, this::readAllMessages);
        r.form("/api/User/del_user_smail", Access.SESSION, this::deleteMessage);
        r.form("/api/User/ger_user_code", Access.SESSION, this::inviteCode);
        r.form("/api/User/add_user_invitation", Access.SESSION, this::enterInviteCode);
        r.form("/api/User/get_authority", Access.SESSION, this::aboutUs);
        r.form("/api/User/get_help_info", Access.SESSION, this::helpList);
        // the register screen opens the user agreement with no session (utoken "ABC123WSS")
        r.form("/api/User/get_help_info_desc", Access.OPTIONAL_SESSION, this::helpItem);
    }

    private Object vipPlans(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.VipPlan p : s.vipPlans) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("hono_name", p.hono_name);
            m.put("hono_price", p.hono_price);
            m.put("time", p.time);
            out.add(m);
        }
        return Api.ok("", out);
    }

    /** time names the plan and its length in months. */
    private Object buyVip(Req r) {
        Store.VipPlan plan = null;
        for (Store.VipPlan p : s.vipPlans) {
            if (p.time == r.num("time", -1)) {
                plan = p;
            }
        }
        if (plan == null) {
            return Api.error("会员套餐不存在");
        }
        BigDecimal cost = new BigDecimal(plan.hono_price).multiply(new BigDecimal(s.settings.conch_per_yuan));
        if (r.user.conch.compareTo(cost) < 0) {
            return Api.error("Q糖余额不足，请先充值");
        }
        r.user.conch = r.user.conch.subtract(cost);
        s.record(r.user.id, "tab1", "开通" + plan.hono_name, "-" + Store.money(cost));
        LocalDate from = r.user.isVip() ? r.user.vipEnd : LocalDate.now();
        r.user.vipEnd = from.plusMonths(plan.time);
        return Api.ok("开通成功，会员有效期至" + r.user.vipEnd.format(Store.DAY));
    }

    /** evaluate tab1 = Q糖 balance records, tab2 = points records; newest first. */
    private Object records(Req r) {
        String tab = "tab2".equals(r.str("evaluate")) ? "tab2" : "tab1";
        List<Store.Record> all = new ArrayList<>();
        for (Store.Record x : s.records) {
            if (x.uid == r.user.id && x.tab.equals(tab)) {
                all.add(0, x);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Record x : r.page(all)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", x.id);
            m.put("solution", x.solution);
            m.put("ruins_time", x.time.format(Store.TIME));
            m.put("finance", x.finance);
            out.add(m);
        }
        return Api.ok("", out);
    }

    /** Counts one exchange of today's, or gives the refusal when none is left. */
    private String useExchange(Store.Account a, int limit) {
        if (a.exchangesToday() >= limit) {
            return "今日兑换次数已用完";
        }
        a.beiJi = a.exchangesToday() + 1;
        a.beiJiDate = LocalDate.now();
        return null;
    }

    /** n Q糖 become 10n points. */
    private Object conchToPoints(Req r) {
        int n = r.num("bei_money", 0);
        if (n < 1) {
            return Api.error("请输入兑换数量");
        }
        BigDecimal cost = BigDecimal.valueOf(n);
        if (r.user.conch.compareTo(cost) < 0) {
            return Api.error("Q糖余额不足");
        }
        String refused = useExchange(r.user, s.settings.conch_convert);
        if (refused != null) {
            return Api.error(refused);
        }
        r.user.conch = r.user.conch.subtract(cost);
        r.user.fraction += 10 * n;
        s.record(r.user.id, "tab1", "兑换积分", "-" + Store.money(cost));
        s.record(r.user.id, "tab2", "Q糖兑换积分", String.valueOf(10 * n));
        return Api.ok("兑换成功");
    }

    /** n points become n/10 Q糖. */
    private Object pointsToConch(Req r) {
        int n = r.num("bei_money_b", 0);
        if (n < 1) {
            return Api.error("请输入兑换数量");
        }
        if (r.user.fraction < n) {
            return Api.error("积分不足");
        }
        String refused = useExchange(r.user, s.settings.fraction_convert);
        if (refused != null) {
            return Api.error(refused);
        }
        BigDecimal gain = BigDecimal.valueOf(n).divide(BigDecimal.TEN, 2, RoundingMode.DOWN);
        r.user.fraction -= n;
        r.user.conch = r.user.conch.add(gain);
        s.record(r.user.id, "tab2", "积分兑换Q糖", String.valueOf(-n));
        s.record(r.user.id, "tab1", "积分兑换Q糖", Store.money(gain));
        return Api.ok("兑换成功");
    }

    private Object withdrawSettings(Req r) {
        Map<String, Object> m = Api.ok("");
        m.put("open_withdrawals", s.settings.open_withdrawals);
        m.put("lowest_money", s.settings.lowest_money);
        m.put("payment_tariff", s.settings.payment_tariff);
        m.put("notice", s.settings.withdraw_notice);
        return m;
    }

    /** The amount leaves the balance; the fee (payment_tariff of it) is kept from what is paid out. */
    private Object withdraw(Req r) {
        if (s.settings.open_withdrawals != 1) {
            return Api.error("提现功能暂未开放");
        }
        int n = r.num("withdraw_money", 0);
        BigDecimal amount = BigDecimal.valueOf(n);
        BigDecimal lowest = new BigDecimal(s.settings.lowest_money);
        if (n < 1 || amount.compareTo(lowest) < 0) {
            return Api.error("最低提现金额为" + s.settings.lowest_money);
        }
        if (r.str("withdraw_number").trim().isEmpty()) {
            return Api.error("请输入支付宝账号");
        }
        if (r.user.conch.compareTo(amount) < 0) {
            return Api.error("余额不足");
        }
        BigDecimal fee = amount.multiply(new BigDecimal(s.settings.payment_tariff));
        r.user.conch = r.user.conch.subtract(amount);
        s.record(r.user.id, "tab1", "提现（手续费" + Store.money(fee) + "）", "-" + Store.money(amount));
        Store.Withdrawal w = new Store.Withdrawal();
        w.uid = r.user.id;
        w.money = Store.money(amount);
        w.fee = Store.money(fee);
        w.account = r.str("withdraw_number").trim();
        w.time = LocalDateTime.now();
        s.withdrawals.add(w);
        return Api.ok("提现申请已提交");
    }

    private Object messages(Req r) {
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message m : s.messages) {
            if (m.uid == r.user.id) {
                all.add(0, m);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Message m : r.page(all)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.id);
            row.put("clue_time", m.time.format(Store.TIME));
            row.put("maring", m.content);
            row.put("status", m.status);
            row.put("mail_type", m.mailType);
            row.put("content_id", m.contentId);
            out.add(row);
        }
        return Api.ok("", out);
    }

    private Store.Message ownMessage(Req r) {
        for (Store.Message m : s.messages) {
            if (m.id == r.num("id", -1) && m.uid == r.user.id) {
                return m;
            }
        }
        return null;
    }

    private Object readMessage(Req r) {
        Store.Message m = ownMessage(r);
        if (m == null) {
            return Api.error("消息不存在");
        }
        m.status = 1;
        return Api.ok("");
    }

    private Object readAllMessages(Req r) {
        for (Store.Message m : s.messages) {
            if (m.uid == r.user.id) {
                m.status = 1;
            }
        }
        return Api.ok("全部已读");
    }

    private Object deleteMessage(Req r) {
        Store.Message m = ownMessage(r);
        if (m == null) {
            return Api.error("消息不存在");
        }
        s.messages.remove(m);
        return Api.ok("删除成功");
    }

    private Object inviteCode(Req r) {
        return Api.ok("", r.user.inviteCode);
    }

    private Object enterInviteCode(Req r) {
        String code = r.str("yzm_text").trim().toUpperCase();
        if (code.isEmpty()) {
            return Api.error("请输入邀请码");
        }
        if (r.user.invitedBy != 0) {
            return Api.error("您已填写过邀请码");
        }
        Store.Account inviter = null;
        for (Store.Account a : s.accounts.values()) {
            if (code.equals(a.inviteCode)) {
                inviter = a;
            }
        }
        if (inviter == null) {
            return Api.error("邀请码不存在");
        }
        if (inviter.id == r.user.id) {
            return Api.error("不能填写自己的邀请码");
        }
        r.user.invitedBy = inviter.id;
        s.message(inviter.id, r.user.nick + " 填写了你的邀请码", 0, 0);
        return Api.ok("邀请码填写成功");
    }

    private Object aboutUs(Req r) {
        Map<String, Object> m = Api.ok("");
        m.put("title", s.settings.title);
        m.put("copyright", s.settings.copyright);
        m.put("cust_phone", s.settings.cust_phone);
        m.put("conch_convert", s.settings.conch_convert);
        m.put("fraction_convert", s.settings.fraction_convert);
        return m;
    }

    private Map<String, Object> help(Store.Help h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("trouble", h.trouble);
        m.put("answer", h.answer);
        return m;
    }

    /** The FAQ items (the legal texts the app opens by id are left out). */
    private Object helpList(Req r) {
        List<Store.Help> all = new ArrayList<>();
        for (Store.Help h : s.help) {
            if (h.faq == 1) {
                all.add(h);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Help h : r.page(all)) {
            out.add(help(h));
        }
        return Api.ok("", out);
    }

    private Object helpItem(Req r) {
        for (Store.Help h : s.help) {
            if (h.id == r.num("id", -1)) {
                return Api.ok("", help(h));
            }
        }
        return Api.error("内容不存在");
    }
}
