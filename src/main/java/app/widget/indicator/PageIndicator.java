/*
 * Resolves page-indicator settings once, in the constructor, from XML attributes read by position
 * in IndicatorAttrs.attrIds: pixel sizes, four animators, two drawable ids, orientation and
 * gravity. Missing values fall back to 5dp, the scale_with_alpha animator or the white_radius
 * drawable. No child views are created here; results stay in public fields.
 */
package app.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.talrovan.brightnessmanager.R;

public class PageIndicator extends LinearLayout {

    public int indicatorWidth;
    public int indicatorHeight;
    public int indicatorMargin;

    public Animator animatorIn;
    public Animator animatorInInstant;
    public Animator animatorOut;
    public Animator animatorOutInstant;

    public int unselectedDrawableRes;
    public int selectedDrawableRes;

    public int lastPosition = -1;
    public OnIndicatorCreatedListener indicatorCreatedListener;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        int animatorResId = R.animator.scale_with_alpha;
        int animatorReverseResId = 0;
        int indicatorBackgroundResId = R.drawable.white_radius;
        int indicatorUnselectedBackgroundResId = 0;
        int gravity = Gravity.CENTER;
        // -1 marks an attribute as absent, so later checks can tell it from a real value.
        int orientation = -1;
        int size = -1;
        int height = -1;
        int margin = -1;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, IndicatorAttrs.attrIds);

            // indices into IndicatorAttrs.attrIds
            size = typedArray.getDimensionPixelSize(8, size);
            height = typedArray.getDimensionPixelSize(5, height);
            margin = typedArray.getDimensionPixelSize(6, margin);

            animatorResId = typedArray.getResourceId(0,
                    R.animator.scale_with_alpha);
            animatorReverseResId = typedArray.getResourceId(1, 0);

            indicatorBackgroundResId = typedArray
                    .getResourceId(2, R.drawable.white_radius);
            // Defaults to the background id just resolved, so if only index 2 is set both drawable
            // fields get the same id.
            indicatorUnselectedBackgroundResId = typedArray
                    .getResourceId(3,
                            indicatorBackgroundResId);
            orientation = typedArray.getInt(7, -1);
            // With attrs present, a missing gravity reads as -1 rather than CENTER; setGravity
            // below maps it back to CENTER.
            gravity = typedArray.getInt(4, -1);
            typedArray.recycle();
        }

        // Converts 5dp to pixels and rounds by adding 0.5 before truncating, e.g. density 1.5
        // gives 7.5 + 0.5 = 8 px.
        int defaultIndicatorWidth = (int) (TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())
                + 0.5f);
        // Only a negative value, such as the -1 marker, picks the default; 0 is kept as a real
        // size.
        indicatorWidth = (size < 0) ? defaultIndicatorWidth : size;
        indicatorHeight = (height < 0) ? defaultIndicatorWidth : height;
        indicatorMargin = (margin < 0) ? defaultIndicatorWidth : margin;

        animatorIn = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        animatorInInstant = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        animatorInInstant.setDuration(0);

        // Without a reverse animator, the forward one is loaded again and run through
        // ReverseInterpolator, playing its values from end to start.
        if (animatorReverseResId == 0) {
            animatorOut = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animatorOut.setInterpolator(new ReverseInterpolator());
        } else {
            animatorOut = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }

        if (animatorReverseResId == 0) {
            animatorOutInstant = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animatorOutInstant.setInterpolator(new ReverseInterpolator());
        } else {
            animatorOutInstant = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }
        animatorOutInstant.setDuration(0);

        unselectedDrawableRes = indicatorBackgroundResId != 0 ? indicatorBackgroundResId
                : R.drawable.white_radius;
        // Takes index 3's value, falling back to the background id; with neither attribute set,
        // both fields hold white_radius.
        selectedDrawableRes = indicatorUnselectedBackgroundResId != 0
                ? indicatorUnselectedBackgroundResId : indicatorBackgroundResId;

        // Any value other than VERTICAL, including -1, yields HORIZONTAL.
        setOrientation(orientation != VERTICAL ? HORIZONTAL : VERTICAL);
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
    }

    public void setIndicatorCreatedListener(OnIndicatorCreatedListener indicatorCreatedListener) {
        this.indicatorCreatedListener = indicatorCreatedListener;
    }

    public interface OnIndicatorCreatedListener {

        void onIndicatorCreated(View indicator, int position);
    }

    public class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float v) {
            // Maps 0..1 onto 1..0, e.g. 0.25 gives 0.75.
            return Math.abs(1.0f - v);
        }
    }
}
