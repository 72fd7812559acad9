/*
 * Lists six common questions as tappable rows, each opening the same web screen with a different
 * key. The binder stores the rows and sends their clicks to onClick. onClick maps the view id to a
 * string and passes it to startIntent with WebActivity and the name "WebRequestForm". The other
 * overrides only inflate the layout and set the action bar title.
 */
package com.valrimex.m.module.safety;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.browser.WebActivity;

/**
 * 常见问题
 */
public class AboutProblemActivity extends BaseActivity {

    /**
     * The binder in this package assigns these fields directly, so they must not become private.
     */
    @Bind(R.id.btn_problem_one)
    LinearLayout btnProblemOne;
    @Bind(R.id.btn_problem_two)
    LinearLayout btnProblemTwo;
    @Bind(R.id.btn_problem_three)
    LinearLayout btnProblemThree;
    @Bind(R.id.btn_problem_four)
    LinearLayout btnProblemFour;
    @Bind(R.id.btn_problem_five)
    LinearLayout btnProblemFive;
    @Bind(R.id.btn_problem_six)
    LinearLayout btnProblemSix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // Inflates activity_about_problem, which must contain all six btn_problem ids or binding
        // throws.
        setContentView(R.layout.activity_about_problem);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.about_three));
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * The binder attaches this method to exactly the ids listed here, so the list and the switch
     * cases below must stay in step.
     */
    @OnClick({R.id.btn_problem_one, R.id.btn_problem_two, R.id.btn_problem_three, R.id.btn_problem_four, R.id.btn_problem_five, R.id.btn_problem_six})
    public void onClick(View view) {
        // The third argument is the only thing that differs between rows: it is the row's id name
        // as a string. For example, tapping btn_problem_three passes "btn_problem_three" under
        // "WebRequestForm". A view with any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_problem_one: // 问题一
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_one");
                break;
            case R.id.btn_problem_two: // 问题二
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_two");
                break;
            case R.id.btn_problem_three: // 问题三
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_three");
                break;
            case R.id.btn_problem_four: // 问题四
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_four");
                break;
            case R.id.btn_problem_five: // 问题五
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_five");
                break;
            case R.id.btn_problem_six: // 问题六
                startIntent(WebActivity.class, "WebRequestForm", "btn_problem_six");
                break;
        }
    }
}
