/*
 * Maps each domain task instance kind onto its same-named render-data singleton.
 */
@file:JvmName("RDTaskInstanceTypeKt")

package presentation.communication.renderData

import entity.TaskInstanceType

fun TaskInstanceType.toRD(): RDTaskInstanceType {
    // This when is exhaustive with no else branch, so adding a domain kind breaks compilation
    // until it is mapped here.
    return when (this) {
        is TaskInstanceType.Persisted.Base -> RDTaskInstanceType.Persisted.Base
        is TaskInstanceType.Persisted.Auto -> RDTaskInstanceType.Persisted.Auto
        is TaskInstanceType.Persisted.Custom -> RDTaskInstanceType.Persisted.Custom
        is TaskInstanceType.Anticipated -> RDTaskInstanceType.Anticipated
    }
}
