/*
 * Turns a source bitmap into a blurred background of the same size using RenderScript's intrinsic
 * Gaussian blur. On platforms older than API 17 it falls back to a 100x100 flat-colour bitmap
 * instead. Both blur() and createPlaceholderBitmap() are static and keep no state between calls,
 * and getInstance() only hands out a lazily created object. A RenderScript context is created for
 * each blur and destroyed in a finally block, so no native context is held between calls.
 */
package com.anythink.expressad.video.dynview.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.DebugConfig;

import strings.codec.StringDecoder;

/**
 * Produces background bitmaps, either a blur of a source image (ARGB_8888) or a flat colour (ARGB_4444).
 * blur() returns null on any failure instead of throwing.
 */
public class BlurHelper {

    /**
     * Declared volatile so the double-checked locking in getInstance() gives other threads a fully
     * constructed object.
     */
    public static volatile BlurHelper instance;

    public static BlurHelper getInstance() {
        // The unlocked check skips synchronizing once the object exists, and the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (BlurHelper.class) {
                if (instance == null) {
                    instance = new BlurHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 高斯模糊滤镜*
     *
     * @param bitmap 需要模糊的图片*
     * @return Bitmap
     */
    public static Bitmap blur(Bitmap bitmap, int firstOrSecond) {
        Bitmap blurBitmap = null;
        RenderScript rs = null;
        try {
            // ScriptIntrinsicBlur needs API 17 (JELLY_BEAN_MR1); below that, firstOrSecond only
            // chooses the placeholder colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The output has the source's width and height, and ARGB_8888 matches the U8_4
                // element (four 8-bit channels) the script is created with.
                blurBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                rs = RenderScript.create(InitManager.getInstance().getContext());
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
                Allocation allOut = Allocation.createFromBitmap(rs, blurBitmap);
                //设定模糊度
                blurScript.setRadius(18.f);
                blurScript.setInput(allIn);
                //将输出数据保存到输出内存中
                blurScript.forEach(allOut);
                //将结果复制到Bitmap中
                allOut.copyTo(blurBitmap);
            } else {
                //低版本使用纯色背景
                blurBitmap = createPlaceholderBitmap(firstOrSecond);
            }
        } catch (Throwable e) {
            // Any failure, including errors thrown by RenderScript, makes the method return null
            // instead of throwing, so callers must check the result.
            blurBitmap = null;
        } finally {
            // rs is still null if the failure came before create; otherwise the native context is
            // released after both success and failure.
            if (rs != null) {
                rs.destroy();
            }
        }
        return blurBitmap;
    }

    /**
     * 制作纯色Bitmap背景
     *
     * @return Bitmap
     */
    public static Bitmap createPlaceholderBitmap(int firstOrSecond) {
        Bitmap bitmap = null;
        try {
            // The size is fixed at 100x100. ARGB_4444 uses half the memory of 8888, which is
            // enough for a single flat colour.
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
            // Only the value 1 selects the first colour; 0 or any other value gets the second.
            if (firstOrSecond == 1) {
                bitmap.eraseColor(Color.parseColor(StringDecoder.decode("UDU1Q0NDQw")));
            } else {
                bitmap.eraseColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
            }
        } catch (Exception e) {
            if (DebugConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        // After an exception the result is either null (creation failed) or an unfilled bitmap
        // (colour parsing failed).
        return bitmap;
    }
}
