/*
 * Decides whether a new price from an adapter should replace the loader's current bid and restart
 * its bid timer. It acts only when the adapter has both tracking info and unit group info, the
 * unit group is inactive, the network type is neither of two fixed values, and the tracking code
 * is not 35. It then stores the price and cache key, cancels any running timer and starts a new
 * one through BaseAdLoader.startBidTimer.
 */
package com.anythink.core.common;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;

import strings.codec.StringDecoder;

public final class TrackingRunnable implements Runnable {

  public final BaseAdLoader loader;
  public final ATBaseAdAdapter adapter;
  public final double price;
  public final String cacheKey;

  public TrackingRunnable(BaseAdLoader loader, ATBaseAdAdapter adapter, double price, String cacheKey) {
    this.loader = loader;
    this.adapter = adapter;
    this.price = price;
    this.cacheKey = cacheKey;
  }

  @Override
  public final void run() {
    AdOfferInfo offerInfo = this.adapter.getTrackingInfo();
    AdBid2 unitGroupInfo = this.adapter.getUnitGroupInfo();
    if (offerInfo != null && unitGroupInfo != null) {
      if (!unitGroupInfo.isActive()) {
        if (!TextUtils.equals(offerInfo.getNetworkType(), StringDecoder.decode("QQ")) && !TextUtils.equals(offerInfo.getNetworkType(), StringDecoder.decode("Rw"))) {
          // A new price is skipped only when the current bid is strictly higher under the same
          // key; e.g. a current bid of 2.0 under "a" skips 1.5 under "a", but accepts 1.5 under
          // "b" or 2.0 under "a".
          if (!(loader.bidPrice > this.price && loader.cacheKey.equals(this.cacheKey))) {
            if (offerInfo.getCode() != 35) {
              loader.bidPrice = this.price;
              loader.cacheKey = this.cacheKey;

              // The old timer is cancelled and cleared before the new one starts, so the loader
              // keeps just one bid timer.
              CountDownTimer timer = loader.timer;
              if (timer != null) {
                timer.cancel();
                loader.timer = null;
              }

              BaseAdLoader.startBidTimer(loader, unitGroupInfo, offerInfo);
            }
          }
        }
      }
    }
  }
}
