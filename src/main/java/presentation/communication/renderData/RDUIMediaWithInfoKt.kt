/*
 * Builds render data for media info; the container converts via toRDUITimelineItem, not toRD.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo

fun UIMediaWithInfo.toRD() = RDUIMediaWithInfo(
    media = media.toRDUIJIFile(),
    dateOnTimeline = dateOnTimeline.toRD(),
    container = container.toRDUITimelineItem()
)
