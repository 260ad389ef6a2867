/*
 * Stored form of a local notification, with a required id, metadata, title and date-time plus many
 * optional fields, implementing EntityStoringData<LocalNotification> so that metadata can be
 * swapped by copying and the entity model looked up.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan

import component.DateTimeWeek

import entity.EntityStoringData
import entity.LocalNotification
import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.habit.HabitSlotSubtaskBinding

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeMonth

/**
 * Apart from the overridden id, metaData and title and the required dateTime, every property is
 * nullable and defaults to null, so a record carries only the fields that apply to it. Being a
 * data class, equality and hashCode cover all of them.
 */
data class LocalNotificationStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val swatches: Swatch? = null,
        val identifier: LocalNotificationIdentifier? = null,
        val dateTime: DateTime,
        val daysLeft: Int? = null,
        val span: DateTimeSpan? = null,

        val entry: String? = null,
        val sessions: List<ScheduledItemIdentifier>? = null,

        val habit: String? = null,
        val slotIndex: Int? = null,
        val connectedTracker: String? = null,

        val calendarSession: ScheduledItemIdentifier? = null,
        val target: ScheduledItemIdentifier? = null,
        val executionLength: TimeSpan? = null,
        val breakLength: TimeSpan? = null,

        val tracker: String? = null,
        val reminder: String? = null,

        val week: DateTimeWeek? = null,
        val month: DateTimeMonth? = null,

        val entryTitle: String? = null,
        val entryBodyText: String? = null,
        val titles: List<String>? = null,
        val calendarSessionTitle: String? = null,
        val trackerTitle: String? = null,
        val habitTitle: String? = null,
        val slotTitle: String? = null,
        val linkedSubtaskTitle: String? = null,
        val slotCount: Int? = null,
        val otherEntity: String? = null,
        val otherEntityTitle: String? = null,
        val noteTitle: String? = null,
        val actions: String? = null,
        val customCompletions: Boolean? = null,
        val nonCompletable: Boolean? = null,
        val blockTitle: String? = null,
        val eventStartDateTime: DateTime? = null,
        val habitSlotSubtaskBinding: HabitSlotSubtaskBinding? = null
): EntityStoringData<LocalNotification> {
    // Leaves the receiver unchanged and returns a new instance in which only metaData is replaced.
    // Kotlin's copy is shallow, so list and object fields such as sessions and titles are shared
    // with the original.
    override fun updateMetadata(metaData: StoringEntityMetaData): LocalNotificationStoringData {
        return copy(metaData = metaData)
    }
    // Every instance reports LocalNotificationModel, which links this stored form to the
    // LocalNotification entity type.
    override val model: EntityModel<LocalNotification>
        get() = LocalNotificationModel
}
