package com.talrovan.brightnessmanager.bluelightfilter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;

public class ScreenModeAdapter extends  RecyclerView.Adapter<ScreenModeAdapter.ViewHolder> {
    public ScreenMode[] screenModes;
    public OnScreenModeClickListener listener;
    public ScreenModeAdapter(ScreenMode[] screenModes,OnScreenModeClickListener listener) {
        // The array is stored as given, not copied, so later changes to its elements are seen
        // here.
        this.screenModes=screenModes;
        this.listener=listener;
    }
    /**
     * This listener declares no methods.
     */
    public interface OnScreenModeClickListener{
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_screen_mode)
        public ImageView imScreenMode;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills imScreenMode, and a layout without im_screen_mode fails at this
            // point.
            ButterKnife.bind(this,itemView);
        }
    }
}
