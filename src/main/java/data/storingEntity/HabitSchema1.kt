/*
 * A data class that holds one habit record. Most scalar fields have defaults, so a record can be
 * built from input that lacks them. The organizer and auto-add exclusion lists stay typed as item
 * lists, while view configs, pause range and connected tracker may be null.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import value.Attachment
import value.OrganizerViewConfigs

/**
 * Only id and title are var; every other property is val and can change only through copy.
 * metaData, organizers, autoAddExclusions, viewConfigs, description, attachments and
 * connectedTracker have no defaults and must always be passed.
 */
internal data class HabitSchema1(
        var id: String = "empty",
        val metaData: EntityMetaData,
        var title: String = "",
        val organizers: List<Item<Organizer>>,
        val autoAddExclusions: List<Item<Organizer>>,
        val viewConfigs: OrganizerViewConfigs?,
        val order: Double = 0.0,
        val description: String,
        val schedule: HabitSchedule = HabitSchedule.EveryNumberOfDays(),
        val archived: Boolean = false,
        val attachments: List<Attachment>,
        val state: HabitState = HabitState.OnGoing,
        val dateEnded: DateTimeDate = DateTimeDate.infinite(),
        val swatch: Swatch = Color.default().toSwatch(),
        val pauseRange: DateRange? = null,
        val connectedTracker: String?
)
