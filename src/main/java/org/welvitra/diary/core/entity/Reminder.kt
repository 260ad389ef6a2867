/*
 * Holds one reminder as an Entity: its type, the time it fires and the target time it refers to,
 * its text, the devices that scheduled it, and the user's response.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.core.component.DateTimeDate
import org.joda.time.DateTime

/**
 * Default values can use earlier parameters, so passing only reminderTime also sets targetTime to
 * that same instant.
 */
data class Reminder(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        var done: Boolean = false,

        var type: ReminderType = ReminderType.TodosOfTheDay,
        var reminderTime: DateTime = DateTime(), //date + time
        var targetTime: DateTime = reminderTime, //date + time
        var text: String = "",

        var scheduledDevices: MutableList<String> = mutableListOf(), //devices which scheduled reminder with this entity

        var userAction: Int = -1,
        var userActionTakenTime: Long = 0,
        var itemToOpen: Item<Entity>? = null,
        var byUser: Boolean = false,
        var slotIndex: Int? = null,
        var slotDate: DateTimeDate? = null
): Entity {

        /**
         * copy() is shallow, so the clone shares the scheduledDevices list with the original, and
         * adding a device through either one changes both.
         */
        override fun clone(): Entity = copy()

}
