/*
 * Sets GuildView3's text field from a root view by id and keeps the target so unbind can clear the
 * field; the lookup throws, naming the field, if the view is missing or not a TextView.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talrovan.brightnessmanager.R;

import butterknife.internal.Utils;

public class GuildView3_ViewBinding implements Unbinder {
  public GuildView3 boundTarget;


    public GuildView3_ViewBinding(GuildView3 guildView3, View view) {
    boundTarget = guildView3;
        guildView3.tvContent3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_3, "field 'tvContent3'"), R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    }

  @Override
  public void unbind() {
    boundTarget.tvContent3 = null;
  }
}
