/*
 * Builds a full-screen confirm/cancel dialog whose layout and views are found by resource name at
 * runtime. Its title, message and two button labels come from stored preferences, from a cached
 * config object, or from built-in texts picked by the default locale's language and a mode value.
 * The constructor gives both buttons the same sequence: notify the listener, close the dialog,
 * then drop the listener. show() keeps the window not focusable while it is shown and styled, then
 * clears that flag. Every text setter skips a view that the constructor did not find.
 */
package com.anythink.expressad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.PreferenceUtils;
import com.anythink.expressad.foundation.device.ResourceUtil;

import java.util.Locale;

import strings.codec.StringDecoder;

public final class ExpressAlertDialog extends Dialog {
    public static final String TAG = "ATAlertDialog";
    public TextView titleView;
    public TextView messageView;

    public Button cancelButton;
    public Button confirmButton;
    /**
     * Set to null after either button click, so each dialog sends at most one callback; it may
     * also be null from the start, which each use checks.
     */
    public AlertDialogListener listener;

    public ExpressAlertDialog(Context context, AlertDialogListener listener) {
        super(context);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout draws
        // anything.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must come before setContentView; Android throws if window features are requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root view's own layout params are ignored and the
        // window size is set later in show().
        View root = LayoutInflater.from(context).inflate(
                ResourceUtil.getResourceId(context, StringDecoder.decode("Eh0KBxsaHRgsEB4sEh8WAQcFGhYE"), StringDecoder.decode("HxIKHAYH")), null);
        this.listener = listener;
        // If inflation returns null, no content is set and all four view fields stay null; the
        // setters and click wiring then do nothing.
        if (root != null) {
            setContentView(root);

            // The title lookup has its own try, so its failure does not stop the other lookups;
            // the other three share one try, so a failure on the message view also leaves both
            // buttons null.
            try {
                titleView = root.findViewById(ResourceUtil.getResourceId(context, StringDecoder.decode("Eh0KBxsaHRgsBRoXFhwsEBweHhwdLBIfFgEHBRoWBCwHGgcfFgUaFgQ"), StringDecoder.decode("Ghc")));

            } catch (Exception e) {
                Logger.debug(StringDecoder.decode("MicyHxYBBzcaEh8cFA"), e.getMessage());
            }
            try {
                messageView = root.findViewById(ResourceUtil.getResourceId(context, StringDecoder.decode("Eh0KBxsaHRgsBRoXFhwsEBweHhwdLBIfFgEHBRoWBCwQHB0HFh0HBRoWBA"), StringDecoder.decode("Ghc")));
                confirmButton = root.findViewById(ResourceUtil.getResourceId(context, StringDecoder.decode("Eh0KBxsaHRgsBRoXFhwsEBweHhwdLBIfFgEHBRoWBCwQHB0VGgEeLBEGBwccHQ"), StringDecoder.decode("Ghc")));
                cancelButton = root.findViewById(ResourceUtil.getResourceId(context, StringDecoder.decode("Eh0KBxsaHRgsBRoXFhwsEBweHhwdLBIfFgEHBRoWBCwQEh0QFh8sEQYHBxwd"), StringDecoder.decode("Ghc")));
            } catch (Exception e) {
                Logger.debug(StringDecoder.decode("MicyHxYBBzcaEh8cFA"), e.getMessage());
            }
        }
        // Without this check a missing cancel button would throw here; the dialog then has only
        // the confirm button as a way out.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The listener is read at click time, not captured at construction, so
                    // clearListener() earlier suppresses the callback.
                    if (ExpressAlertDialog.this.listener != null) {
                        ExpressAlertDialog.this.listener.onCancel();
                    }
                    // cancel() closes the dialog; clearing the listener afterwards means a second
                    // quick tap cannot notify the listener again.
                    cancel();
                    clearListener();
                }
            });

        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The confirm path mirrors the cancel path and also closes with cancel()
                    // rather than dismiss(), so any cancel listener set on the Dialog runs on
                    // confirm as well.
                    if (ExpressAlertDialog.this.listener != null) {
                        ExpressAlertDialog.this.listener.onConfirm();
                    }
                    cancel();
                    clearListener();
                }
            });

        }
        // With both off, the back key and touches outside cannot close the dialog; a user closes
        // it only through the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }


    /**
     * Like the other text setters, this does nothing when its view was not found in the
     * constructor.
     */
    private void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    private void setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    private void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    /**
     * Compares the default language with one fixed code; an empty language always takes the second
     * branch.
     */
    private void setTextsByLocale() {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
            setTitle(StringDecoder.decode("lNLdm93XlvbAmuTenM_s"));
            setMessage(StringDecoder.decode("lvbAmuTeluP9lfHblsP1l8v-l8_pm_3Els3kl8jIl87mltbllvnClurRDVM"));
            setConfirmText(StringDecoder.decode("lNLdm93XlvbAmuTe"));
            setCancelText(StringDecoder.decode("lMjUlMjem9zmlP3a"));
        } else {
            setTitle(StringDecoder.decode("MBwdFRoBHlMHHFMQHxwAFkxT"));
            setMessage(StringDecoder.decode("KhwGUwQaHx9THRwHUxEWUwEWBBIBFxYXUxIVBxYBUxAfHAAaHRRTBxsWUwQaHRccBA"));
            setConfirmText(StringDecoder.decode("MB8cABZTGgc"));
            setCancelText(StringDecoder.decode("MBwdBxodBhY"));
        }
    }

    /**
     * Public, so callers can detach the listener; button clicks then still close the dialog but
     * notify no one.
     */
    public final void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void show() {
        try {
            // The window stays not focusable while it is added and styled; focus is allowed only
            // at the end, after the full-screen and navigation flags are set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.show();
            // The window is read again and null-checked; the styling below matches
            // applyWindowFlags().
            Window window = getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, so older versions only hide
                // the navigation bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                // Display cutout modes exist from API 28; short-edges mode lets the window draw
                // into a cutout on the short screen edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                }
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Set after super.show() so it replaces the dialog's default size; the window then
                // fills the screen and the layout is centered in it.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);

            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode("MicyHxYBBzcaEh8cFA"), e.getMessage());
            super.show();
        }
    }

    /**
     * Calls with a String argument resolve to this method rather than
     * Dialog.setTitle(CharSequence), so the text goes to the layout's own title view; the window
     * has no title bar.
     */
    private void setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Same choice as setTextsByLocale(), except that the matching-language branch uses a different
     * cancel label constant.
     */
    private void setDefaultTexts() {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
            setTitle(StringDecoder.decode("lNLdm93XlvbAmuTenM_s"));
            setMessage(StringDecoder.decode("lvbAmuTeluP9lfHblsP1l8v-l8_pm_3Els3kl8jIl87mltbllvnClurRDVM"));
            setConfirmText(StringDecoder.decode("lNLdm93XlvbAmuTe"));
            setCancelText(StringDecoder.decode("lMjUlMjem9TxlO_4"));
        } else {
            setTitle(StringDecoder.decode("MBwdFRoBHlMHHFMQHxwAFkxT"));
            setMessage(StringDecoder.decode("KhwGUwQaHx9THRwHUxEWUwEWBBIBFxYXUxIVBxYBUxAfHAAaHRRTBxsWUwQaHRccBA"));
            setConfirmText(StringDecoder.decode("MB8cABZTGgc"));
            setCancelText(StringDecoder.decode("MBwdBxodBhY"));
        }
    }

    /**
     * Uses the texts of the stored configuration, or the built-in ones when there is none.
     */
    private void refreshTexts() {
        AdConfig adConfig = null;

        ConfigManager.getInstance();
        AppContextHolder.getInstance().getAppId();

        // When the cached object is non-null, all four texts come from it as they are, with no
        // per-field fallback to the built-in ones.
        adConfig = ConfigManager.getCacheStore();

        if (adConfig != null) {
            setAllTexts(adConfig.getTitle(), adConfig.getMessage(), adConfig.getConfirmText(), adConfig.getCancelText());
        } else {
            // With no cached config, built-in texts are chosen by language, as in
            // setTextsByLocale().
            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
                setTitle(StringDecoder.decode("lNLdm93XlvbAmuTenM_s"));
                setMessage(StringDecoder.decode("lvbAmuTeluP9lfHblsP1l8v-l8_pm_3Els3kl8jIl87mltbllvnClurRDVM"));
                setConfirmText(StringDecoder.decode("lNLdm93XlvbAmuTe"));
                setCancelText(StringDecoder.decode("lMjUlMjem9zmlP3a"));
            } else {
                setTitle(StringDecoder.decode("MBwdFRoBHlMHHFMQHxwAFkxT"));
                setMessage(StringDecoder.decode("KhwGUwQaHx9THRwHUxEWUwEWBBIBFxYXUxIVBxYBUxAfHAAaHRRTBxsWUwQaHRccBA"));
                setConfirmText(StringDecoder.decode("MB8cABZTGgc"));
                setCancelText(StringDecoder.decode("MBwdBxodBhY"));
            }
        }
    }

    /**
     * Same texts as setDefaultTexts(), but public and guarded: an exception is logged at debug
     * level, and texts set before the failure stay.
     */
    public final void setupDefaultTexts() {
        try {
            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
                setTitle(StringDecoder.decode("lNLdm93XlvbAmuTenM_s"));
                setMessage(StringDecoder.decode("lvbAmuTeluP9lfHblsP1l8v-l8_pm_3Els3kl8jIl87mltbllvnClurRDVM"));
                setConfirmText(StringDecoder.decode("lNLdm93XlvbAmuTe"));
                setCancelText(StringDecoder.decode("lMjUlMjem9TxlO_4"));
            } else {
                setTitle(StringDecoder.decode("MBwdFRoBHlMHHFMQHxwAFkxT"));
                setMessage(StringDecoder.decode("KhwGUwQaHx9THRwHUxEWUwEWBBIBFxYXUxIVBxYBUxAfHAAaHRRTBxsWUwQaHRccBA"));
                setConfirmText(StringDecoder.decode("MB8cABZTGgc"));
                setCancelText(StringDecoder.decode("MBwdBxodBhY"));
            }
        } catch (Exception e) {
            Logger.debug(StringDecoder.decode("MicyHxYBBzcaEh8cFA"), e.getMessage());
        }
    }

    /**
     * Order is title, message, confirm, cancel; each goes through the null-safe setter, so a
     * missing view only drops its own text.
     */
    private void setAllTexts(String title, String message, String confirmText, String cancelText) {
        setTitle(title);
        setMessage(message);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    /**
     * Title, message and confirm label depend on whether mode equals MODE_PRIMARY; any other mode
     * value gets the second set. The cancel label is the same in both modes.
     */
    private void setTextsForMode(int mode) {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
            setTitle(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("lNLdm93XlvbAmuTenM_s") : StringDecoder.decode("lfzjlNfJ"));
            setMessage(mode == AdConstants.MODE_PRIMARY
                    ? StringDecoder.decode("ltXxle3vl87TmvP6lfjalMjUlMjenM__lMjgle7sluP9lsP1l8_pm_3Els3kltbllvnCkPPxlNLdm93XlvbAmuTeluPknM_s")
                    : StringDecoder.decode("ltXxle3vl87TmvP6lfjalMjUlMjenM__lMjgle7sluP9lsP1l8_pm_3Els3kltbllvnCkPPxlevcluPVlMjUlMjenM_s"));
            setConfirmText(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("lNLdm93XlvbAmuTe") : StringDecoder.decode("lvzllcX7"));
            setCancelText(StringDecoder.decode("lMjUlMje"));
        } else {
            setTitle(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("MBwdFRoBHg") : StringDecoder.decode("JxoDAA"));
            setMessage(mode == AdConstants.MODE_PRIMARY
                    ? StringDecoder.decode("OhVTChwGUxAbHBwAFlMHHFMQHB0HGh0GFl9TChwGUwQaHx9TARYQFhoFFlMSUwEWBBIBF1MSFQcWAVMHGxZTFh0XXVMwHB0VGgEeUxAfHAAWF0w")
                    : StringDecoder.decode("OhVTChwGUxAbHBwAFlMHHFMQHB0HGh0GFl9TChwGUwQaHx9TARYQFhoFFlMSUwEWBBIBF1MSFQcWAVMkGxYHGxYBUwccUxAcHQcaHQYWTA".replace("UwKINPEUT1OBTTaYKLKWZlBCCd7GBCHaPyXFFpRI", "UwKINPEUT1OBTTaYKLKWZlBCCd7GBCHaPyXFFpRI")));
            setConfirmText(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("MB8cABY") : StringDecoder.decode("MBIdEBYf"));
            setCancelText(StringDecoder.decode("MBwdBxodBhY"));
        }
    }

    /**
     * Shows the texts stored for the given key, or the built-in ones when none are stored.
     */
    public final void loadTextsForKey(int mode, String key) {
        try {
            // Each preference key is a fixed prefix plus String.valueOf(key), so a null key reads
            // the entries with the suffix "null"; the default "" makes a missing entry an empty
            // string.
            String title = PreferenceUtils.getValue(getContext(), StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicaBx8W").concat(String.valueOf(key)), "").toString();
            String message = PreferenceUtils.getValue(getContext(), StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHjAcHQcWHQc").concat(String.valueOf(key)), "").toString();
            String confirm = PreferenceUtils.getValue(getContext(), StringDecoder.decode("Mh0KBxsaHRgsMBIdEBYfJxYLBw").concat(String.valueOf(key)), "").toString();
            String cancel = PreferenceUtils.getValue(getContext(), StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicWCwc").concat(String.valueOf(key)), "").toString();

            // Built-in texts are used only when all four stored values are empty. If even one is
            // stored, all four stored values are used: for example, a stored title with the other
            // three empty gives that title, a blank message and two blank buttons.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message) && TextUtils.isEmpty(confirm) && TextUtils.isEmpty(cancel)) {
                // The built-in choice by language and mode matches setTextsForMode().
                String language = Locale.getDefault().getLanguage();
                if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode("CRs"))) {
                    setTitle(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("lNLdm93XlvbAmuTenM_s") : StringDecoder.decode("lfzjlNfJ"));
                    setMessage(mode == AdConstants.MODE_PRIMARY
                            ? StringDecoder.decode("ltXxle3vl87TmvP6lfjalMjUlMjenM__lMjgle7sluP9lsP1l8_pm_3Els3kltbllvnCkPPxlNLdm93XlvbAmuTeluPknM_s")
                            : StringDecoder.decode("ltXxle3vl87TmvP6lfjalMjUlMjenM__lMjgle7sluP9lsP1l8_pm_3Els3kltbllvnCkPPxlevcluPVlMjUlMjenM_s"));
                    setConfirmText(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("lNLdm93XlvbAmuTe") : StringDecoder.decode("lvzllcX7"));
                    setCancelText(StringDecoder.decode("lMjUlMje"));
                } else {
                    setTitle(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("MBwdFRoBHg") : StringDecoder.decode("JxoDAA"));
                    setMessage(mode == AdConstants.MODE_PRIMARY
                            ? StringDecoder.decode("OhVTChwGUxAbHBwAFlMHHFMQHB0HGh0GFl9TChwGUwQaHx9TARYQFhoFFlMSUwEWBBIBF1MSFQcWAVMHGxZTFh0XXVMwHB0VGgEeUxAfHAAWF0w")
                            : StringDecoder.decode("OhVTChwGUxAbHBwAFlMHHFMQHB0HGh0GFl9TChwGUwQaHx9TARYQFhoFFlMSUwKINPEUT1OBTTaYKLKWZlBCCd7GBCHaPyXFFpRIUwccUxAcHQcaHQYWTA"));
                    setConfirmText(mode == AdConstants.MODE_PRIMARY ? StringDecoder.decode("MB8cABY") : StringDecoder.decode("MBIdEBYf"));
                    setCancelText(StringDecoder.decode("MBwdBxodBhY"));
                }
            } else {
                setAllTexts(title, message, confirm, cancel);
            }
        } catch (Exception e) {
            // Any exception here is logged at debug level only; texts set before the failure stay
            // on the views.
            Logger.debug(StringDecoder.decode("MicyHxYBBzcaEh8cFA"), e.getMessage());
        }
    }

    /**
     * Makes the window fullscreen with the navigation hidden and fills the screen with it.
     */
    public static void applyWindowFlags(Window window) {
        // A null window does nothing. Otherwise it applies the same flags, cutout mode,
        // transparent background, full-screen size and centering as show(), but without showing
        // anything or changing focusability.
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
