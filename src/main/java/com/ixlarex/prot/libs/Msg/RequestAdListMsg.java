/*
 * Builds an ad-list request by gathering device and client fields and packing them into a JSON
 * body that the base class wraps and signs. Hardware fields are copied from GloableConst once, in
 * the constructor. The identifier fields stay empty strings until callers set them, so setters
 * must run before getToJsonStr for their values to appear. getToJsonStr stores the encoded body as
 * the header data and then hands off to RequestMessageBase.getToJsonStr, which adds the header
 * fields and signs that data. The client timestamp is taken at construction, and setTimes can
 * override it.
 */
package com.ixlarex.prot.libs.Msg;

import com.ixlarex.prot.libs.config.GloableConst;
import com.ixlarex.prot.libs.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method: RequestAdListMsg
 * Description: 广告请求报文类
 *
 */
public class RequestAdListMsg extends RequestMessageBase {
    //版本号
    private String m_Version = "";
    //Mac地址
    private String m_Phone_mac = "";
    //手机型号
    private String m_Phone_softname = "";
    // imei
    private String m_Imei = "";
    // imsi
    private String m_Imsi = "";
    // iccid
    private String m_Iccid = "";
    // 服务端标识
    private String m_AppKey = "";
    // sdcid
    private String m_Sdcid = "";
    // 网络类型
    private String m_Networktype = "";
    // 是否系统应用
    private String m_Ifsystem = "";
    // 是否root
    private String m_IsRoot = "";
    //渠道ID
    private String m_ChannelId;
    //客户端时间戳
    private long m_Times = 0;

    /**
     * Hold the GloableConst values as they were when the constructor ran. Reassigning a
     * GloableConst field later does not change a message that already exists.
     */
    private String m_Manufacturer;
    private String m_Phone_type;
    private String m_Phone_brand;
    private String m_phone_softversion;
    private String m_Phone_resolution;
    private String m_phone_memary;
    private String m_Os_version;

    /**
     * 构造函数
     */
    public RequestAdListMsg() {
        super();

        // Epoch milliseconds at construction, sent as ClientTimes. A message built early and sent
        // later carries its build time unless setTimes replaces it.
        this.m_Times = System.currentTimeMillis();

        this.m_Manufacturer = GloableConst.m_Manufacturer;
        this.m_Phone_type = GloableConst.m_Phone_type;
        this.m_Phone_brand = GloableConst.m_Phone_brand;
        this.m_phone_softversion = GloableConst.m_phone_softversion;
        this.m_Phone_resolution = GloableConst.m_Phone_resolution;
        this.m_phone_memary = GloableConst.m_Phone_memary;
        this.m_Os_version = GloableConst.m_Os_version;

        // Fixes the action id for this message type; the base class writes it as ActionId in the
        // header.
        this.setActionId("3101");
    }

    /**
     * 获取手机Mac地址
     * @return 手机Mac地址
     */
    public String getPhone_mac() {
        return m_Phone_mac;
    }

    /**
     * 设置手机Mac地址
     * @param sPhone_mac Mac地址
     */
    public void setPhone_mac(String sPhone_mac) {
        this.m_Phone_mac = sPhone_mac;
    }

    /**
     * 获取手机型号
     * @return 手机型号
     */
    public String getPhone_softname() {
        return m_Phone_softname;
    }

    /**
     * 设置手机型号
     * @param sPhone_softname 手机型号
     */
    public void setPhone_softname(String sPhone_softname) {
        this.m_Phone_softname = sPhone_softname;
    }

    public String getVersion() {
        return m_Version;
    }
    public void setVersion(String m_Version) {
        this.m_Version = m_Version;
    }

    public String getImei() {
        return m_Imei;
    }
    public void setImei(String m_Imei) {
        this.m_Imei = m_Imei;
    }

    public String getImsi() {
        return m_Imsi;
    }
    public void setImsi(String m_Imsi) {
        this.m_Imsi = m_Imsi;
    }

    public String getIccid() {
        return m_Iccid;
    }

    public void setIccid(String m_Iccid) {
        this.m_Iccid = m_Iccid;
    }

    public String getSdcid() {
        return m_Sdcid;
    }

    public void setSdcid(String m_Sdcid) {
        this.m_Sdcid = m_Sdcid;
    }

    public String getNetworktype() {
        return m_Networktype;
    }

    public void setNetworktype(String m_Networktype) {
        this.m_Networktype = m_Networktype;
    }

    public String getIfsystem() {
        return m_Ifsystem;
    }

    public void setIfsystem(String m_Ifsystem) {
        this.m_Ifsystem = m_Ifsystem;
    }

    public String getIsRoot() {
        return m_IsRoot;
    }

    public void setIsRoot(String m_IsRoot) {
        this.m_IsRoot = m_IsRoot;
    }

    public String getAppKey() {
        return m_AppKey;
    }

    public void setAppKey(String m_AppKey) {
        this.m_AppKey = m_AppKey;
    }

    /**
     * m_ChannelId has no initializer, so it is null until set. org.json's put removes the key for
     * a null value, so ChannelId is missing from the body until this setter runs.
     */
    public String getChannelId() {
        return m_ChannelId;
    }

    public void setChannelId(String sChannelId) {
        this.m_ChannelId = sChannelId;
    }


    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Long getTimes() {
        return m_Times;
    }

    /**
     * sTimes is unboxed into a primitive long, so passing null throws NullPointerException.
     */
    public void setTimes(Long sTimes) {
        this.m_Times = sTimes;
    }

    /**
     * 转换为json字符串
     * @return 返回json字符串
     */
    @Override
    public String getToJsonStr(){
        // The body is built and stored with setData before the base call.
        // RequestMessageBase.getToJsonStr signs whatever data is stored, so reversing this order
        // would sign and send the previous body.
        JSONObject msgJsObj = new JSONObject();

        try {
            msgJsObj.put("Version",this.m_Version);
            msgJsObj.put("Imei",this.m_Imei);
            msgJsObj.put("Imsi",this.m_Imsi);
            msgJsObj.put("Phone_mac",this.m_Phone_mac);
            msgJsObj.put("Phone_softname",this.m_Phone_softname);
            msgJsObj.put("Iccid",this.m_Iccid);
            msgJsObj.put("AppKey",this.m_AppKey);
            msgJsObj.put("ChannelId",this.m_ChannelId);
            msgJsObj.put("Ifsystem",this.m_Ifsystem);
            msgJsObj.put("IsRoot",this.m_IsRoot);
            msgJsObj.put("Networktype",this.m_Networktype);
            msgJsObj.put("Sdcid",this.m_Sdcid);
            msgJsObj.put("ClientTimes",this.m_Times);

            //加入android信息

            msgJsObj.put("Manufacturer",this.m_Manufacturer);
            msgJsObj.put("Phone_type",this.m_Phone_type);
            msgJsObj.put("Phone_brand",this.m_Phone_brand);
            msgJsObj.put("phone_softversion",this.m_phone_softversion);
            msgJsObj.put("Phone_resolution",this.m_Phone_resolution);
            msgJsObj.put("Phone_memary",this.m_phone_memary);
            msgJsObj.put("Os_version",this.m_Os_version);

            //data的数据
            String data = JsonUtils.encodeJson(msgJsObj);
            this.setData(data);
        } catch (JSONException e) {
            // On failure, data keeps its earlier value: the empty string on a first call, or the
            // last body built. The header is still produced and signed from that value.
            e.printStackTrace();
        }
        // Returns the complete message: the header fields, this body as Data, and a Sign computed
        // from that body.
        return super.getToJsonStr();
    }
}
