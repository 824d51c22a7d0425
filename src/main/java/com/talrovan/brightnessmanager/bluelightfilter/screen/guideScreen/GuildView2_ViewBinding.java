/*
 * Sets GuildView2's text field from a root view by id and keeps the target so unbind can clear the
 * field; the lookup throws, naming the field, if the view is missing or not a TextView.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talrovan.brightnessmanager.R;

import butterknife.internal.Utils;

public class GuildView2_ViewBinding implements Unbinder {
  public GuildView2 boundTarget;


    public GuildView2_ViewBinding(GuildView2 guildView2, View view) {
    boundTarget = guildView2;
        guildView2.tvContent2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_2, "field 'tvContent2'"), R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    }

  @Override
  public void unbind() {
    boundTarget.tvContent2 = null;
  }
}
