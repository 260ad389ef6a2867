/*
 * Describes the settings of a measurable objective indicator as a sealed hierarchy with three
 * branches: counts, tracked values that move from a starting value toward a target, and
 * elapsed-day measures. Each leaf is a data class with an id, an optional target and title, and
 * the source it reads, such as an organizer, habit, tracker field or collection property. Custom
 * leaves also store their own current value. Two top-level functions work on the hierarchy: one
 * checks a custom selection against its options, and one builds the copy used for a new repeat
 * range or a duplicate.
 */
package entity.support.objective

import business.data.search.OrganizerFilter
import com.soywiz.klock.TimeSpan
import entity.HasId
import entity.Organizer
import entity.support.Item
import entity.support.tracker.ChoiceOption
import entity.support.tracker.TrackerSummationElement
import org.welvitra.diary.core.component.DateTimeDate
import ui.ArchiveFilter
import utils.containId

sealed class KPIInfo : HasId {
    abstract override val id: String
    /**
     * Typed Any? at the root and narrowed by each branch: Int? for Count and ElapsingDays, and the
     * type parameter T for TrackingValue.
     */
    abstract val target: Any?
    abstract val title: String?    //for display

    sealed class Count(
            override val id: String,
            override val target: Int?,
            override val title: String?
    ) : KPIInfo() {

        // The leaf named Count shares its simple name with the enclosing KPIInfo.Count. Code
        // outside this class must therefore qualify it as KPIInfo.Count.Entry.Count, as the reset
        // function does.
        sealed class Entry(
                id: String,
                target: Int?,
                title: String?,
                open val organizer: Item<Organizer>?
        ) : Count(id, target, title) {

            data class Count(override val id: String, override val target: Int?, override val organizer: Item<Organizer>?, override val title: String?): Entry(id, target, title, organizer)
            data class Streak(override val id: String, override val target: Int?, override val organizer: Item<Organizer>?, override val title: String?): Entry(id, target, title, organizer)
        }

        // The only Count leaf that stores its own progress, as a list of dates. The reset function
        // empties that list. Its title is non-null here, although the base class allows null.
        data class DayCheck(
                override val id: String,
                override val target: Int?,
                val currentValue: List<DateTimeDate>,
                override val title: String,
                val autoFill: KPIAutoFill?
        ) : Count(id, target, title)


        // The three leaves have identical fields, so only the subclass type tells them apart. Data
        // class equality checks the type, so two different leaves with the same values are not
        // equal.
        sealed class Habit(id: String, target: Int?, title: String?, open val habit: String) : Count(id, target, title) {
            data class CompletionCount(override val id: String, override val target: Int?, override val title: String?, override val habit: String): Habit(id, target, title, habit)
            data class Streak(override val id: String, override val target: Int?, override val title: String?, override val habit: String): Habit(id, target, title, habit)
            data class SuccessRecord(override val id: String, override val target: Int?, override val title: String?, override val habit: String): Habit(id, target, title, habit)
        }

        sealed class Tracker(
                id: String,
                target: Int?,
                title: String?,
                open val tracker: String,
                open val field: String
        ) : Count(id, target, title) {

            data class Checkbox(
                    override val id: String,
                    override val tracker: String,
                    override val field: String,
                    override val title: String?,
                    override val target: Int?
            ) : Tracker(id, target, title, tracker, field)

            /**
             * Adds the option to match and an isNegation flag on top of the tracker and field
             * shared by every Tracker count.
             */
            data class ChecklistOption(
                    override val id: String,
                    override val tracker: String,
                    override val field: String,
                    override val title: String?,
                    override val target: Int?,
                    val targetOption: String,
                    val isNegation: Boolean
            ) : Tracker(id, target, title, tracker, field)

            /**
             * The caller supplies both the baseline and the direction. This differs from
             * TrackingValue.Tracker.Quantity, which derives its direction from target and start.
             */
            data class Quantity(
                    override val id: String,
                    override val tracker: String,
                    override val field: String,
                    override val title: String?,
                    override val target: Int?,
                    val baselineValue: Double,
                    val isAscending: Boolean
            ) : Tracker(id, target, title, tracker, field)

            /**
             * The parameter order differs from its siblings: target comes before field. Positional
             * construction must follow this order.
             */
            data class Selection(
                    override val id: String,
                    override val tracker: String,
                    override val target: Int?,
                    override val field: String,
                    override val title: String?,
                    val baselineValue: String,
                    val isAscending: Boolean
            ): Tracker(id, target, title, tracker, field)
        }

        sealed class Collection(id: String, target: Int?, title: String?, open val collection: String, open val archiveFilter: ArchiveFilter): Count(id, target, title) {

            data class Added(override val id: String, override val target: Int?, override val title: String?, override val collection: String, override val archiveFilter: ArchiveFilter): Collection(id, target, title, collection, archiveFilter)
            data class Completed(override val id: String, override val target: Int?, override val title: String?, override val collection: String, override val archiveFilter: ArchiveFilter): Collection(id, target, title, collection, archiveFilter)
            /**
             * Narrows the collection count with a property name and a predicate applied to that
             * property.
             */
            data class WithPropertyValue(
                    override val id: String,
                    override val target: Int?,
                    override val title: String?,
                    override val collection: String,
                    override val archiveFilter: ArchiveFilter,
                    val property: String,
                    val predicate: CollectionPropertyPredicate): Collection(id, target, title, collection, archiveFilter)
        }
    }

