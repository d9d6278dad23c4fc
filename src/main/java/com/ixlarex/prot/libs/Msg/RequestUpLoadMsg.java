/*
 * Builds a device-info upload request. Nearly every field is filled from GloableConst when the
 * object is created, partly by field initializers and partly in the constructor. Only the channel
 * id and version can be changed afterwards. getToJsonStr serializes the fields into a JSON body,
 * stores it as the header data, and lets RequestMessageBase wrap and sign it. Phone_time records
 * when the object was built, not when it is sent.
 */
package com.ixlarex.prot.libs.Msg;

import android.text.format.Time;

import com.ixlarex.prot.libs.config.GloableConst;
import com.ixlarex.prot.libs.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Method: RequestUpLoadMsg
 * Description: 设备信息上报报文类
 *
 */
public class RequestUpLoadMsg extends RequestMessageBase {
    /**
     * Field initializers run after super() and before the constructor body, so they capture
     * GloableConst at construction. Version defaults to "100" unless setVersion changes it.
     */
    private String m_ChannelId = GloableConst.APPCHNNELID;
    private String m_Version = "100";
    private String m_AppKey = GloableConst.APPKEYNAME;
    private String m_Manufacturer = GloableConst.m_Manufacturer;
    private String m_Phone_type = GloableConst.m_Phone_type;
    private String m_Phone_brand = GloableConst.m_Phone_brand;
    private String m_Phone_mac = GloableConst.m_Phone_mac;
    private String m_Phone_softname = GloableConst.m_Phone_softname;
    private String m_phone_softversion = GloableConst.m_phone_softversion;
    private String m_Phone_resolution = GloableConst.m_Phone_resolution;
    private String m_phone_memary = GloableConst.m_Phone_memary;
    /**
     * Set once in the constructor; the class offers no setter for it.
     */
    private long m_phone_time;
    private String m_Os_version;
    private String m_Imei;
    private String m_Imsi;
    private String m_Iccid;
    private String m_Sdcid;
    private String m_Ifsystem;
    private String m_Networktype;

    /**
     * 构造函数
     */
    public RequestUpLoadMsg() {
        super();

        // Reads the current wall-clock time. toMillis(false) converts it to epoch milliseconds
        // without ignoring daylight saving.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        this.m_phone_time = t.toMillis(false)  ;

        this.m_Os_version = GloableConst.m_Os_version;
        this.m_Imei = GloableConst.m_Imei;
        this.m_Imsi = GloableConst.m_Imsi;
        this.m_Iccid = GloableConst.m_Iccid;
        this.m_Sdcid = GloableConst.m_Sdcid;
        this.m_Ifsystem = GloableConst.m_Ifsystem;
        this.m_Networktype = GloableConst.m_Networktype;
        // Action id for this message type, written into the header by the base class.
        this.setActionId("2001");
    }

    public String getChannelId() {
        return m_ChannelId;
    }

    public void setChannelId(String sChannelId) {
        this.m_ChannelId = sChannelId;
    }

    public String getVersion() {
        return m_Version;
    }

    public void setVersion(String sVersion) {
        this.m_Version = sVersion;
    }

    /**
     * Keys include the lowercase "phone_softversion" spelling and must be kept exactly as written.
     */
    @Override
    public String getToJsonStr() {
        JSONObject msgJsObj = new JSONObject();

        try {
            msgJsObj.put("ChannelId",this.m_ChannelId);
            msgJsObj.put("Version",this.m_Version);
            msgJsObj.put("Manufacturer",this.m_Manufacturer);
            msgJsObj.put("Phone_type",this.m_Phone_type);
            msgJsObj.put("Phone_brand",this.m_Phone_brand);
            msgJsObj.put("Phone_mac",this.m_Phone_mac);
            msgJsObj.put("Phone_softname",this.m_Phone_softname);
            msgJsObj.put("phone_softversion",this.m_phone_softversion);
            msgJsObj.put("Phone_resolution",this.m_Phone_resolution);
            msgJsObj.put("Phone_memary",this.m_phone_memary);
            msgJsObj.put("Phone_time",this.m_phone_time);
            msgJsObj.put("Os_version",this.m_Os_version);
            msgJsObj.put("Imei",this.m_Imei);
            msgJsObj.put("Imsi",this.m_Imsi);
            msgJsObj.put("Iccid",this.m_Iccid);
            msgJsObj.put("Sdcid",this.m_Sdcid);
            msgJsObj.put("Ifsystem",this.m_Ifsystem);
            msgJsObj.put("AppKey",this.m_AppKey);
            msgJsObj.put("Networktype",this.m_Networktype);

            //data的数据
            String data = JsonUtils.encodeJson(msgJsObj);
            this.setData(data);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The base class wraps this body as Data, computes Sign from it, and returns the full JSON
        // string.
        return super.getToJsonStr();
    }


}
