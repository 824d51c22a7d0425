/*
 * LinearLayout page that inflates layout_view_guild_1 into itself when constructed, then binds
 * ButterKnife against the returned root, which is this view.
 */
package app.guide.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;

public class GuideOneView extends LinearLayout {
    public GuideOneView(Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_view_guild_1, this));
    }
}
