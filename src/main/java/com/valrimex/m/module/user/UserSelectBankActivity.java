/*
 * Lets the user choose the bank's province and city and type the branch name, then saves them to
 * the server. initView pre-fills the fields from a UserData extra and builds a two-column picker
 * from province and city JSON held in a disk cache. setListener and onClick use the picker that
 * initView creates, so initView must run first. The picker's selection writes back into the
 * province and city views. Confirm validates all three values, posts a signed request, and on
 * success returns the values as the activity result and closes.
 */
package com.valrimex.m.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.bigkoo.pickerview.OptionsPickerView;
import com.common.config.AppInfo;
import com.common.config.Constants;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.CityData;
import com.valrimex.m.entity.ProvinceData;
import com.valrimex.m.entity.UserData;
import com.valrimex.m.module.BaseActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择开户银行信息
 */
public class UserSelectBankActivity extends BaseActivity {

    @Bind(R.id.btn_province)
    TextView btnProvince;
    @Bind(R.id.btn_city)
    TextView btnCity;
    @Bind(R.id.et_kaihu_bank)
    EditText etKaihuBank;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;

    private final String TAG = UserSelectBankActivity.class.getSimpleName();

    /**
     * Provinces parsed from the cache. This stays null when no province entry is cached, and city
     * grouping is then skipped.
     */
    private ArrayList<ProvinceData> provinceDatas;
    private ArrayList<CityData> cityDatas;

    /**
     * Created in initView and shared with setListener and onClick, so both depend on initView
     * having run.
     */
    private OptionsPickerView pvOptions;

