package com.valrimex.m.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Function :微信回调Activity
 *
 */
public class WXEntryActivity extends WXCallbackActivity{
}
