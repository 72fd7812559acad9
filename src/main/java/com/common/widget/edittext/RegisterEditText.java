/*
 * A compound registration view with three text fields, each with a clear button shown only while
 * it holds text, plus a button for requesting an SMS code. Tapping that button only calls the
 * registered listener. The countdown display is driven from outside: onCountDown is called on each
 * tick to show the remaining seconds and disable the button, and countDownFinished restores it.
 * All three constructors inflate the layout, so every field is set once construction returns.
 */
package com.common.widget.edittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrimex.m.R;

/**
 * 注册布局添加输入框
 * 
 */
public class RegisterEditText extends LinearLayout {

	private EditText etTop, etCenter, etBottom;
	private ImageView ivTopClear, ivBottomClear, ivCenterClear;
	/**
	 * A TextView used as the SMS code button. Its text, clickability and background change with
	 * the countdown state.
	 */
	private TextView btnSmsCode;
	/**
	 * While it is null, taps on the SMS button do nothing.
	 */
	private onCountdownListener countdownListener;


	public RegisterEditText(Context context) {
		super(context);
		// Unlike the other edit-text views, this constructor also inflates the layout, so
		// instances created in code are usable.
		initView(context, null);
	}

	public RegisterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public RegisterEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}


	public void initView(Context context, AttributeSet attrs) {
		// With attachToRoot true, the layout's children are added under this LinearLayout.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_edittext_register, this, true);

		etTop = (EditText) view.findViewById(R.id.et_top);
		ivTopClear = (ImageView) view.findViewById(R.id.iv_top_clear);
		ivTopClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				etTop.setText("");
			}
		});
		etTop.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (etTop.getText().toString().length() > 0) {
					ivTopClear.setVisibility(View.VISIBLE);
				} else {
					ivTopClear.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		etCenter = (EditText) view.findViewById(R.id.et_center);
		ivCenterClear = (ImageView) view.findViewById(R.id.iv_center_clear);
		ivCenterClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the field fires its watcher, which hides the center clear button.
				etCenter.setText("");
			}
		});
		etCenter.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (etCenter.getText().toString().length() > 0) {
					ivCenterClear.setVisibility(View.VISIBLE);
				} else {
					ivCenterClear.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etBottom = (EditText) view.findViewById(R.id.et_bottom);
		ivBottomClear = (ImageView) view.findViewById(R.id.iv_bottom_clear);
		btnSmsCode=(TextView)view.findViewById(R.id.btn_sms_code);
		ivBottomClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				etBottom.setText("");
			}
		});
		etBottom.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (etBottom.getText().toString().length() > 0) {
					ivBottomClear.setVisibility(View.VISIBLE);
				} else {
					ivBottomClear.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Tapping does not start a countdown by itself; the caller must drive onCountDown and
		// countDownFinished. While a countdown runs, setClickable(false) blocks further taps.
		btnSmsCode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(countdownListener!=null){
					countdownListener.getSmsCode();
				}
			}
		});

	}

	/**
	 * 获取上面的文本输入框字符串
	 * 
	 * @return
	 */
	public String getTopEditText() {
		return "" + etTop.getText().toString();
	}
	/**
	 * 获取中间的文本输入框字符串
	 * 
	 * @return
	 */
	public String getCenterEditText() {
		return "" + etCenter.getText().toString();
	}
	/**
	 * 获取下面的文本输入框字符串
	 * 
	 * @return
	 */
	public String getBottomEditText() {
		return "" + etBottom.getText().toString();
	}

	/**
	 * 设置隐藏的文字
	 * 
	 * @param topHint
	 *            上面的隐藏文字
	 * @param centerHint
	 *            中间的隐藏文字
	 * @param bottomHint
	 *            下面的隐藏文字
	 */
	public void setHint(String topHint,String centerHint, String bottomHint) {
		etTop.setText("");
		etCenter.setText("");
		etBottom.setText("");
		etTop.setHint(topHint);
		etCenter.setHint(centerHint);
		etBottom.setHint(bottomHint);
	}
	
	/**
	 * 设置下面输入框的文字
	 * 
	 * @param str
	 */
	public void setBottomText(String str) {
		// Non-empty text fires the bottom watcher, which shows the bottom clear button.
		etBottom.setText(str);
	}

	/**
	 * 设置隐藏文字的color
	 * 
	 * @param color
	 */
	public void setHintColor(int color) {
		etTop.setHintTextColor(color);
		etCenter.setHintTextColor(color);
		etBottom.setHintTextColor(color);
	}

	/**
	 * 设置文字的color
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		etTop.setTextColor(color);
		etCenter.setTextColor(color);
		etBottom.setTextColor(color);
	}

	/**
	 * 设置清除按钮
	 * 
	 * @param resourceId
	 */
	public void setClearIcon(int resourceId) {
		ivTopClear.setImageResource(resourceId);
		ivCenterClear.setImageResource(resourceId);
		ivBottomClear.setImageResource(resourceId);
	}
	
	/**
	 * 倒计时
	 */
	public void onCountDown(long millisUntilFinished){
		// Integer division gives whole seconds, and values below 10 get a leading zero. For
		// example, 9500 ms gives 9, shown as "倒计时09秒", while 12000 ms gives "倒计时12秒".
		if(millisUntilFinished / 1000<10){
			btnSmsCode.setText("倒计时0"+millisUntilFinished / 1000+"秒");
		}else{
			btnSmsCode.setText("倒计时"+millisUntilFinished / 1000+"秒");
		}
		// The button stays unclickable until countDownFinished runs.
		btnSmsCode.setClickable(false);
		btnSmsCode.setBackgroundResource(R.drawable.sms_code_disable_bg);
		btnSmsCode.setTextColor(getResources().getColor(android.R.color.white));
	}
	
	/**
	 * 倒计时结束
	 */
	public void countDownFinished(){
		// Restores the send label, clickability and selector background that onCountDown replaced.
		btnSmsCode.setText(getResources().getString(R.string.action_send_sms));
		btnSmsCode.setClickable(true);
		btnSmsCode.setBackgroundResource(R.drawable.sms_code_selector);
		// A plain color resource loads as a single-color state list, so the text stays white in
		// every state.
		btnSmsCode.setTextColor(getResources().getColorStateList(android.R.color.white));
	}
	
	public interface onCountdownListener{
		public void getSmsCode();
	}
	
	public void setOnCountdownListener(onCountdownListener listener){
		// Replaces any earlier listener. Passing null makes taps on the SMS button do nothing.
		countdownListener=listener;
		
	}
	
	private  ColorStateList createColorStateList(int normal, int pressed, int focused,
			int unable) {
		int[] colors = new int[] { pressed, focused, normal, focused,
				unable, normal };
		int[][] states = new int[6][];
		states[0] = new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled };
		states[1] = new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused };
		states[2] = new int[] { android.R.attr.state_enabled };
		states[3] = new int[] { android.R.attr.state_focused };
		states[4] = new int[] { android.R.attr.state_window_focused };
		states[5] = new int[] {};
		return new ColorStateList(states, colors);
	}

}