    /**
     * Province names in cache order. Index i here pairs with index i of options2Items.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();

    /**
     * For each province, the list of its city names, so options2Items.get(i) holds the cities of
     * optionsItems.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_select_bank);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle("填写开户信息");
        UserData userData = getIntent().getParcelableExtra("UserData");
        if (userData != null) {
            btnProvince.setText(userData.getBankOpenProvince());
            btnCity.setText(userData.getBankOpenCity());
            etKaihuBank.setText(userData.getBankOpening());
            // Puts the cursor after the pre-filled branch name so typing appends to it.
            etKaihuBank.setSelection(etKaihuBank.getText().length());
        }
        try {
            // Opens the "json" cache into FileUtil's static field, which is shared with any other
            // code that uses that field.
            FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
            // The picker is created even without the cached lists; setPicker below and
            // setListener both call it.
            pvOptions = new OptionsPickerView(this);
            String provinceKey = mSpUtil.getProvinceKey();
            // nothing cached before the home tab's first load (DiskLruCache refuses the empty key)
            DiskLruCache.Snapshot provinceSnapShot = provinceKey.isEmpty() ? null : FileUtil.mDiskLruCache.get(provinceKey);
            if (provinceSnapShot != null) {
                // The stream is cast to FileInputStream because FileUtil.readString takes that
                // type.
                FileInputStream inputStream = (FileInputStream) provinceSnapShot.getInputStream(0);
                String jsonString = FileUtil.readString(inputStream);
                Logs.i(TAG, jsonString);
                Gson gson = new Gson();
                Type type = new TypeToken<List<ProvinceData>>() {
                }.getType();
                provinceDatas = gson.fromJson(jsonString, type);
                // One picker entry per province, in cache order, so the picker index matches the
                // provinceDatas index.
                for (ProvinceData provinceData : provinceDatas) {
                    optionsItems.add(provinceData.getProvinceName());
                }
            }

            String cityKey = mSpUtil.getCityKey();
            DiskLruCache.Snapshot citySnapShot = cityKey.isEmpty() ? null : FileUtil.mDiskLruCache.get(cityKey);
            // Grouping walks provinceDatas, so cities are only processed when the province list
            // was read too. Otherwise options2Items stays empty.
            if (citySnapShot != null && provinceDatas != null) {
                FileInputStream inputStream = (FileInputStream) citySnapShot.getInputStream(0);
                String jsonString = FileUtil.readString(inputStream);
                Logs.i(TAG, jsonString);
                Gson gson = new Gson();
                Type type = new TypeToken<List<CityData>>() {
                }.getType();
                cityDatas = gson.fromJson(jsonString, type);
                // 按省份分组城市名称
                for (ProvinceData provinceData : provinceDatas) {
                    ArrayList<String> options2Items_sub = new ArrayList<>();
                    for (CityData cityData : cityDatas) {
                        // Cities are matched to provinces by exact name. With provinces [A, B] and
                        // cities (A,x), (B,y), (A,z), the result is [[x, z], [y]]. A city whose
                        // province name matches none of the provinces is dropped.
                        if (cityData.getProvinceName().equals(provinceData.getProvinceName())) {
                            options2Items_sub.add(cityData.getCityName());
                        }
                    }
                    // The list is added even when it is empty, so each province keeps an entry and
                    // the indices stay aligned.
                    options2Items.add(options2Items_sub);
                }
            }
            // Both lists may be empty when nothing was cached, and the picker is still configured
            // with them.
            pvOptions.setPicker(optionsItems, options2Items, true);
            pvOptions.setTitle("");
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(3, 3);
        } catch (IOException e) {
            // An IOException from opening or reading the cache is printed. The picker then keeps
            // whatever lists were built before the failure.
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        // options1 indexes the province column and option2 the city within that province. The
        // third value is not used.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String province = optionsItems.get(options1);
                // For example, options1 = 0 and option2 = 1 over [[x, z], [y]] gives province A
                // and city z.
                String city = options2Items.get(options1).get(option2);
                btnProvince.setText(province);
                btnCity.setText(city);

            }
        });
    }


    @OnClick({R.id.btn_province, R.id.btn_city, R.id.btn_confrim})
    public void onClick(View v) {
        // The province and city buttons open the same combined picker, which sets both at once.
        switch (v.getId()) {
            case R.id.btn_province:
                pvOptions.show();
                break;
            case R.id.btn_city:
                pvOptions.show();
                break;
            case R.id.btn_confrim:
                // All three values are trimmed, so input made only of spaces counts as empty in
                // the checks that follow.
                String provice = btnProvince.getText().toString().trim();
                String city = btnCity.getText().toString().trim();
                String bank = etKaihuBank.getText().toString().trim();
                getModifyKaiHuInfo(provice, city, bank);
                break;
        }
    }

    /**
     * Checks province, then city, then bank, and prompts only about the first empty one. No
     * request is sent until all three are filled.
     */
    private void getModifyKaiHuInfo(final String provice, final String city, final String bank) {
        if (TextUtils.isEmpty(provice)) {
            showPromptDiaolg("开户省不能为空", "", "", false);
        } else if (TextUtils.isEmpty(city)) {
            showPromptDiaolg("开户市不能为空", "", "", false);
        } else if (TextUtils.isEmpty(bank)) {
            showPromptDiaolg("开户行不能为空", "", "", false);
        } else {
            // The signature is computed over just these four business fields, without the common
            // parameters. The keys and values must match the ones posted below.
            Map<String, String> bigParams = new HashMap<>();
            bigParams.put("UserId", Constants.userId);
            bigParams.put("BankOpenProvince", provice);
            bigParams.put("BankOpenCity", city);
            bigParams.put("BankOpenIng", bank);

            Map<String, String> params = AppInfo.getCommonParams();
            params.put("UserId", Constants.userId);
            params.put("BankOpenProvince", provice);
            params.put("BankOpenCity", city);
            params.put("BankOpenIng", bank);
            // The signature goes in as BizSign, alongside the same four fields and the common
            // parameters.
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));

            new OkHttpRequest.Builder().url("https://api.finance.example//api/UserAuthentication/UserAuthenticationSaveAreaPhone").params(params, "json").post(new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Logs.e(TAG, request.urlString() + e.getMessage());
                    // Unlike the profit screen, a network failure here tells the user to retry.
                    showPromptDiaolg("网络异常，请稍后重试", "", "", false);
                }

                @Override
                public void onResponse(String response) {
                    Logs.i(TAG, response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                        // On success the caller receives the saved values under "provice", "city"
                        // and "bank" with RESULT_OK, and this screen closes.
                        if (isBizSuccess) {
                            Intent intent = new Intent();
                            intent.putExtra("provice", provice);
                            intent.putExtra("city", city);
                            intent.putExtra("bank", bank);
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            // The server's own bizErrorMsg is shown to the user and also logged.
                            showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                            Logs.e(TAG,"ModifyBank error:"+jsonObject.getString("bizErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply only prints the error. The screen stays open with no
                        // prompt shown.
                        e.printStackTrace();
                    }

                }
            });
        }
    }


}
