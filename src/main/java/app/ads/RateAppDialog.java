/*
 * The constructor builds the whole dialog: it inflates the rate layout without a title bar, binds
 * the views, sends rating changes to rate and sends the later button to close. rate stores
 * Show_rate in the default preferences before starting any intent, so the flag is set even when no
 * app can take the intent. close leaves the flag unset.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.dialog.DialogRate;

/**
 * Asks for a star rating, with the hand hint pointing at the stars. A rating above storeAbove
 * opens the app's store page, a lower one a feedback mail; either way it is not asked again.
 */
public class RateAppDialog extends DialogRate {
    public final String email;
    public final String title;
    public final int storeAbove;
    public final boolean finishOnClose;
    /**
     * Kept as a plain Context, which need not be an Activity; close checks this before finishing
     * it.
     */
    public final Context activity;
    public RatingBar ratingBar;

    public RateAppDialog(Context context, String email, String title, int storeAbove, boolean finishOnClose) {
        super(context);
        this.email = email;
        this.title = title;
        this.storeAbove = storeAbove;
        this.finishOnClose = finishOnClose;
        this.activity = context;
        // The title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        ButterKnife.bind(this);
        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // fromUser is not checked, so a setRating call from code rates just as a touch
                // does.
                rate(rating);
            }
        });
        findViewById(R.id.tv_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    public void rate(float rating) {
        // Written first, so a failed intent start below does not undo it.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("Show_rate", true).apply();
        Intent intent;
        // The rating is a float. With storeAbove 3, for example, ratings of 3.5, 4 and 5 open the
        // store page, while 3 or lower opens a mail.
        if (rating > storeAbove) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the store page or the mail
        }
        // The dialog goes away whether or not an app took the intent.
        dismiss();
    }

    /**
     * Closing without a rating; the screen behind closes too when finishOnClose is set.
     */
    public void close() {
        dismiss();
        // Without finishOnClose, or when the context is not an Activity, only the dialog is
        // dismissed.
        if (finishOnClose && activity instanceof Activity) {
            ((Activity) activity).finish();
        }
    }
}
