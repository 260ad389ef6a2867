package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.component.parse

@Serializable
sealed class RDTimerState {
    /**
     * Null in every state means the timer runs with no scheduled item attached.
     */
    abstract val target: RDScheduledItemIdentifier?

    @Serializable
    data class Idle(
            override val target: RDScheduledItemIdentifier?
    ): RDTimerState()

    @Serializable
    sealed class Active: RDTimerState() {
        abstract val executionDesignatedLength: RDTimeSpan?
        abstract val breakDesignatedLength: RDTimeSpan?
        abstract val exceededDesignatedTime: Boolean
        abstract val displayingClock: RDTimeSpan

        @Serializable
        sealed class Execute: Active() {

            /**
             * Being a map, this keeps one entry per target identifier.
             */
            abstract val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>

            @Serializable
            data class Paused(override val target: RDScheduledItemIdentifier?,
                              override val executionDesignatedLength: RDTimeSpan?,
                              override val breakDesignatedLength: RDTimeSpan?,
                              override val exceededDesignatedTime: Boolean,
                              override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                              override val displayingClock: RDTimeSpan
            ): Execute()

            /**
             * The parameter order differs from Paused (recordedTargets comes before
             * exceededDesignatedTime), so build one from the other with named arguments.
             */
            @Serializable
            data class Executing(override val target: RDScheduledItemIdentifier?,
                                 override val executionDesignatedLength: RDTimeSpan?,
                                 override val breakDesignatedLength: RDTimeSpan?,
                                 override val recordedTargets: Map<RDScheduledItemIdentifier, RDTimerSessionTargetTimeSpentData>,
                                 override val exceededDesignatedTime: Boolean,
                                 override val displayingClock: RDTimeSpan,
                                 val currentTargetExecutingStartTime: RDDateTime
            ): Execute()
        }

        // Break extends Active, not Execute, so it has no recordedTargets.
        @Serializable
        data class Break(override val target: RDScheduledItemIdentifier?,
                         override val executionDesignatedLength: RDTimeSpan?,
                         override val breakDesignatedLength: RDTimeSpan?,
                         override val exceededDesignatedTime: Boolean,
                         override val displayingClock: RDTimeSpan,
                         val breakStartTime: RDDateTime
        ): Active()
    }

    companion object {

        fun parse(jsonString: String): RDTimerState {
            // serializer() is the sealed-class serializer, so the JSON must name its concrete
            // subclass; renaming or moving a subclass changes that name and stops older strings
            // from parsing.
            return parse(JSON_RD, serializer(), jsonString)
        }
    }
}
