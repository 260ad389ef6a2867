package entity.support

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

sealed class TimerState(open val target: ScheduledItemIdentifier?) {
    data class Idle(override val target: ScheduledItemIdentifier?) : TimerState(target)

    sealed class Active(
        override val target: ScheduledItemIdentifier?,
        open val executionDesignatedLength: TimeSpan?,
        open val breakDesignatedLength: TimeSpan?
    ) : TimerState(target) {
        /**
         * Break keeps both designated lengths so the next execution can reuse them.
         */
        data class Break(
            override val target: ScheduledItemIdentifier?,
            override val executionDesignatedLength: TimeSpan?,
            override val breakDesignatedLength: TimeSpan?,
            val breakStartTime: DateTime
        ) : Active(target, executionDesignatedLength, breakDesignatedLength)

        /**
         * Execute narrows target to non-null, so executing or pausing always needs a target, while
         * Idle and Break may have none; recordedTargets carries time already spent per target.
         */
        sealed class Execute(
            override val target: ScheduledItemIdentifier,
            override val executionDesignatedLength: TimeSpan?,
            override val breakDesignatedLength: TimeSpan?,
            open val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
        ) : Active(target, executionDesignatedLength, breakDesignatedLength) {
            /**
             * currentTargetExecutingStartTime marks when the current target's open span began.
             */
            data class Executing(
                override val target: ScheduledItemIdentifier,
                override val executionDesignatedLength: TimeSpan?,
                override val breakDesignatedLength: TimeSpan?,
                override val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
                val currentTargetExecutingStartTime: DateTime
            ) : Execute(target, executionDesignatedLength, breakDesignatedLength, recordedTargets)

            /**
             * Paused keeps recordedTargets but drops the start time, so no span is open while
             * paused.
             */
            data class Paused(
                override val target: ScheduledItemIdentifier,
                override val executionDesignatedLength: TimeSpan?,
                override val breakDesignatedLength: TimeSpan?,
                override val recordedTargets: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
            ) : Execute(target, executionDesignatedLength, breakDesignatedLength, recordedTargets)
        }
    }

    companion object {
        /**
         * Starts Idle with no target selected.
         */
        fun defaultValue(): TimerState = Idle(null)
    }
}
