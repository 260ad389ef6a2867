/*
 * Builds the serializable snapshot by converting info and completion separately.
 */
package serializable

import ui.CompletableItemKPISnapshot

fun CompletableItemKPISnapshot.toSerializable(): CompletableItemKPISnapshotSerializable {
    return CompletableItemKPISnapshotSerializable(
        info.toSerializable(),
        completion.toSerializable()
    )
}
