/*
 * Reacts to system broadcasts about Wi-Fi and connectivity. Wi-Fi state changes are read but every
 * state is left without action, while a connectivity change queries ConnectivityManager for the
 * active network and either logs that a connection exists or shows a long toast saying the network
 * is unavailable.
 */
package com.valrimex.m.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;

public class NetBroadCastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Wifi状态变化，各状态暂不处理
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra yields 0, which equals WIFI_STATE_DISABLING, so such an intent lands
            // in that branch.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:

                    break;
                case WifiManager.WIFI_STATE_DISABLING:

                    break;
                case WifiManager.WIFI_STATE_ENABLED:

                    break;
                case WifiManager.WIFI_STATE_ENABLING:

                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:

                    break;
            }
        }

        // 检测网络的连接状态
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            // The intent's own extras are not used; the current state is read fresh from the
            // system service on each broadcast.
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNet = conn.getActiveNetworkInfo();
            // No active network, or one in any state other than CONNECTED, including CONNECTING,
            // shows the long toast; only CONNECTED is logged.
            if (mNet != null && mNet.getState() == NetworkInfo.State.CONNECTED){
                Logs.e("pzf","有网络连接");
            }else{
                Toast.makeText(context, "当前网络不可用", Toast.LENGTH_LONG).show();
            }

        }

    }

}
