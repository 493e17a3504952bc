/*
 * Binds each Comment to an item_comment_list row, which BaseQuickAdapter inflates and then passes
 * to convert for each position. The nickname goes through StringUtil.maskString and the content
 * through StringUtil.fromHtml. The avatar gets a rounded outline before its image is loaded.
 */
package com.android.media.film.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ad.provider.ScreenUtils;
import app.session.ImageLoader;
import app.util.StringUtil;

import app.danmaku.RoundOutlineProvider;

import com.android.media.film.bean.Comment;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentAdapter(@Nullable List<Comment> list) {
        super(R.layout.item_comment_list, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {
        // A null entry binds nothing, so a recycled row keeps the text and avatar it was last
        // given.
        if (item != null) {
            helper.setText(R.id.item_chat_nickname, StringUtil.maskString(item.getName(), 1))
                    .setText(R.id.item_chat_time, item.getTime())
                    .setText(R.id.item_chat_content, StringUtil.fromHtml(item.getContent()));

            ImageView icon = helper.getView(R.id.item_chat_avatar);
            // View.setOutlineProvider exists only from API 21, so older devices skip the rounded
            // outline.
            if (Build.VERSION.SDK_INT >= 21) {
                icon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            ImageLoader.getInstance().loadImageWithoutContext(icon, item.getAvatar());
        }
    }
}
