/*
 * Shared dialog button handler with no state that only dismisses the dialog; INSTANCE lets every
 * caller reuse one object.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SplashDismissListener implements DialogInterface.OnClickListener {
    public static final SplashDismissListener INSTANCE = new SplashDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
