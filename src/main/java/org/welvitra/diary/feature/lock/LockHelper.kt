/*
 * Shows a lock dialog that cannot be cancelled when the activity starts, if locking is enabled and
 * the app either just launched or was away longer than the timeout. While the dialog is up, the
 * window is marked secure. onActivityStop records lastSeen, and the next start compares against
 * it. onPassLock, called by the dialog, clears the lock state and the secure flag.
 */
package org.welvitra.diary.feature.lock

import android.support.v4.app.FragmentActivity
import android.view.WindowManager
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.screen.lock.LockPresenter
import org.welvitra.diary.screen.lock.LockViewController
import timber.log.Timber

class LockHelper(val activity: FragmentActivity, val preference: PreferenceEditor): LockPresenter.PassLockListener {

    private var locking = false
    /**
     * Read once at construction, so a change to this preference takes effect only for a new
     * LockHelper.
     */
    private val lockEnabled = preference.lockEnabled
    private var lockViewController: LockViewController? = null

    fun onActivityStart() {

        if (lockEnabled) {
            if (appJustStarted() || lockTimeoutPassed()) {
                Timber.e("onActivityStart lock")
                lockViewController = LockViewController.newInstance()
                lockViewController?.isCancelable = false
                lockViewController?.setListener(this)
                lockViewController!!.show(activity.supportFragmentManager, "Lock")
                locking = true
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

    }

    fun onActivityStop() {
        Timber.e("onActivityStop ")

        if (lockEnabled) {
            Timber.e("onActivityStop update lastSeen")
            preference.lastSeen = currentTime()
        }
    }

    fun isLocking() = locking

    override fun onPassLock() {
        locking = false
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        lockViewController = null
    }

    private fun lastSeenTime(): Long {
        return  preference.lastSeen
    }

    // True when not already locked and the app has been away longer than the lock timeout
    private fun lockTimeoutPassed(): Boolean {
        return !locking && (currentTime() - lastSeenTime()) > preference.lockTimeout
    }

    private fun appJustStarted(): Boolean {
        Timber.e("appJustStarted currentTIme = ${currentTime()} startTime = ${preference.appStartTime}")
        // A difference below 1500 counts as a fresh launch: 1200 locks, while 2000 falls through
        // to the timeout check.
        return (currentTime() - preference.appStartTime) < 1500
    }
}
