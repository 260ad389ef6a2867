/*
 * Data class for a reminder entity, holding schedule times, type, completion and user response,
 * with defaults so it can be built with no arguments.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.joda.time.DateTime

/**
 * targetTime defaults to reminderTime's value at construction, so both start equal; later
 * reassigning reminderTime leaves targetTime unchanged.
 */
data class Reminder
(override var id: String = "empty",
 override var dateCreated: DateTime = DateTime(),
 override var dateLastChanged: DateTime = DateTime(),
 override var title: String = "",
 override var encryption: Boolean = false,
 var done: Boolean = false,
 var type: ReminderType = ReminderType.TodosOfTheDay,
 var reminderTime: DateTime = DateTime(),
 var targetTime: DateTime = reminderTime,
 var text: String = "", var scheduledDevices: MutableList<String> = mutableListOf(),
 var userAction: Int = -1,
 var userActionTakenTime: Long = 0,
 var itemToOpen: Item<out Entity>? = null,
 var byUser: Boolean = false,
 var slotIndex: Int? = null,
 var slotDate: DateTimeDate? = null): Entity {

    // Data-class copy is shallow: the clone shares the same scheduledDevices list and itemToOpen
    // object.
    override fun clone(): Reminder {
        return this.copy()
    }

}
