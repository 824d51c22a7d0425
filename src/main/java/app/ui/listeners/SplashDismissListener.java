package app.ui.listeners;

import android.content.DialogInterface;

import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;

/**
 * One shared instance serves every dialog; dismissing is its only effect.
 */
public final class SplashDismissListener implements DialogInterface.OnClickListener {
    public static final SplashDismissListener INSTANCE = new SplashDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = SplashActivity.defaultCode;
        dialog.dismiss();
    }
}
