/*
 * Maps domain ObjectiveType onto RDGoalType; the source type is named objective, the target goal.
 */
@file:JvmName("RDGoalTypeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.ObjectiveType

fun ObjectiveType.toRD(): RDGoalType {
    return when(this) {
        is ObjectiveType.Single -> RDGoalType.Single
        is ObjectiveType.Repeatable -> RDGoalType.Repeatable
    }
}
