package presentation.communication.renderData

import entity.support.titleOrNotFound
import entity.support.ui.UIKPIInfo

import generated.Strings

import java.util.Locale

/**
 * Maps each UIKPIInfo subtype to the RDUIKPIInfo subtype of the same name. Nested values go
 * through their own toRD, and jsonString is passed through unchanged. All arguments are
 * positional, so their order must follow each RD constructor. Count.Tracker.Selection passes
 * target before field, while Count.Tracker.Quantity passes field before target.
 */
fun UIKPIInfo.toRD(): RDUIKPIInfo {
    // The when is returned with no else branch, so the compiler requires a branch for every
    // subtype. A new UIKPIInfo subtype fails to build until it gets a branch here.
    return when(this) {
        is UIKPIInfo.Count.Habit.Streak -> RDUIKPIInfo.Count.Habit.Streak(
                id,
                target,
                habit.toRD(),
                this.jsonString
        )
        is UIKPIInfo.Count.Habit.SuccessRecord -> RDUIKPIInfo.Count.Habit.SuccessRecord(
                id,
                target,
                habit.toRD(),
                this.jsonString
        )
        is UIKPIInfo.Count.Habit.CompletionCount -> RDUIKPIInfo.Count.Habit.CompletionCount(
                id,
                target,
                habit.toRD(),
                this.jsonString
        )
        is UIKPIInfo.Count.Collection.Added -> RDUIKPIInfo.Count.Collection.Added(
                id,
                collection.toRD(),
                archiveFilter.toRD(),
                target,
                this.jsonString
        )
        is UIKPIInfo.Count.Collection.Completed -> RDUIKPIInfo.Count.Collection.Completed(
                id,
                collection.toRD(),
                archiveFilter.toRD(),
                target,
                this.jsonString

        )
        is UIKPIInfo.Count.Collection.WithPropertyValue -> RDUIKPIInfo.Count.Collection.WithPropertyValue(
                id,
                collection.toRD(),
                archiveFilter.toRD(),
                target,
                property,
                predicate.toRD(),
                this.jsonString
        )
        is UIKPIInfo.TrackingValue.Collection.SumOfProperty -> RDUIKPIInfo.TrackingValue.Collection.SumOfProperty(
                id,
                collection.toRD(),
                property,
                propertyValueKind.intValue,
                isAscending,
                target,
                startingValue.toDouble(),
                title,
                unit?.toRD(),
                this.jsonString
        )
        is UIKPIInfo.Count.Tracker.Checkbox -> RDUIKPIInfo.Count.Tracker.Checkbox(
                id,
                tracker.toRD(),
                field?.toRD(),
                target,
                this.jsonString
        )
        is UIKPIInfo.Count.Tracker.ChecklistOption -> RDUIKPIInfo.Count.Tracker.ChecklistOption(
                id,
                tracker.toRD(),
                field?.toRD(),
                target,
                targetOption,
                isNegation,
                this.jsonString
        )
        is UIKPIInfo.Count.Tracker.Quantity -> RDUIKPIInfo.Count.Tracker.Quantity(
                id,
                tracker.toRD(),
                field?.toRD(),
                target,
                baselineValue,
                isAscending,
                this.jsonString
        )
        is UIKPIInfo.Count.Tracker.Selection -> RDUIKPIInfo.Count.Tracker.Selection(
                id,
                tracker.toRD(),
                target,
                field?.toRD(),
                baselineValue,
                isAscending,
                this.jsonString
        )
        is UIKPIInfo.ElapsingDays.Simple -> RDUIKPIInfo.ElapsingDays.Simple(id, target, jsonString)
        is UIKPIInfo.ElapsingDays.Tracker.Selection -> RDUIKPIInfo.ElapsingDays.Tracker.Selection(
                id,
                tracker.toRD(),
                field?.toRD(),
                isAscending,
                startingValue,
                target,
                jsonString
        )
        is UIKPIInfo.ElapsingDays.Tracker.Quantity -> RDUIKPIInfo.ElapsingDays.Tracker.Quantity(
                id,
                tracker.toRD(),
                field?.toRD(),
                isAscending,
                startingValue,
                target,
                jsonString
        )
        is UIKPIInfo.ElapsingDays.Tracker.Checkbox -> RDUIKPIInfo.ElapsingDays.Tracker.Checkbox(
                id,
                tracker.toRD(),
                field?.toRD(),
                startingValue,
                target,
                jsonString
        )
        is UIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption(
                id,
                tracker.toRD(),
                field?.toRD(),
                option,
                startingValue,
                target,
                jsonString
        )
        is UIKPIInfo.TrackingValue.Tracker.Selection -> RDUIKPIInfo.TrackingValue.Tracker.Selection(
                id,
                tracker.toRD(),
                field?.toRD(),
                isAscending,
                target,
                startingValue,
                jsonString
        )
        is UIKPIInfo.TrackingValue.Tracker.Quantity -> RDUIKPIInfo.TrackingValue.Tracker.Quantity(
                id,
                tracker.toRD(),
                field?.toRD(),
                isAscending,
                target,
                startingValue.toDouble(),
                jsonString
        )
        is UIKPIInfo.TrackingValue.Tracker.SumOfQuantities -> RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities(
                id,
                tracker.toRD(),
                isAscending,
                target,
                startingValue.toDouble(),
                elements.map { it.toRD() },
                latestValuesOnly,
                title,
                unit,
                jsonString
        )
        is UIKPIInfo.TrackingValue.Tracker.AverageOfQuantity -> RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity(
                id,
                tracker.toRD(),
                field?.toRD(),
                isAscending,
                target,
                startingValue.toDouble(),
                title,
                jsonString
        )
        is UIKPIInfo.TrackingValue.Custom.Selection -> RDUIKPIInfo.TrackingValue.Custom.Selection(
                id,
                target,
                currentValue,
                startingValue,
                title,
                isAscending,
                options.map { it.toRD() },
                jsonString
        )
        is UIKPIInfo.TrackingValue.Custom.Quantity -> RDUIKPIInfo.TrackingValue.Custom.Quantity(
                id,
                target,
                currentValue.toDouble(),
                startingValue.toDouble(),
                title,
                isAscending,
                unit?.toRD(),
                jsonString
        )
        is UIKPIInfo.Count.DayCheck -> RDUIKPIInfo.Count.DayCheck(
                id,
                target,
                jsonString,
                currentValue.map { it.toRD() },
                title
        )
        is UIKPIInfo.Count.Entry.Streak -> RDUIKPIInfo.Count.Entry.Streak(
                id,
                target,
                organizer?.toRD(),
                jsonString
        )
        is UIKPIInfo.Count.Entry.Count -> RDUIKPIInfo.Count.Entry.Count(
                id,
                target,
                organizer?.toRD(),
                jsonString
        )
        is UIKPIInfo.TrackingValue.Custom.Checkbox -> RDUIKPIInfo.TrackingValue.Custom.Checkbox(
                id,
                currentValue,
                title,
                true,
                jsonString
        )
        is UIKPIInfo.TrackingValue.Custom.Checklist -> RDUIKPIInfo.TrackingValue.Custom.Checklist(
                id,
                currentValue,
                title,
                options.map { it.toRD() },
                isAscending,
                jsonString
        )
        is UIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer(
                id,
                target?.toRD(),
                true,
                jsonString
        )
        is UIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks(
                id,
                target?.toRD(),
                blocks.map { it.toRD() },
                true,
                jsonString
        )
        is UIKPIInfo.TrackingValue.TimeSpent.OnOrganizers -> RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                id,
                target?.toRD(),
                filter.toRD(),
                true,
                jsonString
        )
    }
}

