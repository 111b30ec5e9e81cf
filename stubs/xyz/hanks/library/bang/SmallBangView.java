// Stand-in for xyz.hanks.library.bang's SmallBangView (not served on Maven Central):
// a frame that plays a short "like" animation on its content.
package xyz.hanks.library.bang;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmallBangView extends FrameLayout {

    public SmallBangView(Context context) {
        super(context);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Grows and shrinks the view back, then tells the listener. */
    public void likeAnimation(Animator.AnimatorListener listener) {
        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(
                ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.3f, 1f));
        animation.setDuration(300);
        if (listener != null) {
            animation.addListener(listener);
        }
        animation.start();
    }
}
