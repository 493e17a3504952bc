/*
 * Renders category tabs whose label width and background depend on the tab's text and selected
 * flag, storing each Tabs item as its row view's tag.
 */
package com.android.movie.movie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.movie.movie.entity.Tabs;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 分类标签
 */
public class TabTypeApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTypeApadter(@Nullable List<Tabs> data) {
        super(R.layout.liao_item_typs, data);

    }

    @Override
    public void convert(BaseViewHolder helper, Tabs item) {
        helper.itemView.setTag(item);

        TextView title = helper.getView(R.id.item_title);
        View view = helper.getView(R.id.item);

        String text = item.getText();
        // Text longer than two characters gets a width of 2 ems, and anything else gets 1 em,
        // including null or empty text, which isEmpty handles. For example, a four-character label
        // gets 2 ems and a two-character label 1 em.
        if (!TextUtils.isEmpty(text) && text.length()>2){
            title.setEms(2);
        }else {
            title.setEms(1);
        }

        title.setText(text);
        view.setBackgroundResource(item.isSelected() ? R.drawable.liao_tab_type_selected : R.drawable.liao_tab_type_unselected);
    }
}