/**
 * Builds the display title from RD data only. When a field is not Valid, its title becomes an
 * empty string, but the separator is still appended. For example, a tracker titled "Sleep" whose
 * field is not Valid yields "Sleep - ".
 */
fun RDUIKPIInfo.formatTitle(strings: Strings): String {
    // Also exhaustive with no else branch: a new RDUIKPIInfo subtype needs a branch here too.
    return when(this) {
        is RDUIKPIInfo.Count.Collection.Added -> collection.titleOrNotFound + " - " + strings.button_added
        is RDUIKPIInfo.Count.Collection.Completed -> collection.titleOrNotFound + " - " + strings.completed
        is RDUIKPIInfo.Count.Collection.WithPropertyValue -> collection.titleOrNotFound

        is RDUIKPIInfo.TrackingValue.Collection.SumOfProperty -> {
            // A null or blank title both fall back to the collection title. A title of "  "
            // therefore shows the collection title, not spaces.
            title?.let {
                // The check rejects whitespace-only titles, not just empty ones.
                if (it.isNotBlank()) it else null
            } ?: collection.titleOrNotFound
        }
        is RDUIKPIInfo.Count.DayCheck -> title
        is RDUIKPIInfo.Count.Entry.Count -> strings.info_count_of_something(strings.entry)
        is RDUIKPIInfo.Count.Entry.Streak -> strings.info_streak_of_something(strings.entry)
        is RDUIKPIInfo.Count.Habit.CompletionCount -> habit.titleOrNotFound + " - " + strings.title_completions.toLowerCase(
                Locale.ROOT)
        is RDUIKPIInfo.Count.Habit.Streak -> habit.titleOrNotFound + " - " + strings.info_streak
        is RDUIKPIInfo.Count.Habit.SuccessRecord -> habit.titleOrNotFound + " - " + strings.count_option_successful_days.toLowerCase(
                Locale.ROOT)
        is RDUIKPIInfo.Count.Tracker.Checkbox -> {
            // The safe cast yields null for a null field or any non-Valid field, and the elvis
            // turns that into "".
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        }
        is RDUIKPIInfo.Count.Tracker.ChecklistOption -> {
            // Looks up the option title by matching targetOption against option ids. It is null
            // when the field is not a Valid.Checklist or no option has that id, and the null is
            // rendered as "".
            val trackingOption = (this.field as? RDUITrackingFieldInfo.Valid.Checklist)
                    ?.options?.firstOrNull { it.id == targetOption }?.title
            // The if expression is the last operand, so the negation suffix is appended after the
            // option title. The checklist title is only shown when the field is a Valid.Checklist;
            // any other field gives an empty segment.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid.Checklist)?.title ?: "") + " - " + (trackingOption ?: "") + if (isNegation) " (${strings.none})" else ""
        }
        is RDUIKPIInfo.Count.Tracker.Quantity -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.Count.Tracker.Selection -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.ElapsingDays.Simple -> strings.kpi_type_elapsing_days
        is RDUIKPIInfo.ElapsingDays.Tracker.Checkbox -> {
            // A true startingValue adds nothing, and false appends strings.none in parentheses.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "") + if (startingValue) "" else " (${strings.none})"
        }
        is RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> {
            // Same lookup as the count variant, matching on option instead of targetOption.
            val trackingOption = (this.field as? RDUITrackingFieldInfo.Valid.Checklist)
                    ?.options?.firstOrNull { it.id == option }?.title
            // The field title here accepts any Valid field. The option title below still needs a
            // Valid.Checklist, so a Valid field of another kind shows its title followed by an
            // empty option segment.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "") + " - " + (trackingOption
                    ?: "") + if (startingValue) "" else " (${strings.none})"
        }
        is RDUIKPIInfo.ElapsingDays.Tracker.Quantity -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.ElapsingDays.Tracker.Selection -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.TrackingValue.Custom.Checkbox -> title
        is RDUIKPIInfo.TrackingValue.Custom.Checklist -> title
        is RDUIKPIInfo.TrackingValue.Custom.Quantity -> title.ifBlank { strings.untitled }
        is RDUIKPIInfo.TrackingValue.Custom.Selection -> {
            // Only the Custom Quantity and Selection variants substitute strings.untitled for a
            // blank title. Custom Checkbox and Checklist return their title as is, even when
            // blank.
            title.ifBlank { strings.untitled }
        }
        is RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> strings.info_time_spent_on_x(blocks.joinToString(", " ) {
            // Block titles are joined with ", ". An empty blocks list passes an empty string into
            // info_time_spent_on_x.
            it.titleOrNotFound})
        is RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers -> strings.info_time_spent_on_x(
                filter.organizers.joinToString(", " ) {it.titleOrNotFound})
        is RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> strings.title_time_spent
        is RDUIKPIInfo.TrackingValue.Tracker.Quantity -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.TrackingValue.Tracker.Selection -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities -> title
        is RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity -> title ?: ""
    }
}
