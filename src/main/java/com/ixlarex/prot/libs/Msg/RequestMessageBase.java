package com.ixlarex.prot.libs.Msg;

import com.ixlarex.prot.libs.crypto.CryptoManager;
import com.ixlarex.prot.libs.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method: RequestMessageBase
 * Description: 协议头
 *
 */
public class RequestMessageBase {
    //报文id号,请求报文id号
    private String m_HMsgId = "1";
    //SessionId
    private String m_HSid = "1";
    //用户id
    private String m_HUid = "";
    //ActionId,动作id号
    private String m_HActionId = "";
    //签名，为了校验防篡改
    private String m_HSign = "";
    //json 的data数据
    private String m_HData = "";

    /**
     * 构造函数
     */
    public RequestMessageBase() {
        this.m_HSign  = "";
    }
    /**
     * 获取消息Id的值
     * @return 消息Id
     */
    public String getMsgId() {
        return m_HMsgId;
    }
    /**
     * 设置消息Id
     * @param sMsgId 消息Id的值
     */
    public void setMsgId(String sMsgId) {
        this.m_HMsgId = sMsgId;
    }

    /**
     * 获取当前session
     * @return 当前session
     */
    public String getSid() {
        return m_HSid;
    }

    /**
     * 设置当前session
     * @param sSid 当前session的值
     */
    public void setSid(String sSid) {
        this.m_HSid = sSid;
    }

    /**
     * 获取当前用户Uid
     * @return 当前用户的Uid
     */
    public String getUid() {
        return m_HUid;
    }
    /**
     * 设置当前用户Uid
     * @param sUid 当前用户Uid
     */
    public void setUid(String sUid) {
        this.m_HUid = sUid;
    }
    /**
     * 获取当前动作Id
     * @return 当前动作Id
     */
    public String getActionId() {
        return m_HActionId;
    }
    /**
     * 设置动作Id
     * @param sActionId 当前动作
     */
    public void setActionId(String sActionId) {
        this.m_HActionId = sActionId;
    }

    /**
     * 获取当前签名信息
     * @return 签名具体信息
     */
    public String getSign() {
        return m_HSign;
    }
    /**
     * 设置签名信息
     * @param sSign 当前签名信息
     */
    public void setSign(String sSign) {
        this.m_HSign = sSign;
    }
    /**
     * 获取Data信息
     * @return 获取数据信息
     */
    public String getData() {
        return m_HData;
    }

    /**
     * 设置数据信息
     * @param sData 设置数据信息
     */
    public void setData(String sData) {
        this.m_HData = sData;
    }

    /**
     * 转换为Json字符串
     * @return Json字符串
     */
    public String getToJsonStr(){
        JSONObject msgJsObj = new JSONObject();

        try {
            msgJsObj.put("MsgId",this.m_HMsgId);
            msgJsObj.put("Sid",this.m_HSid);
            msgJsObj.put("Uid",this.m_HUid);
            msgJsObj.put("ActionId",this.m_HActionId);
            msgJsObj.put("Data",this.m_HData);

            //签名: md5(Data + 密钥)
            try {
                this.m_HSign = CryptoManager.getMD5(this.m_HData+"SIGN_KEY_PLACEHOLDER");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            msgJsObj.put("Sign",this.m_HSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JsonUtils.encodeJson(msgJsObj);
    }
}
