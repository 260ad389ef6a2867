// Stand-in for Play services Drive's com.google.android.gms.drive.events.CompletionEvent (play-services-drive is not served).
package com.google.android.gms.drive.events

import com.google.android.gms.drive.DriveId

/** The outcome of a commit made with notify-on-completion, as delivered to a DriveEventService. */
class CompletionEvent(val driveId: DriveId, val trackingTags: List<String>, val status: Int) {

    /** Marks the event handled; no Drive service holds events here, so nothing is left to release. */
    fun dismiss() {
    }

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILURE = 1
        const val STATUS_CONFLICT = 2
        const val STATUS_CANCELED = 3
    }
}
