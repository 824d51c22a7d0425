/*
 * A guide page that inflates its own layout into itself, binds its text view, and fills it with
 * two string resources joined as "first. second".
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;

public class GuildView3 extends LinearLayout {

    @BindView(R.id.tv_content_3)
    public TextView tvContent3;

    public GuildView3(Context context) {
        super(context);
        // Passing this as the parent attaches the layout to this view and returns this view, so
        // the bound field is ready before the text is set.
        ButterKnife.bind(this, LayoutInflater.from(this.getContext()).inflate(R.layout.layout_view_guild_3, this));
        this.tvContent3.setText(this.getContext().getString(R.string.help2_content_1) + ". " + this.getContext()
                .getString(R.string.help2_content_2));
    }
}
