/*
 * Wraps either an Activity or a Fragment behind one sealed type, so callers can launch an activity
 * for a result and reach the host Activity without knowing which one they hold. The companion's
 * from overloads pick the subclass by the argument's static type.
 */
package app.ixbetro.component

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

sealed class AbstractContext {
    abstract fun startActivityForResult(intent: Intent, requestCode: Int)
    abstract fun getActivity(): Activity

    class ActivityContext(val from: Activity): AbstractContext() {
        override fun getActivity(): Activity {
            return from
        }

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            from.startActivityForResult(intent, requestCode)
        }

    }

    class FragmentContext(val fragment: Fragment): AbstractContext() {
        override fun getActivity(): Activity {
            // Throws NullPointerException if the fragment is not attached to an Activity, so call
            // this only while it is attached.
            return fragment.activity!!
        }

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    companion object {
        fun from(activity: Activity): AbstractContext {
            return AbstractContext.ActivityContext(activity)
        }

        fun from(fragment: Fragment): AbstractContext {
            return AbstractContext.FragmentContext(fragment)
        }
    }

}
