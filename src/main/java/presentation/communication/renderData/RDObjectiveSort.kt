/*
 * Mirrors the UI's objective sort choices as a serializable sealed class.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import ui.ObjectiveSort

@Serializable
sealed class RDObjectiveSort {
    @Serializable
    object Default : RDObjectiveSort()
    @Serializable
    object ByDueDate : RDObjectiveSort()
}

/**
 * Maps each UI sort case to the object of the same name.
 */
fun ObjectiveSort.toRD(): RDObjectiveSort = when (this) {
    is ObjectiveSort.Default -> RDObjectiveSort.Default
    is ObjectiveSort.ByDueDate -> RDObjectiveSort.ByDueDate
}