    /**
     * Target and startingValue share the type T, so a leaf's type argument fixes both. isAscending
     * records which direction counts as progress.
     */
    sealed class TrackingValue<T : Any?>(
            override val id: String,
            override val target: T,
            override val title: String?,
            open val startingValue: T,
            open val isAscending: Boolean
    ) : KPIInfo() {

        /**
         * The constructor order (id, target, startingValue, isAscending, title, tracker) differs
         * from TrackingValue's order, so the super call reorders the arguments. The field names
         * required by TrackerTrackingField come from the leaves.
         */
        sealed class Tracker<T : Any?>(override val id: String, override val target: T, startingValue: T, isAscending: Boolean, title: String?, open val tracker: String)
            : TrackingValue<T>(id, target, title, startingValue, isAscending), TrackerTrackingField {

            /**
             * Direction is derived and not passed in. It is ascending when there is no target or
             * when target >= startingValue. For example, start 80 and target 70 gives false, start
             * 10 and target 10 gives true, and no target gives true.
             */
            data class Quantity(override val id: String, override val tracker: String, override val field: String, override val target: Double?, override val startingValue: Double, override val title: String?)
                : Tracker<Double?>(id, target, startingValue, target == null || target >= startingValue, title, tracker), TrackerTrackingField.SingleField


            /**
             * Strings have no order here, so the caller must pass isAscending explicitly.
             */
            data class Selection(override val id: String, override val tracker: String, override val field: String, override val isAscending: Boolean, override val target: String?, override val startingValue: String, override val title: String?)
                : Tracker<String?>(id, target, startingValue, isAscending, title, tracker), TrackerTrackingField.SingleField

            data class AverageOfQuantity(override val id: String, override val tracker: String, override val field: String, override val target: Double?, override val startingValue: Double, override val title: String?)
                : Tracker<Double?>(id, target, startingValue, target == null || target >= startingValue, title, tracker), TrackerTrackingField.SingleField

            /**
             * Reads several fields through its elements and so implements QuantityFields instead
             * of SingleField. Unlike its siblings, title is non-null and a unit is required. It
             * uses the same derived direction rule as Quantity.
             */
            data class SumOfQuantities(override val id: String, override val tracker: String, val elements: List<TrackerSummationElement>, val latestValuesOnly: Boolean,
                                       override val target: Double?, override val startingValue: Double, override val title: String, val unit: String)
                : Tracker<Double?>(id, target, startingValue, target == null || target >= startingValue, title, tracker), TrackerTrackingField.QuantityFields {
                /**
                 * Recomputed on each read from elements, in element order, with duplicates kept.
                 */
                override val fields: List<String>
                    get() = elements.map { it.field }
            }
        }

        sealed class Collection<T : Any?>(
                id: String,
                target: T,
                startingValue: T,
                isAscending: Boolean,
                title: String?,
                open val collection: String,
                open val property: String)
            : TrackingValue<T>(id, target, title, startingValue, isAscending) {

            /**
             * Uses the same direction rule as the tracker quantities. For example, start 0 and
             * target 500 is ascending, and start 500 and target 0 is descending.
             */
            data class SumOfProperty(override val id: String, override val collection: String, override val property: String, val propertyValueKind: SummablePropertyKind, override val target: Double?, override val startingValue: Double, override val title: String?, val unit: String)
                : Collection<Double?>(id, target, startingValue, target == null || target >= startingValue, title, collection, property)
        }

        /**
         * Start is always TimeSpan.ZERO and direction is always ascending, so leaves can set only
         * id, target, title and their own filter data.
         */
        sealed class TimeSpent(id: String, target: TimeSpan?, title: String?)
            : TrackingValue<TimeSpan?>(id, target, title, TimeSpan.ZERO, true) {

            data class OnOrganizers(override val id: String, override val target: TimeSpan?, override val title: String?, val filter: OrganizerFilter) : TimeSpent(id, target, title)
            data class ThisOrganizer(override val id: String, override val target: TimeSpan?, override val title: String?): TimeSpent(id, target, title)
            data class OnBlocks(override val id: String, override val target: TimeSpan?, override val title: String?, val blocks: List<String>): TimeSpent(id, target, title)
        }

        /**
         * Holds currentValue itself instead of reading it from another source. Resetting sets it
         * back to a start-like value.
         */
        sealed class Custom<T: Any?>(override val id: String, override val target: T, override val isAscending: Boolean, open val currentValue: T, override val startingValue: T, override val title: String?)
            : TrackingValue<T>(id, target, title, startingValue, isAscending) {

            data class Quantity(override val id: String, override val target: Double?, override val currentValue: Double, override val startingValue: Double, override val title: String, val unit: String)
                :Custom<Double?>(id, target, target == null || target >= startingValue,currentValue, startingValue, title) {
                /**
                 * Each require throws IllegalArgumentException on failure. Start 5 with target 5
                 * is rejected, and so is target -1, while a null target accepts any non-negative
                 * start. Because target can never equal start, the derived direction is strict:
                 * ascending exactly when target > start.
                 */
                init {
                    require(startingValue >= 0)
                    require(target == null || (target >= 0 && target != startingValue))
                    require(currentValue >= 0)
                }
            }

            /**
             * Has no init checks. Consistency with options is checked separately by
             * checkValidInfo.
             */
            data class Selection(override val id: String, override val target: String?, override val currentValue: String, override val startingValue: String, override val title: String, override val isAscending: Boolean, val options: List<ChoiceOption>)
                : Custom<String?>(id, target, isAscending, currentValue, startingValue, title)

            /**
             * Target true, start false and ascending are fixed, so only id, currentValue and title
             * vary.
             */
            data class Checkbox(override val id: String, override val currentValue: Boolean, override val title: String)
                : Custom<Boolean>(id, true, true, currentValue, false, title)

            /**
             * The target is the id list of every option, in option order. Start is an empty list
             * and direction is always ascending.
             */
            data class Checklist(override val id: String, override val currentValue: List<String>, override val title: String, val options: List<ChoiceOption>)
                : Custom<List<String>>(id, options.map { it.id }, true, currentValue, listOf(), title)
        }
    }

