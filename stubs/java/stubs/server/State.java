// Replacement for the unavailable backend, for tests and local runs:
// the in-memory model (users, holdings, records, codes) seeded from stubs/data/seed.json,
// and the interest arithmetic every answer is computed from.
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String REGISTER = "register", RESET_PWD = "resetPwd";
    /** Interest buckets of one day. */
    static final int HUOQI = 0, DT15 = 1, DT30 = 2, DT90 = 3, TEQUAN = 4, YAOQING = 5;

    // ---- seed / model classes (field names = seed.json keys) ----
    static class Rules {
        int freeWithdrawalsPerMonth = 3; double withdrawalFee = 2, withdrawalMin = 10, purchaseMin = 100;
        int codeTtlMinutes = 10, codeResendSeconds = 60, investListLimit = 20;
        double shakeMin = 0.001, shakeMax = 0.01, extraRateCap = 0.04;
        double[] referralTiYan = {100, 50}, referralFuXiShare = {0.05, 0.02};
    }
    static class Campaign { int actDays = 7; double amount = 5000, rate = 0.08; String from = "新手体验金", referralFrom = "邀请好友奖励"; }
    static class Product {
        int dayCount; String name = "", targetName = "", enumZhuanZhang = "", enumOptVirtualTouZi = "";
        double rate, historyBuyAmount; int historyTouZiCount;
    }
    static class Banner { String enumBanner = "100", src = "", androidLink = "", h5Link = ""; boolean isApp; int sort; }
    static class Notice { String cmsId, title = "", content = ""; LocalDateTime createTime; }
    static class Province { String provinceName; List<String> cities = new ArrayList<String>(); }
    static class Loan { String loanId, loanName = "", company = "", creditorName = "", creditorPhone = "", creditorIdNumber = "", src = ""; LocalDateTime repayDate; }
    static class Holding { String id; LocalDateTime buyTime; double basicYearRate; }
    static class Cut { LocalDateTime time; double amount; Cut(LocalDateTime t, double a) { time = t; amount = a; } }
    /** One purchase of the current product; cuts are later withdrawals / transfers out of it. */
    static class Lot extends Holding {
        String targetName; double buyAmount;
        List<Double> extendRates = new ArrayList<Double>(), timeRates = new ArrayList<Double>();
        List<Cut> cuts = new ArrayList<Cut>();
    }
    static class Fixed extends Holding { int dayCount; double amount, extendRate; String from = ""; }
    /** Trial money: level 0 = own grant, 1/2 = reward for an invitee of that level (sourcePhone). */
    static class Grant { double amount, rate; String from = "", sourcePhone = ""; int level; LocalDateTime beginDate, endDate; }
    static class Withdrawal { double amount, fee; int state = 100; String stateName = "申请中"; LocalDateTime createTime; }
    static class Recharge { double amount; int state = 1; String stateName = "成功"; LocalDateTime createTime; }
    static class Transfer { String id, enumZhuanZhang, name; double amount; int state; String stateName; LocalDateTime createTime, releaseTime; }
    static class Shake { LocalDateTime date; double yearRate; }
    static class User {
        String userId, phone, password, salt, pwdHash, referrerPhone = "", realName = "", idNumber = "", email = "";
        String bankName = "", bankCode = "", bankAccount = "", openSign = "", bankOpenProvince = "", bankOpenCity = "", bankOpening = "";
        boolean emailChecked; double cash; LocalDateTime createTime;
        List<Lot> lots = new ArrayList<Lot>(); List<Fixed> fixed = new ArrayList<Fixed>(); List<Grant> grants = new ArrayList<Grant>();
        List<Withdrawal> withdrawals = new ArrayList<Withdrawal>(); List<Recharge> recharges = new ArrayList<Recharge>();
        List<Transfer> transfers = new ArrayList<Transfer>(); List<Shake> shakes = new ArrayList<Shake>();
        boolean realChecked() { return !idNumber.isEmpty(); }
        boolean bankChecked() { return !bankAccount.isEmpty(); }
    }
    static class Code { String code; LocalDateTime sent; boolean used; }
    static class Claim { String id; Loan loan; double amount; LocalDateTime matched; Holding holding; }

    Rules rules = new Rules();
    Campaign campaign = new Campaign();
    List<Product> products = new ArrayList<Product>();
    List<Banner> banners = new ArrayList<Banner>();
    List<Notice> notices = new ArrayList<Notice>();
    List<Province> provinces = new ArrayList<Province>();
    List<Loan> loans = new ArrayList<Loan>();
    List<User> users = new ArrayList<User>();
    private transient final Map<String, Code> codes = new HashMap<String, Code>();
    /** The code in the latest text message or voice call to each phone: only its owner reads it. */
    transient final Map<String, String> sms = new HashMap<String, String>();
    private transient final SecureRandom rnd = new SecureRandom();
    private transient long seq = 100000;

    // ---- loading ----
    static State load(String path) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            State st = new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new WhenAdapter()).create()
                    .fromJson(text, State.class);
            st.init();
            return st;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + Paths.get(path).toAbsolutePath(), e);
        }
    }

    private void init() {
        int n = 10001;
        for (User u : users) {
            if (u.userId == null || u.userId.isEmpty()) u.userId = String.valueOf(n);
            n = Math.max(n, Integer.parseInt(u.userId)) + 1;
            setPassword(u, u.password);
            u.password = null;
            for (Lot l : u.lots) {
                l.id = nextId();
                Product p = product(0);
                if (l.basicYearRate == 0) l.basicYearRate = p.rate;
                if (l.targetName == null) l.targetName = p.targetName;
            }
            for (Fixed f : u.fixed) {
                f.id = nextId();
                if (f.basicYearRate == 0) f.basicYearRate = product(f.dayCount).rate;
                if ("活期转入".equals(f.from)) addTransfer(u, product(f.dayCount), f);
            }
        }
    }

    /** Seed dates: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", or relative "today", "today-3 10:00:00", "today+4". */
    static final class WhenAdapter extends TypeAdapter<LocalDateTime> {
        @Override public void write(JsonWriter out, LocalDateTime v) throws IOException { out.value(v == null ? "" : v.format(DT)); }
        @Override public LocalDateTime read(JsonReader in) throws IOException {
            String s = in.nextString().trim();
            if (s.startsWith("today")) {
                String rest = s.substring(5).trim(), off = "";
                if (rest.startsWith("+") || rest.startsWith("-")) {
                    int sp = rest.indexOf(' ');
                    off = sp < 0 ? rest : rest.substring(0, sp);
                    rest = sp < 0 ? "" : rest.substring(sp + 1).trim();
                }
                return LocalDate.now().plusDays(off.isEmpty() ? 0 : Integer.parseInt(off))
                        .atTime(rest.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(rest));
            }
            return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, DT);
        }
    }

    String nextId() { return String.valueOf(++seq); }

    // ---- housekeeping run before every request: pending withdrawals of earlier days are paid out ----
    void settle() {
        LocalDate today = LocalDate.now();
        for (User u : users)
            for (Withdrawal w : u.withdrawals)
                if (w.state == 100 && w.createTime.toLocalDate().isBefore(today)) { w.state = 400; w.stateName = "提现成功"; }
    }

    // ---- lookups ----
    User byId(String id) { for (User u : users) if (u.userId.equals(id)) return u; return null; }
    User byPhone(String phone) { for (User u : users) if (u.phone.equals(phone)) return u; return null; }
    User inviter(User u) { return u.referrerPhone == null || u.referrerPhone.isEmpty() ? null : byPhone(u.referrerPhone); }
    Product product(int dayCount) { for (Product p : products) if (p.dayCount == dayCount) return p; return null; }
    Product productByZhuanZhang(String code) {
        for (Product p : products) if (!p.enumZhuanZhang.isEmpty() && p.enumZhuanZhang.equals(code)) return p;
        return null;
    }
    Province province(String name) { for (Province p : provinces) if (p.provinceName.equals(name)) return p; return null; }

    /** Invitees of u at level 1 (referred by u) or level 2 (referred by u's invitees). */
    List<User> invitees(User u, int level) {
        List<User> out = new ArrayList<User>();
        for (User v : users) {
            User first = inviter(v);
            if (first == null) continue;
            if (level == 1 && first == u) out.add(v);
            if (level == 2 && inviter(first) == u) out.add(v);
        }
        return out;
    }

    // ---- passwords and codes ----
    void setPassword(User u, String pwd) {
        byte[] salt = new byte[8];
        rnd.nextBytes(salt);
        u.salt = hex(salt);
        u.pwdHash = sha256(u.salt + ":" + pwd);
    }
    boolean checkPassword(User u, String pwd) { return u.pwdHash.equals(sha256(u.salt + ":" + pwd)); }

    String issueCode(String phone, String purpose, boolean voice) {
        LocalDateTime now = LocalDateTime.now();
        Code c = codes.get(purpose + ":" + phone);
        if (c != null && !c.used && c.sent.plusSeconds(rules.codeResendSeconds).isAfter(now)) {
            if (voice) return c.code; // the voice call repeats the code still being waited for
            throw new Api.Fail("验证码已发送,请" + rules.codeResendSeconds + "秒后再试");
        }
        c = new Code();
        c.code = String.format("%06d", rnd.nextInt(1000000));
        c.sent = now;
        codes.put(purpose + ":" + phone, c);
        return c.code;
    }
    void useCode(String phone, String purpose, String code) {
        Code c = codes.get(purpose + ":" + phone);
        if (c == null || c.used || !c.code.equals(code)
                || c.sent.plusMinutes(rules.codeTtlMinutes).isBefore(LocalDateTime.now()))
            throw new Api.Fail("验证码错误或已过期");
        c.used = true;
    }

    User newUser(String phone, String pwd, String referrerPhone) {
        User u = new User();
        int max = 10000;
        for (User v : users) max = Math.max(max, Integer.parseInt(v.userId));
        u.userId = String.valueOf(max + 1);
        u.phone = phone;
        u.referrerPhone = referrerPhone;
        u.createTime = LocalDateTime.now();
        setPassword(u, pwd);
        users.add(u);
        return u;
    }

    /** Real-name verification reward: the campaign's trial money, plus referral trial money to the inviters. */
    void grantTrialMoney(User u) {
        LocalDateTime now = LocalDateTime.now();
        u.grants.add(grant(campaign.amount, campaign.from, "", 0, now));
        User first = inviter(u), second = first == null ? null : inviter(first);
        if (first != null && rules.referralTiYan.length > 0 && rules.referralTiYan[0] > 0)
            first.grants.add(grant(rules.referralTiYan[0], campaign.referralFrom, u.phone, 1, now));
        if (second != null && rules.referralTiYan.length > 1 && rules.referralTiYan[1] > 0)
            second.grants.add(grant(rules.referralTiYan[1], campaign.referralFrom, u.phone, 2, now));
    }
    private Grant grant(double amount, String from, String source, int level, LocalDateTime now) {
        Grant g = new Grant();
        g.amount = amount; g.rate = campaign.rate; g.from = from; g.sourcePhone = source; g.level = level;
        g.beginDate = now; g.endDate = now.plusDays(campaign.actDays);
        return g;
    }

    Transfer addTransfer(User u, Product p, Fixed f) {
        Transfer t = new Transfer();
        t.id = nextId(); t.enumZhuanZhang = p.enumZhuanZhang; t.name = p.name; t.amount = f.amount;
        t.state = 200; t.stateName = "成功"; t.createTime = f.buyTime; t.releaseTime = repay(f);
        u.transfers.add(t);
        return t;
    }

    // ---- balances ----
    static double holding(Lot l) { double p = l.buyAmount; for (Cut c : l.cuts) p -= c.amount; return Api.round2(p); }
    static double amountOf(Holding h) { return h instanceof Lot ? holding((Lot) h) : ((Fixed) h).amount; }
    static LocalDateTime repay(Fixed f) { return f.buyTime.plusDays(f.dayCount); }

    double currentPrincipal(User u) { double s = 0; for (Lot l : u.lots) s += holding(l); return Api.round2(s); }
    double dingTouCapital(User u) {
        double s = 0; LocalDateTime now = LocalDateTime.now();
        for (Fixed f : u.fixed) if (repay(f).isAfter(now)) s += f.amount;
        return Api.round2(s);
    }
    double matured(User u) {
        double s = 0; LocalDateTime now = LocalDateTime.now();
        for (Fixed f : u.fixed) if (!repay(f).isAfter(now)) s += f.amount;
        return s;
    }
    double tiYanCapital(User u) {
        double s = 0; LocalDateTime now = LocalDateTime.now();
        for (Grant g : u.grants) if (!g.beginDate.isAfter(now) && g.endDate.isAfter(now)) s += g.amount;
        return Api.round2(s);
    }
    double dongJie(User u) { double s = 0; for (Withdrawal w : u.withdrawals) if (pending(w)) s += w.amount; return Api.round2(s); }
    static boolean pending(Withdrawal w) { return w.state >= 100 && w.state < 400; }
    static boolean rejected(Withdrawal w) { return w.state != 100 && w.state != 200 && w.state != 300 && w.state != 350 && w.state != 400; }

    /** Non-interest cash: stored cash + interest paid up to yesterday + referral interest rewards + matured fixed terms. */
    double feiJiXi(User u) {
        LocalDate y = LocalDate.now().minusDays(1);
        return Api.round2(u.cash + interestThrough(u, y) + fuXi(u, 1) + fuXi(u, 2) + matured(u));
    }
    double withdrawable(User u) { return Api.round2(currentPrincipal(u) + feiJiXi(u)); }

    int freeWithdrawalsLeft(User u) {
        LocalDate now = LocalDate.now();
        int used = 0;
        for (Withdrawal w : u.withdrawals)
            if (!rejected(w) && w.createTime.getYear() == now.getYear() && w.createTime.getMonth() == now.getMonth()) used++;
        return Math.max(0, rules.freeWithdrawalsPerMonth - used);
    }

    /** Takes money out of the cash first, then out of the current lots, oldest first. */
    void takeMoney(User u, double amount, boolean cashFirst) {
        LocalDateTime now = LocalDateTime.now();
        double left = amount;
        if (cashFirst) {
            double fromCash = Math.min(left, feiJiXi(u));
            u.cash -= fromCash;
            left = Api.round2(left - fromCash);
        }
        List<Lot> lots = new ArrayList<Lot>(u.lots);
        lots.sort((a, b) -> a.buyTime.compareTo(b.buyTime));
        for (Lot l : lots) {
            if (left <= 0) break;
            double take = Math.min(left, holding(l));
            if (take <= 0) continue;
            l.cuts.add(new Cut(now, take));
            left = Api.round2(left - take);
        }
    }

    int count15(User u) { int n = 0; for (Fixed f : u.fixed) if (f.dayCount == 15) n++; return n; }

    // ---- interest ----
    Double shakeOn(User u, LocalDate d) {
        for (Shake s : u.shakes) if (s.date.toLocalDate().equals(d)) return s.yearRate;
        return null;
    }
    double extraRate(Lot l, double shake) {
        double e = shake;
        for (Double x : l.extendRates) e += x;
        for (Double x : l.timeRates) e += x;
        return Math.min(rules.extraRateCap, e);
    }
    static double principalOn(Lot l, LocalDate d) {
        if (l.buyTime.toLocalDate().isAfter(d)) return 0;
        double p = l.buyAmount;
        for (Cut c : l.cuts) if (!c.time.toLocalDate().isAfter(d)) p -= c.amount;
        return Math.max(0, p);
    }

    /** Principal [i][0] and interest [i][1] of each bucket on day d; daily interest = amount x rate / 365. */
    double[][] day(User u, LocalDate d) {
        double[][] b = new double[6][2];
        Double shake = shakeOn(u, d);
        for (Lot l : u.lots) {
            double p = principalOn(l, d);
            if (p <= 0) continue;
            b[HUOQI][0] += p;
            b[HUOQI][1] += p * (l.basicYearRate + extraRate(l, shake == null ? 0 : shake)) / 365;
        }
        for (Fixed f : u.fixed) {
            if (f.buyTime.toLocalDate().isAfter(d) || !d.isBefore(repay(f).toLocalDate())) continue;
            int i = f.dayCount <= 15 ? DT15 : f.dayCount <= 30 ? DT30 : DT90;
            b[i][0] += f.amount;
            b[i][1] += f.amount * (f.basicYearRate + f.extendRate) / 365;
        }
        for (Grant g : u.grants) {
            if (g.beginDate.toLocalDate().isAfter(d) || !d.isBefore(g.endDate.toLocalDate())) continue;
            int i = g.level == 0 ? TEQUAN : YAOQING;
            b[i][0] += g.amount;
            b[i][1] += g.amount * g.rate / 365;
        }
        return b;
    }
    double dayTotal(User u, LocalDate d) { double s = 0; for (double[] x : day(u, d)) s += x[1]; return s; }

    LocalDate firstDate(User u) {
        LocalDate first = null;
        List<LocalDateTime> all = new ArrayList<LocalDateTime>();
        for (Lot l : u.lots) all.add(l.buyTime);
        for (Fixed f : u.fixed) all.add(f.buyTime);
        for (Grant g : u.grants) all.add(g.beginDate);
        for (LocalDateTime t : all) if (first == null || t.toLocalDate().isBefore(first)) first = t.toLocalDate();
        return first;
    }
    double interestThrough(User u, LocalDate last) {
        LocalDate d = firstDate(u);
        double s = 0;
        for (; d != null && !d.isAfter(last); d = d.plusDays(1)) s += dayTotal(u, d);
        return s;
    }
    /** Referral interest reward: a share of the interest earned so far by the invitees of that level. */
    double fuXi(User u, int level) {
        double share = rules.referralFuXiShare.length >= level ? rules.referralFuXiShare[level - 1] : 0;
        if (share <= 0) return 0;
        LocalDate y = LocalDate.now().minusDays(1);
        double s = 0;
        for (User v : invitees(u, level)) s += interestThrough(v, y) * share;
        return s;
    }
    double fuXiFrom(User u, User invitee, int level) {
        double share = rules.referralFuXiShare.length >= level ? rules.referralFuXiShare[level - 1] : 0;
        return interestThrough(invitee, LocalDate.now().minusDays(1)) * share;
    }

    // ---- loan claims: each holding is split over the loan pool, deterministically from its id ----
    List<Claim> claims(Holding h) {
        List<Claim> out = new ArrayList<Claim>();
        double amount = amountOf(h);
        if (amount <= 0 || loans.isEmpty()) return out;
        int n = loans.size(), k = amount < 1000 ? 1 : Math.min(3, n);
        double[] shares = k == 1 ? new double[]{1} : k == 2 ? new double[]{0.6, 0.4} : new double[]{0.5, 0.3, 0.2};
        int start = Math.floorMod(h.id.hashCode(), n);
        double left = amount;
        for (int i = 0; i < k; i++) {
            Claim c = new Claim();
            c.id = h.id + "-" + (i + 1);
            c.loan = loans.get((start + i) % n);
            c.amount = i == k - 1 ? Api.round2(left) : Api.round2(amount * shares[i]);
            left -= c.amount;
            c.matched = h.buyTime.plusMinutes(i + 1);
            c.holding = h;
            out.add(c);
        }
        return out;
    }
    Holding holding(User u, String id, String type) {
        boolean fixed = type != null && type.toLowerCase().startsWith("dingtou"), current = "baoloan".equalsIgnoreCase(type);
        if (!fixed) for (Lot l : u.lots) if (l.id.equals(id)) return l;
        if (!current) for (Fixed f : u.fixed) if (f.id.equals(id)) return f;
        return null;
    }
    Claim claim(User u, String claimId) {
        int dash = claimId.lastIndexOf('-');
        Holding h = dash < 0 ? null : holding(u, claimId.substring(0, dash), null);
        if (h != null) for (Claim c : claims(h)) if (c.id.equals(claimId)) return c;
        return null;
    }

    // ---- small helpers ----
    static boolean isPhone(String s) { return s != null && s.matches("1[3-9]\\d{9}"); }
    static boolean isIdNumber(String s) {
        if (s.matches("\\d{15}")) return true;
        if (!s.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == s.charAt(17);
    }
    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x & 0xff)); return sb.toString(); }
    static String plain(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }
}
