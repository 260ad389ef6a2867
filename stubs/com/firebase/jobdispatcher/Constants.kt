// Stand-in for Firebase JobDispatcher's Lifetime, Constraint, Trigger and RetryStrategy of
// com.firebase.jobdispatcher (the library is not served).
package com.firebase.jobdispatcher

/** How long a scheduled job is kept. */
object Lifetime {
    /** Until the device restarts. */
    const val UNTIL_NEXT_BOOT = 1

    /** Also across restarts. */
    const val FOREVER = 2
}

/** Conditions a job waits for. */
object Constraint {
    const val ON_UNMETERED_NETWORK = 1
    const val ON_ANY_NETWORK = 2
}

/** When a job may run. */
sealed class JobTrigger {
    /** As soon as its constraints are met. */
    object Immediate : JobTrigger()

    /** Between [windowStart] and [windowEnd] seconds from now (or, for a recurring job, in each such period). */
    class ExecutionWindow(val windowStart: Int, val windowEnd: Int) : JobTrigger()
}

object Trigger {
    @JvmField
    val NOW: JobTrigger = JobTrigger.Immediate

    fun executionWindow(windowStart: Int, windowEnd: Int): JobTrigger {
        require(windowStart in 0..windowEnd) { "window start must be between 0 and the window end" }
        return JobTrigger.ExecutionWindow(windowStart, windowEnd)
    }
}

/** How a failed job is retried: waits that grow linearly or exponentially from 30 seconds. */
class RetryStrategy private constructor(internal val exponential: Boolean, internal val initialBackoffSeconds: Int) {
    companion object {
        @JvmField
        val DEFAULT_EXPONENTIAL = RetryStrategy(true, 30)

        @JvmField
        val DEFAULT_LINEAR = RetryStrategy(false, 30)
    }
}
