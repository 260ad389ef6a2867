/*
 * Lists every task stage as a singleton that carries no data. The nesting mirrors the stage
 * variants: single tasks split into maybe and started, started splits into ongoing and finalized,
 * and repeatable stages form a separate group.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskStageType {
    sealed class Single : RDTaskStageType() {
        sealed class Maybe : Single() {
            object Idea : Maybe()
            object ToDo : Maybe()
        }

        sealed class Started : Single() {
            object Active : Started()
            object Pending : Started()

            sealed class Finalized : Started() {
                object Done : Finalized()
                object Dismissed : Finalized()
            }
        }
    }

    sealed class Repeatable : RDTaskStageType() {
        object Active : Repeatable()
        object Pending : Repeatable()
        object Paused : Repeatable()
        object Finalized : Repeatable()
    }
}
