/*
 * Defines the fixed buttons a remote action can show, each a singleton pairing a stable action
 * identifier string with display text. The companion constants supply the identifiers, so code
 * matching an incoming identifier string must compare against these same values. Button text is
 * never stored on the object: each getButtonText call reads it from DI.strings again.
 */
package remoteAction

import org.welvitra.diary.core.component.DI

/**
 * Each object passes a different companion constant here, so no two buttons share an
 * actionIdentifier.
 */
sealed class RemoteButton(val actionIdentifier: String) {
    companion object {
        const val ACTION_NONE = "None"
        const val ACTION_VIEW = "View"
        const val ACTION_DISMISS = "Dismiss"
        const val ACTION_DONE = "Done"

        const val ACTION_START = "Start"
        const val ACTION_PAUSE = "Pause"
        const val ACTION_RESUME = "Resume"
        const val ACTION_STOP_TIMER = "StopTimer"
        const val ACTION_ENTER = "Enter"
        const val ACTION_SKIP = "Skip"
        const val ACTION_ADD_10_MINUTES = "Add10Minutes"
        const val ACTION_BREAK = "Break"
    }

    /**
     * Evaluated on every call, so the result follows whatever DI.strings holds at that moment.
     */
    abstract fun getButtonText(): String

    object None : RemoteButton(ACTION_NONE) {
        override fun getButtonText(): String = DI.strings.none
    }

    object View : RemoteButton(ACTION_VIEW) {
        override fun getButtonText(): String = DI.strings.view
    }

    object Dismiss : RemoteButton(ACTION_DISMISS) {
        override fun getButtonText(): String = DI.strings.dismiss
    }

    object Done : RemoteButton(ACTION_DONE) {
        override fun getButtonText(): String = DI.strings.done
    }

    object Start : RemoteButton(ACTION_START) {
        override fun getButtonText(): String = DI.strings.button_timer_start
    }

    object Pause : RemoteButton(ACTION_PAUSE) {
        override fun getButtonText(): String = DI.strings.button_timer_pause
    }

    object Resume : RemoteButton(ACTION_RESUME) {
        override fun getButtonText(): String = DI.strings.resume
    }

    object StopTimer : RemoteButton(ACTION_STOP_TIMER) {
        override fun getButtonText(): String = DI.strings.button_timer_stop
    }

    object Enter : RemoteButton(ACTION_ENTER) {
        override fun getButtonText(): String = DI.strings.button_enter_input
    }

    object Skip : RemoteButton(ACTION_SKIP) {
        override fun getButtonText(): String = DI.strings.button_skip_date
    }

    /**
     * The object name is singular but its identifier is "Add10Minutes"; the text passes 10 as the
     * minute count.
     */
    object Add10Minute : RemoteButton(ACTION_ADD_10_MINUTES) {
        override fun getButtonText(): String = DI.strings.button_timer_xxx_more_minutes(10)
    }

    object Break : RemoteButton(ACTION_BREAK) {
        override fun getButtonText(): String = DI.strings.button_timer_break
    }
}
