/*
 * Turns a UIMediaWithInfo into render data by converting each of its three fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo

fun UIMediaWithInfo.toRD(): RDUIMediaWithInfo {
    // The container goes through toRDUITimelineItem, whose result must fit the RDUIEntity field.
    return RDUIMediaWithInfo(media.toRDUIJIFile(), dateOnTimeline.toRD(), container.toRDUITimelineItem())
}
