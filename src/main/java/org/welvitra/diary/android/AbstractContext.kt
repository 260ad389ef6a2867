package org.welvitra.diary.android

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

/**
 * Starts an activity for result from an Activity or a (support) Fragment, so the result comes
 * back to whichever started it.
 */
sealed class AbstractContext {
    abstract fun startActivityForResult(intent: Intent, requestCode: Int)
    abstract val activity: Activity

    class ActivityContext(val from: Activity) : AbstractContext() {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            from.startActivityForResult(intent, requestCode)
        }

        override val activity: Activity get() = from
    }

    class FragmentContext(val fragment: Fragment) : AbstractContext() {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            fragment.startActivityForResult(intent, requestCode)
        }

        override val activity: Activity get() = fragment.requireActivity()
    }

    companion object {
        fun from(activity: Activity): AbstractContext = ActivityContext(activity)

        fun from(fragment: Fragment): AbstractContext = FragmentContext(fragment)
    }
}
