/*
 * Carries the new trash item's id and the delete result, and an empty id marks an entity that was
 * already gone.
 */
package operation.trash

import operation.UpdateEntityResult

data class MoveToTrashResult(
        val trashItemId: String,
        val updateEntityResult: UpdateEntityResult
) {
    val isAlreadyDeleted get() = trashItemId.isEmpty()
    companion object {
        fun alreadyDeleted() = MoveToTrashResult("", UpdateEntityResult.empty())
    }
}
