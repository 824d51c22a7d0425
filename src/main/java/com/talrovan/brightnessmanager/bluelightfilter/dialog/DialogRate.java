package com.talrovan.brightnessmanager.bluelightfilter.dialog;

import android.app.Dialog;

public class DialogRate extends Dialog {

    /**
     * Being protected, this can be called only by subclasses or classes in this package.
     */
    protected DialogRate() {
        super(null);
    }

}
