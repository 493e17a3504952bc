/*
 * Loading dialog whose only behavior is filling its loading text view with the VIP loading message
 * from the loaded config when its views are initialized.
 */
package com.android.media.film.dialog;

import android.widget.TextView;

import app.ad.provider.ConfigLoader;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class MovieProgress extends BaseDialog {

    @Override
    public void initViews() {
        TextView vip_loading_view = findViewById(R.id.dialog_loading);
        vip_loading_view.setText(ConfigLoader.getInstance().getConfig().getMovie_vip_loading());
    }

    protected MovieProgress() {
        super(null);
    }
}
