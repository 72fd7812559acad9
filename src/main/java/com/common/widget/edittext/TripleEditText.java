/*
 * Builds a compound input from an inflated layout holding three text fields, each with its own
 * clear icon, plus a send-code button. Each field's watcher shows its clear icon only while the
 * field has text. Tapping an icon empties its field, and the same watcher then hides the icon.
 * Button taps go to the listener given to setOnCountdownListener. The host drives the button by
 * calling onCountDown on each tick and countDownFinished when the countdown ends.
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

public class TripleEditText extends LinearLayout{
    /**上面控件*/
    private EditText etTop;
    /**中间控件*/
    private EditText etCenter;
    /**下面控件*/
    private EditText etBottom;
    /**上面可以清除按钮*/
    private ImageView ivTopClear;
    /**中间可以清除按钮*/
    private ImageView ivCenterClear;
    /**下面可以清除按钮*/
    private ImageView ivBottomClear;
    /**获取短信验证码*/
    private TextView btnSmsCode;

    public TripleEditText(Context context){
        super(context);
        initView(context, null);
    }

    public TripleEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context, attrs);
    }

    public TripleEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so each findViewById below
        // searches the inflated children. Every id must exist in the layout, or the first call on
        // the missing view throws.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edittext_register, this, true);
        //上面控件
        etTop = (EditText) view.findViewById(R.id.et_top);
        ivTopClear = (ImageView) view.findViewById(R.id.iv_top_clear);
        ivTopClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires its watcher, which hides this icon again.
                etTop.setText("");
            }
        });
        etTop.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the first character makes the length 1 and shows the icon. Deleting the
                // last character makes it 0 and hides it with GONE, so the icon takes no layout
                // space.
                if(etTop.getText().toString().length()>0){
                    ivTopClear.setVisibility(View.VISIBLE);
                }else {
                    ivTopClear.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //中间控件
        etCenter = (EditText) view.findViewById(R.id.et_center);
        ivCenterClear = (ImageView) view.findViewById(R.id.iv_center_clear);
        ivCenterClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etCenter.setText("");
            }
        });
        etCenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etCenter.getText().toString().length()>0){
                    ivCenterClear.setVisibility(View.VISIBLE);
                }else {
                    ivCenterClear.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //下面控件
        etBottom = (EditText) view.findViewById(R.id.et_bottom);
        ivBottomClear = (ImageView) view.findViewById(R.id.iv_bottom_clear);
        btnSmsCode = (TextView) view.findViewById(R.id.btn_sms_code);
        ivBottomClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etBottom.setText("");
            }
        });
        etBottom.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etBottom.getText().toString().length()>0){
                    ivBottomClear.setVisibility(View.VISIBLE);
                }else {
                    ivBottomClear.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //获取短信验证码
        btnSmsCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing.
                if(countdownListener != null) {
                    countdownListener.getSmsCode();
                }
            }
        });
    }

    /***上面控件文本*/
    public String getTopEditText(){
        return etTop.getText().toString();
    }

    /***中间控件文本*/
    public String getCenterEditText(){
        return etCenter.getText().toString();
    }

    /***下面控件文本*/
    public String getBottomEditText(){
        return etBottom.getText().toString();
    }

    /***设置hint文本*/
    public void setHint(String topHint, String centerHint, String bottomHint) {
        // Text is cleared first so the new hints are visible at once, and each watcher hides its
        // clear icon as a result.
        etTop.setText("");
        etCenter.setText("");
        etBottom.setText("");
        etTop.setHint(topHint);
        etCenter.setHint(centerHint);
        etBottom.setHint(bottomHint);
    }

    /***设置底部文本*/
    public void setBottomText(String str) {
        // Non-empty text here also shows the bottom clear icon through its watcher.
        etBottom.setText(str);
    }

    /***设置三个hint颜色*/
    public void setHintColor(int color) {
        etTop.setHintTextColor(color);
        etCenter.setHintTextColor(color);
        etBottom.setHintTextColor(color);
    }

    /***设置三个文本颜色*/
    public void setTextColor(int color){
        etTop.setTextColor(color);
        etCenter.setTextColor(color);
        etBottom.setTextColor(color);
    }

    /***设置删除图标*/
    public void setClearIcon(int drawable){
        ivTopClear.setImageResource(drawable);
        ivCenterClear.setImageResource(drawable);
        ivBottomClear.setImageResource(drawable);
    }

    /***
     * 设置倒计时开始时间
     */
    public void onCountDown(long time) {
        // time is divided into whole seconds with integer division, and values below 10 get a
        // leading zero so the label always shows two digits. For example, 9500 gives 9 and the
        // label "倒计时09秒", while 15000 gives "倒计时15秒".
        if(time/1000 < 10 ){
            btnSmsCode.setText("倒计时0" + time / 1000 + "秒");
        } else {
            btnSmsCode.setText("倒计时" + time / 1000 + "秒");
        }
        // The button stays unclickable until countDownFinished makes it clickable again, so
        // repeated taps during a countdown are ignored.
        btnSmsCode.setClickable(false);
        btnSmsCode.setBackgroundResource(R.drawable.sms_code_disable_bg);
        btnSmsCode.setTextColor(getResources().getColor(android.R.color.white));
    }

    /***设置倒计时结束时间*/
    public void countDownFinished() {
        btnSmsCode.setText(getResources().getString(R.string.action_send_sms));
        btnSmsCode.setClickable(true);
        btnSmsCode.setBackgroundResource(R.drawable.sms_code_selector);
        btnSmsCode.setTextColor(getResources().getColorStateList(android.R.color.white));
    }

    /***设置获取短信验证码点击监听*/
    private onCountdownListener countdownListener;

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and null stops taps
     * from being forwarded.
     */
    public void setOnCountdownListener(onCountdownListener listener){
        this.countdownListener = listener;
    }

    public interface onCountdownListener{
        void getSmsCode();
    }

    /**
     * ColorStateList uses the first entry whose states all match, so order decides the result.
     * Pressed and enabled wins over focused, and the empty last set matches anything as a
     * fallback. An enabled view that is neither pressed nor focused skips entries 0 and 1 and gets
     * normal from entry 2.
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[] {pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[] {android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[] {android.R.attr.state_enabled};
        states[3] = new int[] {android.R.attr.state_focused};
        states[4] = new int[] {android.R.attr.state_window_focused};
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }

}
