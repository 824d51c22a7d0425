package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talrovan.brightnessmanager.R;

import view.debounce.ViewUtils;

public class GuildView2_ViewBinding implements Unbinder {

    /**
     * Only tvContent2 is filled; this page has no click handlers to wire.
     */
    public GuildView2_ViewBinding(GuildView2 guildView2, View view) {
        guildView2.tvContent2 = ViewUtils.castView(ViewUtils.findRequiredView(view, R.id.tv_content_2, "field 'tvContent2'"), R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    }
}
