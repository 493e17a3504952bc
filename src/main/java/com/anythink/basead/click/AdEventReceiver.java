/*
 * Receives broadcasts, reads two string extras from each intent and forwards them to the
 * AdEventDispatcher singleton, choosing one of four dispatcher calls by the intent action. Intents
 * without an action are ignored.
 */
package com.anythink.basead.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import strings.codec.StringDecoder;

public final class AdEventReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Both extras are passed on as read, so an intent lacking either key hands null to the
            // dispatcher.
            String stringExtra = intent.getStringExtra(StringDecoder.decode("ARYQFhoFFgEsFgsHARIsHBUVFgEsGhc"));
            String stringExtra2 = intent.getStringExtra(StringDecoder.decode("ARYQFhoFFgEsFgsHARIsEB8aEBgsGhc"));
            // 65535 marks that no action matched; it equals none of 0 to 3, so the branches below
            // then do nothing.
            char actionIndex = 65535;
            // Hash codes are compared first and then confirmed with equals, so a different action
            // that shares a hash code keeps the 65535 mark.
            switch (action.hashCode()) {
                case -1301069232:
                    if (action.equals(StringDecoder.decode("EhAHGhwdLBwVFRYBLBccBB0fHBIXLBYdFw"))) {
                        actionIndex = 1;
                        break;
                    }
                    break;
                case -478940009:
                    if (action.equals(StringDecoder.decode("EhAHGhwdLBwVFRYBLBccBB0fHBIXLAAHEgEH"))) {
                        actionIndex = 0;
                        break;
                    }
                    break;
                case 468136042:
                    if (action.equals(StringDecoder.decode("EhAHGhwdLBwVFRYBLBodAAcSHx8sAAYQEBYAABUGHw"))) {
                        actionIndex = 2;
                        break;
                    }
                    break;
                case 1256250514:
                    if (action.equals(StringDecoder.decode("EhAHGhwdLBwVFRYBLBodAAcSHx8sAAcSAQc"))) {
                        actionIndex = 3;
                        break;
                    }
                    break;
            }
            // Index 0 goes to notifyEvent18, 1 to notifyEvent19, 2 to removeAd and 3 to
            // notifyEvent20, each on the dispatcher built from the application context.
            if (actionIndex != 0) {
                if (actionIndex == 1) {
                    AdEventDispatcher.getInstance(context.getApplicationContext()).notifyEvent19(stringExtra, stringExtra2);
                } else if (actionIndex != 2) {
                    if (actionIndex == 3) {
                        AdEventDispatcher.getInstance(context.getApplicationContext()).notifyEvent20(stringExtra, stringExtra2);
                    }
                } else {
                    AdEventDispatcher.getInstance(context.getApplicationContext()).removeAd(stringExtra, stringExtra2);
                }
            } else {
                AdEventDispatcher.getInstance(context.getApplicationContext()).notifyEvent18(stringExtra, stringExtra2);
            }
        }
    }
}
