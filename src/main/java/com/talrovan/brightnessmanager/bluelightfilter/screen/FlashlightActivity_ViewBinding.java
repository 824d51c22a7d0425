/*
 * Binds FlashlightActivity's views and routes clicks on the switch, SOS and close views to its
 * click method, after the base binding has set loPanel. Each clickable view is also kept in a
 * field of this binding.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity_ViewBinding;

public class FlashlightActivity_ViewBinding extends BaseActivity_ViewBinding {
  public View viewImSwitch;

  public View viewTvSos;

  public View viewImClose;

  public FlashlightActivity_ViewBinding(final FlashlightActivity target, View source) {
    // The base constructor binds loPanel first, with a plain lookup that allows it to be absent.
    super(target, source);

    View view;
    // Each required lookup throws with the quoted text when the id is missing or the view has the
    // wrong type.
    target.imLight = Utils.castView(Utils.findRequiredView(source, R.id.im_light, "field 'imLight'"), R.id.im_light, "field 'imLight'", ImageView.class);
    target.imBody = Utils.castView(Utils.findRequiredView(source, R.id.im_body, "field 'imBody'"), R.id.im_body, "field 'imBody'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_switch, "field 'imSwitch' and method 'click'");
    target.imSwitch = Utils.castView(view, R.id.im_switch, "field 'imSwitch'", ImageView.class);
    viewImSwitch = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a
    // double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvOn = Utils.castView(Utils.findRequiredView(source, R.id.tv_on, "field 'tvOn'"), R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvOff = Utils.castView(Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff'"), R.id.tv_off, "field 'tvOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sos, "field 'tvSos' and method 'click'");
    target.tvSos = Utils.castView(view, R.id.tv_sos, "field 'tvSos'", TextView.class);
    viewTvSos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // im_close is bound for the click method only; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'click'");
    viewImClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }
}
