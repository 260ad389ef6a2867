@file:JvmName("RDTodoScheduleKt")

package presentation.communication.renderData

import entity.support.TodoSchedule

fun TodoSchedule.toRD(): RDTodoSchedule = when (this) {
    is TodoSchedule.OneTime -> {
        // The safe call keeps a null dateEnd null instead of converting it.
        RDTodoSchedule.OneTime(this.sectionInterval.toRD(), this.dateStart.toRD(), this.dateEnd?.toRD())
    }
    is TodoSchedule.Repeatable -> {
        RDTodoSchedule.Repeatable(this.repeatInterval.toRD(), this.sectionInterval.toRD(), this.dateStart.toRD(), this.dateEnd?.toRD())
    }
}
