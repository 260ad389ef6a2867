/*
 * Builds render data for a timeline media snapshot by converting both its media file and its
 * container.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.UIOnTimelineMediaSnapshot

fun UIOnTimelineMediaSnapshot.toRD(): RDUIOnTimelineMediaSnapshot {
    return RDUIOnTimelineMediaSnapshot(
            media = media.toRDUIJIFile(),
            container = container.toRD()
    )
}
