/*
 * Defines a serializable, sealed render-data form of KPI information in three families: counts,
 * elapsing days and tracking values. Each family nests its variants as data classes that carry an
 * id, a jsonString and the fields that variant needs. Data comes in through UIKPIInfo.toRD, which
 * maps each UIKPIInfo variant to the matching RDUIKPIInfo variant and converts nested items,
 * filters, fields and units with their own toRD calls. formatTitle then builds a display title for
 * any variant from item titles, tracking-field titles and localized Strings. Both functions are
 * exhaustive when expressions, so a new variant needs a branch in each.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.titleOrNotFound
import entity.support.ui.UIKPIInfo
import generated.Strings
import java.util.Locale

@Serializable
/**
 *
 * Sealed class representing information about a Key Performance Indicator (KPI).
 *
 * Sealed plus serializable makes kotlinx.serialization encode subclasses polymorphically, so every
 * concrete subclass must also be annotated.
 */
sealed class RDUIKPIInfo {

    /**
     * Copied from the source UIKPIInfo by toRD; formatTitle never reads it.
     */
    abstract val id: String
    /**
     * Every variant carries this string. toRD passes it through from the source unchanged, and
     * nothing in this file parses it.
     */
    abstract val jsonString: String

    /**
     *
     * Represents a key with accompanying count value
     *
     */
    @Serializable
    sealed class Count : RDUIKPIInfo() {
        /**
         * Nullable integer target shared by every Count variant. toRD copies it without
         * conversion, and formatTitle ignores it.
         */
        abstract val target: Int?

        /**
         *
         * Represents a key with accompanying count value for uiItem's collection size
         *
         */
        @Serializable
        sealed class Collection : Count() {
            // Mapped from the source's archive filter by its own toRD; it plays no part in the
            // title.
            abstract val archiveFilter: RDArchiveFilter
            // The collection item whose titleOrNotFound starts the title of each Collection
            // variant.
            abstract val collection: RDUIItem

            // formatTitle renders this as the collection title, then " - ", then
            // strings.button_added.
            @Serializable
            data class Added(
              override val id: String,
              override val collection: RDUIItem,
              override val archiveFilter: RDArchiveFilter,
              override val target: Int?,
              override val jsonString: String
            ) : Collection()

            // formatTitle renders this as the collection title, then " - ", then
            // strings.completed.
            @Serializable
            data class Completed(
                override val id: String,
                override val collection: RDUIItem,
                override val archiveFilter: RDArchiveFilter,
                override val target: Int?,
                override val jsonString: String
            ) : Collection()

            // Titled with the collection title alone, so property and predicate never appear in
            // it. The predicate comes from the source predicate's toRD.
            @Serializable
            data class WithPropertyValue(
                override val id: String,
                override val collection: RDUIItem,
                override val archiveFilter: RDArchiveFilter,
                override val target: Int?,
                val property: String,
                val predicate: RDUICollectionPropertyPredicate,
                override val jsonString: String
            ) : Collection()
        }

        /**
         * Its nested data class has the same name, Count, as the enclosing sealed class. toRD and
         * formatTitle tell the two apart by naming it in full as RDUIKPIInfo.Count.Entry.Count.
         */
        @Serializable
        sealed class Entry(): Count() {
            /**
             * Optional organizer item, mapped by toRD with a null-safe call, so a null source
             * organizer stays null. formatTitle does not read it, so entry titles are the same
             * whatever the organizer.
             */
            abstract val organizer: RDUIItem?

            @Serializable
            data class Count(
                override val id: String,
                override val target: Int?,
                override val organizer: RDUIItem?,
                override val jsonString: String,
            ) : Entry()

            /**
             * Titled with strings.info_streak_of_something applied to strings.entry, while the
             * Count sibling uses info_count_of_something.
             */
            @Serializable
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val organizer: RDUIItem?,
                override val jsonString: String
            ) : Entry()
        }

