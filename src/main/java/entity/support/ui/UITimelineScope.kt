/*
 * Holds the display form of a timeline scope as a sealed type with two variants, Main and
 * Organizer, that share seven base properties. Each variant keeps jsonString, a serialized copy of
 * the domain scope, next to display values such as the resolved filter. Organizer also carries
 * resolved private labels.
 */
package entity.support.ui

import entity.Label
import entity.support.TimelineRecordType
import entity.support.UIItem
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.core.component.DateRange

/**
 * Properties are open so the data-class variants can override them and get equality and copy over
 * every field.
 */
sealed class UITimelineScope(
        open val jsonString: String,
        open val name: String?,
        open val filter: UIOrganizerFilter?,
        open val range: DateRange?,
        open val dateAscending: Boolean,
        open val showHidden: Boolean,
        open val types: List<TimelineRecordType>
) {

    data class Main(
            override val jsonString: String,
            override val name: String?,
            override val filter: UIOrganizerFilter?,
            override val range: DateRange?,
            override val dateAscending: Boolean,
            override val showHidden: Boolean,
            override val types: List<TimelineRecordType>
    ): UITimelineScope(jsonString, name, filter, range, dateAscending, showHidden, types)

    /**
     * Has the same fields as Main plus privateLabels, which toUI fills only when the source is a
     * TimelineScope.Organizer.
     */
    data class Organizer(
            override val jsonString: String,
            override val name: String?,
            override val filter: UIOrganizerFilter?,
            override val range: DateRange?,
            override val dateAscending: Boolean,
            override val showHidden: Boolean,
            override val types: List<TimelineRecordType>,
            val privateLabels: List<UIItem.Valid<Label>>
    ): UITimelineScope(jsonString, name, filter, range, dateAscending, showHidden, types)

}
