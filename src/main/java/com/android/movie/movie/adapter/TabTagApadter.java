/*
 * Renders selectable tag tabs, choosing each background from the tab's position in the list and
 * its selected flag. The Tabs object is stored as the row view's tag, so it can be read back from
 * the view.
 */
package com.android.movie.movie.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.movie.movie.entity.Tabs;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 标签
 */
public class TabTagApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTagApadter(@Nullable List<Tabs> data) {
        super(R.layout.liao_item_tag, data);

    }


    @Override
    public void convert(BaseViewHolder helper, Tabs item) {
        helper.itemView.setTag(item);
        TextView textView=helper.getView(R.id.item_title);
        textView.setText(item.getText());

        // Three states: true for the first position, false for the last, null for any position in
        // between. With a one-item list, position 0 matches first, so that single tab gets the
        // left shape.
        Boolean isLeftOrRight;

        if (helper.getAdapterPosition()==0){
            isLeftOrRight=true;
        } else if (helper.getAdapterPosition()==getData().size()-1){
            isLeftOrRight=false;
        }else {
            isLeftOrRight=null;
        }


        // This picks one of six drawables: left, centre or right shape, each in a selected and an
        // unselected form. Shapes are chosen at bind time, so a row that becomes first or last
        // after an insert keeps its old shape until it is rebound.
        if (item.isSelected()) {
            if (isLeftOrRight==null){
                textView.setBackgroundResource(R.drawable.liao_tab_centre_selected);
            }else {
                textView.setBackgroundResource(isLeftOrRight?R.drawable.liao_tab_left_selected:R.drawable.liao_tab_right_selected);
            }

        } else {
            if (isLeftOrRight==null){
                textView.setBackgroundResource(R.drawable.liao_tab_centre_unselected);
            }else {
                textView.setBackgroundResource(isLeftOrRight?R.drawable.liao_tab_left_unselected:R.drawable.liao_tab_right_unselected);
            }
        }


    }
}
