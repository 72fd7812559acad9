// Replacement for the unavailable backend, for tests and local runs:
// referral rewards, trial money, withdrawals, transfers (current -> fixed term) and recharge records.
package stubs.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoneyApi {
    private MoneyApi() {}

    static void register(Map<String, Api.Handler> m) {
        Api.put(m, "/api/UserCommon/UserAwardSummoryGet", (st, r) -> {
            State.User u = r.user(st);
            double[] tiYan = new double[3];
            for (State.Grant g : u.grants) if (g.level == 1 || g.level == 2) tiYan[g.level] += g.amount;
            double fuXi1 = st.fuXi(u, 1), fuXi2 = st.fuXi(u, 2);
            return Api.obj("awardAllFuXiSum", Api.round4(fuXi1 + fuXi2), "awardAllTiYanSum", Api.round4(tiYan[1] + tiYan[2]),
                    "awardFirstFuXiSum", Api.round4(fuXi1), "awardFirstTiYanSum", Api.round4(tiYan[1]),
                    "awardFirstUserCount", st.invitees(u, 1).size(),
                    "awardSecondFuXiSum", Api.round4(fuXi2), "awardSecondTiYanSum", Api.round4(tiYan[2]),
                    "awardSecondUserCount", st.invitees(u, 2).size());
        });
        Api.put(m, "/api/UserCommon/UserAwardGetList", (st, r) -> {
            State.User u = r.user(st);
            List<State.User> all = new ArrayList<State.User>(st.invitees(u, 1));
            all.addAll(st.invitees(u, 2));
            all.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> out = new ArrayList<Object>();
            for (State.User v : Api.page(all, r, 5)) {
                State.User first = st.inviter(v), second = st.inviter(first);
                int level = first == u ? 1 : 2;
                double reward = st.fuXiFrom(u, v, level), invested = 0;
                for (State.Grant g : u.grants) if (g.level == level && v.phone.equals(g.sourcePhone)) reward += g.amount;
                for (State.Lot l : v.lots) invested += l.buyAmount;
                for (State.Fixed f : v.fixed) invested += f.amount;
                out.add(Api.obj("createTime", v.createTime, "firstUserId", first.userId, "jiangLiAmount", Api.round4(reward),
                        "phone", Api.maskPhone(v.phone), "realName", Api.maskName(v.realName),
                        "secondUserId", second == null ? "" : second.userId, "touZiAmount", Api.round2(invested), "userId", v.userId));
            }
            return out;
        });
        Api.put(m, "/api/UserCommon/UserAwardTiYanGets", (st, r) -> {
            List<State.Grant> list = new ArrayList<State.Grant>(r.user(st).grants);
            list.sort((a, b) -> b.beginDate.compareTo(a.beginDate));
            List<Object> out = new ArrayList<Object>();
            for (State.Grant g : list)
                out.add(Api.obj("beginDate", g.beginDate, "endDate", g.endDate, "tiYanAmount", g.amount, "tiYanFrom", g.from, "tiYanRate", g.rate));
            return out;
        });

        Api.put(m, "/api/UserCommon/UserWithdrawalsGets", (st, r) -> {
            List<State.Withdrawal> list = new ArrayList<State.Withdrawal>(r.user(st).withdrawals);
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> out = new ArrayList<Object>();
            for (State.Withdrawal w : Api.page(list, r, 10))
                out.add(Api.obj("amount", w.amount, "createTime", w.createTime, "enumUserWithdrawalsState", w.state,
                        "enumUserWithdrawalsStateName", w.stateName, "fee", w.fee));
            return out;
        });
        Api.put(m, "/api/UserCommon/UserWithdrawalsMonthCount", (st, r) -> st.freeWithdrawalsLeft(r.user(st)));
        Api.put(m, "/api/UserCommon/UserWithdrawalsCreatePhone", (st, r) -> {
            State.User u = r.user(st);
            if (!u.bankChecked()) throw new Api.Fail("请先投资绑卡后再申请提现");
            double amount = r.money("Amount");
            if (amount < st.rules.withdrawalMin) throw new Api.Fail("提现金额不能少于" + State.plain(st.rules.withdrawalMin) + "元");
            if (amount > st.withdrawable(u)) throw new Api.Fail("提现金额超过可提现金额");
            double fee = st.freeWithdrawalsLeft(u) > 0 ? 0 : st.rules.withdrawalFee;
            if (amount <= fee) throw new Api.Fail("提现金额不足以支付手续费");
            st.takeMoney(u, amount, true);
            State.Withdrawal w = new State.Withdrawal();
            w.amount = amount; w.fee = fee; w.createTime = LocalDateTime.now();
            u.withdrawals.add(w);
            return null;
        });

        Api.put(m, "/api/UserCommon/UserZhuanZhangInit", (st, r) -> {
            State.User u = r.user(st);
            return Api.obj("maxAmount", st.currentPrincipal(u), "touZiDays15Count", st.count15(u));
        });
        Api.put(m, "/api/UserCommon/UserZhuanZhangCreatePhone", (st, r) -> {
            State.User u = r.user(st);
            State.Product p = st.productByZhuanZhang(r.need("EnumZhuanZhang", "请选择转账类型"));
            if (p == null) throw new Api.Fail("转账类型不正确");
            double amount = r.money("Amount");
            if (amount < st.rules.purchaseMin) throw new Api.Fail("转账金额不能少于" + State.plain(st.rules.purchaseMin) + "元");
            if (amount > st.currentPrincipal(u)) throw new Api.Fail("转账金额超过最高可转账金额");
            if (p.dayCount == 15 && st.count15(u) > 0) throw new Api.Fail("新手标仅限首次投资的用户购买");
            st.takeMoney(u, amount, false);
            State.Fixed f = new State.Fixed();
            f.id = st.nextId(); f.dayCount = p.dayCount; f.amount = amount; f.basicYearRate = p.rate;
            f.from = "活期转入"; f.buyTime = LocalDateTime.now();
            u.fixed.add(f);
            st.addTransfer(u, p, f);
            return null;
        });
        Api.put(m, "/api/UserCommon/UserZhuanZhangGetList", (st, r) -> {
            State.User u = r.user(st);
            List<State.Transfer> list = new ArrayList<State.Transfer>(u.transfers);
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> out = new ArrayList<Object>();
            for (State.Transfer t : Api.page(list, r, 10))
                out.add(Api.obj("createTime", t.createTime, "amount", State.plain(t.amount), "userZhuanZhangId", t.id,
                        "enumZhuanZhang", t.enumZhuanZhang, "releaseTime", t.releaseTime, "enumZhuanZhangName", t.name,
                        "enumZhuanZhangState", t.state, "userId", u.userId, "enumZhuanZhangStateName", t.stateName));
            return out;
        });

        Api.put(m, "/api/UserNetSaveCashRecord/UserNetSaveRecordGetList", (st, r) -> {
            List<State.Recharge> list = new ArrayList<State.Recharge>(r.user(st).recharges);
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> out = new ArrayList<Object>();
            for (State.Recharge c : Api.page(list, r, 10))
                out.add(Api.obj("createTime", c.createTime, "enumNetSaveCashState", c.state, "amount", c.amount,
                        "enumNetSaveCashStateName", c.stateName));
            return out;
        });
    }
}
