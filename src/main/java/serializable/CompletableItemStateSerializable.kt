/*
 * Holds a completable item's state as an integer code for JSON serialization, and turns that code
 * back into the matching state object.
 */
package serializable

import entity.support.CompletableItemState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CompletableItemStateSerializable (
        val type: Int) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toCompletableItemState(): CompletableItemState {
        // Codes must match toSerializable; any other value, such as 3, throws
        // IllegalArgumentException.
        return when(type) {
            0 -> CompletableItemState.OnDue
            1 -> CompletableItemState.Ended.Completed
            2 -> CompletableItemState.Ended.Dismissed
            else -> throw IllegalArgumentException("CompletableItemStateSerializable toCompletableItemState with type $type")
        }
    }
}
