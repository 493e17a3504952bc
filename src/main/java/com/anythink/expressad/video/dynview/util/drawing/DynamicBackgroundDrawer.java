/*
 * Builds a split background for a view from two campaign images. Each image is looked up in the
 * map by the hash of its campaign's image URL and blurred through BlurHelper. The results are
 * stored in firstBitmap and secondBitmap, then combined into a DiagonalDrawable that becomes the
 * view's background. These fields live on the shared singleton until release() clears the view and
 * recycles both bitmaps.
 */
package com.anythink.expressad.video.dynview.util.drawing;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.expressad.foundation.device.HashUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.dynview.DynViewConfig;
import com.anythink.expressad.video.dynview.shape.DiagonalDrawable;
import com.anythink.expressad.video.dynview.util.BlurHelper;

import java.util.List;
import java.util.Map;

public class DynamicBackgroundDrawer {
    /**
     * Declared volatile so that the double-checked locking in getInstance() publishes a fully
     * constructed object.
     */
    public static volatile DynamicBackgroundDrawer instance;
    public View view;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;


    public static DynamicBackgroundDrawer getInstance() {
        if (instance == null) {
            synchronized (DynamicBackgroundDrawer.class) {
                if (instance == null) {
                    instance = new DynamicBackgroundDrawer();
                }
                return instance;
            }
        }
        return instance;
    }

    /**
     * Bitmaps that are already recycled are skipped. Each field is nulled after recycling, so
     * calling release() a second time does nothing.
     */
    public final void release() {
        if (view != null) {
            view = null;
        }
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            firstBitmap.recycle();
            firstBitmap = null;
        }
        if (secondBitmap != null && !secondBitmap.isRecycled()) {
            secondBitmap.recycle();
            secondBitmap = null;
        }
    }

    public final void setupBackground(Map map, DynViewConfig dynViewConfig, View targetView) {
        view = targetView;
        final int orientation = dynViewConfig.getOrientation();
        final float width = dynViewConfig.getWidth();
        final float height = dynViewConfig.getHeight();
        // Blurring runs only when the map has more than one entry and there are at least two
        // campaigns. Otherwise the method draws only if bitmaps from an earlier call are still
        // alive.
        if (map != null && map.size() > 1) {
            final List<CampaignInfo> campaigns = dynViewConfig.getCampaigns();
            if (campaigns != null && campaigns.size() > 1) {
                // The map key is HashUtils.hash of the image URL, and values that are not Bitmaps
                // are ignored. The 0 and 1 flags passed to blur only affect the placeholder colour
                // on older platforms.
                if (map.get(HashUtils.hash(campaigns.get(0).getImageUrl())) != null && (map.get(HashUtils.hash(campaigns.get(0).getImageUrl())) instanceof Bitmap)) {
                    final Bitmap bitmap = (Bitmap) map.get(HashUtils.hash(campaigns.get(0).getImageUrl()));
                    if (campaigns.get(0) != null && bitmap != null && !bitmap.isRecycled()) {
                        // A null result from blur leaves firstBitmap null, which prevents drawing
                        // below.
                        firstBitmap = BlurHelper.getInstance().blur(bitmap, 0);
                    }
                }
                if (map.get(HashUtils.hash(campaigns.get(1).getImageUrl())) != null && (map.get(HashUtils.hash(campaigns.get(1).getImageUrl())) instanceof Bitmap)) {
                    final Bitmap bitmap2 = (Bitmap) map.get(HashUtils.hash(campaigns.get(1).getImageUrl()));
                    if (campaigns.get(1) != null && !bitmap2.isRecycled()) {
                        secondBitmap = BlurHelper.getInstance().blur(bitmap2, 1);
                    }
                }
            }
        }
        // Drawing happens only if both bitmaps exist and are not recycled. If either blur failed,
        // the view keeps its current background.
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            if (secondBitmap != null && !secondBitmap.isRecycled()) {
                drawBackground(orientation, width, height, firstBitmap, secondBitmap);
            }
        }
    }

    /**
     * The method is synchronized on the singleton, so concurrent calls build and set the drawable
     * one at a time.
     */
    private synchronized void drawBackground(int orientation, float width, float height, Bitmap topBitmap, Bitmap bottomBitmap) {
        DiagonalDrawable.DrawableBuilderImpl diagonalDrawableBuilder = DiagonalDrawable.newBuilder();
        diagonalDrawableBuilder.setOrientation(orientation)
                .setTopBitmap(topBitmap)
                .setBottomBitmap(bottomBitmap);

        // 横屏时宽取较大值
        if (orientation == 2) {
            if (width > height) {
                diagonalDrawableBuilder.setWidth(width).setHeight(height);
            } else {
                diagonalDrawableBuilder.setWidth(height).setHeight(width);
            }
        } else {
            diagonalDrawableBuilder.setWidth(width).setHeight(height);
        }
        // view was assigned at the start of setupBackground, and the built DiagonalDrawable
        // replaces its background.
        view.setBackgroundDrawable(diagonalDrawableBuilder.build());
    }
}
