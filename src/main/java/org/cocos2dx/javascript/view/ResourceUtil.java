/*
 * Resolves a resource id from its name and type, such as layout or id, in the context's own
 * package at run time; Android returns 0 when none matches.
 */
package org.cocos2dx.javascript.view;

import android.content.Context;

/**
 * 對資源文件夾的操作工具類
 */
public class ResourceUtil {
    /**
     * 布局類型
     */
    public static final String TYPE_LAYOUT = "layout";
    /**
     * id類型
     */
    public static final String TYPE_ID = "id";

    // 按名稱和類型獲取資源 Id
    public static int getResId(Context mContext, String resourceName, String type) {
        return mContext.getResources().getIdentifier(resourceName, type, mContext.getPackageName());
    }
}
