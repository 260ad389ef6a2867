package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TodoSchedule

fun TodoSchedule.toRD(): RDTodoSchedule {
    // Repeatable differs from OneTime only in also mapping repeatInterval.
    return when (this) {
        is TodoSchedule.OneTime -> RDTodoSchedule.OneTime(sectionInterval = sectionInterval.toRD(), dateStart = dateStart.toRD(), dateEnd = dateEnd?.toRD())
        is TodoSchedule.Repeatable -> RDTodoSchedule.Repeatable(repeatInterval = repeatInterval.toRD(), sectionInterval = sectionInterval.toRD(), dateStart = dateStart.toRD(), dateEnd = dateEnd?.toRD())
    }
}
