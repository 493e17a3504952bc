// Stand-in for MagicIndicator's LinePagerIndicator: keeps its settings; draws nothing.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public int mode;
    public float lineHeight, lineWidth, roundRadius;
    public Interpolator startInterpolator, endInterpolator;
    public Integer[] colors;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public void setStartInterpolator(Interpolator i) { this.startInterpolator = i; }
    public void setEndInterpolator(Interpolator i) { this.endInterpolator = i; }
    public void setColors(Integer... colors) { this.colors = colors; }
}
