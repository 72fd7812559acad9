/*
 * A compound view with two text fields stacked vertically, each with a leading icon and a clear
 * button. Each clear button empties its field, and a watcher on each field shows that field's
 * clear button only while the field holds text. The public methods apply hints, colors, icons and
 * input types to both rows together. Only the constructors that take an AttributeSet inflate the
 * layout. An instance built from a Context alone has all fields null, so every method below would
 * throw NullPointerException on it.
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
 * 自定义上下结构的输入框
 * 
 */
public class DoubleEditText extends LinearLayout {

	/**
	 * All of these are assigned only in initView.
	 */
	private EditText etTop, etBottom;
	private ImageView ivTopClear, ivBottomClear;
	private ImageView ivOne, ivTwo;

	public DoubleEditText(Context context) {
		super(context);
	}

	public DoubleEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public DoubleEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public void initView(Context context, AttributeSet attrs) {
		// Passing this as the root with attachToRoot true adds the layout's children under this
		// LinearLayout and returns this view.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_edittext_double, this, true);

		etTop = (EditText) view.findViewById(R.id.et_top);
		ivOne = (ImageView) view.findViewById(R.id.iv_one);
		ivTopClear = (ImageView) view.findViewById(R.id.iv_top_clear);
		ivTopClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting empty text fires the watcher below, which also hides the clear button.
				etTop.setText("");
			}
		});
		etTop.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Before the first edit, the clear button's visibility is whatever the layout file
				// declares.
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
		ivTwo = (ImageView) view.findViewById(R.id.iv_two);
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
		// toString() already yields the field's text, so the returned string equals the current
		// content.
		return "" + etTop.getText().toString();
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
	 * @param bottomHint
	 *            下面的隐藏文字
	 */
	public void setHint(String topHint, String bottomHint) {
		// Clearing the text first lets the new hint show. It also fires both watchers, which hide
		// the clear buttons.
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
		ivTopClear.setImageResource(resourceId);
		ivBottomClear.setImageResource(resourceId);
	}

	/**
	 * 设置前置图标
	 * 
	 * @param topResourceId
	 * @param bottomResourceId
	 */
	public void setImage(int topResourceId, int bottomResourceId) {
		ivOne.setImageResource(topResourceId);
		ivTwo.setImageResource(bottomResourceId);
	}

	/**
	 * 设置输入类型，第一个值用于上面的输入框，第二个值用于下面的输入框
	 * 
	 * @param inputType
	 */
	public void setInputType(int... inputType) {
		// The first value goes to the top field and the second, if present, to the bottom field.
		// With one value the bottom field keeps its input type. With no values, inputType[0]
		// throws ArrayIndexOutOfBoundsException.
		if (inputType.length >= 2) {
			etBottom.setInputType(inputType[1]);
		}
		etTop.setInputType(inputType[0]);
	}

}
