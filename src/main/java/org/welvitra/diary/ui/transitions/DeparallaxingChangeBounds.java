/*
 * Extends the platform bounds transition so that a ParallaxScrimageView with a nonzero offset
 * animates back to offset zero. captureEndValues moves the recorded end bounds up by the current
 * offset. createAnimator then plays the normal bounds animation at the same time as an animation
 * of the view's OFFSET property down to 0.
 */
package org.welvitra.diary.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;

import org.welvitra.diary.ui.ParallaxScrimageView;

public class DeparallaxingChangeBounds extends ChangeBounds {
    public DeparallaxingChangeBounds(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);

        if (!(transitionValues.view instanceof ParallaxScrimageView)) {
            return;
        }
        ParallaxScrimageView view = (ParallaxScrimageView) transitionValues.view;
        if (view.getOffset() == 0) {
            return;
        }
        // This is the key ChangeBounds uses for its bounds entry. Shifting by the negative offset
        // lifts the end rect, so an offset of 120 moves a top of 300 to 180.
        Rect bounds = (Rect) transitionValues.values.get("android:changeBounds:bounds");
        bounds.offset(0, -view.getOffset());
        transitionValues.values.put("android:changeBounds:bounds", bounds);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returns null, meaning no animation, when either set of values is missing; views of any
        // other type get the plain bounds animation.
        if (startValues == null || endValues == null) {
            return null;
        }
        if (!(endValues.view instanceof ParallaxScrimageView)) {
            return super.createAnimator(sceneRoot, startValues, endValues);
        }

        Animator parent = super.createAnimator(sceneRoot, startValues, endValues);
        ParallaxScrimageView view = (ParallaxScrimageView) endValues.view;
        if (view.getOffset() == 0) {
            return parent;
        }

        // Animates OFFSET from its current value to 0, started together with the bounds animation
        // inside one AnimatorSet.
        Animator offsetAnim = ObjectAnimator.ofInt(view, ParallaxScrimageView.OFFSET, 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(parent, offsetAnim);
        return set;
    }
}
