// Replacement for the unavailable backend, for tests and local runs:
// SMS codes, register / login / passwords, account and daily profit, identity and bank area,
// the trial-money campaign and the daily shake bonus.
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() {}

    private static final String[] BUCKETS = {"huoQi", "dingTou15", "dingTou30", "dingTou90", "teQuan", "yaoQing"};

    static void register(Map<String, Api.Handler> m) {
        Api.put(m, "/api/SendMsg/SendUserRegisterPhone", (st, r) -> sendCode(st, r, State.REGISTER, false));
        Api.put(m, "/api/SendMsg/SendVoiceSendUserRegisterPhone", (st, r) -> sendCode(st, r, State.REGISTER, true));
        Api.put(m, "/api/SendMsg/SendUserUpdatePwdPhone", (st, r) -> sendCode(st, r, State.RESET_PWD, false));
        Api.put(m, "/api/SendMsg/SendVoiceSendUserUpdatePwdPhone", (st, r) -> sendCode(st, r, State.RESET_PWD, true));

        Api.put(m, "/api/UserLogin/UserLoginRegisterPhone", (st, r) -> {
            String phone = phone(r);
            String code = r.need("Code", "请输入短信验证码"), pwd = r.need("Pwd", "请输入密码"), tjr = r.str("TjrPhone");
            if (st.byPhone(phone) != null) throw new Api.Fail("该手机号已注册");
            if (!tjr.isEmpty()) {
                if (!State.isPhone(tjr)) throw new Api.Fail("请输入正确格式的推荐人手机号");
                if (tjr.equals(phone)) throw new Api.Fail("推荐人不能是本人");
                if (st.byPhone(tjr) == null) throw new Api.Fail("推荐人不存在");
            }
            st.useCode(phone, State.REGISTER, code);
            return st.newUser(phone, pwd, tjr).userId;
        });
        Api.put(m, "/api/UserLogin/UserLoginPhone", (st, r) -> {
            String phone = r.need("Phone", "请输入手机号"), pwd = r.need("Pwd", "请输入密码");
            State.User u = st.byPhone(phone);
            if (u == null || !st.checkPassword(u, pwd)) throw new Api.Fail("手机号或密码错误");
            return Api.obj("userId", u.userId, "userName", u.realChecked() ? u.realName : u.phone, "phone", u.phone,
                    "email", u.email, "bankChecked", u.bankChecked(), "emailChecked", u.emailChecked, "realChecked", u.realChecked());
        });
        Api.put(m, "/api/UserLogin/UserLoginUpdatePwdPhone", (st, r) -> {
            String phone = phone(r);
            String code = r.need("Code", "请输入短信验证码"), pwd = r.need("Pwd", "请输入新密码");
            State.User u = st.byPhone(phone);
            if (u == null) throw new Api.Fail("该手机号未注册");
            st.useCode(phone, State.RESET_PWD, code);
            st.setPassword(u, pwd);
            return null;
        });
        Api.put(m, "/api/UserLogin/UserCenterUpdatePwdPhone", (st, r) -> {
            State.User u = r.user(st);
            String old = r.need("OldPwd", "请输入原密码"), pwd = r.need("NewPwd", "请输入新密码");
            if (!st.checkPassword(u, old)) throw new Api.Fail("原密码错误");
            if (old.equals(pwd)) throw new Api.Fail("新密码不能与原密码相同");
            st.setPassword(u, pwd);
            return null;
        });

        Api.put(m, "/api/UserAccount/UserAccountGet", (st, r) -> {
            State.User u = r.user(st);
            double dingTou = st.dingTouCapital(u);
            return Api.obj("jiXiCapital", Api.round2(st.currentPrincipal(u) + dingTou), "feiJiXiCapital", st.feiJiXi(u),
                    "tiYanCapital", st.tiYanCapital(u), "dongJieCapital", st.dongJie(u), "dingTouCapital", dingTou,
                    "yaoQingCapital", Api.round2(st.fuXi(u, 1) + st.fuXi(u, 2)));
        });
        Api.put(m, "/api/UserAccount/UserAccountEveryday", (st, r) -> {
            State.User u = r.user(st);
            LocalDate d = r.date("Date");
            double[][] b = st.day(u, d);
            Double shake = st.shakeOn(u, d);
            double[] defaults = {st.product(0).rate + (shake == null ? 0 : shake), st.product(15).rate,
                    st.product(30).rate, st.product(90).rate, st.campaign.rate, st.campaign.rate};
            Map<String, Object> out = Api.obj();
            double total = 0;
            for (int i = 0; i < BUCKETS.length; i++) {
                out.put(BUCKETS[i] + "ZiChan", Api.round2(b[i][0]));
                out.put(BUCKETS[i] + "ShouYi", Api.round4(b[i][1]));
                out.put(BUCKETS[i] + "Rate", Api.pct(b[i][0] > 0 ? b[i][1] * 365 / b[i][0] : defaults[i]));
                total += b[i][1];
            }
            out.put("dayZongShouYi", Api.round4(total));
            return out;
        });
        // Daily profit list of the total-profit screen (ProfitData rows), newest day first.
        Api.put(m, "/api/UserAccount/UserProfitGetList", (st, r) -> {
            State.User u = r.user(st);
            LocalDate begin = r.date("begin"), end = r.date("end"), first = st.firstDate(u), last = LocalDate.now().minusDays(1);
            if (end.isBefore(last)) last = end;
            List<Object> out = new ArrayList<Object>();
            if (first == null) return out;
            LocalDate from = begin.isBefore(first) ? first : begin;
            for (LocalDate d = last; !d.isBefore(from); d = d.minusDays(1)) {
                double[][] b = st.day(u, d);
                out.add(Api.obj("liXiDate", d.atStartOfDay(), "huoQiShouYi", Api.round4(b[State.HUOQI][1]),
                        "dingTouShouYi", Api.round4(b[State.DT15][1] + b[State.DT30][1] + b[State.DT90][1]),
                        "teQuanShouYi", Api.round4(b[State.TEQUAN][1] + b[State.YAOQING][1])));
            }
            return out;
        });

        Api.put(m, "/api/UserAuthentication/UserAuthenticationGet", (st, r) -> {
            State.User u = r.user(st);
            return Api.obj("userId", u.userId, "realName", u.realName, "idNumber", u.idNumber, "realChecked", u.realChecked(),
                    "bankCode", u.bankCode, "bankName", u.bankName, "bankAccount", u.bankAccount, "openSign", u.openSign,
                    "bankChecked", u.bankChecked(), "bankOpenProvince", u.bankOpenProvince, "bankOpenCity", u.bankOpenCity,
                    "bankOpening", u.bankOpening, "createTime", u.createTime);
        });
        Api.put(m, "/api/UserAuthentication/UserAuthenticationRealNameUpdatePhone", (st, r) -> {
            State.User u = r.user(st);
            if (u.realChecked()) throw new Api.Fail("您已完成实名认证");
            String name = r.need("RealName", "请输入姓名");
            String id = r.need("IdNumber", "请输入正确的身份证号").toUpperCase();
            if (!State.isIdNumber(id)) throw new Api.Fail("请输入正确的身份证号");
            for (State.User v : st.users) if (id.equals(v.idNumber)) throw new Api.Fail("该身份证号已被认证");
            u.realName = name;
            u.idNumber = id;
            st.grantTrialMoney(u);
            return null;
        });
        Api.put(m, "/api/UserAuthentication/UserAuthenticationSaveAreaPhone", (st, r) -> {
            State.User u = r.user(st);
            String prov = r.need("BankOpenProvince", "开户省不能为空"), city = r.need("BankOpenCity", "开户市不能为空");
            String bank = r.need("BankOpenIng", "开户行不能为空");
            State.Province p = st.province(prov);
            if (p == null) throw new Api.Fail("开户省不存在");
            if (!p.cities.contains(city)) throw new Api.Fail("开户市不属于所选省份");
            u.bankOpenProvince = prov;
            u.bankOpenCity = city;
            u.bankOpening = bank;
            return null;
        });

        Api.put(m, "/api/Act/ActNewTiYanGet", (st, r) -> Api.obj("actDays", st.campaign.actDays, "amount", st.campaign.amount));

        Api.put(m, "/api/UserDayRate/UserDayRateGet", (st, r) -> {
            Double rate = st.shakeOn(r.user(st), LocalDate.now());
            return rate == null ? null : Api.obj("yearRate", rate);
        });
        Api.put(m, "/api/UserDayRate/UserDayRateCreate", (st, r) -> {
            State.User u = r.user(st);
            if (st.shakeOn(u, LocalDate.now()) != null) throw new Api.Fail("今日已加息,请明日摇一摇");
            double most = 0;
            for (State.Lot l : u.lots) most = Math.max(most, st.extraRate(l, 0));
            double draw = st.rules.shakeMin + Math.random() * (st.rules.shakeMax - st.rules.shakeMin);
            State.Shake s = new State.Shake();
            s.date = LocalDateTime.now();
            s.yearRate = Api.round4(Math.max(0, Math.min(draw, st.rules.extraRateCap - most)));
            u.shakes.add(s);
            return s.yearRate;
        });
    }

    private static String phone(Api.Req r) {
        String phone = r.need("Phone", "请输入手机号");
        if (!State.isPhone(phone)) throw new Api.Fail("请输入正确格式的手机号");
        return phone;
    }

    private static Object sendCode(State st, Api.Req r, String purpose, boolean voice) {
        String phone = phone(r);
        State.User u = st.byPhone(phone);
        if (State.REGISTER.equals(purpose) && u != null) throw new Api.Fail("该手机号已注册");
        if (State.RESET_PWD.equals(purpose) && u == null) throw new Api.Fail("该手机号未注册");
        st.sms.put(phone, st.issueCode(phone, purpose, voice));
        return ""; // the code goes to the phone alone, never back in the answer
    }
}
