/*
 * Shows a fixed page of three partner entries, each a title and a paragraph in its own TextView.
 * setContentView inflates the layout and the binder fills the six fields from its ids. initView
 * sets the action bar title from a string resource and writes hard-coded strings into the fields.
 * onCreate and setListener only defer to BaseActivity.
 */
package com.valrimex.m.module.safety;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

/**
 * 关于合作伙伴
 */
public class AboutPartnerActivity extends BaseActivity {

    /**
     * The binder in this package assigns these fields directly, so they must not become private.
     */
    @Bind(R.id.partner_title_one)
    TextView partnerTitleOne;// 连连支付
    @Bind(R.id.partner_content_one)
    TextView partnerContentOne;// 连连支付描述

    @Bind(R.id.partner_title_two)
    TextView partnerTitleTwo;// uCloud
    @Bind(R.id.partner_content_two)
    TextView partnerContentTwo;// uCloud描述

    @Bind(R.id.partner_title_three)
    TextView partnerTitleThree;// 上海市信息服务业行业协会
    @Bind(R.id.partner_content_three)
    TextView partnerContentThree;// 信息服务业行业协会描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // Activity's int overload inflates activity_about_partner. Its ids are the ones the binder
        // looks up, so renaming one breaks binding.
        setContentView(R.layout.activity_about_partner);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.about_four));
        // Titles and paragraphs are fixed literals, not resources. Each numbered title goes with
        // the paragraph of the same number.
        String title1 = "连连支付";
        String title2 = "UCloud";
        String title3 = "上海市信息服务业行业协会";
        String content1 = "连连银通电子支付有限公司是浙江省级高新企业，成立于2003年，注册资金1.05亿元。公司致力于通过互联网和移动手机等渠道为广大用户和商户提供 第三方支付和结算服务。 连连银通电子支付有限公司为连连科技全资子公司。 公司自成立以来，秉承“服务、创新、合作”作为企业经营理念，在努力发展 的同时，竭诚为客户带来更便捷、更安全、更贴心的服务。";
        String content2 = "UCloud（上海优刻得云计算技术有限公司）是国内顶尖的IaaS（基础云计算）服务商，自主研发并提供计算资源、存储资源、网络资源等企业必需的基础IT架构服务，并深入了解互联网、移动互联网、传统企业不同场景下的业务需求，提供一系列的行业解决方案。依托全球10个数据中心以及全国11地线下服务站，UCloud已为超过2万家的企业级用户提供服务。 UCloud始终坚持自我突破和创新，研发出磁盘I/O加速、内核热补丁修复、混合云、SDN网络等多项业内首创技术。目前，UCloud业务已覆盖互联网行业19个细分领域，其中包含游戏、电商、O2O、在线教育、在线旅游、PaaS以及SaaS等；通过对于用户技术运营的深刻理解，推出适合行业特性的产品与服务，UCloud已在各领域取得了绝对领先的地位。";
        String content3 = "上海市信息服务业行业协会成立2001年1月18日， 由上海市信息服务业企业自愿组成的非盈利性社会 团体，是一家全国性5A级行业协会。协会以服务企 业、规范行业、振兴产业为宗旨，根据社会主义市 场经济体制的要求，严格遵守国家宪法、法律、法 规和方针政策，维护信息服务行业的市场秩序和会 员单位的合法权益，促进信息服务行业健康发展。";
        // setText needs the bound fields; if they were still null here, this would throw
        // NullPointerException.
        partnerTitleOne.setText(title1);
        partnerTitleTwo.setText(title2);
        partnerTitleThree.setText(title3);

        partnerContentOne.setText(content1);
        partnerContentTwo.setText(content2);
        partnerContentThree.setText(content3);
    }

    @Override
    public void setListener() {
        super.setListener();
    }
}
