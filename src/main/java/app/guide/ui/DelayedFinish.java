/*
 * Runnable that, when run, sets result code 2000 on the listener's guide activity and then
 * finishes that activity.
 */
package app.guide.ui;

import android.app.Activity;

public final class DelayedFinish implements Runnable {
    public final GuidePageListener pageListener;

    @Override
    public final void run() {
        Activity activity = pageListener.activity;
        activity.setResult(2000);
        activity.finish();
    }

    public DelayedFinish(GuidePageListener pageListener) {
        this.pageListener = pageListener;
    }
}
