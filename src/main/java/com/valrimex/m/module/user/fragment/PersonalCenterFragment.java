/*
 * Shows the user's account summary: total assets, invitation reward, yesterday's and total profit,
 * and today's rate, with buttons that open the related screens. initView first fills assets from a
 * JSON entry in FileUtil.mDiskLruCache. It then sends four POST requests whose callbacks fill
 * fields and text views as they arrive. Each time the fragment is shown again, it re-requests
 * account, profit and real-name data. The real-name callback writes its JSON into the same disk
 * cache and stores bank and real-name flags in mSpUtil. Those flags later decide the badge and
 * whether withdrawal may start. profitYesterday, profitSum and dayProfitData are filled by
 * callbacks and read only when the profit dialog opens.
 */
package com.valrimex.m.module.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.StringUtils;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import com.common.widget.dialog.ProfitDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.UserData;
import com.valrimex.m.entity.financing.DayProfitData;
import com.valrimex.m.entity.financing.UserAccountData;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.user.UserAssetsActivity;
import com.valrimex.m.module.user.UserGeneralizedActivity;
import com.valrimex.m.module.user.UserInviteActivity;
import com.valrimex.m.module.user.UserProfitActivity;
import com.valrimex.m.module.user.UserSettingActivity;
import com.valrimex.m.module.user.UserShakeActivity;
import com.valrimex.m.module.user.UserShiMingActivity;
import com.valrimex.m.module.user.UserTixianActivity;
import com.valrimex.m.module.user.UserTransactionRecordActivity;
import com.valrimex.m.module.user.UserTransferAccountsListActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment {

	@Bind(R.id.btn_setting)
	ImageView btnSetting;
	@Bind(R.id.btn_arrow)
	ImageView btnArrow;
	@Bind(R.id.btn_profit_yesterday)
	ImageView btnProfitYesterday;
	@Bind(R.id.btn_spread)
	ImageView btnSpread;
	@Bind(R.id.btn_account_assets)
	RelativeLayout btnAccountAssets;
	@Bind(R.id.btn_profit_sum)
	LinearLayout btnProfitSum;
	@Bind(R.id.btn_profit_promote)
	LinearLayout btnProfitPromote;
	@Bind(R.id.btn_invitation_award_winning)
	LinearLayout btnInvitationAwardWinning;
	@Bind(R.id.btn_running_account)
	LinearLayout btnRunningAccount;
	@Bind(R.id.btn_transfer_account)
	LinearLayout btnTransferAccount;
	@Bind(R.id.btn_investment)
	Button btnInvestment;
	@Bind(R.id.btn_take_money)
	Button btnTakeMoney;
	@Bind(R.id.tv_total_assets)
	TextView tvTotalAssets;
	@Bind(R.id.tv_profit_yesterday)
	TextView tvProfitYesterday;
	@Bind(R.id.tv_invitation_reward)
	TextView tvInvitationReward;
	@Bind(R.id.tv_profit_sum)
	TextView tvProfitSum;
	@Bind(R.id.tv_today_rate)
	TextView tvTodayRate;
	@Bind(R.id.tv_invitation_award_winning)
	TextView tvInvitationAwardWinning;
	@Bind(R.id.btn_shiming)
	BGABadgeLinearLayout btnShiming;

	/**
	 * Log tag shared by every request callback in this fragment.
	 */
	private final String TAG = PersonalCenterFragment.class.getSimpleName();
	/**
	 * Set only by a successful getUserProfitSummary response. Until then it stays 0.0, and that
	 * zero is what the profit dialog would receive.
	 */
	private double profitSum;
	private double profitYesterday;
	/**
	 * Stays null until getUserProfitDay succeeds. While it is null, the yesterday-profit button
	 * does nothing.
	 */
	private DayProfitData dayProfitData;
	/**
	 * Replaced by each successful getUserAccountInfo response.
	 */
	private UserAccountData accountData;
	/**
	 * Request code passed to startActivityForResult and matched in onActivityResult to recognise
	 * the result of UserShakeActivity.
	 */
	private final int SHAKE_REQUEST = 100;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Fills every @Bind field and attaches the click listeners. onDestroyView must undo this
		// with unbind.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void setContentView() {
		super.setContentView();
		// The layout has to contain every id the ViewBinder requires, or binding fails.
		setContentView(R.layout.fragment_personal_center);
	}

	@Override
	public void initView() {
		super.initView();
		// Starts four independent requests. getUserAccountInfo is not among them, so on first
		// display the total assets come from the disk cache below.
		getUserProfitSummary();
		getUserProfitDay();
		getShakeInfo();
		getUserRealNameInfo();
		//获取认证状态
		if(!mSpUtil.getRealChecked()){
			btnShiming.showCirclePointBadge();
		}else{
			btnShiming.setVisibility(View.GONE);
		}
		// 从本地获取数据
		try {
			// 初始化DiskLruCache
			FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
			String key = mSpUtil.getUserAccountKey();
			// no account cached before the first login (DiskLruCache refuses the empty key)
			DiskLruCache.Snapshot snapShot = key.isEmpty() ? null : FileUtil.mDiskLruCache.get(key);
			// With no cached entry, the asset and reward text views keep their layout defaults.
			if (snapShot != null) {
				InputStream is = snapShot.getInputStream(0);
				String value = FileUtil.readString((FileInputStream) is);
				Logs.d(TAG, value);
				Gson gson = new Gson();
				Type type = new TypeToken<UserAccountData>() {
				}.getType();
				UserAccountData userAccountData = gson.fromJson(value, type);
				// Guards against a null parse before any getter is called.
				if (userAccountData != null) {
					// 总资产=计息本金+非计息本金+体验本金
					double assetSum = ArithUtil
							.add(ArithUtil.add(
									userAccountData.getJiXiCapital(),
									userAccountData.getFeiJiXiCapital()),
									userAccountData.getTiYanCapital());
					// The displayed sum is built from two nested ArithUtil.add calls over the
					// three capital values.
					tvTotalAssets.setText(StringUtils.decimaFormat(assetSum, 1));
					tvInvitationReward
							.setText(StringUtils.decimaFormat(ArithUtil
									.intercept(userAccountData
											.getYaoQingCapital(), 2, 1), 1));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Default rate text. It is overwritten later by getShakeInfo's response or by a result
		// from UserShakeActivity.
		tvTodayRate.setText("今日利率8%+0.0%");
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	@OnClick({ R.id.btn_account_assets, R.id.btn_arrow, R.id.btn_investment,
			R.id.btn_profit_sum, R.id.btn_spread, R.id.btn_profit_yesterday,
			R.id.btn_setting, R.id.btn_transfer_account,
			R.id.btn_invitation_award_winning, R.id.btn_profit_promote,
			R.id.btn_running_account, R.id.btn_shiming, R.id.btn_take_money })
	public void onClick(View v) {
		// Dispatches on the clicked view's id. btn_account_assets and btn_arrow share one case and
		// open the same screen.
		switch (v.getId()) {
		case R.id.btn_investment:
			// 立即投资
			if (getActivity() instanceof homeBtnOnClickListener) {
				((homeBtnOnClickListener) getActivity()).goHomeBtnClick(0);
			}
			break;
		case R.id.btn_account_assets:
		case R.id.btn_arrow:
			// 明细
			startIntent(UserAssetsActivity.class);
			break;
		case R.id.btn_setting:
			// 设置
			startIntent(UserSettingActivity.class);
			break;
		case R.id.btn_profit_yesterday:
			// 昨日收益
			if (dayProfitData != null)
				showPromptDiaolg(profitYesterday, profitSum, dayProfitData);
			break;
		case R.id.btn_spread:
			// 我的推广
			startIntent(UserGeneralizedActivity.class);
			break;
		case R.id.btn_profit_sum:
			// 总收益
			startIntent(UserProfitActivity.class);
			break;
		case R.id.btn_shiming:
			// 个人信息
			startIntent(UserShiMingActivity.class);
			break;
		case R.id.btn_profit_promote:
			// 利息翻倍
			Intent intent = new Intent(mContext, UserShakeActivity.class);
			// Started for a result so that the rate chosen there comes back to onActivityResult.
			startActivityForResult(intent, SHAKE_REQUEST);
			break;
		case R.id.btn_invitation_award_winning:
			// 我邀请
			startIntent(UserInviteActivity.class);
			break;
		case R.id.btn_running_account:
			// 交易记录
			startIntent(UserTransactionRecordActivity.class);
			break;
		case R.id.btn_transfer_account:
			// 转让/受让列表
			startIntent(UserTransferAccountsListActivity.class);
			break;
		case R.id.btn_take_money:
			// 申请提现
			boolean hasBankCard = mSpUtil.getBankChecked();
			if(!hasBankCard){
				showPromptDiaolg("为了您的资金安全," +
						"用户投资资金同卡进同卡出,请先投资绑卡后在申请提现","","");
				break;
			}
			startIntent(UserTixianActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the OK result and the matching request code are required. The "value" extra
		// replaces the suffix after "8%+" in the rate text.
		if (resultCode == Activity.RESULT_OK && requestCode == SHAKE_REQUEST) {
			String value = data.getStringExtra("value");
			tvTodayRate.setText("今日利率8%+" + value);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This is called when a show or hide transaction toggles the fragment. On show it
		// refreshes four data sets; getShakeInfo is not repeated, so the rate text stays as it
		// was.
		if (hidden) {
			Logs.i(TAG, "hidden");
		} else {
			Logs.i(TAG, "show");
			getUserProfitDay();
			getUserAccountInfo();
			getUserProfitSummary();
			getUserRealNameInfo();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields. Callbacks still in flight test those fields and return early.
		ButterKnife.unbind(this);
	}

	/**
	 * 获取用户资产信息
	 */
	private void getUserAccountInfo() {
		// Common parameters plus UserId from the static Constants.userId. The same pattern builds
		// every request below.
		Map<String, String> params = AppInfo.getCommonParams();
		params.put("UserId", Constants.userId);
		new OkHttpRequest.Builder().url("https://api.wealth.example//api/UserAccount/UserAccountGet")
				.params(params, "json").post(new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Logs.e(TAG, request.urlString() + e.getMessage());
					}

					@Override
					public void onResponse(String response) {
						// tvTotalAssets is null after unbind, so a response arriving after
						// onDestroyView is dropped.
						if (tvTotalAssets == null) { // 视图已销毁
							return;
						}
						Logs.i(TAG, response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							// A missing isBizSuccess key throws JSONException, which the catch
							// below only prints.
							boolean isBizSuccess = jsonObject
									.getBoolean("isBizSuccess");
							if (isBizSuccess) {
								String data = jsonObject.getJSONObject("data")
										.toString();
								Gson gson = new Gson();
								Type type = new TypeToken<UserAccountData>() {
								}.getType();
								// The parsed account is kept in accountData and shown directly.
								// This path does not update the disk cache that initView reads.
								accountData = gson.fromJson(data, type);
								// 总资产=计息本金+非计息本金+体验本金
								double assetSum = ArithUtil.add(
										ArithUtil.add(
												accountData.getJiXiCapital(),
												accountData.getFeiJiXiCapital()),
										accountData.getTiYanCapital());
								tvTotalAssets.setText(StringUtils.decimaFormat(
										assetSum, 1));
								tvInvitationReward
										.setText(StringUtils.decimaFormat(
												ArithUtil.intercept(accountData
														.getYaoQingCapital(),
														2, 1), 1));
							} else {
								Logs.e(TAG, "UserAccountSummary error:"
										+ jsonObject.getString("bizErrorMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 获取收益信息
	 */
	private void getUserProfitSummary() {
		Map<String, String> params = AppInfo.getCommonParams();
		params.put("UserId", Constants.userId);
		new OkHttpRequest.Builder().url("https://api.wealth.example//api/BaoLoan/BaoLoanFuXiUserCenter")
				.params(params, "json").post(new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Logs.e(TAG, request.urlString() + e.getMessage());
					}

					@Override
					public void onResponse(String response) {
						// Checks tvProfitYesterday before touching it, for the same reason as the
						// account callback.
						if (tvProfitYesterday == null) { // 视图已销毁
							return;
						}
						Logs.i(TAG, response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							boolean isBizSuccess = jsonObject
									.getBoolean("isBizSuccess");
							if (isBizSuccess) {

								JSONObject data = jsonObject
										.getJSONObject("data");
								// Both values are kept in fields so that later clicks can pass
								// them to the profit dialog.
								profitYesterday = data.getDouble("liXiZuoTian");
								profitSum = data.getDouble("liXiZongJi");
								tvProfitYesterday.setText(StringUtils
										.decimaFormat(ArithUtil.intercept(
												profitYesterday, 2, 1), 1));
								tvProfitSum.setText(StringUtils.decimaFormat(
										ArithUtil.intercept(profitSum, 2, 1), 1));
							} else {
								Logs.e(TAG, "UserProfitSummary error:"
										+ jsonObject.getString("bizErrorMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 获取每日收益信息
	 */
	private void getUserProfitDay() {
		Map<String, String> params = AppInfo.getCommonParams();
		params.put("UserId", Constants.userId);
		// The Date parameter is the moment exactly one calendar day before now, formatted with
		// dateFormatYMDHMS.
		params.put(
				"Date",
				DateUtil.getStringByOffset(new Date(),
						DateUtil.dateFormatYMDHMS, Calendar.DATE, -1));
		new OkHttpRequest.Builder().url("https://api.wealth.example//api/UserAccount/UserAccountEveryday")
				.params(params, "json").post(new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Logs.e(TAG, request.urlString() + e.getMessage());
					}

					@Override
					public void onResponse(String response) {
						// This callback only assigns dayProfitData and touches no views, so it has
						// no destroyed-view check.
						Logs.i(TAG, response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							boolean isBizSuccess = jsonObject
									.getBoolean("isBizSuccess");
							if (isBizSuccess) {
								String data = jsonObject.getJSONObject("data")
										.toString();
								Gson gson = new Gson();
								Type type = new TypeToken<DayProfitData>() {
								}.getType();
								dayProfitData = gson.fromJson(data, type);
							} else {
								Logs.e(TAG, "getUserProfitDay error:"
										+ jsonObject.getString("bizErrorMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 每日摇一摇信息
	 */
	private void getShakeInfo() {
		Map<String, String> params = AppInfo.getCommonParams();
		// This request sends the user id under the key "userId", while the other requests use
		// "UserId".
		params.put("userId", Constants.userId);
		new OkHttpRequest.Builder().url("https://api.wealth.example//api/UserDayRate/UserDayRateGet")
				.params(params, "json").post(new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Logs.e(TAG, request.urlString() + e.getMessage());
					}

					@Override
					public void onResponse(String response) {
						if (tvTodayRate == null) { // 视图已销毁
							return;
						}
						Logs.i(TAG, response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							boolean isBizSuccess = jsonObject
									.getBoolean("isBizSuccess");
							// When isBizSuccess is false, nothing is logged and the rate text
							// keeps its previous value.
							if (isBizSuccess) {
								// 没获取过收益
								if (jsonObject.isNull("data")) {
									tvTodayRate.setText("今日利率8%+0.0%");
								} else {
									double yearRate = jsonObject.getJSONObject(
											"data").getDouble("yearRate");
									// The rate is scaled by 100 before the percent sign is
									// appended. For example, yearRate 0.02 goes through
									// ArithUtil.mul to 2.0, and ArithUtil.toString then renders it
									// before "%" is added.
									String interest = ArithUtil.toString(ArithUtil.mul(yearRate, 100.0))
											+ "%";
									tvTodayRate.setText("今日利率8%+" + interest);
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 实名认证信息
	 */
	private void getUserRealNameInfo() {
		Map<String, String> params = AppInfo.getCommonParams();
		params.put("UserId", Constants.userId);
		new OkHttpRequest.Builder().url("https://api.wealth.example//api/UserAuthentication/UserAuthenticationGet")
				.params(params, "json").post(new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Logs.e(TAG, request.urlString() + e.getMessage());
					}

					@Override
					public void onResponse(String response) {
						Logs.i(TAG, response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							boolean isBizSuccess = jsonObject
									.getBoolean("isBizSuccess");
							if (isBizSuccess) {
								String data = jsonObject.getJSONObject("data")
										.toString();
								// The cache key is a hash of the JSON text itself, so changed
								// content produces a new entry name.
								String key = AppInfo.hashKeyForDisk(data);
								Logs.w(TAG, key);
								// 开始写入
								DiskLruCache.Editor editor = FileUtil.mDiskLruCache
										.edit(key);
								// 这里指定的值表示索引为0的数据
								OutputStream os = editor
										.newOutputStream(0);
								boolean success = FileUtil.writerToStream(data,
										os);
								// The write becomes visible only through commit; a failed write is
								// discarded with abort.
								if (success) {
									editor.commit();
								} else {
									editor.abort();
								}
								// 更新缓存
								FileUtil.mDiskLruCache.flush();
								// Stores the new key so later reads can locate this entry.
								mSpUtil.setRealNameRenZhengKey(key);
								// 数据解析
								Gson gson = new Gson();
								Type type = new TypeToken<UserData>() {
								}.getType();
								UserData userData = gson.fromJson(data, type);
								
								//获取绑卡、实名认证状态
								mSpUtil.setBankChecked(userData.isBankChecked());
								mSpUtil.setRealChecked(userData.isRealChecked());
								// 存入用户姓名
								mSpUtil.setUserName(userData.getRealName());
								// 存入银行卡号
								mSpUtil.setCardNo(userData.getBankAccount());
							} else {
								Logs.e(TAG,
										"UserRealName error:"
												+ jsonObject
														.getString("bizErrorMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Any dialog already tagged "ProfitDialog" is removed in the same transaction, so at most one
	 * stays open.
	 */
	private void showPromptDiaolg(double profitYesterday, double profitSum,
			DayProfitData dayProfitData) {
		FragmentTransaction ft = this.getActivity()
				.getSupportFragmentManager().beginTransaction();
		Fragment prev = this.getActivity().getSupportFragmentManager()
				.findFragmentByTag("ProfitDialog");

		if (prev != null) {
			ft.remove(prev);
		}
		// With the transaction on the back stack, pressing back pops it and closes the dialog.
		ft.addToBackStack(null);

		// Create and show the dialog.
		ProfitDialogFragment profitDialogFragment = ProfitDialogFragment
				.newInstance(profitYesterday, profitSum, dayProfitData);

		// show commits the transaction, applying the removal and the new dialog together.
		profitDialogFragment.show(ft, "ProfitDialog");
	}

}
