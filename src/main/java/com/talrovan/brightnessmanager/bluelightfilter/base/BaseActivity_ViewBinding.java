/*
 * Binds the optional lo_panel view into a BaseActivity and clears it on unbind.
 */
package com.talrovan.brightnessmanager.bluelightfilter.base;

import android.view.View;

import butterknife.Unbinder;

import com.talrovan.brightnessmanager.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity boundTarget;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    boundTarget = target;
    // This is a plain findViewById, so a layout without lo_panel leaves loPanel null instead of
    // failing.
    target.loPanel = source.findViewById(R.id.lo_panel);
  }

  @Override
  public void unbind() {
    boundTarget.loPanel = null;
  }
}
