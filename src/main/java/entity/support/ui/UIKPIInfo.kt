/*
 * Models key performance indicators for display and converts domain KPIInfo values into those
 * models. The sealed UIKPIInfo tree has three branches: Count, ElapsingDays and TrackingValue.
 * Every leaf carries an id plus jsonString, which is the stringified serializable form of the
 * domain KPI it was built from. KPIInfo.toUI serializes the KPI first, then narrows its kind with
 * nested when expressions and resolves referenced habits, collections, trackers, tracker fields,
 * units, day blocks and organizers through Repositories into UIItem values. Two private
 * Repositories helpers resolve a tracker id together with its fields and fall back to
 * UIItem.NotFound when no tracker comes back.
 */
package entity.support.ui

import entity.HasId
import entity.Note
import entity.support.UIItem
import entity.support.objective.CollectionPropertyPredicate
import entity.support.objective.KPIAutoFill
import org.welvitra.diary.core.component.DateTimeDate
import ui.ArchiveFilter
import entity.Organizer
import entity.support.UITrackingFieldInfo
import entity.Tracker
import entity.support.Item
import entity.support.objective.KPIInfo
import entity.support.objective.TrackerTrackingField
import entity.support.toItem
import entity.support.toUI
import entity.support.toUIItem
import entity.ui.toUI
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.data.getUnitOrNull
import serializable.toSerializable
import entity.support.objective.SummablePropertyKind
import value.MeasureUnit
import entity.support.tracker.ChoiceOption
import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import entity.ui.UIOrganizerFilter
import entity.support.UITrackerSummationElement

/**
 * Sealed, so an exhaustive when must handle Added, Completed, WithPropertyValue and DayCheck; a
 * new variant forces every such match to change.
 *
 * Sealed, so a `when` over every KPI kind is checked as exhaustive. A new kind added here makes
 * each such `when` fail to compile until it is handled.
 *
 * Sealed, so a when over UIKPIInfo must handle every nested case, and adding a subclass makes
 * existing exhaustive whens fail to compile.
 */
sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {
    /**
     * Branch for KPIs whose target is an integer count. Every leaf keeps target as Int?, so a
     * count KPI can be built without any target value.
     */
    sealed class Count(
        override val id: String,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {
        /**
         * Count KPIs over a note collection. Each leaf overrides collection and archiveFilter as
         * constructor properties, so the abstract members below are always backed by data class
         * fields and take part in equals, hashCode and copy.
         */
        sealed class Collection(override val id: String, override val target: Int?, override val jsonString: String): Count(id, target, jsonString) {
            abstract val collection: UIItem<Note.Collection>
            abstract val archiveFilter: ArchiveFilter
            /**
             * Built by toUI from the domain Added KPI. The collection is resolved through
             * NoteModel and the archive filter is copied as is.
             */
            data class Added(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection(id, target, jsonString)
            /**
             * Same shape as Added. Only the class identity separates the two, so code that handles
             * them differently must match on the type, not on the fields.
             */
            data class Completed(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection(id, target, jsonString)
            /**
             * Adds the property name and the predicate, both taken unchanged from the domain
             * WithPropertyValue KPI. Nothing here evaluates the predicate.
             */
            data class WithPropertyValue(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, val property: String, val predicate: CollectionPropertyPredicate, override val jsonString: String): Collection(id, target, jsonString)

        }
        /**
         * Unlike most leaves, jsonString is the third constructor parameter. toUI builds this
         * class with positional arguments, so swapping the three leading parameters would still
         * compile, because id and jsonString are both String, but it would silently misassign
         * values. currentValue and autoFill are copied from the domain KPI without any repository
         * lookup.
         */
        data class DayCheck(override val id: String, override val target: Int?, override val jsonString: String, val currentValue: List<DateTimeDate>, val autoFill: KPIAutoFill?, val title: String): Count(id, target, jsonString)

        /**
         * Count KPIs over entries, optionally scoped to one organizer. toUI resolves a non-null
         * organizer through repositories and leaves null as null.
         */
        sealed class Entry(
            override val id: String,
            override val target: Int?,
            organizer: UIItem<out Organizer>?,
            override val jsonString: String,
        ) : UIKPIInfo.Count(id, target, jsonString) {
            /**
             * Callers may pass a UIItem of any Organizer subtype. The data subclasses override
             * organizer with their own field.
             */
            open val organizer: UIItem<Organizer>? = organizer

            /**
             * Inside Entry, the bare name Count refers to this nested class, which is why Entry
             * spells its supertype as UIKPIInfo.Count. toUI fills organizer with the resolved
             * UIItem, or null when the domain KPI has none.
             */
            data class Count(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)

            /**
             * Built the same way as Entry.Count. Only the class identity tells a streak from a
             * count.
             */
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)
        }

        /**
         * Count KPIs tied to one habit. toUI resolves the habit once through HabitModel before
         * choosing the leaf, so all three leaves get their UIItem<entity.Habit> from the same
         * lookup.
         */
        sealed class Habit(
            override val id: String,
            override val target: Int?,
            open val habit: UIItem<entity.Habit>,
            override val jsonString: String,
        ) : Count(id, target, jsonString) {

            /**
             * Built from the domain CompletionCount KPI with the same id and target and the
             * resolved habit.
             */
            data class CompletionCount(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            /**
             * Built from the domain SuccessRecord KPI. Its field set is identical to the sibling
             * leaves.
             */
            data class SuccessRecord(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            /**
             * Built from the domain Habit.Streak KPI. Distinct from Entry.Streak, which is scoped
             * by organizer instead of habit.
             */
            data class Streak(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)
        }

        /**
         * Count KPIs over one tracker field. field is nullable because the lookup helper may
         * return no field info. tracker is always non-null and becomes UIItem.NotFound when the
         * repository returns no tracker.
         */
        sealed class Tracker (
            override val id: String,
            override val target: Int?,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val jsonString: String
        ) : Count(id, target, jsonString) {

            /**
             * Holds only the shared tracker fields; the domain Checkbox KPI adds nothing further
             * to copy.
             */
            data class Checkbox(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            /**
             * targetOption and isNegation are copied from the domain ChecklistOption KPI
             * unchanged.
             */
            data class ChecklistOption(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                val targetOption: String,
                val isNegation: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            /**
             * baselineValue and isAscending come straight from the domain KPI. No range checks are
             * applied here, unlike TrackingValue.Custom.Quantity.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                val baselineValue: Double,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            /**
             * Parameter order differs from the sibling leaves because target comes before field.
             * This is harmless only because toUI passes every argument by name.
             */
            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val target: Int?,
                override val field: UITrackingFieldInfo<*>?,
                val baselineValue: String,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)
        }
    }

    // KPI info whose progress is counted in elapsed days; the Simple variant carries
    // an id, an optional target and a JSON string.
    /**
     * Passes id and jsonString up to UIKPIInfo, so HasId code reads the same values these
     * properties override.
     *
     * ElapsingDays leaves all take a non-null startingValue; only target is optional.
     */
    sealed class ElapsingDays(open override val id: String, open val target: Int?, override val jsonString: String) : UIKPIInfo(id, jsonString) {
        /**
         * Built from the domain SinceStart KPI. It references no tracker, so toUI builds it
         * directly without touching repositories.
         */
        data class Simple(override val id: String, override val target: Int?, override val jsonString: String) : ElapsingDays(id, target, jsonString)

        /**
         * Elapsing-days KPIs bound to a tracker field. toUI fetches the tracker and field once per
         * KPI. For every leaf it maps the domain baselineValue onto startingValue.
         */
        sealed class Tracker(
            override val id: String,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val target: Int?,
            override val jsonString: String,
        ) : ElapsingDays(id, target, jsonString) {

            /**
             * startingValue is a Boolean here, taken from the domain Checkbox KPI's baselineValue.
             */
            data class Checkbox(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            /**
             * option names the checklist option being followed. startingValue is its Boolean
             * baseline from the domain KPI.
             */
            data class ChecklistOption(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val option: String,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            /**
             * isAscending and the Double startingValue are copied from the domain Quantity KPI.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val isAscending: Boolean,
                val startingValue: Double,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            /**
             * startingValue is a String for selection fields. Arguments are named in toUI, so the
             * parameter order here does not need to match the siblings.
             */
            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val isAscending: Boolean,
                val startingValue: String,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)
        }
    }

    /**
     * Branch for KPIs that carry a startingValue, an optional target and an isAscending flag. T is
     * the value type. target is declared as T? here so subclasses can bind T to either a nullable
     * or a non-null type.
     */
    sealed class TrackingValue<T>(
        override val id: String,
        open val target: T?,
        open val startingValue: T,
        open val isAscending: Boolean,
        override val jsonString: String
    ): UIKPIInfo(id, jsonString) {

        /**
         * target is declared as T, not T?, so nullability comes from the type argument.
         * SumOfProperty passes Double? so that its target may be missing.
         */
        sealed class Collection<T>(
            override val id: String,
            override val target: T,
            override val startingValue: T,
            override val isAscending: Boolean,
            open val collection: UIItem<Note.Collection>,
            open val property: String,
            override val jsonString: String,
        ) : TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            /**
             * Carries a collection, a property name, a SummablePropertyKind and display data. toUI
             * resolves unit through getUnitOrNull, so unit may be null.
             */
            data class SumOfProperty(
                override val id: String,
                override val collection: UIItem<Note.Collection>,
                override val property: String,
                val propertyValueKind: SummablePropertyKind,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val title: String?,
                val unit: MeasureUnit?,
                override val jsonString: String,
            ) : Collection<Double?>(id, target, startingValue, isAscending, collection, property, jsonString)
        }

        /**
         * Custom KPIs store their own currentValue instead of reading it from trackers or notes.
         * This constructor takes target, isAscending and currentValue before startingValue, an
         * order that differs from TrackingValue, so leaves must pass their arguments in this
         * order.
         */
        sealed class Custom<T>(
            override val id: String,
            override val target: T,
            override val isAscending: Boolean,
            open val currentValue: T,
            override val startingValue: T,
            open val title: String,
            override val jsonString: String
        ) : TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            // Target is checked, starting from unchecked
            data class Checkbox(
                override val id: String,
                override val currentValue: Boolean,
                override val title: String,
                override val jsonString: String
            ) : Custom<Boolean>(id, true, true, currentValue, false, title, jsonString)

            // Target is every option id, starting from none
            data class Checklist(
                override val id: String,
                override val currentValue: List<String>,
                override val title: String,
                val options: List<ChoiceOption>,
                override val jsonString: String
            ) : Custom<List<String>>(
                id,
                options.map { it.id },
                true,
                currentValue,
                emptyList(),
                title,
                jsonString
            )

            /**
             * Standalone numeric KPI. The init block below rejects negative values and a target
             * equal to the start, so toUI throws for stored domain data that breaks these rules.
             */
            data class Quantity(
                override val id: String,
                override val target: Double?,
                override val currentValue: Double,
                override val startingValue: Double,
                override val title: String,
                override val isAscending: Boolean,
                val unit: MeasureUnit?,
                override val jsonString: String
            ) : Custom<Double?>(id, target, isAscending, currentValue, startingValue, title, jsonString) {
                // The init block runs on every construction, including instances made by the data
                // class copy, so no instance can skip these checks.
                init {
                    // require throws IllegalArgumentException. A NaN startingValue also fails,
                    // because every comparison with NaN is false.
                    require(startingValue >= 0.0)
                    // Applied only when a target exists. Example: a startingValue of 10.0 with a
                    // target of 10.0 throws because the two must differ, while a target of 4.0
                    // passes whatever isAscending is.
                    target?.let { require(it >= 0.0 && it != startingValue) }
                    // Only the sign of currentValue is checked, so it may lie beyond the target in
                    // either direction.
                    require(currentValue >= 0.0)
                }
            }

            /**
             * String-valued KPI with the options list kept alongside. target may be null, while
             * currentValue and startingValue are always present.
             */
            data class Selection(
                override val id: String,
                override val target: String?,
                override val currentValue: String,
                override val startingValue: String,
                override val title: String,
                override val isAscending: Boolean,
                val options: List<ChoiceOption>,
                override val jsonString: String
            ) : Custom<String?>(id, target, isAscending, currentValue, startingValue, title, jsonString)
        }

        /**
         * Time-spent KPIs. The private constructor limits subclasses to the nested leaves. It
         * fixes startingValue at TimeSpan.ZERO and isAscending at true, so leaves pass only id,
         * target and jsonString.
         */
        sealed class TimeSpent private constructor(
            override val id: String,
            override val target: TimeSpan?,
            override val jsonString: String,
        ) : TrackingValue<TimeSpan?>(
            id,
            target,
            TimeSpan.ZERO,
            true,
            jsonString
        ) {
            /**
             * toUI resolves each block through DayBlockInfoModel and keeps the list's order and
             * length.
             */
            data class OnBlocks(
                override val id: String,
                override val target: TimeSpan?,
                val blocks: List<UIItem<DayBlockInfo>>,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)

            /**
             * filter is the UI form of the domain organizer filter, produced by that filter's own
             * toUI.
             */
            data class OnOrganizers(
                override val id: String,
                override val target: TimeSpan?,
                val filter: UIOrganizerFilter,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)

            /**
             * Carries no scope data of its own, so toUI resolves nothing for it.
             */
            data class ThisOrganizer(
                override val id: String,
                override val target: TimeSpan?,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)
        }

        /**
         * Tracker-backed value KPIs, with the private constructor keeping all subclasses nested.
         * Type arguments differ by leaf: Quantity and SumOfQuantities use Double,
         * AverageOfQuantity uses Double?, and Selection uses String.
         */
        sealed class Tracker<T> private constructor(
            override val id: String,
            override val target: T?,
            override val startingValue: T,
            override val isAscending: Boolean,
            open val tracker: UIItem<entity.Tracker>,
            override val jsonString: String
        ): TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            /**
             * Built from a single-field domain KPI. field is whatever getTrackerAndUIFieldInfo
             * returned, which may be null.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                override val jsonString: String
            ): Tracker<Double>(id, target, startingValue, isAscending, tracker, jsonString)

            /**
             * String counterpart of Quantity, built through the same single-field lookup.
             */
            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: String?,
                override val startingValue: String,
                override val jsonString: String
            ): Tracker<String>(id, target, startingValue, isAscending, tracker, jsonString)

            /**
             * Built from the domain SumOfQuantities KPI against several quantity fields of one
             * tracker. unit is a plain String here rather than a MeasureUnit, and latestValuesOnly
             * is copied unchanged.
             */
            data class SumOfQuantities(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val elements: List<UITrackerSummationElement>,
                val latestValuesOnly: Boolean,
                val title: String,
                val unit: String,
                override val jsonString: String
            ): Tracker<Double>(id, target, startingValue, isAscending, tracker, jsonString)

            /**
             * Passes the nullable type argument Double?, so the inherited startingValue is typed
             * Double? while this override narrows it to Double. title may be null.
             */
            data class AverageOfQuantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val title: String?,
                override val jsonString: String
            ) : Tracker<Double?>(
                id,
                target,
                startingValue,
                isAscending,
                tracker,
                jsonString
            )
        }
    }
}

/**
 * Suspends because resolving references reads from repositories. Each matched kind yields one
 * UIKPIInfo of the mirrored shape. Tracker KPIs of an unhandled field shape throw
 * IllegalStateException, and Custom.Quantity construction can throw IllegalArgumentException.
 */
suspend fun KPIInfo.toUI(repositories: Repositories): UIKPIInfo {
    // Serialized once before branching, so every result carries the same JSON form of its source
    // KPI whichever kind matched.
    val serializable = this.toSerializable().stringify()

    // The when is the return expression, so Kotlin requires it to be exhaustive over KPIInfo.
    // Smart casts inside the nested whens expose each kind's own fields.
    return when (this) {
        is KPIInfo.Count.Habit -> {
            // Resolved before the inner when, so the three habit kinds share one lookup.
            val habit = Item(HabitModel, this.habit).toUI(repositories)
            when(this) {
                is KPIInfo.Count.Habit.CompletionCount -> {
                    UIKPIInfo.Count.Habit.CompletionCount(
                            id = id,
                            target = target,
                            habit = habit,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Habit.Streak -> {
                    UIKPIInfo.Count.Habit.Streak(
                            id = id,
                            target = target,
                            habit = habit,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Habit.SuccessRecord -> {
                    UIKPIInfo.Count.Habit.SuccessRecord(
                            id = id,
                            target = target,
                            habit = habit,
                            jsonString = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Collection -> {
            // Resolved once through NoteModel. Each leaf below then casts the result to
            // UIItem<Note.Collection>.
            val collection = Item(NoteModel, this.collection).toUI(repositories)
            when (this) {
                is KPIInfo.Count.Collection.Added -> {
                    UIKPIInfo.Count.Collection.Added(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFilter = archiveFilter,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Collection.Completed -> {
                    UIKPIInfo.Count.Collection.Completed(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFilter = archiveFilter,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Collection.WithPropertyValue -> {
                    UIKPIInfo.Count.Collection.WithPropertyValue(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFilter = archiveFilter,
                            property = property,
                            predicate = predicate,
                            jsonString = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Tracker -> {
            // A single helper call returns both the tracker UIItem and the field info,
            // destructured from the Pair.
            val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
            when (this) {
                is KPIInfo.Count.Tracker.Checkbox -> {
                    UIKPIInfo.Count.Tracker.Checkbox(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                           target = target, jsonString = serializable

                    )
                }
                is KPIInfo.Count.Tracker.ChecklistOption -> {
                    UIKPIInfo.Count.Tracker.ChecklistOption(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            target = target,
                            targetOption = targetOption,
                            isNegation = isNegation,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Tracker.Quantity -> {
                    UIKPIInfo.Count.Tracker.Quantity(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            target = target,
                            baselineValue = baselineValue,
                            isAscending = isAscending,
                            jsonString = serializable
                    )
                }
                is KPIInfo.Count.Tracker.Selection -> {
                    UIKPIInfo.Count.Tracker.Selection(
                            id = id,
                            field = fieldInfo,
                            target = target,
                            tracker = tracker,
                            baselineValue = baselineValue,
                            isAscending = isAscending,
                            jsonString = serializable
                    )
                }
            }
        }
        is KPIInfo.ElapsingDays.SinceStart -> UIKPIInfo.ElapsingDays.Simple(id, target, serializable)
        is KPIInfo.ElapsingDays.Tracker -> {
            // Same lookup as the Count tracker branch. Each elapsing-days leaf below receives the
            // pair's two halves.
            val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
            when (this) {
                is KPIInfo.ElapsingDays.Tracker.Quantity -> {
                    UIKPIInfo.ElapsingDays.Tracker.Quantity(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            isAscending = isAscending,
                            startingValue = baselineValue,
                            target = target,
                            jsonString = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.Selection -> {
                    UIKPIInfo.ElapsingDays.Tracker.Selection(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            isAscending = isAscending,
                            startingValue = baselineValue,
                            target = target,
                            jsonString = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.Checkbox -> {
                    UIKPIInfo.ElapsingDays.Tracker.Checkbox(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            startingValue = baselineValue,
                            target = target,
                            jsonString = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> {
                    UIKPIInfo.ElapsingDays.Tracker.ChecklistOption(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            startingValue = baselineValue,
                            target = target,
                            jsonString = serializable,
                            option = option
                    )
                }
            }
        }
        is KPIInfo.TrackingValue.Tracker<*> -> {
            // Dispatches on the TrackerTrackingField shape rather than on the KPI kind, so the
            // lookup matches the data: one field id or a list of quantity field ids.
            when(this) {
                is TrackerTrackingField.SingleField -> {
                    val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
                    // Only Quantity, Selection and AverageOfQuantity are handled for a single
                    // field. Any other kind reaching this point throws IllegalStateException with
                    // the KPI in its message.
                    when(this) {
                        is KPIInfo.TrackingValue.Tracker.Quantity -> {
                            UIKPIInfo.TrackingValue.Tracker.Quantity(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    isAscending = this.isAscending,
                                    target = this.target,
                                    startingValue = this.startingValue,
                                    jsonString = serializable
                            )
                        }
                        is KPIInfo.TrackingValue.Tracker.Selection -> {
                            UIKPIInfo.TrackingValue.Tracker.Selection(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    isAscending = this.isAscending,
                                    target = this.target,
                                    startingValue = this.startingValue,
                                    jsonString = serializable
                            )
                        }
                        is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> {
                            UIKPIInfo.TrackingValue.Tracker.AverageOfQuantity(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    isAscending = this.isAscending,
                                    target = this.target,
                                    startingValue = this.startingValue,
                                    title = this.title,
                                    jsonString = serializable
                            )
                        }
                        else -> throw IllegalStateException("A single-field tracker KPI of unknown kind: $this")
                    }
                }
                is TrackerTrackingField.QuantityFields -> {
                    // Returns field infos already filtered down to valid quantity fields.
                    val (tracker, fieldsInfo) = repositories.getTrackerAndUIQuantityFieldInfos(this.tracker, this.fields)
                    when(this) {
                        is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> {
                            // Elements are converted against those quantity infos, and mapNotNull
                            // drops any element whose toUI returns null, so the UI list can be
                            // shorter than the domain one.
                            UIKPIInfo.TrackingValue.Tracker.SumOfQuantities(
                                    id = this.id,
                                    tracker = tracker,
                                    elements = this.elements.mapNotNull { element -> element.toUI(fieldsInfo) },
                                    latestValuesOnly = this.latestValuesOnly,
                                    unit = this.unit,
                                    title = this.title,
                                    isAscending = this.isAscending,
                                    target = this.target,
                                    startingValue = this.startingValue,
                                    jsonString = serializable
                            )
                        }
                        else -> throw IllegalStateException("A quantity-fields tracker KPI of unknown kind: $this")
                    }
                }
                else -> throw IllegalStateException("A tracker KPI with no tracked field shape: $this")
            }
        }
        is KPIInfo.TrackingValue.Custom<*> -> {
            // Custom kinds need no repository lookups, except the unit of Quantity.
            when(this) {
                is KPIInfo.TrackingValue.Custom.Quantity -> {
                    // A unit that getUnitOrNull does not return stays null in the UI model.
                    val uiMeasureUnit = repositories.getUnitOrNull(this.unit)
                    // This constructor runs the non-negative and target-differs checks, so invalid
                    // stored values make toUI throw at this point.
                    UIKPIInfo.TrackingValue.Custom.Quantity(
                            id = id,
                            title = title,
                            unit = uiMeasureUnit,
                            isAscending = isAscending,
                            target = target,
                            currentValue = currentValue,
                            startingValue = startingValue,
                            jsonString = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Selection -> {
                    UIKPIInfo.TrackingValue.Custom.Selection(
                            id = id,
                            title = title,
                            options = options,
                            isAscending = isAscending,
                            target = target,
                            currentValue = currentValue,
                            startingValue = startingValue,
                            jsonString = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Checkbox -> {
                    // Only id, title and currentValue are passed. Target, starting value and
                    // direction are fixed by the Checkbox class itself.
                    UIKPIInfo.TrackingValue.Custom.Checkbox(
                            id = id,
                            title = title,
                            currentValue = currentValue,
                            jsonString = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Checklist -> {
                    // The target becomes the ids of options. Example: two options give a target of
                    // their two ids, and an empty options list gives an empty target.
                    UIKPIInfo.TrackingValue.Custom.Checklist(
                            id = id,
                            title = title,
                            options = options,
                            currentValue = currentValue,
                            jsonString = serializable
                    )
                }
            }
        }

        is KPIInfo.Count.DayCheck -> {
            // currentValue and autoFill are copied without any repository lookup.
            UIKPIInfo.Count.DayCheck(
                    id,
                    target,
                    serializable,
                    currentValue,
                    autoFill,
                    title
            )
        }
        is KPIInfo.TrackingValue.TimeSpent -> {
            when(this) {
                is KPIInfo.TrackingValue.TimeSpent.OnBlocks -> {
                    // The map lambda is inline, so each block's suspend lookup finishes before the
                    // next one starts, and results keep the input order.
                    val uiBlocks = blocks.map {
                        // Wraps each stored block reference as an Item of DayBlockInfoModel so the
                        // generic item toUI can resolve it.
                        val item = it.toItem(DayBlockInfoModel)
                        item.toUI(repositories)
                    }
                    UIKPIInfo.TrackingValue.TimeSpent.OnBlocks(
                            id = id,
                            target = target,
                            blocks = uiBlocks,
                            jsonString = serializable
                    )
                }
                is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> {
                    // Delegates to the filter's own toUI, passing the same repositories.
                    val uiOrganizer = filter.toUI(repositories)
                    UIKPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                            id = id,
                            target = target,
                            filter = uiOrganizer,
                            jsonString = serializable
                    )
                }
                is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> {
                    UIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer(
                            id = id,
                            target = target,
                            jsonString = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Entry -> {
            when (this) {
                is KPIInfo.Count.Entry.Count -> {
                    // A null organizer skips the lookup entirely, giving an Entry KPI with no
                    // organizer.
                    val uiOrganizer = organizer?.let { itOrganizer ->
                        itOrganizer.toUI(repositories)
                    }
                    UIKPIInfo.Count.Entry.Count(
                            id = id,
                            target = target,
                            organizer = uiOrganizer,
                            jsonString = serializable
                    )
                }

                is KPIInfo.Count.Entry.Streak -> {
                    // Same organizer handling as the Entry.Count branch above.
                    val uiOrganizer = organizer?.let { itOrganizer ->
                        itOrganizer.toUI(repositories)
                    }
                    UIKPIInfo.Count.Entry.Streak(
                            id = id,
                            target = target,
                            organizer = uiOrganizer,
                            jsonString = serializable
                    )
                }
            }
        }
        is KPIInfo.TrackingValue.Collection.SumOfProperty -> {
            // Collection and unit are resolved inline. Kotlin evaluates arguments in order, so the
            // collection lookup runs before the unit lookup.
            UIKPIInfo.TrackingValue.Collection.SumOfProperty(
                    id = id,
                    collection = Item(NoteModel, collection).toUI(repositories) as UIItem<Note.Collection>,
                    property = property,
                    propertyValueKind = propertyValueKind,
                    isAscending = isAscending,
                    target = target,
                    startingValue = startingValue,
                    title = title,
                    unit = repositories.getUnitOrNull(unit),
                    jsonString = serializable
            )
        }
    }
}

/**
 * Returns the tracker as a UIItem together with the field info for one field id. Field info is
 * requested on the fetched tracker value before the null fallback for the tracker is applied.
 */
private suspend fun Repositories.getTrackerAndUIFieldInfo(tracker: String, field: String): Pair<UIItem<Tracker>, UITrackingFieldInfo<*>?> {
    val track = getTracker(tracker)
    val uiFieldInfo = track.getUIFieldInfo(field, this)

    // When getTracker yields null, the tracker id is wrapped as an Item of TrackerModel inside
    // UIItem.NotFound, so callers always receive a non-null tracker UIItem.
    val uiTracker = track?.toUIItem() ?: UIItem.NotFound(tracker.toItem(TrackerModel))

    // Callers destructure this Pair as tracker and field info.
    return uiTracker to uiFieldInfo
}

/**
 * Multi-field variant. It resolves the tracker once and keeps only the field infos that are
 * UITrackingFieldInfo.Valid.Quantity.
 */
private suspend fun Repositories.getTrackerAndUIQuantityFieldInfos(tracker: String, fields: List<String>): Pair<UIItem<Tracker>, List<UITrackingFieldInfo.Valid.Quantity>> {
    val track = getTracker(tracker)
    val uiTracker = track?.toUIItem() ?: UIItem.NotFound(tracker.toItem(TrackerModel))

    // mapNotNull keeps input order but drops unsuitable ids. Example: for fields a, b and c where
    // b resolves to a non-quantity info, the result holds the infos for a and c only.
    val uiFieldInfos = fields.mapNotNull {
        // The when is the lambda's value, so returning null for the else branch is what removes an
        // entry.
        when (val uiFieldInfo = track.getUIFieldInfo(it, this)) {
            is UITrackingFieldInfo.Valid.Quantity -> uiFieldInfo
            else -> null
        }
    }

    // The list may be empty when no field resolves to a valid quantity. The tracker is still
    // returned in that case.
    return uiTracker to uiFieldInfos
}
