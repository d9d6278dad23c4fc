/*
 * Loads images from the app's assets or from a byte array and wraps them as Drawables. When an
 * asset name contains ".9." and its decoded bitmap carries nine-patch chunk data, the result is a
 * NinePatchDrawable; otherwise it is a BitmapDrawable.
 */
package com.solmebex.Shell.Core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

public class Tools {



    public static Bitmap getAssetsBitmap(Context context, String imageName) {

        Bitmap tmpBitmap = null;

        InputStream is = null;

        // Null arguments, or an open or decode failure, return null. The stream is closed whenever
        // it was opened.
        if(null != context && null != imageName){
            try {
                // 运行getAssets()，返回的是AssetsManager对象。
                is = context.getResources().getAssets().open(imageName);
                // 根据输入流获取Bitmap实例
                tmpBitmap = BitmapFactory.decodeStream(is);
            } catch (Throwable e) {
            }

            if(null != is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return tmpBitmap;
    }

    public static Drawable getDrawableByAssets(Context context,String dwbName){

        // dwbName must be non-null, because indexOf is called on it even when the bitmap load
        // returns null.
        Drawable drawable = null;

        //获取bitmap对象
        Bitmap bitmap = getAssetsBitmap(context,dwbName);


        //判断是否包含".9."
        if(dwbName.indexOf(".9.")>0){//若包含".9."则生成.9图
            // The check is > 0, so ".9." must not sit at the start: for "btn.9.png" indexOf gives
            // 3 and takes this branch. A null bitmap from a failed load throws
            // NullPointerException here.
            byte[] chunk = bitmap.getNinePatchChunk();
            // A bitmap decoded from a raw asset has chunk data only if the PNG holds compiled
            // nine-patch data. Without it, the code falls back to a plain BitmapDrawable.
            boolean isChunk = NinePatch.isNinePatchChunk(chunk);
            Resources res = context.getResources();
            if(isChunk){
                //生成.9图内部实现
                drawable = new NinePatchDrawable(res,bitmap, chunk, new Rect(), dwbName);
            }
            else{
                drawable = new BitmapDrawable(res,bitmap);
            }
        }
        else{
            //获取Drawable对象
            drawable = new BitmapDrawable(context.getResources(),bitmap);
        }

        return drawable;
    }

    /**
     * dwData must be non-null. Bytes that fail to decode give a null bitmap, which is still
     * wrapped in a BitmapDrawable.
     */
    public static Drawable getDrawableByData(Context context,byte[] dwData){

        //获取bitmap对象
        Bitmap bitmap = BitmapFactory.decodeByteArray(dwData, 0, dwData.length);

        //获取Drawable对象
        return new BitmapDrawable(context.getResources(),bitmap);
    }

}
