// Replacement for the unavailable backend, for tests and local runs:
// shared pieces of the endpoint classes (handler type, request parameters, refusals, JSON helpers).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Api {
    private Api() {}

    /** One endpoint: answers the envelope's data, or throws Fail for a business refusal. */
    interface Handler { Object call(State st, Req r); }

    /** A business refusal: isBizSuccess false with this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static void put(Map<String, Handler> routes, String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), h); }

    /** Request parameters from the query string and a JSON or form body, names matched case-insensitively. */
    static final class Req {
        final Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

        static Req parse(String rawQuery, String contentType, InputStream body) throws IOException {
            Req r = new Req();
            r.form(rawQuery);
            String text = read(body).trim();
            String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (ct.contains("json") || text.startsWith("{")) {
                if (!text.isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                            JsonElement v = en.getValue();
                            if (v.isJsonNull()) continue;
                            r.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else {
                r.form(text);
            }
            return r;
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        String str(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        String need(String k, String msg) {
            String v = str(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int intOr(String k, int def) {
            try { return Integer.parseInt(str(k)); } catch (NumberFormatException e) { return def; }
        }

        /** A positive amount of money with at most 2 decimals. */
        double money(String k) {
            try {
                BigDecimal v = new BigDecimal(str(k));
                if (v.signum() > 0 && v.stripTrailingZeros().scale() <= 2) return v.doubleValue();
            } catch (NumberFormatException ignored) {
                // refused below
            }
            throw new Fail("请输入正确的金额");
        }

        /** The date part (first 10 characters) of a yyyy-MM-dd[ HH:mm:ss] parameter. */
        LocalDate date(String k) {
            String v = str(k);
            try { return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v); } catch (RuntimeException e) { throw new Fail("日期格式错误"); }
        }

        /** The user named by UserId / userId. */
        State.User user(State st) {
            String id = need("UserId", "请先登录");
            State.User u = st.byId(id);
            if (u == null) throw new Fail("用户不存在");
            return u;
        }
    }

    /** An answer object from key/value pairs; null values become "" and dates yyyy-MM-dd HH:mm:ss. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            m.put((String) kv[i], v == null ? "" : v instanceof LocalDateTime ? ((LocalDateTime) v).format(State.DT) : v);
        }
        return m;
    }

    /** Page pageNo (1-based) of size pageSize; [] past the end. */
    static <T> List<T> page(List<T> all, Req r, int defSize) {
        int no = Math.max(1, r.intOr("pageNo", 1)), size = r.intOr("pageSize", defSize);
        if (size <= 0) size = defSize;
        long from = (long) (no - 1) * size;
        if (from >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static double round2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    static double round4(double v) { return BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP).doubleValue(); }

    /** A rate fraction as the display string the client shows verbatim, e.g. 0.08 -> "8.0%". */
    static String pct(double rate) {
        BigDecimal v = BigDecimal.valueOf(rate * 100).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (v.scale() < 1) v = v.setScale(1);
        return v.toPlainString() + "%";
    }

    static String maskPhone(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
    static String maskName(String name) { return name == null || name.isEmpty() ? "" : name.charAt(0) + "**"; }
}
