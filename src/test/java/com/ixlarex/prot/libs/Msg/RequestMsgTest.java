/*
 * Robolectric tests of two request messages. Each serialises to a JSON header with three parts:
 * ActionId names the message, Data is a JSON string of its fields, and Sign is the MD5 hex of Data
 * followed by a fixed key. checkHeader checks that header and returns the parsed Data, so each
 * test can then check single fields.
 */
package com.ixlarex.prot.libs.Msg;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.ixlarex.prot.libs.config.GloableConst;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class RequestMsgTest {
    /** Checks the header and the signature, and returns the parsed Data. */
    private static JSONObject checkHeader(RequestMessageBase msg, String actionId) throws Exception {
        JSONObject head = new JSONObject(msg.getToJsonStr());
        assertEquals(actionId, head.getString("ActionId"));
        String data = head.getString("Data");
        // Uses the same hashing and hex format as CryptoManager.getMD5. The appended suffix must
        // match the key the messages sign with, or the Sign check fails.
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((data + "SIGN_KEY_PLACEHOLDER").getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), head.getString("Sign"));
        return new JSONObject(data);
    }

    @Test
    public void adListMessageCarriesItsFieldsSigned() throws Exception {
        RequestAdListMsg msg = new RequestAdListMsg();
        msg.setImei("imei-1");
        msg.setChannelId("mi");
        // Manufacturer was never set, yet it equals Build.MANUFACTURER, so the message fills
        // device fields on its own.
        JSONObject data = checkHeader(msg, "3101");
        assertEquals("imei-1", data.getString("Imei"));
        assertEquals("mi", data.getString("ChannelId"));
        assertEquals(Build.MANUFACTURER, data.getString("Manufacturer"));
    }

    @Test
    public void upLoadMessageCarriesTheBuildsIdsSigned() throws Exception {
        RequestUpLoadMsg msg = new RequestUpLoadMsg();
        msg.setVersion("101");
        JSONObject data = checkHeader(msg, "2001");
        assertEquals("101", data.getString("Version"));
        // Channel id and app key come from GloableConst without any setter call, and Phone_type
        // comes from Build.MODEL.
        assertEquals(GloableConst.APPCHNNELID, data.getString("ChannelId"));
        assertEquals(GloableConst.APPKEYNAME, data.getString("AppKey"));
        assertEquals(Build.MODEL, data.getString("Phone_type"));
    }
}
