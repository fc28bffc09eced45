/*
 * Reports connectivity for script calls. isAvailable checks the active network. getNetworkInfo
 * returns "false" when offline; otherwise it returns a JSON string describing a connected or
 * connecting mobile or Wi-Fi link, and for Wi-Fi it adds the SSID and IPv4 address.
 */
package com.galnovex.uap.um.runtime;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galnovex.uap.um.base.UMEventArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class UMNetwork {
	
	/**
     * 检查网络是否可用
     */
    public static boolean isAvailable(UMEventArgs args) {
    	ConnectivityManager cm = (ConnectivityManager) args
				.getUMActivity().getSystemService(
						Activity.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo=null;
		
		try {
			// An exception from the connectivity service is printed and treated as having no
			// network.
			netInfo = cm.getActiveNetworkInfo();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return netInfo != null && netInfo.isAvailable();
    }
	
    public static String getNetworkInfo(UMEventArgs args){
		if(!isAvailable(args)){
    		return "false";
    	}
	    ConnectivityManager cm = (ConnectivityManager) args
				.getUMActivity().getSystemService(
						Activity.CONNECTIVITY_SERVICE);
		NetworkInfo.State gprs = null;
		try {
			// A failed mobile lookup leaves gprs null, so only wifi is reported; a failed wifi
			// lookup leaves wifi null the same way.
			gprs=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
		} catch (Exception e) {
		}
		NetworkInfo.State wifi = null;
		try {
			wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		} catch (Exception e) {
		}
    	JSONObject json=new JSONObject();
    	
    		// When both links are up, the Wi-Fi block runs second and its "Type" overwrites
    		// "Mobile". If neither link is connected or connecting, the result is "{}".
    		if (gprs == NetworkInfo.State.CONNECTED
    				|| gprs == NetworkInfo.State.CONNECTING) {
    			// 当前处于Gprs状态
    			try {
					json.put("Type","Mobile");
				} catch (JSONException e) {
					e.printStackTrace();
				}
    		}
    		if (wifi == NetworkInfo.State.CONNECTED
    				|| wifi == NetworkInfo.State.CONNECTING) {
    			// 当前处于Wifi状态
    			WifiManager wifiManager = (WifiManager) args
    					.getUMActivity().getSystemService(
    							Activity.WIFI_SERVICE);
    			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    			// The SSID is stored exactly as getSSID() returns it.
    			String wifiName = wifiInfo.getSSID();
    			int ipNum = wifiInfo.getIpAddress();
    			String ip = intToIp(ipNum);
    			try {
					json.put("Type", "Wifi");
					json.put("name", wifiName);
					json.put("ip", ip);
				} catch (JSONException e) {
					e.printStackTrace();
				}
    		}
    	
		return json.toString();
    }
    
    /**
     * The int holds the address lowest byte first, so its low byte is the first octet: 0x0101A8C0
     * gives 192.168.1.1. Masking each shifted value with 0xFF keeps octets correct even when the
     * int is negative.
     */
    private static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}
}
