/*
 * Maps each entity task instance type onto the matching render-data singleton, which carries no
 * data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskInstanceType

fun TaskInstanceType.toRD() : RDTaskInstanceType {
    // There is no else branch, so an entity type that has no mapping here is a compile error.
    return when(this) {
        is TaskInstanceType.Persisted.Base -> RDTaskInstanceType.Persisted.Base
        is TaskInstanceType.Persisted.Auto -> RDTaskInstanceType.Persisted.Auto
        is TaskInstanceType.Persisted.Custom -> RDTaskInstanceType.Persisted.Custom
        is TaskInstanceType.Anticipated -> RDTaskInstanceType.Anticipated
    }
}
