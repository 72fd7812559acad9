/*
 * Runs a daily shake-to-raise-rate screen: it shows a local HTML introduction, loads the user's
 * current raised rate and, on each shake, asks the server to create today's raise. setListener
 * relies on the mShakeListener that initView creates, so initView has to run first. A shake pauses
 * detection, plays a sound and vibrates; two seconds later it sends the raise request and resumes
 * detection. The resulting rate is kept in interest, shown in tvInterest and handed back to the
 * caller when the back button is pressed.
 */
package com.valrimex.m.module.user;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.ShakeListener;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserShakeActivity extends BaseActivity {
    private final String TAG = UserShakeActivity.class.getSimpleName();
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_interest)
    TextView tvInterest;
    @Bind(R.id.tv_count)
    TextView tvCount;

    Vibrator mVibrator;
    ShakeListener mShakeListener = null;
    /**
     * Created on the activity's thread and used only to delay the raise request after a shake;
     * onDestroy clears it.
     */
    private Handler handler = new Handler();
    /**
     * Rate text with a percent sign. It stays null until one of the two requests succeeds, and it
     * is what the back button returns.
     */
    private String interest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_shake);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.hint_shake));
        webView.loadUrl("file:///android_asset/html/shakeintroduction.html");
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(mContext);

        getShakeInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Back returns interest under the key value with RESULT_OK, so the caller gets null if no
        // rate response has arrived yet.
        rlLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("value", interest);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {

            @Override
            public void onShake() {
                // Detection is stopped first so that more shaking during the sound and the
                // two-second wait cannot queue a second request.
                mShakeListener.stop();
                startVibrato();    //开始震动
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        inceraseInterest();
                        mVibrator.cancel();
                        mShakeListener.start();
                    }
                };
                handler.postDelayed(runnable, 2000);//延迟2秒
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        // the raise still waiting for its 2 seconds is dropped with the screen
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A new MediaPlayer is created for each shake and released when its sound finishes. The
     * vibration pattern alternates off and on times, starting with a delay: wait 500 ms, vibrate
     * 200, wait 500, vibrate 200, for 1400 ms in all. That ends before the 2000 ms delay cancels
     * the vibrator, and -1 means the pattern does not repeat.
     */
    public void startVibrato() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.shake);
        mp.setLooping(false);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
        mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);   //震动两次
    }

    /**
     * 功能：获取摇一摇信息
     */
    private void getShakeInfo() {
        // Sends the common parameters plus the current userId; Constants.userId is blank after the
        // exit button on the settings screen has cleared it.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserDayRate/UserDayRateGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {

                        Logs.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                            if (isBizSuccess) {
                                // A null data is shown as 0.0% with count 1. Otherwise yearRate is
                                // multiplied by 100, so 0.005 gives 0.5, which ArithUtil.toString
                                // formats before % is appended, and the count shows 0.
                                if (jsonObject.isNull("data")) {
                                    interest = "0.0%";
                                    tvInterest.setText("0.0%");
                                    tvCount.setText("1");
                                } else {
                                    double yearRate = jsonObject.getJSONObject("data").getDouble("yearRate");
                                    interest = ArithUtil.toString(ArithUtil.mul(yearRate, 100)) + "%";
                                    tvInterest.setText(interest);
                                    tvCount.setText("0");
                                }
                            } else {
                                // A business failure or a JSON error only logs, leaving the texts
                                // and interest unchanged.
                                Logs.e(TAG, jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 功能：摇一摇加息
     */
    private void inceraseInterest() {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserDayRate/UserDayRateCreate")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            // Here data is a bare number rather than an object. On success the new
                            // rate is shown with count 0 and a prompt; any business failure is
                            // reported to the user as today's raise having already been taken,
                            // whatever bizErrorMsg says.
                            if (isBizSuccess) {
                                double data = jsonObject.getDouble("data");
                                interest = ArithUtil.toString(ArithUtil.mul(data, 100)) + "%";

                                tvInterest.setText(interest);
                                tvCount.setText("0");

                                showPromptDiaolg("今日已加息" + interest, "", "", false);
                            } else {
                                showPromptDiaolg("今日已加息,请明日摇一摇", "", "", false);
                                Log.e(TAG, jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
