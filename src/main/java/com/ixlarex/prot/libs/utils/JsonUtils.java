/*
 * Turns a JSONObject into its compact JSON text.
 */
package com.ixlarex.prot.libs.utils;

import org.json.JSONObject;

public class JsonUtils {
    // json对象转为字符串
    public static String encodeJson(JSONObject jsObj) {
        return jsObj.toString();
    }
}
