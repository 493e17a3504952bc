/*
 * Reads a video's width and height with MediaMetadataRetriever, from either a file path or a
 * FileDescriptor. It can also scale them to fill one side of a bounding box while keeping the
 * aspect ratio. Each scaling method calls the matching reader and overwrites that Size in place;
 * the descriptor variant rounds the scaled side up and the path variant truncates it. Errors are
 * caught and printed rather than thrown.
 */
package com.anythink.basead.cache;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;

public final class VideoSizeUtils {

    public static Size getVideoSizeFromPath(String path) {
        // Stays null for an empty path or a missing file; once the file exists, a read or parse
        // failure returns a Size whose unset fields are still 0.
        Size result = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                if (new File(path).exists()) {
                    result = new Size();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String width;
                    String height;
                    try {
                        retriever.setDataSource(path);
                        width = retriever.extractMetadata(18);
                        height = retriever.extractMetadata(19);
                    } finally {
                        // Release sits in finally so the retriever is freed even when
                        // setDataSource or extraction throws.
                        retriever.release();
                    }
                    // Parsing happens after release, and a missing or non-numeric value makes
                    // parseInt throw, which the outer catch prints.
                    result.width = Integer.parseInt(width);
                    result.height = Integer.parseInt(height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Size getVideoSizeFromDescriptor(FileDescriptor descriptor) {
        // A null descriptor returns null; any later failure returns a Size with 0 in each field
        // not yet parsed.
        Size result = null;
        if (descriptor != null) {
            try {
                result = new Size();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String width;
                String height;
                try {
                    retriever.setDataSource(descriptor);
                    width = retriever.extractMetadata(18);
                    height = retriever.extractMetadata(19);
                } finally {
                    retriever.release();
                }
                result.width = Integer.parseInt(width);
                result.height = Integer.parseInt(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Size getScaledSizeFromPath(String path, int maxWidth, int maxHeight) {
        Size size = getVideoSizeFromPath(path);
        if (size != null) {
            // The width-to-height ratio is compared with the box's ratio to choose which side is
            // pinned to the box.
            float ratio = size.width * 1.0F / size.height;
            // A video narrower than the box has its height pinned: 720x1280 in 1080x1080 has ratio
            // 0.5625 < 1, giving height 1080 and width (int) 607.5 = 607.
            if (ratio < maxWidth * 1.0F / maxHeight) {
                size.height = maxHeight;
                size.width = (int) (maxHeight * ratio);
            } else {
                // Otherwise width is pinned: 1920x1080 in 1080x1920 has ratio 1.78, which is not
                // below 0.5625, giving width 1080 and height (int) 607.5 = 607.
                size.width = maxWidth;
                size.height = (int) (maxWidth / ratio);
            }
        }
        return size;
    }

    public static Size getScaledSizeFromDescriptor(FileDescriptor descriptor, int maxWidth, int maxHeight) {
        Size size = getVideoSizeFromDescriptor(descriptor);
        if (size != null) {
            float ratio = size.width * 1.0F / size.height;
            if (ratio < maxWidth * 1.0F / maxHeight) {
                size.height = maxHeight;
                // Same choice of side as the path version but rounded up, so 720x1280 in 1080x1080
                // gives width 608 here.
                size.width = (int) Math.ceil(maxHeight * ratio);
            } else {
                size.width = maxWidth;
                size.height = (int) Math.ceil(maxWidth / ratio);
            }
        }
        return size;
    }

    /**
     * Mutable holder, and the scaling methods write back into the same instance the reader
     * returned.
     */
    public static final class Size {
        public int height;
        public int width;

        public Size() {
        }
    }

}
