/*
 * Describes, as immutable data, each kind of KPI the UI can render. Every variant carries an id
 * and a jsonString and sits in one of three sealed branches. TrackingValue leaves carry an
 * isAscending flag. Count leaves carry an optional Int target. ElapsingDays leaves also carry an
 * optional Int target. Because each level is sealed, a `when` over RDUIKPIInfo or any branch can
 * be exhaustive without an else, so adding a variant makes such expressions fail to compile until
 * it is handled.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * All leaves are data classes, so equality and hashCode compare every constructor value,
 * jsonString included; two KPIs with the same id but different payloads are not equal.
 */
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val jsonString: String

    /**
     * The type of the target and of the starting value varies per leaf here (String, Double or
     * RDTimeSpan), unlike Count, which fixes target to Int?.
     */
    sealed class TrackingValue: RDUIKPIInfo() {
        abstract val isAscending: Boolean

        sealed class Tracker: TrackingValue() {
            abstract val tracker: RDUIItem
            /**
             * The target is nullable, but startingValue is not, so a starting value must always be
             * supplied even when no target is set.
             */
            data class Selection(override val id: String, override val tracker: RDUIItem, val field: RDUITrackingFieldInfo?, override val isAscending: Boolean, val target: String?, val startingValue: String, override val jsonString: String): Tracker()
            data class Quantity(override val id: String, override val tracker: RDUIItem, val field: RDUITrackingFieldInfo?, override val isAscending: Boolean, val target: Double?, val startingValue: Double, override val jsonString: String): Tracker()
            /**
             * Unlike its siblings, this has no field and sums several elements instead; unit is a
             * plain String here, while Custom.Quantity uses RDMeasureUnit?.
             */
            data class SumOfQuantities(override val id: String, override val tracker: RDUIItem, override val isAscending: Boolean, val target: Double?, val startingValue: Double, val elements: List<RDUITrackerSummationElement>, val latestValuesOnly: Boolean, val title: String, val unit: String, override val jsonString: String): Tracker()
        }

        /**
         * Custom leaves reference no tracker item and hold their own currentValue. Checkbox and
         * Checklist have no target or startingValue at all.
         */
        sealed class Custom: TrackingValue() {
            abstract val title: String

            data class Selection(override val id: String, val target: String?, val currentValue: String, val startingValue: String, override val title: String, override val isAscending: Boolean, val options: List<RDChoiceOption>, override val jsonString: String): Custom()
            data class Checkbox(override val id: String, val currentValue: Boolean, override val title: String, override val isAscending: Boolean, override val jsonString: String): Custom()
            data class Quantity(override val id: String, val target: Double?, val currentValue: Double, val startingValue: Double, override val title: String, override val isAscending: Boolean, val unit: RDMeasureUnit?, override val jsonString: String): Custom()
            data class Checklist(override val id: String, val currentValue: List<String>, override val title: String, val options: List<RDChoiceOption>, override val isAscending: Boolean, override val jsonString: String): Custom()
        }

        /**
         * Targets here are RDTimeSpan? rather than numbers; null means no target is set.
         */
        sealed class TimeSpent: TrackingValue() {
            abstract val target: RDTimeSpan?
            data class ThisOrganizer(override val id: String, override val target: RDTimeSpan?, override val isAscending: Boolean, override val jsonString: String): TimeSpent()
            data class OnOrganizers(override val id: String, override val target: RDTimeSpan?, val filter: RDUIOrganizerFilter, override val isAscending: Boolean, override val jsonString: String): TimeSpent()
            data class OnBlocks(override val id: String, override val target: RDTimeSpan?, val blocks: List<RDUIItem>, override val isAscending: Boolean, override val jsonString: String): TimeSpent()
        }
    }

    /**
     * Every Count leaf shares the nullable Int target, so code can read target without checking
     * the subtype.
     */
    sealed class Count: RDUIKPIInfo() {
        abstract val target: Int?

        sealed class Collection: Count() {
            abstract val collection: RDUIItem
            abstract val archiveFilter: RDArchiveFilter
            data class Completed(override val id: String, override val collection: RDUIItem, override val archiveFilter: RDArchiveFilter, override val target: Int?, override val jsonString: String): Collection()
            data class Added(override val id: String, override val collection: RDUIItem, override val archiveFilter: RDArchiveFilter, override val target: Int?, override val jsonString: String): Collection()
        }
        sealed class Habit: Count() {
            abstract val habit: RDUIItem
            data class CompletionCount(override val id: String, override val target: Int?, override val habit: RDUIItem, override val jsonString: String): Habit()
            data class SuccessRecord(override val id: String, override val target: Int?, override val habit: RDUIItem, override val jsonString: String): Habit()
            data class Streak(override val id: String, override val target: Int?, override val habit: RDUIItem, override val jsonString: String): Habit()
        }
        /**
         * organizer is nullable here, unlike the non-null item references in the Habit and
         * Collection branches.
         */
        sealed class Entry: Count() {
            abstract val organizer: RDUIItem?
            data class Count(override val id: String, override val target: Int?, override val organizer: RDUIItem?, override val jsonString: String): Entry()
            data class Streak(override val id: String, override val target: Int?, override val organizer: RDUIItem?, override val jsonString: String): Entry()
        }
        /**
         * field is optional for every leaf. Quantity and Selection add a baselineValue and
         * direction. ChecklistOption instead names one option and whether its absence is what
         * counts.
         */
        sealed class Tracker: Count() {
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo?
            data class Checkbox(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, override val target: Int?, override val jsonString: String): Tracker()
            data class Quantity(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, override val target: Int?, val baselineValue: Double, val isAscending: Boolean, override val jsonString: String): Tracker()
            /**
             * Parameter order differs from its siblings (target comes before field), so positional
             * construction copied from Checkbox or Quantity would mismatch; named arguments avoid
             * this.
             */
            data class Selection(override val id: String, override val tracker: RDUIItem, override val target: Int?, override val field: RDUITrackingFieldInfo?, val baselineValue: String, val isAscending: Boolean, override val jsonString: String): Tracker()
            data class ChecklistOption(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, override val target: Int?, val targetOption: String, val isNegation: Boolean, override val jsonString: String): Tracker()
        }
        /**
         * Holds its current dates directly instead of referencing an item, so the list is the
         * whole state of this KPI.
         */
        data class DayCheck(override val id: String, override val target: Int?, override val jsonString: String, val currentValue: List<RDDateTimeDate>, val title: String): Count()
    }

    sealed class ElapsingDays: RDUIKPIInfo() {
        abstract val target: Int?
        data class Simple(override val id: String, override val target: Int?, override val jsonString: String): ElapsingDays()
        /**
         * startingValue is typed by the kind of field: Boolean for Checkbox and ChecklistOption,
         * Double for Quantity, and String for Selection.
         */
        sealed class Tracker: ElapsingDays() {
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo?
            data class Checkbox(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, val startingValue: Boolean, override val target: Int?, override val jsonString: String): Tracker()
            data class Quantity(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, val isAscending: Boolean, val startingValue: Double, override val target: Int?, override val jsonString: String): Tracker()
            data class Selection(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, val isAscending: Boolean, val startingValue: String, override val target: Int?, override val jsonString: String): Tracker()
            // option names the single checklist entry watched, and startingValue is its initial
            // checked state.
            data class ChecklistOption(override val id: String, override val tracker: RDUIItem, override val field: RDUITrackingFieldInfo?, val option: String, val startingValue: Boolean, override val target: Int?, override val jsonString: String): Tracker()
        }
    }

}
