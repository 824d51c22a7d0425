/*
 * Dialog that only declares an imHand image field for view binding; nothing in it sets a layout or
 * binds the field.
 */
package com.talrovan.brightnessmanager.bluelightfilter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.talrovan.brightnessmanager.R;

public class DialogRate extends Dialog {
    @BindView(R.id.imHand)
    public ImageView imHand;

    protected DialogRate(Context context) {
        super(context);
    }

}
