/*
 * Models the payloads a date scheduler item can carry: completable tasks, day themes and reminders
 * of an entity. Each concrete subclass passes its fixed tag from DateSchedulerItemTypeSchema1 up
 * to the sealed root, so the tag cannot disagree with the subclass. intValue then turns that tag
 * into an integer code.
 */
package serializable

import entity.CompletableItemInfo
import entity.Entity
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class DateSchedulerItemInfoSchema1(val type: DateSchedulerItemTypeSchema1) {
    /**
     * Nested sealed level that groups every completable kind under the COMPLETABLE tag.
     */
    sealed class Completable: DateSchedulerItemInfoSchema1(DateSchedulerItemTypeSchema1.COMPLETABLE) {
        data class Task(
                val title: String,
                val organizers : List<Item<Organizer>>,
                val swatch : Swatch?,
                val textNote : String,
                val subTasks : List<CompletableItemInfo>,
                val medias : List<String>
        ) : Completable()
    }
    data class DayTheme(val dayTheme: String) : DateSchedulerItemInfoSchema1(DateSchedulerItemTypeSchema1.DAY_THEME)
    data class Reminder(val item: Item<Entity>) : DateSchedulerItemInfoSchema1(DateSchedulerItemTypeSchema1.REMINDER)
    /**
     * The code is the tag's enum position, so a Task yields 1 (REMINDER 0, COMPLETABLE 1,
     * DAY_THEME 2), and reordering the enum constants changes the codes.
     */
    val intValue: Int
        get() = type.ordinal
}