    sealed class ElapsingDays(
            override val id: String,
            override val target: Int?,
            override val title: String?
    ) : KPIInfo() {

        /**
         * baselineValue is Any? here and is narrowed by each leaf: Boolean for Checkbox and
         * ChecklistOption, String for Selection and Double for Quantity. Only Selection and
         * Quantity carry a direction flag.
         */
        sealed class Tracker(id: String,
                             open val tracker: String,
                             open val field: String,
                             open val baselineValue: Any?,
                             target: Int?,
                             title: String?) : ElapsingDays(id, target, title) {

            data class Checkbox(override val id: String, override val tracker: String, override val field: String, override val baselineValue: Boolean, override val target: Int?, override val title: String?)
                : Tracker(id, tracker, field, baselineValue, target, title)

            data class ChecklistOption(override val id: String, override val tracker: String, override val field: String, override val baselineValue: Boolean, override val target: Int?, override val title: String?, val option: String)
                : Tracker(id, tracker, field, baselineValue, target, title)

            data class Selection(override val id: String, override val tracker: String, override val field: String, val isAscending: Boolean, override val baselineValue: String, override val target: Int?, override val title: String?)
                : Tracker(id, tracker, field, baselineValue, target, title)

            data class Quantity(override val id: String, override val tracker: String, override val field: String, val isAscending: Boolean, override val baselineValue: Double, override val target: Int?, override val title: String?)
                : Tracker(id, tracker, field, baselineValue, target, title)
        }

        /**
         * Has no source of its own, only id, target and title.
         */
        data class SinceStart(override val id: String, override val target: Int?, override val title: String?) : ElapsingDays(id, target, title)
    }
}

