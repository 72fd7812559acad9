/*
 * Splash screen that runs the startup steps before handing off to the first real screen. onCreate
 * starts an update check, shows a loading dialog and restores Constants.userId only when a hash of
 * device info, stored user id, MAC address and package name matches the stored id. The update
 * listener registered in setListener drives the rest: on the statuses that continue, a worker
 * thread waits 1.5 s, then either fetches the user's real-name data, which in turn calls
 * getBanner, or calls getBanner directly. getBanner caches the banner JSON in the disk cache
 * opened in initView and, when its request finishes, posts message 1 so mHandler opens
 * NavigationActivity or MainActivity.
 */
package com.valrimex.m.module.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.dialog.LoadingDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.valrimex.m.R;
import com.valrimex.m.entity.UserData;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.MainActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述:闪屏页
 */
public class SplashActivity extends BaseActivity {

    private final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Kept as a field so the later update and network callbacks can close the dialog opened in
     * onCreate.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(mContext);
            loadingDialogFragment = showLoadingDiaolg();

            // The stored user id is reused only when this hash, rebuilt from the current device,
            // equals the one saved with it. Otherwise Constants.userId keeps its earlier value,
            // and the worker thread treats an empty value as logged out.
            String id = AppInfo.MD5(AppInfo.getDeviceInfo(mContext) + mSpUtil.getUserId() + AppInfo.getMacAddress(mContext) + mContext.getPackageName());
            if (id.equals(mSpUtil.getId())) {
                Constants.userId = mSpUtil.getUserId();
            }

        } catch (Exception e) {
            // Any failure in this block, including the hash step, is only logged, so the splash
            // still waits for the update callback.
            e.printStackTrace();
        }

    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {
        // The JSON cache is opened here, and both request handlers below write into
        // FileUtil.mDiskLruCache, so it has to be open before either response arrives.
        super.initView();
        //打开Json缓存文件
        FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");

        //监听更新对话框的按钮点击
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {

            @Override
            public void onClick(int status) {
                // Status 5 only sends the task to the back. Any other button shows the must-update
                // toast and finishes the splash, so the app does not continue past this screen.
                switch (status) {
                    case 5:
                        // 切入后台，而不是杀掉进程，可避免过渡动画
                        moveTaskToBack(false);
                        break;
                    default:
                        Toast.makeText(mContext, "非常抱歉，您需要更新应用才能继续使用", Toast.LENGTH_SHORT)
                                .show();
                        SplashActivity.this.finish();
                        break;
                }

            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
                // Status 1 (no update) and 3 (the check timed out) move on. The 1.5 s pause runs on
                // its own thread so this listener returns at once. Status 0 only closes the loading
                // dialog, and an interrupt skips all requests.
                switch (updateStatus) {
                    case 0:
                        closeLoadingDiaolg(loadingDialogFragment);
                        break;
                    case 1:
                    case 3:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                    // Both paths end in getBanner, because a logged-in user's
                                    // real-name request calls getBanner itself, whatever its outcome.
                                    if (!TextUtils.isEmpty(Constants.userId)) {
                                        //表示用户登陆 获取用户实名
                                        getUserRealNameInfo();
                                    } else {
                                        //获取banner
                                        getBanner();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        break;
                    // Any other status neither closes the dialog nor starts the requests, so
                    // nothing moves the splash on.
                    default:
                        break;
                }

            }
        });

        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
            @Override
            public void OnDownloadStart() {

            }

            @Override
            public void OnDownloadUpdate(int progress) {

            }

            @Override
            public void OnDownloadEnd(int result, String file) {

            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * network callbacks are handled on the main thread, where starting an activity takes place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // While the navigation flag is set, the intro pager opens. NavigationActivity
                    // clears the flag when its pages are done, so later launches go straight to
                    // MainActivity.
                    if (mSpUtil.getNavigation()) {
                        startIntent(NavigationActivity.class, true);
                    } else {
                        startIntent(MainActivity.class, true);
                    }
                    break;
            }
        }
    };

    private void getBanner() {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("enumBanner", "100");

        // Runs asynchronously: onResponse or onError handles the result, and onAfter then closes
        // the dialog and sends the move-on message.
        new OkHttpRequest.Builder()
                .url("https://api.sample-host.example//api/Cms/CmsBannerGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDiaolg(loadingDialogFragment);
                        // Every outcome moves on: without banners the next screen shows none.
                        //跳转到下一页面
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Only logs here, because the following onAfter does the hand-off.
                        closeLoadingDiaolg(loadingDialogFragment);
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws if the field is missing, which lands in the
                            // JSONException catch and skips caching.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                // The data array is cached as re-serialised JSON text, and its
                                // hash is both the cache key and the key saved with setBannerKey.
                                // Identical banner data gives the same key, so an unchanged list
                                // replaces the same entry.
                                String data = jsonObject.getJSONArray("data").toString();
                                String key = AppInfo.hashKeyForDisk(data);
                                Logs.w(TAG, key);
                                DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(key);
                                // Writes value index 0 of the entry, the only value written here.
                                OutputStream outputStream = editor.newOutputStream(0);
                                // commit publishes the entry, while abort discards a partial write
                                // so it is never read back.
                                if (FileUtil.writerToStream(data, outputStream)) {
                                    //写文件到对应的缓存文件中 提交
                                    editor.commit();
                                } else {
                                    editor.abort();
                                }
                                // flush writes the cache journal, so the new entry is recorded on
                                // disk before its key is saved.
                                FileUtil.mDiskLruCache.flush();
                                mSpUtil.setBannerKey(key);
                            } else {
                                // getString throws if bizErrorMsg is absent, and that is caught
                                // below as well.
                                String errorMsg = jsonObject.getString("bizErrorMsg");
                                Logs.e(TAG, "banner error:" + errorMsg);
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged, and onAfter still moves on.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getUserRealNameInfo() {
        Map<String, String> params = AppInfo.getCommonParams();
        // Constants.userId is non-empty here, because the worker thread calls this method only in
        // that case.
        params.put("UserId", Constants.userId);

        new OkHttpRequest.Builder()
                .url("https://api.sample-host.example//api/UserAuthentication/UserAuthenticationGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Called after the user data is saved, so the next screen opened from
                        // getBanner already sees the saved flags; a failure moves on all the same.
                        getBanner();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Only logs, because onAfter still starts the banner request.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                // Here data is a single object rather than an array as in
                                // getBanner, but it is cached the same way under its own hash key.
                                String data = jsonObject.getJSONObject("data").toString();
                                String key = AppInfo.hashKeyForDisk(data);
                                Logs.w(TAG, key);
                                DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(key);
                                OutputStream outputStream = editor.newOutputStream(0);
                                if (FileUtil.writerToStream(data, outputStream)) {
                                    //写文件到对应的缓存文件中 提交
                                    editor.commit();
                                } else {
                                    editor.abort();
                                }
                                FileUtil.mDiskLruCache.flush();
                                mSpUtil.setRealNameRenZhengKey(key);
                                // The text just cached is parsed into UserData, and its four
                                // fields are copied into preferences so later screens can read
                                // them without the cache.
                                Gson gson = new Gson();
                                Type type = new TypeToken<UserData>() {
                                }.getType();
                                UserData result = gson.fromJson(data, type);
                                //保存实名认证和绑卡信息
                                mSpUtil.setBankChecked(result.isBankChecked());
                                mSpUtil.setRealChecked(result.isRealChecked());
                                mSpUtil.setUserName(result.getRealName());
                                mSpUtil.setCardNo(result.getBankAccount());
                            } else {
                                String errorMsg = jsonObject.getString("bizErrorMsg");
                                Logs.e(TAG, "UserRealName error:" + errorMsg);
                            }
                        } catch (JSONException e) {
                            // A failure at any step keeps the preference writes made before it and
                            // skips the rest.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
