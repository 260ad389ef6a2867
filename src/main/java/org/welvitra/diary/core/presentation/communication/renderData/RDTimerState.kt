/*
 * Models the timer's display states as a sealed hierarchy, so a `when` over it can be exhaustive.
 * Idle holds only a target, and every Active state adds designated lengths, an exceeded flag and
 * the displayed clock. Execute states also carry per-target recorded data, while Break carries its
 * start time instead.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The target is nullable in every state, so code that reads it must handle null.
 */
sealed class RDTimerState(open val target: RDScheduledItemIdentifier?){
    data class Idle(override val target: RDScheduledItemIdentifier?) : RDTimerState(target)
    /**
     * Both designated lengths may be null, but the exceeded flag and displayingClock are always
     * present.
     */
    sealed class Active(
        override val target: RDScheduledItemIdentifier?,
        open val executionDesignatedLength: RDTimeSpan?,
        open val breakDesignatedLength: RDTimeSpan?,
        open val exceededDesignatedTime: Boolean,
        open val displayingClock: RDTimeSpan): RDTimerState(target){
        /**
         * Executing and Paused share recordedTargets, keyed by item identifier, so moving between
         * them can keep the same map.
         */
        sealed class Execute(
            override val target: RDScheduledItemIdentifier?,
            override val executionDesignatedLength: RDTimeSpan?,
            override val breakDesignatedLength: RDTimeSpan?,
            override val exceededDesignatedTime: Boolean,
            override val displayingClock: RDTimeSpan,
            open val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>): Active(target, executionDesignatedLength, breakDesignatedLength, exceededDesignatedTime, displayingClock){
            /**
             * This is the only execute state with a start time. Its recordedTargets is the fourth
             * parameter, unlike in Execute, so positional construction must follow this class's
             * order.
             */
            data class Executing(
                override val target: RDScheduledItemIdentifier?,
                override val executionDesignatedLength: RDTimeSpan?,
                override val breakDesignatedLength: RDTimeSpan?,
                override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                override val exceededDesignatedTime: Boolean,
                override val displayingClock: RDTimeSpan,
                /**
                 * Time that target being executed start.
                 */
                val currentTargetExecutingStartTime: RDDateTime): Execute(
                target, executionDesignatedLength, breakDesignatedLength, exceededDesignatedTime, displayingClock,
                recordedTargets)
            /**
             * This state has the same data as Executing minus the start time, with recordedTargets
             * as the fifth parameter.
             */
            data class Paused(
                override val target: RDScheduledItemIdentifier?,
                override val executionDesignatedLength: RDTimeSpan?,
                override val breakDesignatedLength: RDTimeSpan?,
                override val exceededDesignatedTime: Boolean,
                override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                override val displayingClock: RDTimeSpan): Execute(
                target, executionDesignatedLength, breakDesignatedLength, exceededDesignatedTime, displayingClock,
                recordedTargets)
        }
        /**
         * Break extends Active directly rather than Execute, so it has no recordedTargets.
         */
        data class Break(
            override val target: RDScheduledItemIdentifier?,
            override val executionDesignatedLength: RDTimeSpan?,
            override val breakDesignatedLength: RDTimeSpan?,
            override val exceededDesignatedTime: Boolean,
            override val displayingClock: RDTimeSpan,
            /**
             * Time that this break start
             */
            val breakStartTime: RDDateTime): Active(target, executionDesignatedLength, breakDesignatedLength,exceededDesignatedTime,
            displayingClock)
    }

}
