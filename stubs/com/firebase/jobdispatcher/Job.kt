// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.Job and its Builder (the library
// is not served).
package com.firebase.jobdispatcher

/** A job to schedule: which service runs it, under which tag, when and under which conditions. */
class Job internal constructor(
        val service: Class<out JobService>,
        val tag: String,
        val recurring: Boolean,
        val lifetime: Int,
        val trigger: JobTrigger,
        val replaceCurrent: Boolean,
        val retryStrategy: RetryStrategy,
        val constraints: IntArray
) {
    class Builder internal constructor() {
        private var service: Class<out JobService>? = null
        private var tag: String? = null
        private var recurring = false
        private var lifetime = Lifetime.UNTIL_NEXT_BOOT
        private var trigger: JobTrigger = Trigger.NOW
        private var replaceCurrent = false
        private var retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL
        private var constraints = IntArray(0)

        fun setService(service: Class<out JobService>) = apply { this.service = service }

        /** The job's name; a job with the same tag is the same job. */
        fun setTag(tag: String) = apply { this.tag = tag }

        fun setRecurring(recurring: Boolean) = apply { this.recurring = recurring }

        fun setLifetime(lifetime: Int) = apply { this.lifetime = lifetime }

        fun setTrigger(trigger: JobTrigger) = apply { this.trigger = trigger }

        /** Whether scheduling replaces a pending job of the same tag. */
        fun setReplaceCurrent(replaceCurrent: Boolean) = apply { this.replaceCurrent = replaceCurrent }

        fun setRetryStrategy(retryStrategy: RetryStrategy) = apply { this.retryStrategy = retryStrategy }

        fun setConstraints(vararg constraints: Int) = apply { this.constraints = constraints }

        fun build(): Job = Job(
                service ?: throw IllegalStateException("A job needs a service"),
                tag ?: throw IllegalStateException("A job needs a tag"),
                recurring, lifetime, trigger, replaceCurrent, retryStrategy, constraints)
    }
}
