package app.ui.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import app.ad.provider.ScreenUtils;

public class TabTitleView extends f.a.a.a.g.c.e.a_2 {

    public TabTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
        super.a(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getInstance().dpToPx(16f));
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(f.a.a.a.g.a_2.a(enterPercent, t, s));
    }

    @Override
    public void c(int index, int totalCount) {
        super.c(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getInstance().dpToPx(18f));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(f.a.a.a.g.a_2.a(leavePercent, s, t));
    }
}
