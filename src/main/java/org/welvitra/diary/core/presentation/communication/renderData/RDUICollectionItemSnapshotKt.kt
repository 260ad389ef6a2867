/*
 * Converts a collection item snapshot to render data; a null archivedAt stays null, and each
 * property converts separately.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UICollectionItemSnapshot

fun UICollectionItemSnapshot.toRD(): RDUICollectionItemSnapshot {
    return RDUICollectionItemSnapshot(
        id,
        title,
        archivedAt?.toRD(),
        properties.map { it.toRD() },
        state.toRD()
    )
}
