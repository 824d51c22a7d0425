/*
 * Shows a fixed array of ScreenMode items in a RecyclerView, one icon per item inflated from
 * item_screen_mode. Each bind picks the icon name by the item's selection flag and resolves it to
 * a drawable id at run time. It then installs a ScreenModeClickListener built from the holder and
 * the item.
 */
package com.talrovan.brightnessmanager.bluelightfilter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;

import app.ui.screenmode.ScreenModeClickListener;

public class ScreenModeAdapter extends  RecyclerView.Adapter<ScreenModeAdapter.ViewHolder> {
    public ScreenMode[] screenModes;
    public OnScreenModeClickListener listener;
    /**
     * The array is stored as given, not copied, so item changes show on the next bind. It must not
     * be null, since getItemCount reads its length.
     */
    public ScreenModeAdapter(ScreenMode[] screenModes,OnScreenModeClickListener listener) {
        this.screenModes=screenModes;
        this.listener=listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_mode, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScreenMode mode = screenModes[position];
        // The icon is looked up by its drawable name, the pressed one for the selected mode.
        String icon = mode.isSelect() ? mode.getIconSelect() : mode.getIconDefault();
        // getIdentifier returns 0 when no drawable by that name exists in the app's package.
        holder.imScreenMode.setImageResource(holder.itemView.getResources().getIdentifier(icon, "drawable", holder.itemView.getContext().getPackageName()));
        // A new listener is set on every bind, replacing the one left from the view's previous
        // position.
        holder.itemView.setOnClickListener(new ScreenModeClickListener(holder, mode));
    }
    @Override
    public int getItemCount() {
        return screenModes.length;
    }
    public interface OnScreenModeClickListener{
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_screen_mode)
        public ImageView imScreenMode;
        /**
         * Gives code that holds only the holder a path to the enclosing adapter.
         */
        public final ScreenModeAdapter adapter = ScreenModeAdapter.this;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets imScreenMode before onBindViewHolder first uses it.
            ButterKnife.bind(this,itemView);
        }
    }
}
