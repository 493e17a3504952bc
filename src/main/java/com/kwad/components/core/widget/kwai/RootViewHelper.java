/*
 * Keeps the wrapped view as mRootView and reports visibility by passing it to
 * ViewChecker.isViewVisible with fixed arguments.
 */
package com.kwad.components.core.widget.kwai;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.sdk.view.kwai.ViewChecker;

public class RootViewHelper extends ViewHolderBase {
   public View mRootView;

   public RootViewHelper(@NonNull View view, int i) {
      super(view, i);
      this.mRootView = view;
   }

   @Override
   public boolean isVisible() {
      return ViewChecker.isViewVisible(this.mRootView, 70, true);
   }
}
