package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDTaskStageType {

    @Serializable
    sealed class Single: RDTaskStageType() {

        @Serializable
        sealed class Maybe : Single() {
            @Serializable
            object Idea : Maybe()
            @Serializable
            object ToDo : Maybe()
        }

        @Serializable
        sealed class Started : Single() {
            @Serializable
            object Pending : Started()

            @Serializable
            object Active : Started()

            /**
             * Grouping Dismissed and Done lets callers match both with one `is Finalized` check.
             */
            @Serializable
            sealed class Finalized : Started() {
                @Serializable
                object Dismissed : Finalized()

                @Serializable
                object Done : Finalized()
            }
        }
    }


    /**
     * These objects are distinct from Single's same-named stages, so checks against one branch
     * never match the other.
     */
    @Serializable
    sealed class Repeatable : RDTaskStageType() {
        @Serializable
        object Pending : Repeatable()

        @Serializable
        object Active : Repeatable()

        @Serializable
        object Paused : Repeatable()

        @Serializable
        object Finalized : Repeatable()

    }
}
