/*
 * Binds the imHand ImageView into a DialogRate and clears it on unbind.
 */
package com.talrovan.brightnessmanager.bluelightfilter.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovan.brightnessmanager.R;

public class DialogRate_ViewBinding implements Unbinder {
  public DialogRate boundTarget;

  public DialogRate_ViewBinding(DialogRate target, View source) {
    boundTarget = target;
    // Throws with the quoted field text when imHand is missing or is not an ImageView.
    target.imHand = Utils.castView(Utils.findRequiredView(source, R.id.imHand, "field 'imHand'"), R.id.imHand, "field 'imHand'", ImageView.class);
  }

  @Override
  public void unbind() {
    boundTarget.imHand = null;
  }
}
