/*
 * Draws a rectangle cut by a slanted line into two four-sided regions separated by a gap, filling
 * each region with a bitmap or a fixed colour. Callers set bitmaps, orientation, slant, gap and
 * size on DrawableBuilderImpl, and build() hands the builder to the constructor, which reads each
 * value once; later setter calls do not change a drawable that has already been built. draw()
 * first lets ShapeDrawable paint the RectShape, then makes a horizontal cut when orientation is 1
 * and a vertical cut for any other value. Both regions share one anti-aliased Paint, and an error
 * while filling one region is printed without stopping the other.
 */
package com.anythink.expressad.video.dynview.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import strings.codec.StringDecoder;

/*
  定义 Drawable 的一个子类来自己自定义基本行为。
 */
public final class DiagonalDrawable extends ShapeDrawable {

    /**
     * A null or recycled bitmap leaves its region unfilled; with a vertical cut, topBitmap fills
     * the left region and bottomBitmap the right one.
     */
    public Bitmap topBitmap, bottomBitmap;
    public int orientation;
    /**
     * The cut line is shifted by +slant at one edge and -slant at the other, so across the
     * drawable it rises or falls by 2 * slant pixels in total.
     */
    public int slant;
    /**
     * Each region is pulled back by gap from the cut line, so the strip between the two regions is
     * 2 * gap thick along the axis being split.
     */
    public int gap;
    public Paint paint;
    /**
     * Path coordinates use these values rather than getBounds(), so they must be set on the
     * builder; if they are left at 0, the paths collapse and nothing visible is filled.
     */
    public float width, height;

    /**
     * When true, both bitmaps are ignored and both regions get the same colour.
     */
    public boolean solidFill = false;

