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

/**
 * Sealed, so an exhaustive when must handle Added, Completed, WithPropertyValue and DayCheck; a
 * new variant forces every such match to change.
 */
sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {
    abstract override val id: String
    /**
     * Every leaf takes jsonString as a constructor argument beside its typed fields; it is never
     * derived from them here.
     */
    abstract val jsonString: String
    sealed class Count(
        override val id: String,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {
        /**
         * Any count may have a null target, so readers must handle it.
         */
        abstract val target: Int?
        sealed class Collection: Count() {
            abstract val collection: UIItem<Note.Collection>
            abstract val archiveFilter: ArchiveFilter
            data class Added(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection()
            data class Completed(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, override val jsonString: String): Collection()
            data class WithPropertyValue(override val id: String, override val target: Int?, override val collection: UIItem<Note.Collection>, override val archiveFilter: ArchiveFilter, val property: String, val predicate: CollectionPropertyPredicate, override val jsonString: String): Collection()

        }
        /**
         * DayCheck has no collection or archive filter; autoFill may be null.
         */
        data class DayCheck(override val id: String, override val target: Int?, override val jsonString: String, val currentValue: List<DateTimeDate>, val autoFill: KPIAutoFill?, val title: String): Count()

        /**
         * Inside Entry, the name Count means the nested data class, so the supertype must be
         * written as UIKPIInfo.Count.
         */
        sealed class Entry(
            override val id: String,
            override val target: Int?,
            organizer: UIItem<out Organizer>?,
            override val jsonString: String,
        ) : UIKPIInfo.Count(id, target, jsonString) {
            /**
             * The cast is unchecked because generics are erased, so it never fails at runtime; it
             * only lets callers pass a UIItem of any Organizer subtype. The data subclasses
             * override organizer with their own field.
             */
            open val organizer: UIItem<Organizer>? = organizer as UIItem<Organizer>?

            data class Count(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)

            data class Streak(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)
        }

        /**
         * This class shadows entity.Habit, hence the fully qualified item type.
         */
        sealed class Habit(
            override val id: String,
            override val target: Int?,
            open val habit: UIItem<entity.Habit>,
            override val jsonString: String,
        ) : Count(id, target, jsonString) {

            data class CompletionCount(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            data class SuccessRecord(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            data class Streak(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)
        }

        sealed class Tracker (
            override val id: String,
            override val target: Int?,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val jsonString: String
        ) : Count(id, target, jsonString) {

            /**
             * Data class equality and hashing include jsonString, so two KPIs that agree on every
             * other field still compare unequal if their JSON text differs.
             */
            data class Checkbox(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            data class ChecklistOption(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                val targetOption: String,
                val isNegation: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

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
             * Here target comes before field, unlike the sibling classes, so construct with named
             * arguments.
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


    /**
     * Sealed, so a `when` over every KPI kind is checked as exhaustive. A new kind added here makes
     * each such `when` fail to compile until it is handled.
     */

    // KPI info whose progress is counted in elapsed days; the Simple variant carries
    // an id, an optional target and a JSON string.

    /**
     * Passes id and jsonString up to UIKPIInfo, so HasId code reads the same values these
     * properties override.
     */
    sealed class ElapsingDays(open override val id: String, open val target: Int?, override val jsonString: String) : UIKPIInfo(id, jsonString) {
        data class Simple(override val id: String, override val target: Int?, override val jsonString: String) : ElapsingDays(id, target, jsonString)


        /**
         * ElapsingDays leaves all take a non-null startingValue; only target is optional.
         */

        sealed class Tracker(
            override val id: String,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val target: Int?,
            override val jsonString: String,
        ) : ElapsingDays(id, target, jsonString) {

            /**
             * Each leaf overrides id, jsonString and the other shared values and hands the same
             * arguments to its parent. Both copies therefore hold equal values, and the generated
             * equals and copy include jsonString.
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
             * option adds to the tracker fields, so two instances that differ only in option are
             * unequal.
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

            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val isAscending: Boolean,
                val startingValue: Double,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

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
     * Sealed, so a when over the eight data-class leaves (four under ElapsingDays, four under
     * TrackingValue) is exhaustive. Adding a leaf breaks every such when until it is handled.
     */

    /**
     * Unlike the ElapsingDays variants, startingValue here is nullable in every leaf. T fixes its
     * type: Boolean for Checkbox and ChecklistOption, Double for Quantity, String for Selection.
     */
    sealed class TrackingValue<T : Any>(
        override val id: String,
        open val tracker: UIItem<entity.Tracker>,
        open val field: UITrackingFieldInfo<*>?,
        open val startingValue: T?,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {

        data class Checkbox(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            override val field: UITrackingFieldInfo<*>?,
            override val startingValue: Boolean?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<Boolean>(id, tracker, field, startingValue, target, jsonString)

        data class ChecklistOption(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            override val field: UITrackingFieldInfo<*>?,
            val option: String,
            override val startingValue: Boolean?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<Boolean>(id, tracker, field, startingValue, target, jsonString)

        /**
         * This branch always passes null as field to TrackingValue, so Quantity and Selection here
         * never carry a field, unlike Checkbox and ChecklistOption beside them.
         */
        sealed class Tracker<T : Any>(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            open val isAscending: Boolean,
            override val startingValue: T?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<T>(
            id,
            tracker,
            null,
            startingValue,
            target,
            jsonString
        ) {

            /**
             * isAscending is declared on Tracker here, not on TrackingValue, so only Quantity and
             * Selection have it.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val startingValue: Double?,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker<Double>(
                id,
                tracker,
                isAscending,
                startingValue,
                target,
                jsonString
            )

            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val startingValue: String?,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker<String>(
                id,
                tracker,
                isAscending,
                startingValue,
                target,
                jsonString
            )
        }
    }
}

// ---- UIKPIInfo.4.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class UIKPIInfo(override val id: String, open val jsonString: String) : HasId {

// ---- UIKPIInfo.5.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class ElapsingDays(

/**
 * Suspends because habits, collections, trackers, units, blocks and organizers are each resolved
 * through the repositories before the matching UI variant is built. The when is exhaustive over
 * the KPIInfo kinds, so a new kind must get a branch here.
 */
suspend fun KPIInfo.toUI(repositories: Repositories): UIKPIInfo {
    // The whole KPI is serialized once, before any branching, and every UI variant carries that
    // same string. The UI object therefore always holds the full source form of the KPI, whatever
    // subset of fields it shows.
    val serializable = this.toSerializable().stringify()

    return when (this) {
        is KPIInfo.Count.Habit -> {
            // Resolved once, outside the inner when, so all three habit variants share one lookup.
            val habit = Item(HabitModel, this.habit).toUI(repositories)
            when(this) {
                is KPIInfo.Count.Habit.CompletionCount -> {
                    UIKPIInfo.Count.Habit.CompletionCount(
                            id = id,
                            target = target,
                            habit = habit,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Habit.Streak -> {
                    UIKPIInfo.Count.Habit.Streak(
                            id = id,
                            target = target,
                            habit = habit,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Habit.SuccessRecord -> {
                    UIKPIInfo.Count.Habit.SuccessRecord(
                            id = id,
                            target = target,
                            habit = habit,
                            serializable = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Collection -> {
            // The collection is looked up as a note item once for the three collection variants.
            // Each branch then casts it to the collection item type.
            val collection = Item(NoteModel, this.collection).toUI(repositories)
            when (this) {
                is KPIInfo.Count.Collection.Added -> {
                    UIKPIInfo.Count.Collection.Added(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFity = archiveFilter,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Collection.Completed -> {
                    UIKPIInfo.Count.Collection.Completed(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFity = archiveFilter,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Collection.WithPropertyValue -> {
                    UIKPIInfo.Count.Collection.WithPropertyValue(
                            id = id,
                            target = target,
                            collection = collection as UIItem<Note.Collection>,
                            archiveFity = archiveFilter,
                            property = property,
                            predicate = predicate,
                            serializable = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Tracker -> {
            // A missing tracker still yields a NotFound item, so the UI variants always receive a
            // tracker value.
            val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
            when (this) {
                is KPIInfo.Count.Tracker.Checkbox -> {
                    UIKPIInfo.Count.Tracker.Checkbox(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                           target = target, serializable = serializable

                    )
                }
                is KPIInfo.Count.Tracker.ChecklistOption -> {
                    // targetOption and isNegation are passed under the UI names option and
                    // negation.
                    UIKPIInfo.Count.Tracker.ChecklistOption(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            target = target,
                            option = targetOption,
                            negation = isNegation,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Tracker.Quantity -> {
                    // isAscending becomes aboveBaseline: the direction is read relative to
                    // baselineValue.
                    UIKPIInfo.Count.Tracker.Quantity(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            target = target,
                            baselineValue = baselineValue,
                            aboveBaseline = isAscending,
                            serializable = serializable
                    )
                }
                is KPIInfo.Count.Tracker.Selection -> {
                    UIKPIInfo.Count.Tracker.Selection(
                            id = id,
                            field = fieldInfo,
                            target = target,
                            tracker = tracker,
                            baselineValue = baselineValue,
                            aboveBaseline = isAscending,
                            serializable = serializable
                    )
                }
            }
        }
        is KPIInfo.ElapsingDays.SinceStart -> UIKPIInfo.ElapsingDays.Simple(id, target, serializable)
        is KPIInfo.ElapsingDays.Tracker -> {
            // Same lookup as the count tracker branch. The elapsing-day variants differ only in
            // which baseline and option fields they carry.
            val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
            when (this) {
                is KPIInfo.ElapsingDays.Tracker.Quantity -> {
                    UIKPIInfo.ElapsingDays.Tracker.Quantity(
                            id = id,
                            tracker = tracker,
                            field = fieldInfo,
                            aboveBaseLine = isAscending,
                            baselineValue = baselineValue,
                            target = target,
                            serializable = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.Selection -> {
                    UIKPIInfo.ElapsingDays.Tracker.Selection(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            aboveBaseLine = isAscending,
                            baselineValue = baselineValue,
                            target = target,
                            serializable = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.Checkbox -> {
                    UIKPIInfo.ElapsingDays.Tracker.Checkbox(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            baselineValue = baselineValue,
                            target = target,
                            serializable = serializable
                    )
                }
                is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> {
                    UIKPIInfo.ElapsingDays.Tracker.ChecklistOption(
                            id = id,
                            field = fieldInfo,
                            tracker = tracker,
                            baselineValue = baselineValue,
                            target = target,
                            serializable = serializable,
                            option = option
                    )
                }
            }
        }
        is KPIInfo.TrackingValue.Tracker -> {
            // The shape of the tracked field decides the lookup. A single field goes through one
            // field-info lookup, and a group of quantity fields goes through the list lookup.
            when(this) {
                is TrackerTrackingField.SingleField -> {
                    val (tracker, fieldInfo) = repositories.getTrackerAndUIFieldInfo(this.tracker, field)
                    when(this) {
                        is KPIInfo.TrackingValue.Tracker.Quantity -> {
                            // For tracking values, the KPI's target and startingValue become the
                            // UI's defaultValue and defaultStartingValue.
                            UIKPIInfo.TrackingValue.Tracker.Quantity(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    ascending = this.isAscending,
                                    defaultValue = this.target,
                                    defaultStartingValue = this.startingValue,
                                    serializable = serializable
                            )
                        }
                        is KPIInfo.TrackingValue.Tracker.Selection -> {
                            UIKPIInfo.TrackingValue.Tracker.Selection(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    ascending = this.isAscending,
                                    defaultValue = this.target,
                                    defaultStartingValue = this.startingValue,
                                    serializable = serializable
                            )
                        }
                        is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> {
                            UIKPIInfo.TrackingValue.Tracker.AverageOfQuantity(
                                    id = this.id,
                                    tracker = tracker,
                                    field = fieldInfo,
                                    ascending = this.isAscending,
                                    defaultValue = this.target,
                                    defaultStartingValue = this.startingValue,
                                    title = this.title,
                                    serializable = serializable
                            )
                        }
                    }
                }
                is TrackerTrackingField.QuantityFields -> {
                    // Only fields that resolve to valid quantity fields come back, so fieldsInfo
                    // can be shorter than this.fields.
                    val (tracker, fieldsInfo) = repositories.getTrackerAndUIQuantityFieldInfos(this.tracker, this.fields)
                    when(this) {
                        is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> {
                            // Elements whose toUI returns null against fieldsInfo are dropped. The
                            // UI list can therefore have fewer entries than this.elements, and can
                            // even be empty.
                            UIKPIInfo.TrackingValue.Tracker.SumOfQuantities(
                                    id = this.id,
                                    tracker = tracker,
                                    fields = this.elements.mapNotNull { element -> element.toUI(fieldsInfo) },
                                    latestValuesOnly = this.latestValuesOnly,
                                    units = this.unit,
                                    title = this.title,
                                    ascending = this.isAscending,
                                    defaultValue = this.target,
                                    defaultStartingValue = this.startingValue,
                                    serializable = serializable
                            )
                        }
                    }
                }
            }
        }
        is KPIInfo.TrackingValue.Custom -> {
            when(this) {
                is KPIInfo.TrackingValue.Custom.Quantity -> {
                    // The unit is resolved before construction because the lookup suspends.
                    // Whatever the lookup returns is passed through as units.
                    val uiMeasureUnit = repositories.getUnitOrNull(this.unit)
                    UIKPIInfo.TrackingValue.Custom.Quantity(
                            id = id,
                            title = title,
                            units = uiMeasureUnit,
                            ascending = isAscending,
                            defaultValue = target,
                            currentValue = currentValue,
                            startingValue = startingValue,
                            serializable = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Selection -> {
                    UIKPIInfo.TrackingValue.Custom.Selection(
                            id = id,
                            title = title,
                            options = options,
                            ascending = isAscending,
                            defaultValue = target,
                            currentValue = currentValue,
                            startingValue = startingValue,
                            serializable = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Checkbox -> {
                    UIKPIInfo.TrackingValue.Custom.Checkbox(
                            id = id,
                            title = title,
                            currentValue = currentValue,
                            serializable = serializable
                    )
                }
                is KPIInfo.TrackingValue.Custom.Checklist -> {
                    UIKPIInfo.TrackingValue.Custom.Checklist(
                            id = id,
                            title = title,
                            options = options,
                            currentValue = currentValue,
                            serializable = serializable
                    )
                }
            }
        }

        is KPIInfo.Count.DayCheck -> {
            // Arguments are positional, so their order must stay id, target, serializable,
            // currentValue, autoFill, title to match the constructor. Swapping two arguments of
            // the same type would still compile.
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
                    // Blocks are resolved one at a time, in list order, with one suspending lookup
                    // per block. An empty list gives an empty uiBlocks.
                    val uiBlocks = blocks.map {
                        val item = it.toItem(DayBlockInfoModel)
                        item.toUI(repositories)
                    }
                    UIKPIInfo.TrackingValue.TimeSpent.OnBlocks(
                            id = id,
                            target = target,
                            blocks = uiBlocks,
                            serializable = serializable
                    )
                }
                is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> {
                    val uiOrganizer = filter.toUI(repositories)
                    UIKPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                            id = id,
                            target = target,
                            filter = uiOrganizer,
                            serializable = serializable
                    )
                }
                is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> {
                    UIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer(
                            id = id,
                            target = target,
                            serializable = serializable
                    )
                }
            }
        }
        is KPIInfo.Count.Entry -> {
            when (this) {
                is KPIInfo.Count.Entry.Count -> {
                    // The organizer is optional. When it is null, no lookup happens and the UI
                    // receives null.
                    val uiOrganizer = organizer?.let { itOrganizer ->
                        itOrganizer.toUI(repositories)
                    }
                    UIKPIInfo.Count.Entry.Count(
                            id = id,
                            target = target,
                            organizer = uiOrganizer,
                            serializable = serializable
                    )
                }

                is KPIInfo.Count.Entry.Streak -> {
                    val uiOrganizer = organizer?.let { itOrganizer ->
                        itOrganizer.toUI(repositories)
                    }
                    UIKPIInfo.Count.Entry.Streak(
                            id = id,
                            target = target,
                            organizer = uiOrganizer,
                            serializable = serializable
                    )
                }
            }
        }
        is KPIInfo.TrackingValue.Collection.SumOfProperty -> {
            // The collection and unit are resolved inline here, because this is the only
            // collection tracking-value variant.
            UIKPIInfo.TrackingValue.Collection.SumOfProperty(
                    id = id,
                    collection = Item(NoteModel, collection).toUI(repositories) as UIItem<Note.Collection>,
                    property = property,
                    propertyValueKind = propertyValueKind,
                    ascending = isAscending,
                    defaultValue = target,
                    defaultStartingValue = startingValue,
                    title = title,
                    unit = repositories.getUnitOrNull(unit),
                    serializable = serializable
            )
        }
    }
}

/**
 * Shared by every single-field tracker branch. Pairs the tracker's UI item with the UI info of one
 * of its fields.
 */
private suspend fun Repositories.getTrackerAndUIFieldInfo(tracker: String, field: String): Pair<UIItem<Tracker>, UITrackingFieldInfo<*>> {
    val track = getTracker(tracker)
    // The field info is requested from the tracker before the NotFound fallback is applied, so it
    // is computed even when getTracker found nothing. Because this call compiles without a safe
    // call on a value used with ?. below, getUIFieldInfo must accept a null receiver.
    val uiFieldInfo = track.getUIFieldInfo(field, this)

    // When the tracker is missing, the raw id is wrapped as a NotFound item instead of failing, so
    // the pair is always complete.
    val uiTracker = track?.toUIItem() ?: UIItem.NotFound(tracker.toItem(TrackerModel))

    return uiTracker to uiFieldInfo
}

/**
 * Same fallback for a missing tracker. The field list keeps only entries that resolve to
 * UITrackingFieldInfo.Valid.Quantity, in the order of fields. Invalid or non-quantity fields, and
 * all fields of a missing tracker, are filtered out rather than reported.
 */
private suspend fun Repositories.getTrackerAndUIQuantityFieldInfos(tracker: String, fields: List<String>): Pair<UIItem<Tracker>, List<UITrackingFieldInfo.Valid.Quantity>> {
    val track = getTracker(tracker)
    val uiTracker = track?.toUIItem() ?: UIItem.NotFound(tracker.toItem(TrackerModel))

    val uiFieldInfos = fields.mapNotNull {
        when (val uiFieldInfo = track.getUIFieldInfo(it, this)) {
            is UITrackingFieldInfo.Valid.Quantity -> uiFieldInfo
            else -> null
        }
    }

    return uiTracker to uiFieldInfos
}
