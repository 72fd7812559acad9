/*
 * A compound view with two text fields stacked vertically, each with its own clear button.
 * Clicking a clear button empties its field. A watcher on each field shows that field's clear
 * button only while text is present. The public methods read both fields or style them together.
 * Only the constructors that take an AttributeSet inflate the layout. With the Context-only
 * constructor every field stays null, so the methods below would throw NullPointerException.
 */
package com.common.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrimex.m.R;

/**
 * 登录页面选择输入框
 * 
 */
public class LoginEditText extends LinearLayout {

	/**
	 * Assigned only in initView; the methods below depend on it having run.
	 */
	private EditText etTop, etBottom;
	private ImageView ivTopClear, ivBottomClear;

	public LoginEditText(Context context) {
		super(context);
	}

	public LoginEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}


	public void initView(Context context, AttributeSet attrs) {
		// With attachToRoot true, the inflated children are added directly under this
		// LinearLayout.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_edittext_login, this, true);

		etTop = (EditText) view.findViewById(R.id.et_top);
		ivTopClear = (ImageView) view.findViewById(R.id.iv_top_clear);
		ivTopClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the field fires its watcher, which then hides this button.
				etTop.setText("");
			}
		});
		etTop.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any non-empty text shows the button; empty text sets it to GONE so it takes up
				// no space.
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

		etBottom = (EditText) view.findViewById(R.id.et_bottom);
		ivBottomClear = (ImageView) view.findViewById(R.id.iv_bottom_clear);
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
	 * 获取下面的文本输入框字符串
	 * 
	 * @return
	 */
	public String getBottomEditText() {
		// Returns the bottom field's current text, which is an empty string when the field is
		// empty.
		return "" + etBottom.getText().toString();
	}

	/**
	 * 设置隐藏的文字
	 * 
	 * @param topHint
	 *            上面的隐藏文字
	 * @param bottomHint
	 *            下面的隐藏文字
	 */
	public void setHint(String topHint, String bottomHint) {
		// Both fields are emptied before the hints are applied, so the hints become visible. The
		// watchers also hide both clear buttons.
		etTop.setText("");
		etBottom.setText("");
		etTop.setHint(topHint);
		etBottom.setHint(bottomHint);
	}

	/**
	 * 设置隐藏文字的color
	 * 
	 * @param color
	 */
	public void setHintColor(int color) {
		etTop.setHintTextColor(color);
		etBottom.setHintTextColor(color);
	}

	/**
	 * 设置文字的color
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		etTop.setTextColor(color);
		etBottom.setTextColor(color);
	}

	/**
	 * 设置清除按钮
	 * 
	 * @param resourceId
	 */
	public void setClearIcon(int resourceId) {
		// The same drawable is used for both clear buttons.
		ivTopClear.setImageResource(resourceId);
		ivBottomClear.setImageResource(resourceId);
	}

}
