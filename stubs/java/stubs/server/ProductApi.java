// Replacement for the unavailable backend, for tests and local runs:
// current product (BaoLoan) and fixed terms (DingTou): holdings, loan claims, contracts,
// interest summary and platform totals / purchase lists.
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProductApi {
    private ProductApi() {}

    static void register(Map<String, Api.Handler> m) {
        Api.put(m, "/api/BaoLoan/BaoLoanFuXiUserCenter", (st, r) -> {
            State.User u = r.user(st);
            LocalDate y = LocalDate.now().minusDays(1);
            return Api.obj("liXiZuoTian", Api.round4(st.dayTotal(u, y)), "liXiZongJi", Api.round4(st.interestThrough(u, y)));
        });
        Api.put(m, "/api/BaoLoan/BaoLoanTouZiGetList", (st, r) -> {
            State.User u = r.user(st);
            List<State.Lot> lots = new ArrayList<State.Lot>();
            for (State.Lot l : u.lots) if (State.holding(l) > 0) lots.add(l);
            lots.sort((a, b) -> b.buyTime.compareTo(a.buyTime));
            Double shake = st.shakeOn(u, LocalDate.now());
            List<Object> out = new ArrayList<Object>();
            for (State.Lot l : Api.page(lots, r, 5))
                out.add(Api.obj("baoLoanTouZiId", l.id, "targetName", l.targetName, "buyTime", l.buyTime,
                        "basicYearRate", l.basicYearRate, "holdingAmount", State.holding(l), "userDayRate", shake == null ? 0.0 : shake,
                        "extendRateList", l.extendRates, "timeRateList", l.timeRates));
            return out;
        });
        Api.put(m, "/api/BaoLoan/BaoLoanUsersGetList", (st, r) -> {
            State.User u = r.user(st);
            State.Holding h = st.holding(u, r.str("BaoLoanTouZiId"), r.str("Type"));
            if (h == null) throw new Api.Fail("投资记录不存在");
            List<Object> out = new ArrayList<Object>();
            for (State.Claim c : st.claims(h))
                out.add(Api.obj("loanName", c.loan.loanName, "company", c.loan.company, "holdingAmount", c.amount,
                        "matchedTime", c.matched, "zhaiQuanId", c.id));
            return out;
        });
        Api.put(m, "/api/BaoLoan/BaoLoanGet", (st, r) -> {
            State.Claim c = st.claim(r.user(st), r.str("BaoLoanUsersId"));
            if (c == null) throw new Api.Fail("债权不存在");
            return Api.obj("amount", c.amount, "baoLoanId", c.loan.loanId, "loanName", c.loan.loanName,
                    "reTime", c.loan.repayDate, "src", c.loan.src, "zhuanRangUserName", c.loan.creditorName);
        });
        Api.put(m, "/api/BaoLoan/BaoLoanContractGet", (st, r) -> {
            State.User u = r.user(st);
            State.Claim c = st.claim(u, r.str("BaoLoanUsersId"));
            if (c == null) throw new Api.Fail("债权不存在");
            return Api.obj("buyAmount", State.plain(State.amountOf(c.holding)), "contractId",
                    "ZQ" + c.matched.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + c.id.replace("-", ""),
                    "holdingAmount", State.plain(c.amount), "matchedTime", c.matched,
                    "shouRangUserIdNumber", u.idNumber, "shouRangUserName", u.realName, "shouRangUserPhone", u.phone,
                    "startDay", c.matched, "year", c.holding.basicYearRate,
                    "zhuanRangUserIdNumber", c.loan.creditorIdNumber, "zhuanRangUserName", c.loan.creditorName,
                    "zhuanRangUserPhone", c.loan.creditorPhone);
        });
        Api.put(m, "/api/BaoLoan/BaoLoanTouZiSumGet", (st, r) -> {
            State.Product p = st.product(0);
            double sum = p.historyBuyAmount;
            int count = p.historyTouZiCount;
            for (State.User u : st.users) for (State.Lot l : u.lots) { sum += l.buyAmount; count++; }
            return Api.obj("touZiCount", String.valueOf(count), "buyAmount", Api.round2(sum));
        });
        Api.put(m, "/api/BaoLoan/BaoLoanTouZiByTargetIdGetList", (st, r) -> {
            List<Object[]> rows = new ArrayList<Object[]>();
            for (State.User u : st.users) for (State.Lot l : u.lots) rows.add(new Object[]{u, l, l.buyAmount});
            return purchases(st, rows);
        });
        Api.put(m, "/api/BaoLoan/BaoLoanTiYanSummayGet", (st, r) -> {
            double sum = 0;
            for (State.User u : st.users) for (State.Grant g : u.grants) sum += g.amount;
            return (long) sum;
        });

        Api.put(m, "/api/DingTou/UserDingTouGetList", (st, r) -> {
            State.User u = r.user(st);
            LocalDate begin = r.date("begin"), end = r.date("end");
            List<State.Fixed> list = new ArrayList<State.Fixed>();
            for (State.Fixed f : u.fixed) {
                LocalDate d = f.buyTime.toLocalDate();
                if (!d.isBefore(begin) && !d.isAfter(end)) list.add(f);
            }
            list.sort((a, b) -> b.buyTime.compareTo(a.buyTime));
            List<Object> out = new ArrayList<Object>();
            for (State.Fixed f : list)
                out.add(Api.obj("dingTouId", f.id, "holdingAmount", f.amount, "dayCount", f.dayCount, "basicYearRate", f.basicYearRate,
                        "extendRate", f.extendRate, "dingTouFrom", f.from, "buyTime", f.buyTime, "heYueRepayDate", State.repay(f)));
            return out;
        });
        Api.put(m, "/api/DingTou/DingTouSumGet", (st, r) -> {
            State.Product p = fixedProduct(st, r);
            double sum = p.historyBuyAmount;
            int count = p.historyTouZiCount;
            for (State.User u : st.users) for (State.Fixed f : u.fixed) if (f.dayCount == p.dayCount) { sum += f.amount; count++; }
            return Api.obj("touZiCount", String.valueOf(count), "buyAmount", Api.round2(sum));
        });
        Api.put(m, "/api/DingTou/DingTouGetList", (st, r) -> {
            State.Product p = fixedProduct(st, r);
            List<Object[]> rows = new ArrayList<Object[]>();
            for (State.User u : st.users) for (State.Fixed f : u.fixed) if (f.dayCount == p.dayCount) rows.add(new Object[]{u, f, f.amount});
            return purchases(st, rows);
        });
    }

    private static State.Product fixedProduct(State st, Api.Req r) {
        int days = r.intOr("EnumDingTouDays", -1);
        State.Product p = days > 0 ? st.product(days) : null;
        if (p == null) throw new Api.Fail("产品不存在");
        return p;
    }

    /** Public purchase list (rows of user, holding, amount), newest first, names masked. */
    private static List<Object> purchases(State st, List<Object[]> rows) {
        rows.sort((a, b) -> ((State.Holding) b[1]).buyTime.compareTo(((State.Holding) a[1]).buyTime));
        List<Object> out = new ArrayList<Object>();
        for (Object[] row : rows.subList(0, Math.min(rows.size(), st.rules.investListLimit))) {
            State.User u = (State.User) row[0];
            out.add(Api.obj("buyAmount", State.plain((Double) row[2]), "buyTime", ((State.Holding) row[1]).buyTime,
                    "realName", u.realChecked() ? Api.maskName(u.realName) : Api.maskPhone(u.phone)));
        }
        return out;
    }
}
