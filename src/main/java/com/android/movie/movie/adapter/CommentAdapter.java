/*
 * Binds comment entries into list rows through BaseQuickAdapter, which inflates the comment row
 * layout and calls convert for each bound position. Each row shows the masked name, the time, the
 * content after toHtmlText, and an avatar loaded by the shared ImageLoader with a rounded outline.
 */
package com.android.movie.movie.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.danmaku.RoundOutlineProvider;
import app.session.AppHelper;
import app.session.DensityUtil;
import app.session.ImageLoader;

import com.android.movie.movie.entity.Comment;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(@Nullable List<Comment> data) {
        super(R.layout.liao_item_comment_list,data);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {

        // A null entry skips all binding, so a recycled row keeps the text and avatar left by
        // whichever item it showed before.
        if (item!=null){

            helper.setText(R.id.item_chat_nickname, AppHelper.getInstance().maskString(item.getName(),1))
                    .setText(R.id.item_chat_time,item.getTime())
                    .setText(R.id.item_chat_content, AppHelper.getInstance().toHtmlText(item.getContent()));

            ImageView imageView=helper.getView(R.id.item_chat_avatar);


            // Outline providers exist only from API 21, so older devices skip the rounded outline;
            // the 4dp radius is converted to pixels for the screen density.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setOutlineProvider(new RoundOutlineProvider(DensityUtil.getInstance().dp2px(4.0F)));
            }

            ImageLoader.getInstance().loadImageWithoutContext(imageView, item.getAvatar());

        }

    }
}
