/*
 * Shows one announcement. initView reads the CmsId extra and posts it, with the common request
 * parameters, to the notice endpoint. The callback then parses the reply and fills the title, the
 * formatted creation time and the HTML body. Only the success branch writes to the views. A
 * transport error, a false isBizSuccess flag or malformed JSON is only logged, and the views keep
 * their layout contents.
 */
package com.valrimex.m.module.safety;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.DateUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.NewsDetailData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity {

    private final String TAG = NewsDetailActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // The layout must contain tv_title, tv_time and tv_content, because the generated binder
        // requires all three ids.
        setContentView(R.layout.activity_user_news_detail);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.news_center));

        // A missing extra yields null, which is passed on to the request without a check.
        String cmsId = getIntent().getStringExtra("CmsId");
        getNewsDetail(cmsId);
    }

    @Override
    public void setListener() {
        super.setListener();

    }



    /**
     * 公告
     */
    private void getNewsDetail(String cmsId)
    {
        Map<String, String> params = AppInfo.getCommonParams();
        // CmsId is added to the common parameter map, and the builder posts the whole map in json
        // form.
        params.put("CmsId", cmsId);
        new OkHttpRequest.Builder()
                .url("https://api.finance.example//api/Cms/CmsNoticeGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Transport failures are logged with the request URL and the exception
                        // message; nothing is shown to the user.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when the key is missing or not
                            // boolean, and that lands in the catch below.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if(isBizSuccess)//成功
                            {
                                // The data object is turned back into a string so that Gson can
                                // map it onto NewsDetailData.
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type type=new TypeToken<NewsDetailData>(){}.getType();
                                NewsDetailData newsDetailData = gson.fromJson(data, type);
                                // The pattern gives year, month and day marked with Chinese unit
                                // characters, then a 24-hour time with seconds.
                                String time = DateUtil.getStringByFormat(newsDetailData.getCreateTime(), "yyyy年MM月dd HH:mm:ss");
                                tvTitle.setText(newsDetailData.getTitle());
                                tvTime.setText(time);
                                // The greedy regex deletes everything from the first "<a" to the
                                // last "</a>". For example, "x<a>1</a>y<a>2</a>z" becomes "xz".
                                // Html.fromHtml then renders the remaining markup. getContent must
                                // be non-null here.
                                tvContent.setText(Html.fromHtml(newsDetailData.getContent().replaceAll("(<a.*</a>)", "")));
                            }
                            else
                            {
                                // Business failures log bizErrorMsg. getString throws
                                // JSONException if that key is absent, and the catch handles it.
                                Logs.e(TAG, "NewsDetail error:"+jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; the views stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
