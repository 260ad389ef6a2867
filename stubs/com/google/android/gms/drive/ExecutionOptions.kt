// Stand-in for Play services Drive's com.google.android.gms.drive.ExecutionOptions (play-services-drive is not served).
package com.google.android.gms.drive

/** How Drive carries out a commit: whether to send a completion event, and the tag that event carries. */
class ExecutionOptions internal constructor(val notifyOnCompletion: Boolean, val trackingTag: String?) {

    class Builder {
        private var notifyOnCompletion = false
        private var trackingTag: String? = null

        fun setNotifyOnCompletion(notify: Boolean): Builder = apply { notifyOnCompletion = notify }
        fun setTrackingTag(trackingTag: String): Builder = apply { this.trackingTag = trackingTag }
        fun build(): ExecutionOptions = ExecutionOptions(notifyOnCompletion, trackingTag)
    }
}
