/*
 * Offers three connectivity checks. One asks whether any network reports connected, using
 * StuApplication's context. One asks whether a URL answers with HTTP 200. One asks whether the
 * active network is connected and a TCP connection to port 80 opens within one second. The URL
 * check blocks on network I/O and is synchronized, so concurrent callers run one after another.
 */
package com.qualevia.future.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.qualevia.future.StuApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class NetworkUtil {

    public static boolean isNetworkConnected() {
        // Below API 23 only the Wi-Fi and mobile types are checked; from 23 on every network from
        // getAllNetworks counts, e.g. Ethernet too.
        if (Build.VERSION.SDK_INT < 23) {
            ConnectivityManager cm = (ConnectivityManager) StuApplication.getsAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                return true;
            } else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                return true;
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) StuApplication.getsAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            int count = networks.length;

            for (int i = 0; i < count; i++) {
                NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                if (networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Synchronized on the class, so a slow host delays every other call; FileExistChecker's 500 ms
     * wait includes time spent queued here. Only exactly 200 counts, so 204 or 404 give false.
     */
    public synchronized static boolean isUrlReachable(String url) {
        LogUtil.logError("isConnect ...");
        boolean connect = false;
        if (url != null && url.length() > 0) {
            // Stays 0 if the URL cannot be parsed, and the logged duration in the catch is then
            // the whole current time.
            long lStart = 0;  //开始时间
            try {
                //创建一个URL对象
                URL urlTemp = new URL(url);
                lStart = System.currentTimeMillis();
                //创建一个HTTP连接
                HttpURLConnection urlConn = (HttpURLConnection) urlTemp.openConnection();
                //使用HttpURLConnection的getResponseCode()方法获取的HTTP响应码
                int state = urlConn.getResponseCode();
                LogUtil.logError("code:" + state);
                long lEnd = System.currentTimeMillis();//结束时间
                LogUtil.logError("请求断开的URL一次需要：" + (lEnd - lStart) + "");
                if (state == 200) {
                    LogUtil.logError(url + "");
                    connect = true;

                }


            } catch (Exception e) {
                long lEnd = System.currentTimeMillis();//结束时间
                LogUtil.logError("请求断开的URL一次需要：" + (lEnd - lStart) + "");
                LogUtil.logError(url + "");
            }
        }
        return connect;
    }


    public static boolean hasInternetAccess(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean hasNetwork = activeNetwork != null && activeNetwork.isConnected();

        // Without a connected active network it returns before opening any socket.
        if (!hasNetwork) {
            // No network connection
            return false;
        }

        try {
            // Try a socket connection on port 80 within 1 second
            Socket sock = new Socket();
            // Waits up to 1000 ms for the connection; nothing is sent, and the socket is closed
            // right after.
            sock.connect(new InetSocketAddress(InetAddress.getByName(""), 80), 1000);
            sock.close();
            return true;
        } catch (IOException e) {
            // No internet access
        }
        return false;
    }
}
