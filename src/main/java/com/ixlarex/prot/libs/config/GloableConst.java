/*
 * Holds the channel id and app key as fixed constants, plus device fields that are filled once
 * when the class loads. Maker, model, brand and OS release come from Build; the rest start as
 * empty strings.
 */
package com.ixlarex.prot.libs.config;

import android.os.Build;

/**
 * Method: GloableConst
 * Description: 全局常量，报文所用的渠道、应用标识和设备信息
 *
 */
public class GloableConst {
    //渠道ID
    public static final String APPCHNNELID = "mi";
    //服务端标识
    public static final String APPKEYNAME = "YOUR_APP_KEY";

    //设备信息
    public static String m_Manufacturer = Build.MANUFACTURER;
    public static String m_Phone_type = Build.MODEL;
    public static String m_Phone_brand = Build.BRAND;
    public static String m_Os_version = Build.VERSION.RELEASE;
    /**
     * These non-final fields are shared static state, so any code may overwrite them and every
     * reader sees the change.
     */
    public static String m_Phone_mac = "";
    public static String m_Phone_softname = "";
    public static String m_phone_softversion = "";
    public static String m_Phone_resolution = "";
    public static String m_Phone_memary = "";
    public static String m_Imei = "";
    public static String m_Imsi = "";
    public static String m_Iccid = "";
    public static String m_Sdcid = "";
    public static String m_Ifsystem = "";
    public static String m_Networktype = "";
}