    @Override
    public final int getOpacity() {
        // Reports translucent so callers do not assume every pixel is covered opaquely.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Anything ShapeDrawable paints for the RectShape stays visible in the gap and in any
        // region that gets no fill.
        super.draw(canvas);//draw by shape
        if (orientation == 1) {

            // Example: height 400, slant 100, gap 10 give hHalf 200; the top region's lower edge
            // runs from y=290 at x=0 to y=90 at x=width, and the bottom region's upper edge runs
            // from y=310 to y=110.
            float hHalf = height / 2;

            //top
            Path pathTop = new Path();
            pathTop.moveTo(0, 0);
            pathTop.lineTo(0, hHalf + slant - gap);
            pathTop.lineTo(width, hHalf - slant - gap);
            pathTop.lineTo(width, 0);

            if (solidFill) {
                try {
                    fillPathWithColor(canvas, pathTop);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (topBitmap != null && !topBitmap.isRecycled()) {
                try {
                    fillPathWithBitmap(canvas, pathTop, topBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Path path_bottom = new Path();
            // Starts 2 * gap below the top region's lower edge at each side, which leaves the gap
            // strip parallel to the cut.
            path_bottom.moveTo(0, hHalf + slant + gap);
            path_bottom.lineTo(0, height);
            path_bottom.lineTo(width, height);
            path_bottom.lineTo(width, hHalf - slant + gap);

            if (solidFill) {
                try {
                    fillPathWithColor(canvas, path_bottom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
                try {
                    fillPathWithBitmap(canvas, path_bottom, bottomBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //横向实现：宽度二分
            float wHalf = width / 2;
            //top
            Path pathTop = new Path();
            pathTop.moveTo(0, 0);
            pathTop.lineTo(0, height);
            pathTop.lineTo(wHalf - slant - gap, height);
            pathTop.lineTo(wHalf + slant - gap, 0);

            if (solidFill) {
                try {
                    fillPathWithColor(canvas, pathTop);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (topBitmap != null && !topBitmap.isRecycled()) {
                try {
                    fillPathWithBitmap(canvas, pathTop, topBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Path path_bottom = new Path();
            path_bottom.moveTo(wHalf + slant + gap, 0);
            path_bottom.lineTo(width, 0);
            path_bottom.lineTo(width, height);
            path_bottom.lineTo(wHalf - slant + gap, height);

            if (solidFill) {
                try {
                    fillPathWithColor(canvas, path_bottom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
                try {
                    fillPathWithBitmap(canvas, path_bottom, bottomBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same vertical-cut geometry and fill rules as the non-1 branch of draw().
     */
    private void drawRightSplit(Canvas canvas) {
        //横向实现：宽度二分
        float wHalf = width / 2;
        //top
        Path pathTop = new Path();
        pathTop.moveTo(0, 0);
        pathTop.lineTo(0, height);
        pathTop.lineTo(wHalf - slant - gap, height);
        pathTop.lineTo(wHalf + slant - gap, 0);

        if (solidFill) {
            try {
                fillPathWithColor(canvas, pathTop);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (topBitmap != null && !topBitmap.isRecycled()) {
            try {
                fillPathWithBitmap(canvas, pathTop, topBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Path path_bottom = new Path();
        path_bottom.moveTo(wHalf + slant + gap, 0);
        path_bottom.lineTo(width, 0);
        path_bottom.lineTo(width, height);
        path_bottom.lineTo(wHalf - slant + gap, height);

        if (solidFill) {
            try {
                fillPathWithColor(canvas, path_bottom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            try {
                fillPathWithBitmap(canvas, path_bottom, bottomBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same horizontal-cut geometry and fill rules as the orientation 1 branch of draw().
     */
    private void drawLeftSplit(Canvas canvas) {
        float hHalf = height / 2;

        //top
        Path pathTop = new Path();
        pathTop.moveTo(0, 0);
        pathTop.lineTo(0, hHalf + slant - gap);
        pathTop.lineTo(width, hHalf - slant - gap);
        pathTop.lineTo(width, 0);

        if (solidFill) {
            try {
                fillPathWithColor(canvas, pathTop);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (topBitmap != null && !topBitmap.isRecycled()) {
            try {
                fillPathWithBitmap(canvas, pathTop, topBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Path path_bottom = new Path();
        path_bottom.moveTo(0, hHalf + slant + gap);
        path_bottom.lineTo(0, height);
        path_bottom.lineTo(width, height);
        path_bottom.lineTo(width, hHalf - slant + gap);

        if (solidFill) {
            try {
                fillPathWithColor(canvas, path_bottom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            try {
                fillPathWithBitmap(canvas, path_bottom, bottomBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DiagonalDrawable(DrawableBuilderImpl builder) {
        // The drawable takes the builder's own RectShape instance instead of a new one.
        super(DrawableBuilderImpl.getShape(builder));
        this.topBitmap = DrawableBuilderImpl.getTopBitmap(builder);
        this.bottomBitmap = DrawableBuilderImpl.getBottomBitmap(builder);
        this.solidFill = DrawableBuilderImpl.isSolidFill(builder);
        this.orientation = DrawableBuilderImpl.getOrientation(builder);
        this.slant = DrawableBuilderImpl.getSlant(builder);
        this.gap = DrawableBuilderImpl.getGap(builder);
        this.width = DrawableBuilderImpl.getWidth(builder);
        this.height = DrawableBuilderImpl.getHeight(builder);
        // One Paint per drawable, set to FILL so the paths are filled rather than stroked.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    private void fillPathWithBitmap(Canvas canvas, Path path, Bitmap bitmap) {
        // With no local matrix, the bitmap is placed at canvas (0,0) at its natural size, so the
        // right or lower region shows the bitmap pixels at those same canvas coordinates; CLAMP
        // repeats edge pixels wherever the path extends past the bitmap.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader stays on the shared paint after this call, so the next bitmap fill replaces
        // it.
        paint.setShader(bitmapShader);
        canvas.drawPath(path, paint);
    }

    private void fillPathWithColor(Canvas canvas, Path path) {
        // The colour string is decoded and parsed on every fill; if parsing throws, the caller's
        // catch prints the error and that region stays unfilled.
        paint.setColor(Color.parseColor(StringDecoder.decode("UEdDNjI2MjYy")));
        canvas.drawPath(path, paint);
    }

    public static DrawableBuilderImpl newBuilder() {
        return new DrawableBuilderImpl();
    }

    /**
     * Every setter returns the builder so that calls can be chained before build().
     */
    public interface DrawableBuilder {

        DrawableBuilder setTopBitmap(Bitmap bitmap);

        DrawableBuilder setBottomBitmap(Bitmap bitmap);

        DrawableBuilder enableSolidFill();

        DrawableBuilder setOrientation(int orientation);

        DrawableBuilder setSlant(int slant);

        DrawableBuilder setGap(int gap);

        DrawableBuilder setHeight(float height);

        DrawableBuilder setWidth(float width);

        DiagonalDrawable build();
    }

    public static final class DrawableBuilderImpl implements DrawableBuilder {

        public RectShape shape;
        public Bitmap topBitmap;
        public Bitmap bottomBitmap;
        public int orientation;
        /**
         * slant 100 and gap 10 apply unless they are changed; orientation defaults to 0, which
         * selects the vertical cut.
         */
        public int slant = 100;
        public int gap = 10;
        public boolean solidFill;
        public float width, height;

        /**
         * Each builder owns one RectShape, and every drawable it builds shares that shape.
         */
        public DrawableBuilderImpl() {
            shape = new RectShape();
        }

        @Override
        public final DrawableBuilder setTopBitmap(Bitmap bitmap) {
            this.topBitmap = bitmap;
            return this;
        }

        @Override
        public final DrawableBuilder setBottomBitmap(Bitmap bitmap) {
            this.bottomBitmap = bitmap;
            return this;
        }

        @Override
        public final DrawableBuilder enableSolidFill() {
            this.solidFill = true;
            return this;
        }

        @Override
        public final DrawableBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        @Override
        public final DrawableBuilder setSlant(int slant) {
            this.slant = slant;
            return this;
        }

        @Override
        public final DrawableBuilder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        @Override
        public final DrawableBuilder setHeight(float height) {
            this.height = height;
            return this;
        }

        @Override
        public final DrawableBuilder setWidth(float width) {
            this.width = width;
            return this;
        }

        @Override
        public final DiagonalDrawable build() {
            return new DiagonalDrawable(this);
        }

        /**
         * These static readers are how the drawable's constructor copies the builder's fields.
         */
        public static RectShape getShape(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.shape;
        }

        public static Bitmap getTopBitmap(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.topBitmap;
        }

        public static Bitmap getBottomBitmap(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.bottomBitmap;
        }

        public static boolean isSolidFill(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.solidFill;
        }

        public static int getOrientation(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.orientation;
        }

        public static int getSlant(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.slant;
        }

        public static int getGap(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.gap;
        }

        public static float getWidth(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.width;
        }

        public static float getHeight(DrawableBuilderImpl drawableBuilder) {
            return drawableBuilder.height;
        }

    }
}
