/*
 * Base presenter for an interstitial page: on bind it takes its caller context as the page view,
 * and it passes page show and hide events down the presenter tree. Only children that are
 * themselves InterstitialPresenter are notified.
 */
package com.kwad.components.ad.interstitial.c;

import com.kwad.sdk.mvp.Presenter;

import java.util.Iterator;
import java.util.List;

public class InterstitialPresenter extends Presenter {
  public InterstitialPageView pageView;
  
  @Override
  public void onBind() {
    super.onBind();
    // The caller context must be an InterstitialPageView, or this cast throws ClassCastException.
    this.pageView = (InterstitialPageView)getCallerContext();
  }

  // Forwards to every child presenter of this type.
  public void notifyPageShow() {
    List<Presenter> list = getChildPresenters();
    if (list == null)
      return; 
    Iterator<Presenter> iterator = list.iterator();
    while (true) {
      if (iterator.hasNext()) {
        Presenter presenter = iterator.next();
        if (presenter instanceof InterstitialPresenter)
          ((InterstitialPresenter)presenter).notifyPageShow(); 
        continue;
      } 
      break;
    } 
  }

  /**
   * Uses the same recursion as notifyPageShow; a subclass that overrides either method must call
   * super to keep its children notified.
   */
  public void notifyPageHide() {
    List<Presenter> list = getChildPresenters();
    if (list == null)
      return; 
    Iterator<Presenter> iterator = list.iterator();
    while (true) {
      if (iterator.hasNext()) {
        Presenter presenter = iterator.next();
        if (presenter instanceof InterstitialPresenter)
          ((InterstitialPresenter)presenter).notifyPageHide(); 
        continue;
      } 
      break;
    } 
  }
}
