/*
 * Models a task's state as either still due or finalized, done or dismissed, at a recorded
 * DateTime. Each case has a fixed integer code, and OnDue is the default.
 */
package entity.support

import co.touchlab.stately.freeze

import com.soywiz.klock.DateTime

sealed class TaskState {
    object OnDue: TaskState()
    sealed class Finalized(open val dateTime: DateTime): TaskState() {
        data class Done(override val dateTime: DateTime): Finalized(dateTime) {
            init {
                // Freezing on construction makes each finalized value immutable so it can be
                // shared across threads.
                freeze()
            }
        }
        data class Dismissed(override val dateTime: DateTime): Finalized(dateTime) {
            init {
                freeze()
            }
        }
    }

    companion object {
        const val ON_DUE = 0
        const val FINALIZED_DONE = 1
        const val FINALIZED_DISMISSED = 2

        fun defaultValue(): TaskState = OnDue
    }
}
