// Replacement for the unavailable backend, for tests and local runs:
// banners, notices, bank-area tables and the server clock.
package stubs.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CmsApi {
    private CmsApi() {}

    /** Body of GET /help/GetServiceDateTime: server local time as bare text. */
    static String serviceTime() { return LocalDateTime.now().format(State.DT); }

    static void register(Map<String, Api.Handler> m) {
        Api.put(m, "/api/Cms/CmsBannerGetList", (st, r) -> {
            String type = r.str("enumBanner").isEmpty() ? "100" : r.str("enumBanner");
            List<State.Banner> list = new ArrayList<State.Banner>();
            for (State.Banner b : st.banners) if (type.equals(b.enumBanner)) list.add(b);
            list.sort(Comparator.comparingInt(b -> b.sort));
            List<Object> out = new ArrayList<Object>();
            for (State.Banner b : list)
                out.add(Api.obj("src", b.src, "isApp", b.isApp, "app", b.isApp, "androidLink", b.androidLink, "h5Link", b.h5Link));
            return out;
        });
        Api.put(m, "/api/Cms/CmsNoticeGetList", (st, r) -> {
            List<State.Notice> list = new ArrayList<State.Notice>(st.notices);
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            List<Object> out = new ArrayList<Object>();
            for (State.Notice n : list) out.add(Api.obj("cmsId", n.cmsId, "title", n.title, "createTime", n.createTime));
            return out;
        });
        Api.put(m, "/api/Cms/CmsNoticeGet", (st, r) -> {
            String id = r.need("CmsId", "公告不存在");
            for (State.Notice n : st.notices)
                if (n.cmsId.equals(id))
                    return Api.obj("cmsId", n.cmsId, "title", n.title, "createTime", n.createTime, "content", n.content);
            throw new Api.Fail("公告不存在");
        });
        Api.put(m, "/api/UserBankArea/UserBankAreaProvinceGets", (st, r) -> {
            List<Object> out = new ArrayList<Object>();
            for (State.Province p : st.provinces) out.add(Api.obj("provinceName", p.provinceName));
            return out;
        });
        Api.put(m, "/api/UserBankArea/UserBankAreaCityGets", (st, r) -> {
            List<Object> out = new ArrayList<Object>();
            for (State.Province p : st.provinces)
                for (String c : p.cities) out.add(Api.obj("provinceName", p.provinceName, "cityName", c));
            return out;
        });
    }
}
