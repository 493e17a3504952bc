/*
 * Dialog offering two actions for one profile card; both report a result code through the
 * BaseDialog listener and leave dismissal to it, or dismiss themselves when no listener is set.
 * The pay text reports 1 and the open button 2, while the close image only dismisses. Texts come
 * from ConfigLoader, and setupContent swaps in the boy image and the box title and description
 * when type is above zero.
 */
package com.android.media.friend.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.provider.ConfigLoader;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class ShowDialog extends BaseDialog {

    public ShowDialog(Context context) {
        super(context);
        // Content is set in the constructor, so the view lookups here and in initViews find the
        // inflated views.
        setContentView(R.layout.dialog_show_grils);
        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resultCode is the BaseDialog field passed to the listener; 1 marks the pay text.
                resultCode = 1;
                if (listener != null) {
                    listener.onResult(resultCode);
                } else {
                    dismiss();
                }
            }
        });

    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.tite_grils);
        tvTitle.setText(ConfigLoader.getInstance().getConfig().getBox_girl_title());

        TextView tvSub = findViewById(R.id.more_girls);
        tvSub.setText(ConfigLoader.getInstance().getConfig().getBox_girl_subtitle());

        TextView tvBtn = findViewById(R.id.look_open);
        tvBtn.setText(ConfigLoader.getInstance().getConfig().getBox_girl_btn());

        TextView tvTips = findViewById(R.id.dialog_pay);
        tvTips.setText(ConfigLoader.getInstance().getConfig().getBox_girl_tips());

        findViewById(R.id.look_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 marks the open button; callers checking for a positive index treat it like 1.
                resultCode = 2;
                if (listener != null) {
                    listener.onResult(resultCode);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setupContent(int type) {
        // Type 0 keeps the layout's girl image and the texts set in initViews.
        if (type > 0) {
            ((ImageView) findViewById(R.id.image_girls)).setImageResource(R.mipmap.ic_zus_bg_boy_uhfvvb_box);
            TextView tvTitle;
            tvTitle = findViewById(R.id.tite_grils);
            tvTitle.setText(ConfigLoader.getInstance().getConfig().getBox_title());
            tvTitle = findViewById(R.id.more_girls);
            tvTitle.setText(ConfigLoader.getInstance().getConfig().getBox_desc());
        }
    }
}
