/*
 * Binds the item's ImageView into a ScreenModeAdapter.ViewHolder and clears it on unbind, keeping
 * the holder in boundTarget for that.
 */
package com.talrovan.brightnessmanager.bluelightfilter.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovan.brightnessmanager.R;

public class ScreenModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScreenModeAdapter.ViewHolder boundTarget;

  public ScreenModeAdapter$ViewHolder_ViewBinding(ScreenModeAdapter.ViewHolder target,
      View source) {
    boundTarget = target;
    // A missing view, or one that is not an ImageView, makes the lookup throw with the quoted
    // field text in its message.
    target.imScreenMode = Utils.castView(Utils.findRequiredView(source, R.id.im_screen_mode, "field 'imScreenMode'"), R.id.im_screen_mode, "field 'imScreenMode'", ImageView.class);
  }

  @Override
  public void unbind() {
    boundTarget.imScreenMode = null;
  }
}