/**
 * Returns false on an empty option list. With a null target, a non-empty list is enough, and
 * current and start are not checked. With a target, the target must be in options by containId and
 * differ from start, and both current and start must be in options. For example, options a and b
 * with target b, start a and current a gives true, while target a gives false.
 */
fun KPIInfo.TrackingValue.Custom.Selection.checkValidInfo(): Boolean {
    return options.isNotEmpty() && (target == null || (
            options.containId(target) &&
            target != startingValue &&
            options.containId(currentValue) &&
            options.containId(startingValue)))
}

/**
 * The when is an expression over a sealed type, so it must name every leaf; adding a leaf without
 * a branch fails to compile. Only five branches change data: DayCheck and Custom.Checklist are
 * emptied, Custom.Checkbox becomes false, and Custom.Quantity and Custom.Selection return to their
 * start. For example, a quantity with start 2 and current 7 comes back with current 2. Every other
 * branch returns an equal new copy.
 */
fun KPIInfo.resetForNextRepeatableRangeOrDuplication(): KPIInfo = when (this) {
    is KPIInfo.Count.DayCheck -> copy(currentValue = emptyList())
    is KPIInfo.Count.Habit.SuccessRecord -> copy()
    is KPIInfo.Count.Habit.Streak -> copy()
    is KPIInfo.Count.Habit.CompletionCount -> copy()
    is KPIInfo.Count.Tracker.Checkbox -> copy()
    is KPIInfo.Count.Tracker.ChecklistOption -> copy()
    is KPIInfo.Count.Tracker.Quantity -> copy()
    is KPIInfo.Count.Tracker.Selection -> copy()
    is KPIInfo.Count.Collection.Added -> copy()
    is KPIInfo.Count.Collection.Completed -> copy()
    is KPIInfo.Count.Collection.WithPropertyValue -> copy()
    is KPIInfo.ElapsingDays.SinceStart -> copy()
    is KPIInfo.ElapsingDays.Tracker.Quantity -> copy()
    is KPIInfo.ElapsingDays.Tracker.Selection -> copy()
    is KPIInfo.TrackingValue.Custom.Checkbox -> copy(currentValue = false)
    is KPIInfo.TrackingValue.Custom.Quantity -> copy(currentValue = startingValue)
    is KPIInfo.TrackingValue.Custom.Selection -> copy(currentValue = startingValue)
    is KPIInfo.TrackingValue.Tracker.Quantity -> copy()
    is KPIInfo.TrackingValue.Tracker.Selection -> copy()
    is KPIInfo.TrackingValue.Custom.Checklist -> copy(currentValue = emptyList())
    is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> copy()
    is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> copy()
    is KPIInfo.TrackingValue.Collection.SumOfProperty -> copy()
    is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> copy()
    is KPIInfo.TrackingValue.TimeSpent.OnBlocks -> copy()
    is KPIInfo.Count.Entry.Count -> copy()
    is KPIInfo.Count.Entry.Streak -> copy()
    is KPIInfo.ElapsingDays.Tracker.Checkbox -> copy()
    is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> copy()
    is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> copy()
}
