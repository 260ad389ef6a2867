/*
 * Wraps an Activity or a Fragment behind one sealed type, so callers can launch an activity for a
 * result and reach the host Activity without knowing which one they hold. The companion's from
 * overloads choose the subclass by argument type, and each subclass forwards to its own platform
 * call.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

sealed class AbstractContext {
    abstract fun startActivityForResult(intent: Intent, requestCode: Int)
    abstract val activity: Activity

    class ActivityContext(val from: Activity): AbstractContext() {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            from.startActivityForResult(intent, requestCode)
        }

        override val activity: Activity
            get() = from
    }

    class FragmentContext(val fragment: Fragment): AbstractContext() {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            fragment.startActivityForResult(intent, requestCode)
        }

        override val activity: Activity
            get() = fragment.activity!!
    }

    companion object {
        fun from(activity: Activity): AbstractContext {
            return ActivityContext(activity)
        }

        fun from(fragment: Fragment): AbstractContext {
            return FragmentContext(fragment)
        }
    }
}
