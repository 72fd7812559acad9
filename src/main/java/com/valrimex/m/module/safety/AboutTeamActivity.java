/*
 * Shows three fixed team biography paragraphs. setContentView inflates the layout, and the binder
 * fills teamOne through teamThree. initView sets the action bar title from a string resource and
 * writes one literal paragraph into each view.
 */
package com.valrimex.m.module.safety;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

/**
 * 关于团队
 */
public class AboutTeamActivity extends BaseActivity {

    @Bind(R.id.team_one)
    TextView teamOne;
    @Bind(R.id.team_two)
    TextView teamTwo;
    @Bind(R.id.team_three)
    TextView teamThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // The layout inflated here supplies the team ids the binder looks up.
        setContentView(R.layout.activity_about_team);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.about_two));
        // Each paragraph joins only string literals, so it is a single constant string. The views
        // must already be bound when this runs, or setText throws NullPointerException.
        String team1 = "连续创业者，2006年创办享乐科技公司；"
                + "2010年创办美乐团购跨入化妆品团购行业，上线第二个月销售额突破一千万；"
                + "2014年带领产品、技术团队创办国帛金融，同年，创建“银号街”、“银号理财”、“牛魔股”。 "
                + "近十年的创业经历，亲身经历并熟知多个行业中小微企业发展状态及需求，能设身处地思考中小微企业在不同阶段的金融需求和风险。"
                + "通过在欧学习国际先进的金融知识，以及对中国本土金融和互联网技术的了解，制定出符合中国国情普惠金融的中小微企业解决方案。";
        String team2 = "毕业于武汉大学 计算机系 BAT从业背景，2013年参与开发了国内最优秀的O2O系统。 "
                + "曾任职于国内最大渠道开拓公司电商系统及O2O系统开发主管，拥有相当扎实的计算机系统和软件工程学专业功底。负责开发了银号街平台、国帛金融数字化风控实验模型等上下游商用软件系统。";
        String team3 = "安徽大学 硕士 曾在多家知名外企担任高级市场部经理、高级传媒顾问等职务。对于企业品牌宣传、市场推广及营销策划有着十分丰富的经验。成功协助几家上市公司的IPO路演及媒介公关工作，舆情优化及危机公关。2015年加入国帛金融，担任联合创始人。";

        teamOne.setText(team1);
        teamTwo.setText(team2);
        teamThree.setText(team3);
    }

    @Override
    public void setListener() {
        super.setListener();
    }
}
