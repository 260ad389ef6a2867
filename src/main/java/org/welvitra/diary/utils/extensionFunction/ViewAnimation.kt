/*
 * Extension functions that run short view animations (fades, circular reveals, translations),
 * start an animated vector drawable in an ImageView, and attach an end callback to a Transition.
 * Each animation helper builds its animator, attaches a listener whose only non-empty hook runs
 * the caller's doOnEnd, and starts it at once, so callers chain follow-up work through that
 * callback. The fade and translateY helpers first force the starting property value, so the
 * animation always runs over the same range whatever the view's current state.
 */
package org.welvitra.diary.utils.extensionFunction

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Transition

import kotlin.math.hypot

import timber.log.Timber

fun View.animateAlphaToSolid(duration: Long = 200, doOnEnd: () -> Unit) {
    // Starting from fully transparent means a view already half faded in still runs the whole 0 to
    // 1 range over the given duration.
    alpha = 0f
    animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()
}

fun View.animateAlphaToTransparent(duration: Long = 200, startDelay: Long = 0, doOnEnd: () -> Unit) {
    // Opacity is forced to 1 first, so with startDelay set the view stays solid during the delay
    // and then fades out.
    alpha = 1f
    animate()
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .setStartDelay(startDelay)
            .start()
}

/**
 * The circle grows from the bottom-centre. Example: a 400×300 view gives centre (200, 300) and
 * radius hypot(200, 300) ≈ 361.
 */
fun View.animateRevealFromBottom(doOnEnd: () -> Unit) {
    val centerX = width / 2
    val centerY = height
    val finalRadius = hypot(centerX.toDouble(), height.toDouble()).toFloat()
    // visible() is called inside apply, before start(), so it runs before the reveal's first
    // frame.
    ViewAnimationUtils.createCircularReveal(this, centerX, centerY, 0f, finalRadius).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        visible()
    }.start()
}

/**
 * The width and height parameters shadow the View's own properties, so the radius comes from the
 * caller. For example, width 300.0 and height 400.0 give a final radius of 500.
 */
fun View.animateRevealFromPositionOf(centerX: Int, centerY: Int, width: Double, height: Double, doOnEnd: () -> Unit) {
    val finalRadius = hypot(width, height).toFloat()

    ViewAnimationUtils.createCircularReveal(
            this,
            centerX, centerY,
            0f, finalRadius).apply {
        duration = 450
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // Unlike animateRevealFromBottom, visible() runs here from the start callback
                // rather than before start().
                visible()
            }
        })
        start()
    }
}

/**
 * This mirrors animateRevealFromPositionOf with the radius shrinking from hypot(width, height) to
 * 0 over a shorter 350 ms, so passing the same centre and size undoes that reveal.
 */
fun View.animateRevealReverseFromPositionOf(centerX: Int, centerY: Int, width: Double, height: Double, doOnEnd: () -> Unit) {
    val finalRadius = hypot(width, height).toFloat()
    ViewAnimationUtils.createCircularReveal(
            this,
            centerX, centerY,
            finalRadius, 0f).apply {
        duration = 350
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // gone() is called before doOnEnd, so the callback runs after that call.
                gone()
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }.start()
}

fun View.animateTranslateY(value: Float, from: Float = 0f, doOnEnd: () -> Unit) {
    // This logs at error level on every call.
    Timber.e("animateTranslateY from $from to $value")
    // Setting the start offset first makes the move explicit. For example, from = 200f and value =
    // 0f slides the view up 200 px back to its laid-out position.
    translationY = from
    animate()
            .translationY(value)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            .start()
}

/**
 * doOnEnd comes before the vararg, so it is passed inside the parentheses rather than as a
 * trailing lambda. The values are keyframes: 0f, 30f, -30f, 0f moves right, left and back. A
 * single value animates from the current translationX.
 */
fun View.animateTranslationX(doOnEnd: () -> Unit, vararg value: Float) {
    ObjectAnimator.ofFloat(this, "translationX", *value).apply {
        duration = 250
        interpolator = AccelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        start()
    }

}

fun ImageView.animateVector(vectorId: Int) {
    // The resource must be an AnimatedVectorDrawable. Any other drawable type, or a null result,
    // makes this cast throw.
    val drawable = ContextCompat.getDrawable(context, vectorId) as AnimatedVectorDrawable
    setImageDrawable(drawable)
    drawable.start()
}

/**
 * crossinline is needed because the lambda is invoked from inside the listener object rather than
 * directly in this function. Returning the same Transition lets the call be chained where a
 * Transition is expected.
 */
inline fun Transition.doOnEnd(crossinline doOnEnd: () -> Unit): Transition {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            doOnEnd()
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {
        }
    })
    return this
}
