/*
 * Compound input row that inflates an EditText, a leading icon and a clear icon into this
 * LinearLayout. The two constructors that take attributes run initView, which finds the children,
 * applies any android:inputType from the tag, makes the clear icon empty the field, and watches
 * the text so the clear icon shows while the field is non-empty. Callers read the text with
 * getSingleEditText and set the hint and icon.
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
 * 单个带图标的输入框
 * 
 */
public class SingleEditText extends LinearLayout {

	/**
	 * One input field with a leading icon and a clear icon that shows only while the field holds
	 * text.
	 */
	private EditText etSingle;
	private ImageView ivIcon, ivClear;

	public SingleEditText(Context context) {
		super(context);
	}

	public SingleEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public SingleEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public void initView(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_edittext_single, this, true);

		etSingle = (EditText) view.findViewById(R.id.et_single);
		ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
		// The layout makes it a password field; a host tag may give another android:inputType
		// (the referee phone).
		int inputType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -1);
		// getAttributeIntValue returns the -1 default when the tag has no such attribute, so only
		// an explicit value replaces the layout's type.
		if (inputType != -1) {
			etSingle.setInputType(inputType);
		}
		ivClear = (ImageView) view.findViewById(R.id.iv_clear);
		ivClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the text fires onTextChanged below, which hides this icon again.
				etSingle.setText("");
			}
		});
		etSingle.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Checks the whole field, not the changed span, so any edit that leaves a
				// character keeps the icon shown; GONE also frees the icon's space.
				if (etSingle.getText().toString().length() > 0) {
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.GONE);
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
	 * 获取文本输入框字符串
	 * 
	 * @return
	 */
	public String getSingleEditText() {
		return "" + etSingle.getText().toString();
	}

	/**
	 * 设置隐藏的文字
	 * 
	 * @param str
	 */
	public void setHint(String str) {
		// Clearing first also hides the clear icon through the watcher, so the new hint shows at
		// once.
		etSingle.setText("");
		etSingle.setHint(str);
	}

	/**
	 * 设置前置图标
	 * 
	 * @param resourceId
	 */
	public void setIcon(int resourceId) {
		ivIcon.setImageResource(resourceId);
	}

}
