package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talrovan.brightnessmanager.R;

import view.debounce.ViewUtils;

public class GuildView3_ViewBinding implements Unbinder {

    /**
     * Only tvContent3 is filled; this page has no click handlers to wire.
     */
    public GuildView3_ViewBinding(GuildView3 guildView3, View view) {
        guildView3.tvContent3 = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.tv_content_3, "field 'tvContent3'"), R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    }
}