        /**
         * Carries its own title, which formatTitle returns as is. It also holds the checked days
         * as a list that toRD maps element by element from the source.
         */
        @Serializable
        data class DayCheck (
            override val id: String,
            override val target: Int?,
            override val jsonString: String,
            val currentValue: List<RDDateTimeDate>,
            val title: String
        ): Count()

        /**
         * Each Habit variant's title starts with the habit item's titleOrNotFound and " - ",
         * followed by a variant-specific string.
         */
        @Serializable
        sealed class Habit:Count() {
            abstract val habit: RDUIItem

            /**
             * Declared on one line with a fully qualified supertype; it has the same fields as its
             * siblings. Its title is the habit title plus strings.title_completions, lowercased
             * with Locale.ROOT so the result does not depend on the device locale.
             */
            @Serializable
            data class CompletionCount(override val id: String, override val target:Int?, override val habit: RDUIItem,override val jsonString:String): RDUIKPIInfo.Count.Habit()


            /**
             * Titled with the habit title plus strings.info_streak, which, unlike the other two
             * Habit strings, is not lowercased.
             */
            @Serializable
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val habit: RDUIItem,
                override val jsonString: String
            ) : Habit()

            /**
             * Appends strings.count_option_successful_days, lowercased with Locale.ROOT, after the
             * habit title.
             */
            @Serializable
            data class SuccessRecord(
                override val id: String,
                override val target: Int?,
                override val habit: RDUIItem,
                override val jsonString: String
            ) : Habit()
        }

        /**
         * Each title is the tracker title, " - " and the field title. The field title falls back
         * to an empty string when field is null or not RDUITrackingFieldInfo.Valid, so a tracker
         * named Sleep with no valid field gives "Sleep - ".
         */
        @Serializable
        sealed class Tracker: Count() {
            abstract val tracker: RDUIItem
            /**
             * Nullable; toRD maps it with field?.toRD(), so a missing source field stays null
             * here.
             */
            abstract val field: RDUITrackingFieldInfo?

            @Serializable
            data class Checkbox(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()

            /**
             * targetOption is compared with the ids of the checklist field's options to find the
             * option title shown in the title. isNegation appends the none string in parentheses.
             */
            @Serializable
            data class ChecklistOption(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                val targetOption: String,
                val isNegation: Boolean,
                override val jsonString: String
            ) : Tracker()

            /**
             * baselineValue and isAscending are copied straight from the source, and neither one
             * reaches the title.
             */
            @Serializable
            data class Quantity(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                val baselineValue: Double,
                val isAscending: Boolean,
                override val jsonString: String
            ): Tracker()

            /**
             * The constructor puts target before field, unlike its sibling variants. toRD passes
             * positional arguments in exactly this order, so reordering these parameters means
             * updating that call too.
             */
            @Serializable
            data class Selection(
                override val id: String,
                override val tracker: RDUIItem,
                override val target: Int?,
                override val field: RDUITrackingFieldInfo?,
                val baselineValue: String,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker()
        }
    }


    // KPI info for the UI. The count over a collection can be narrowed to items whose
    // property matches a predicate.






    // Quantity tracker of a KPI count: holds the id, tracker item, tracking field,
    // target, baseline value, ascending flag and JSON string.

    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {
        /**
         * Nullable integer target copied from the source. The Simple variant is titled
         * strings.kpi_type_elapsing_days alone.
         */
        abstract val target: Int?

        @Serializable
        data class Simple(
            override val id: String,
            override val target: Int?,
            override val jsonString: String,
        ) : ElapsingDays()

        /**
         * startingValue differs in type from variant to variant: Boolean for ChecklistOption and
         * Checkbox, String for Selection and Double for Quantity.
         */
        @Serializable
        sealed class Tracker : ElapsingDays() {
            abstract val tracker: RDUIItem
            // Nullable and mapped null-safely by toRD. A null field, or one that is not Valid,
            // leaves the field part of the title empty.
            abstract val field: RDUITrackingFieldInfo?


            // Elapsing-days KPI bound to a single checklist option of a tracker field.
            @Serializable
            data class ChecklistOption(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val option: String,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()

            // Parameter order is id, tracker, field, isAscending, startingValue, target, and
            // toRD's positional call follows it.
            @Serializable
            data class Selection(
              override val id:String,
              override val tracker:RDUIItem,
              override val field:RDUITrackingFieldInfo?,
              val isAscending:Boolean,
              val startingValue:String,
              override val target: Int?,
              override val jsonString:String
            ) : Tracker()

            // A false startingValue makes formatTitle append the none string in parentheses; true
            // adds nothing.
            @Serializable
            data class Checkbox(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()

            @Serializable
            data class Quantity(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val isAscending: Boolean,
                val startingValue: Double,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()
        }
    }


    /**
     * target is not declared here because its type varies by variant: Double? for quantities and
     * sums, String? for selections and RDTimeSpan? for TimeSpent. Custom checkbox and checklist
     * have no target at all.
     */
    @Serializable
    sealed class TrackingValue:RDUIKPIInfo(){

      /**
       * toRD copies this from the source for most variants. Custom.Checkbox and all three
       * TimeSpent variants are always built with true.
       */
      abstract val isAscending:Boolean

      @Serializable
      sealed class Collection : TrackingValue() {
          abstract val collection: RDUIItem

          /**
           * Kept as a plain string; the kind of its values travels separately, as an integer, in
           * SumOfProperty.
           */
          abstract val property: String

          @Serializable
          data class SumOfProperty(
              override val id: String,
              override val collection: RDUIItem,
              override val property: String,
              val propertyValueKindOrdinal: Int,
              override val isAscending: Boolean,
              val target: Double?,
              val startingValue: Double,
              val title: String?,
              val unit: RDMeasureUnit?,
              override val jsonString: String
          ) : RDUIKPIInfo.TrackingValue.Collection()
      }

      /**
       * Custom variants hold their current value inline instead of pointing at a tracker or
       * collection.
       */
      @Serializable
      sealed class Custom : TrackingValue() {



          /**
           * Non-null. formatTitle shows it directly for Checkbox and Checklist, but replaces a
           * blank one with strings.untitled for Quantity and Selection.
           */
          abstract val title: String

          /**
           * toRD sets isAscending to true for this variant, whatever the source holds.
           */
          @Serializable
          data class Checkbox(
              override val id: String,
              val currentValue: Boolean,
              override val title: String,
              override val isAscending: Boolean,
              override val jsonString: String,
          ) : Custom()

          /**
           * toRD maps options one by one from the source options and copies currentValue as a list
           * of strings.
           */
          @Serializable data class Checklist(
              override val id: String,
              val currentValue: List<String>,
              override val title: String,
              val options: List<RDChoiceOption>,
              override val isAscending: Boolean,
              override val jsonString: String
          ) : Custom()

          @Serializable
          data class Quantity(
              override val id: String,
              val target: Double?,
              val currentValue: Double,
              val startingValue: Double,
              override val title: String,
              override val isAscending: Boolean,
              val unit: RDMeasureUnit?,
              override val jsonString: String
          ): Custom()

          /**
           * target, currentValue and startingValue are strings copied unchanged; options are
           * mapped element by element.
           */
          @Serializable
          data class Selection(
              override val id: String,
              val target: String?,
              val currentValue: String,
              val startingValue: String,
              override val title: String,
              override val isAscending: Boolean,
              val options: List<RDChoiceOption>,
              override val jsonString: String,
          ) : Custom()
      }

      /**
       * Serialization tags each subclass by its fully qualified name by default, so renaming or moving
       * one changes the encoded form.
       * Encoded polymorphically, so the JSON names the concrete subclass; renaming or moving a subclass
       * changes that output.
       */
      @Serializable
      sealed class TimeSpent : TrackingValue() {
          /**
           * Nullable time span, mapped by toRD with target?.toRD().
           */
          abstract val target: RDTimeSpan?

          @Serializable
          data class ThisOrganizer(
              override val id: String,
              override val target: RDTimeSpan?,
              override val isAscending: Boolean,
              override val jsonString: String,
          ) : TimeSpent()

          /**
           * Titled with strings.info_time_spent_on_x applied to the block titles joined by ", ".
           * For blocks A and B the argument is "A, B"; an empty list gives an empty argument.
           */
          @Serializable
          data class OnBlocks(
              override val id: String,
              override val target: RDTimeSpan?,
              val blocks: List<RDUIItem>,
              override val isAscending: Boolean,
              override val jsonString: String
          ) : TimeSpent()

          /**
           * The title joins filter.organizers the same way OnBlocks joins its blocks. The filter
           * itself comes from the source filter's toRD.
           */
          @Serializable
          data class OnOrganizers(
              override val id: String,
              override val target: RDTimeSpan?,
              val filter: RDUIOrganizerFilter,
              override val isAscending: Boolean,
              override val jsonString: String
          ) : TimeSpent()
      }

      /**
       * Tracker-based tracking values. target and startingValue are declared in each variant
       * because their types differ.
       */
      @Serializable
      sealed class Tracker : TrackingValue() {
          abstract val tracker: RDUIItem

          /**
           * formatTitle returns title, or an empty string when it is null, without using the
           * tracker or field.
           */
          @Serializable
          data class AverageOfQuantity(
              override val id: String,
              override val tracker: RDUIItem,
              val field: RDUITrackingFieldInfo?,
              override val isAscending: Boolean,
              val target: Double?,
              val startingValue: Double,
              val title: String?,
              override val jsonString: String
          ) : Tracker()

          @Serializable
          data class Quantity(
              override val id: String,
              override val tracker: RDUIItem,
              val field: RDUITrackingFieldInfo?,
              override val isAscending: Boolean,
              val target: Double?,
              val startingValue: Double,
              override val jsonString: String
          ) : Tracker()

          /**
           * target and startingValue are strings copied from the source without conversion.
           */
          @Serializable
          data class Selection(
              override val id: String,
              override val tracker: RDUIItem,
              val field: RDUITrackingFieldInfo?,
              override val isAscending: Boolean,
              val target: String?,
              val startingValue: String,
              override val jsonString: String
          ) : Tracker()

          // MARK: Tracker

          @Serializable
          data class SumOfQuantities(
              override val id: String,
              override val tracker: RDUIItem,
              override val isAscending: Boolean,
              val target: Double?,
              val startingValue: Double,
              val elements: List<RDUITrackerSummationElement>,
              val latestValuesOnly: Boolean,
              val title: String,
              val unit: String,
              override val jsonString: String
          ): Tracker()
      }

      // MARK: TrackingValue
    }






    // This file shows the SumOfQuantities variant of RDUIKPIInfo, nested in its
    // TrackingValue and Tracker layers, with its serializable fields and overrides.

    companion object
}

/**
 * Every branch builds the render-data variant from positional arguments, so each call must follow
 * that constructor's own parameter order, which differs between variants (compare
 * Count.Tracker.Selection with Count.Tracker.Quantity). Nested items, filters, fields, units and
 * list elements are converted by their own toRD functions, and nullable ones use ?. so that null
 * stays null.
 */
fun UIKPIInfo.toRD(): RDUIKPIInfo {
    // Used as the returned expression with no else branch, so this when must cover every UIKPIInfo
    // subtype. The code stops compiling until each new subtype gets a branch here.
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
 * Pieces are joined with " - ". A null or non-Valid field adds an empty string instead of failing,
 * so the separator still appears in the result.
 */
fun RDUIKPIInfo.formatTitle(strings: Strings): String {
    // Exhaustive over the sealed hierarchy with no else branch, so any new RDUIKPIInfo variant
    // needs a branch here.
    return when(this) {
        is RDUIKPIInfo.Count.Collection.Added -> collection.titleOrNotFound + " - " + strings.button_added
        is RDUIKPIInfo.Count.Collection.Completed -> collection.titleOrNotFound + " - " + strings.completed
        is RDUIKPIInfo.Count.Collection.WithPropertyValue -> collection.titleOrNotFound

        is RDUIKPIInfo.TrackingValue.Collection.SumOfProperty -> {
            // A null or blank title falls through to the collection title. A title of spaces gives
            // collection.titleOrNotFound, while a title "Total" gives "Total".
            title?.let {
                if (it.isNotBlank()) it else null
            } ?: collection.titleOrNotFound
        }
        is RDUIKPIInfo.Count.DayCheck -> title
        is RDUIKPIInfo.Count.Entry.Count -> strings.info_count_of_something(strings.entry)
        is RDUIKPIInfo.Count.Entry.Streak -> strings.info_streak_of_something(strings.entry)
        is RDUIKPIInfo.Count.Habit.CompletionCount -> habit.titleOrNotFound + " - " + strings.title_completions.lowercase(
                Locale.ROOT)
        is RDUIKPIInfo.Count.Habit.Streak -> habit.titleOrNotFound + " - " + strings.info_streak
        is RDUIKPIInfo.Count.Habit.SuccessRecord -> habit.titleOrNotFound + " - " + strings.count_option_successful_days.lowercase(
                Locale.ROOT)
        is RDUIKPIInfo.Count.Tracker.Checkbox -> {
            // The safe cast turns a null field, or any field that is not
            // RDUITrackingFieldInfo.Valid, into an empty title, leaving a trailing " - ".
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        }
        is RDUIKPIInfo.Count.Tracker.ChecklistOption -> {
            // Finds the option title by matching option ids against targetOption. The result is
            // null when the field is not Valid.Checklist or when no option matches.
            val trackingOption = (this.field as? RDUITrackingFieldInfo.Valid.Checklist)
                    ?.options?.firstOrNull { it.id == targetOption }?.title
            // Here the field title also requires Valid.Checklist, not just Valid. The trailing if
            // belongs to the concatenation, so with isNegation true the result ends in the none
            // string in parentheses, for example "Mood - Feelings - Calm (None)" when strings.none
            // reads None.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid.Checklist)?.title ?: "") + " - " + (trackingOption ?: "") + if (isNegation) " (${strings.none})" else ""
        }
        is RDUIKPIInfo.Count.Tracker.Quantity -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.Count.Tracker.Selection -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.ElapsingDays.Simple -> strings.kpi_type_elapsing_days
        is RDUIKPIInfo.ElapsingDays.Tracker.Checkbox -> {
            // The none marker is added when startingValue is false. The ChecklistOption count does
            // the opposite, adding it when isNegation is true.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "") + if (startingValue) "" else " (${strings.none})"
        }
        is RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> {
            // Finds the option title by matching ids against option; no match gives an empty
            // option part.
            val trackingOption = (this.field as? RDUITrackingFieldInfo.Valid.Checklist)
                    ?.options?.firstOrNull { it.id == option }?.title
            // Unlike the count ChecklistOption, the field title here needs only Valid, while the
            // option lookup still needs Valid.Checklist. A Valid field that is not a checklist
            // therefore shows its title with an empty option part.
            tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "") + " - " + (trackingOption
                    ?: "") + if (startingValue) "" else " (${strings.none})"
        }
        is RDUIKPIInfo.ElapsingDays.Tracker.Quantity -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.ElapsingDays.Tracker.Selection -> tracker.titleOrNotFound + " - " + ((this.field as? RDUITrackingFieldInfo.Valid)?.title ?: "")
        is RDUIKPIInfo.TrackingValue.Custom.Checkbox -> title
        is RDUIKPIInfo.TrackingValue.Custom.Checklist -> title
        is RDUIKPIInfo.TrackingValue.Custom.Quantity -> title.ifBlank { strings.untitled }
        is RDUIKPIInfo.TrackingValue.Custom.Selection -> {
            // ifBlank replaces an empty or whitespace-only title with strings.untitled.
            title.ifBlank { strings.untitled }
        }
        is RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> strings.info_time_spent_on_x(blocks.joinToString(", " ) {
            // Each block adds whatever its titleOrNotFound yields, separated by ", ".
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
