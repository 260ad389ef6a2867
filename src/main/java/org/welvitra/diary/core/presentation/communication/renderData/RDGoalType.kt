/*
 * The two goal kinds for rendering, as stateless singleton objects.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDGoalType {
    object Single: RDGoalType()
    object Repeatable: RDGoalType()
}
