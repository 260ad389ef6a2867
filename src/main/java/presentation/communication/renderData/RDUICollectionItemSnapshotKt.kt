/*
 * Converts a UI collection item snapshot into its render-data form.
 */
@file:JvmName("RDUICollectionItemSnapshotKt")

package presentation.communication.renderData

import ui.UICollectionItemSnapshot

/**
 * A null archivedAt stays null, and properties are converted one by one in their original order.
 */
fun UICollectionItemSnapshot.toRD(): RDUICollectionItemSnapshot {
    return RDUICollectionItemSnapshot(
        id = id,
        title = title,
        archivedAt = archivedAt?.toRD(),
        properties = properties.map { it.toRD() },
        state = state.toRD()
    )
}
