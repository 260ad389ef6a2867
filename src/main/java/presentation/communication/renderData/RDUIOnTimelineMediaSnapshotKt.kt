/*
 * Converts a timeline media snapshot to render data by converting its media and container
 * separately.
 */
package presentation.communication.renderData

import entity.support.snapshot.UIOnTimelineMediaSnapshot

fun UIOnTimelineMediaSnapshot.toRD() = RDUIOnTimelineMediaSnapshot(media.toRDUIJIFile(), container.toRD())
