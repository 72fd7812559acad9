/*
 * Shows a fixed list of six media articles, each a clickable layout with a title and a teaser. All
 * texts are hard-coded literals set in setContentView. A tap opens the web activity with a value
 * naming the tapped entry. Views are bound in onCreateView on the content view from the base class
 * and unbound in onDestroyView. Any code touching the fields must run between those two calls.
 */
package com.valrimex.m.module.safety.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.user.browser.WebActivity;

public class MediaFragment extends BaseFragment {

    private final String TAG = MediaFragment.class.getSimpleName();

    @Bind(R.id.tv_title_one)
    TextView tvTitleOne;

    @Bind(R.id.tv_content_one)
    TextView tvContentOne;

    @Bind(R.id.tv_title_two)
    TextView tvTitleTwo;

    @Bind(R.id.tv_content_two)
    TextView tvContentTwo;

    @Bind(R.id.tv_title_three)
    TextView tvTitleThree;

    @Bind(R.id.tv_content_three)
    TextView tvContentThree;

    @Bind(R.id.tv_title_four)
    TextView tvTitleFour;

    @Bind(R.id.tv_content_four)
    TextView tvContentFour;

    @Bind(R.id.tv_title_five)
    TextView tvTitleFive;

    @Bind(R.id.tv_content_five)
    TextView tvContentFive;

    @Bind(R.id.tv_title_six)
    TextView tvTitleSix;

    @Bind(R.id.tv_content_six)
    TextView tvContentSix;

    @Bind(R.id.btn_media_one)
    LinearLayout btnMediaOne;

    @Bind(R.id.btn_media_two)
    LinearLayout btnMediaTwo;

    @Bind(R.id.btn_media_three)
    LinearLayout btnMediaThree;

    @Bind(R.id.btn_media_four)
    LinearLayout btnMediaFour;

    @Bind(R.id.btn_media_five)
    LinearLayout btnMediaFive;

    @Bind(R.id.btn_media_six)
    LinearLayout btnMediaSix;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the content view. Binding it runs the generated binder, which
        // fills every annotated field and installs the six click listeners.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // This layout must hold all eighteen ids bound above.
        setContentView(R.layout.fragment_sf_media);
        // The titles and teasers are fixed strings, most already trimmed with ellipses, so this
        // screen loads no article text at run time.
        String titleOne = "国务院力挺金融改革创新, 示例......";
        String titleTwo = "示例理财上线数日成交额超两千......";
        String titleThree = "P2P稳健投资首选示例理财";
        String titleFour = "示例理财首创票据活期理财, 高逼......";
        String titleFive = "示范金融王明: 示例理财的“安全.....";
        String titleSix = "理财新玩法：手机摇一摇，瞬间......";
        String contentOne = "P2P理财是以互联网平台的形式链接了借款人和投资人的网络借贷平台，并凭借短期高收益优势......";
        String contentTwo = "2015年可谓是多事之秋，股价跌荡起伏，银行负利率侵袭，不知又有多少投资者淘尽英雄泪";
        String contentThree = "伴随着央行本年度五次降息降准，余额宝收益不断下滑，再加上各种高收益理财产品的冲击...... ";
        String contentFour = "高逼格的股市你hold的住么？高逼格的P2P你玩了么？最近股市行情的变幻莫测，大多数聪明的......";
        String contentFive = "纵观P2P行业，从2013年跑路潮之后，到2014-2015年野蛮生长，行业成交量以月均......";
        String contentSix = " 最近在都市的每一个角落，白领间都有一句顺口溜手机摇一摇，瞬间变土豪”。没错这顺口溜......";
        // These writes need the fields already bound. The i-th title and teaser go to the i-th
        // entry.
        tvTitleOne.setText(titleOne);
        tvTitleTwo.setText(titleTwo);
        tvTitleThree.setText(titleThree);
        tvTitleFour.setText(titleFour);
        tvTitleFive.setText(titleFive);
        tvTitleSix.setText(titleSix);
        tvContentOne.setText(contentOne);
        tvContentTwo.setText(contentTwo);
        tvContentThree.setText(contentThree);
        tvContentFour.setText(contentFour);
        tvContentFive.setText(contentFive);
        tvContentSix.setText(contentSix);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void setListener() {
        super.setListener();

    }

    /**
     * The six ids match the listeners that the generated binder installs. Each case hands
     * startIntent the WebActivity class, the key WebRequestForm and a value naming the entry; a
     * tap on the third entry, for example, sends btn_media_three.
     */
    @Override
    @OnClick({ R.id.btn_media_one, R.id.btn_media_two, R.id.btn_media_three, R.id.btn_media_four,
            R.id.btn_media_five, R.id.btn_media_six})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_media_one:
            startIntent(WebActivity.class,"WebRequestForm", "btn_media_one");
            break;
        case R.id.btn_media_two:
            startIntent(WebActivity.class,"WebRequestForm", "btn_media_two");
            break;
        case R.id.btn_media_three:
            startIntent(WebActivity.class,"WebRequestForm","btn_media_three");
            break;
        case R.id.btn_media_four:
            startIntent(WebActivity.class,"WebRequestForm","btn_media_four");
            break;
        case R.id.btn_media_five:
            startIntent(WebActivity.class,"WebRequestForm","btn_media_five");
            break;
        case R.id.btn_media_six:
            startIntent(WebActivity.class,"WebRequestForm","btn_media_six");
            break;
        // Any other id is ignored, since only the six layouts route here.
        default:
            break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field after the base teardown, so nothing may read the views
        // after this point.
        ButterKnife.unbind(this);
    }


}
