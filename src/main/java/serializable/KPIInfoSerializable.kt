/*
 * Converts each kind of KPIInfo to and from one flat, serializable record that can hold the data
 * of any kind. KPIInfo.toSerializable picks the concrete kind with type checks. It stamps the
 * record with that kind's fixed code from the KClass getIntValue table and copies only the fields
 * that kind has, leaving the rest null. stringify renders the record as JSON text through the
 * shared JSON component. toKPIInfo goes back by renaming the fields into
 * KPIInfoStoringDataSerializable, passing intValue as its type, and letting that form build the
 * domain object.
 */
package serializable

import data.storingProperty.KPIInfoStoringDataSerializable
import entity.support.objective.KPIInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import kotlin.reflect.KClass

/**
 * Flat form of every KPIInfo kind: intValue is the kind's code (getIntValue) and only the fields
 * toSerializable writes for that kind are set.
 */
@Serializable
data class KPIInfoSerializable(
        val intValue: Int,
        val id: String,
        val title: String? = null,
        val targetCount: Int? = null,
        val targetQuantity: Double? = null,
        val targetOption: String? = null,
        val targetDuration: TimeSpanSerializable? = null,
        val habit: String? = null,
        val collection: String? = null,
        val tracker: String? = null,
        val fieldId: String? = null,
        val optionId: String? = null,
        val isAscending: Boolean? = null,
        val baselineOption: String? = null,
        val baselineValue: Double? = null,
        val baselineValueBoolean: Boolean? = null,
        val startingOption: String? = null,
        val startingQuantity: Double? = null,
        val currentOption: String? = null,
        val currentValue: Double? = null,
        val currentValueBoolean: Boolean? = null,
        val checkOptionIds: List<String>? = null,
        val checkedDates: List<DateTimeDateSerializable>? = null,
        val options: List<ChoiceOptionSerializable>? = null,
        val unit: String? = null,
        val isNegation: Boolean? = null,
        val autoFill: KPIAutoFillSerializable? = null,
        val summationElements: List<TrackerSummationElementSerializable>? = null,
        val latestValuesOnly: Boolean? = null,
        val blocks: List<String>? = null,
        val organizer: ItemSerializable? = null,
        val organizerFilter: OrganizerFilterSerializable? = null,
        val archiveFilter: ArchiveFilterSerializable? = null,
        val propertyPredicate: CollectionPropertyPredicateSerializable? = null,
        val propertyInKind: Int? = null
) {
    // Uses the serializer generated by @Serializable for this class; nested fields such as
    // targetDuration, options or autoFill are written through their own generated serializers.
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Reads the kind back through the storing form, whose fields hold the same values under other
     * names (an option as targetString, a quantity as targetDouble ...).
     */
    fun toKPIInfo(): KPIInfo = KPIInfoStoringDataSerializable(
            type = intValue,
            id = id,
            targetInt = targetCount,
            targetDouble = targetQuantity,
            targetString = targetOption,
            targetTimeSpan = targetDuration,
            habit = habit,
            collection = collection,
            tracker = tracker,
            field = fieldId,
            option = optionId,
            isAscending = isAscending,
            title = title,
            startingValueString = startingOption,
            startingValueDouble = startingQuantity,
            baselineValueString = baselineOption,
            baselineValueDouble = baselineValue,
            baselineValueBoolean = baselineValueBoolean,
            currentValueString = currentOption,
            currentValueStrings = checkOptionIds,
            currentValueDouble = currentValue,
            currentValueBoolean = currentValueBoolean,
            currentValueDates = checkedDates,
            options = options,
            unit = unit,
            isNegation = isNegation,
            autoFill = autoFill,
            trackerSummationElements = summationElements,
            checklist = null,
            blocks = blocks,
            organizer = organizer,
            latestValuesOnly = latestValuesOnly,
            filter = organizerFilter,
            archiveFilter = archiveFilter,
            predicate = propertyPredicate,
            propertyValueKind = propertyInKind
    ).toKPIInfo()
}

/**
 * Each branch writes the kind's code from the class table and copies only that kind's properties,
 * so a record never carries a field its kind lacks. The same domain property can land in different
 * slots depending on its type: a baselineValue goes to baselineOption for Selection kinds, to
 * baselineValue for Quantity kinds, and to baselineValueBoolean for the ElapsingDays Checkbox and
 * ChecklistOption kinds.
 */
fun KPIInfo.toSerializable(): KPIInfoSerializable {
    // Branches use is checks, so an object takes the first branch whose type it has. The three
    // TimeSpent kinds are handled by an inner when under one shared outer branch.
    return when (this) {
        is KPIInfo.Count.Habit.Streak -> KPIInfoSerializable(
                intValue = KPIInfo.Count.Habit.Streak::class.getIntValue(),
                id = id,
                targetCount = target,
                habit = habit,
                title = title
        )
        is KPIInfo.Count.Habit.SuccessRecord -> KPIInfoSerializable(
                intValue = KPIInfo.Count.Habit.SuccessRecord::class.getIntValue(),
                id = id,
                targetCount = target,
                habit = habit,
                title = title
        )
        is KPIInfo.Count.Habit.CompletionCount -> KPIInfoSerializable(
                intValue = KPIInfo.Count.Habit.CompletionCount::class.getIntValue(),
                id = id,
                targetCount = target,
                habit = habit,
                title = title
        )
        is KPIInfo.Count.Collection.Added -> {
            // Added and Completed write the same fields and differ only by intValue (25 against
            // 26). archiveFilter is converted with a plain call, not ?., unlike organizer in the
            // Entry kinds.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Collection.Added::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    collection = collection,
                    title = title,
                    archiveFilter = archiveFilter.toSerializable()
            )
        }
        is KPIInfo.Count.Collection.Completed -> {
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Collection.Completed::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    collection = collection,
                    title = title,
                    archiveFilter = archiveFilter.toSerializable()
            )
        }
        is KPIInfo.Count.Collection.WithPropertyValue -> {
            // The collection property id goes in fieldId, the slot the tracker kinds use for their
            // field, and the predicate goes in propertyPredicate. toKPIInfo hands them on as field
            // and predicate.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Collection.WithPropertyValue::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    collection = collection,
                    fieldId = property,
                    title = title,
                    archiveFilter = archiveFilter.toSerializable(),
                    propertyPredicate = predicate.toSerializable()
            )
        }
        is KPIInfo.Count.Tracker.Selection -> {
            // Keeps the baseline as an option string. Example: a target of 5 with baseline option
            // id b gives intValue 2, targetCount 5 and baselineOption b. toKPIInfo passes these on
            // as type 2, targetInt 5 and baselineValueString b.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Tracker.Selection::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    isAscending = isAscending,
                    title = title,
                    baselineOption = baselineValue
            )
        }
        is KPIInfo.Count.Tracker.Quantity -> {
            // Same shape as the Selection branch above, but with a numeric baseline. Example:
            // target 10 and baseline 2.5 give intValue 3, targetCount 10 and baselineValue 2.5,
            // which are read back as targetInt 10 and baselineValueDouble 2.5.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Tracker.Quantity::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    isAscending = isAscending,
                    title = title,
                    baselineValue = baselineValue
            )
        }
        is KPIInfo.Count.Tracker.Checkbox -> {
            // Checkbox records carry no baseline and no isAscending, only tracker, field, title
            // and the count target.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Tracker.Checkbox::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    title = title
            )
        }
        is KPIInfo.Count.Tracker.ChecklistOption -> {
            // The chosen option goes in targetOption next to the count target, and isNegation is
            // written. The ElapsingDays ChecklistOption branch below stores its option in optionId
            // instead, so these two kinds use different slots for the option.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Tracker.ChecklistOption::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    targetOption = targetOption,
                    tracker = tracker,
                    fieldId = field,
                    title = title,
                    isNegation = isNegation
            )
        }
        is KPIInfo.Count.DayCheck -> {
            // The checked dates are this kind's current value, each converted to its serializable
            // date form in list order. autoFill is optional and stays null when unset. toKPIInfo
            // passes the dates on as currentValueDates.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.DayCheck::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    title = title,
                    checkedDates = currentValue.map { it.toSerializable() },
                    autoFill = autoFill?.toSerializable()
            )
        }
        is KPIInfo.ElapsingDays.SinceStart -> {
            // Only the target, id and title are kept for SinceStart.
            KPIInfoSerializable(
                    intValue = KPIInfo.ElapsingDays.SinceStart::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    title = title
            )
        }
        is KPIInfo.ElapsingDays.Tracker.Selection -> {
            // ElapsingDays Selection and Quantity write the same fields as their Count
            // counterparts. Only intValue (8 and 9, against 2 and 3) tells them apart.
            KPIInfoSerializable(
                    intValue = KPIInfo.ElapsingDays.Tracker.Selection::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    isAscending = isAscending,
                    title = title,
                    baselineOption = baselineValue
            )
        }
        is KPIInfo.ElapsingDays.Tracker.Quantity -> {
            KPIInfoSerializable(
                    intValue = KPIInfo.ElapsingDays.Tracker.Quantity::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    isAscending = isAscending,
                    title = title,
                    baselineValue = baselineValue
            )
        }
        is KPIInfo.ElapsingDays.Tracker.Checkbox -> {
            // Here the baseline is a Boolean, so it goes to baselineValueBoolean rather than
            // either typed baseline slot used above.
            KPIInfoSerializable(
                    intValue = KPIInfo.ElapsingDays.Tracker.Checkbox::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    title = title,
                    baselineValueBoolean = baselineValue
            )
        }
        is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> {
            // Adds optionId to the Checkbox shape; toKPIInfo passes it on as option.
            KPIInfoSerializable(
                    intValue = KPIInfo.ElapsingDays.Tracker.ChecklistOption::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    tracker = tracker,
                    fieldId = field,
                    optionId = option,
                    title = title,
                    baselineValueBoolean = baselineValue
            )
        }
        is KPIInfo.TrackingValue.Tracker.Selection -> {
            // For this kind the target is an option, so it is written to targetOption and
            // targetCount stays null. The starting option goes to startingOption, which toKPIInfo
            // reads back as startingValueString.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Tracker.Selection::class.getIntValue(),
                    id = id,
                    targetOption = target,
                    tracker = tracker,
                    fieldId = field,
                    isAscending = isAscending,
                    title = title,
                    startingOption = startingValue
            )
        }
        is KPIInfo.TrackingValue.Tracker.Quantity -> {
            // The numeric target and start go to targetQuantity and startingQuantity. Unlike the
            // Selection branch above, isAscending is not written for this kind.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Tracker.Quantity::class.getIntValue(),
                    id = id,
                    targetQuantity = target,
                    tracker = tracker,
                    fieldId = field,
                    title = title,
                    startingQuantity = startingValue
            )
        }
        is KPIInfo.TrackingValue.Custom.Selection -> {
            // This kind writes no tracker or field. Instead, the current option and the full
            // option list are stored in the record itself, each option converted in list order.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Custom.Selection::class.getIntValue(),
                    id = id,
                    targetOption = target,
                    isAscending = isAscending,
                    title = title,
                    startingOption = startingValue,
                    currentOption = currentValue,
                    options = options.map { it.toSerializable() }
            )
        }
        is KPIInfo.TrackingValue.Custom.Quantity -> {
            // currentValue and unit are written here; toKPIInfo passes currentValue on as
            // currentValueDouble.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Custom.Quantity::class.getIntValue(),
                    id = id,
                    targetQuantity = target,
                    title = title,
                    startingQuantity = startingValue,
                    currentValue = currentValue,
                    unit = unit
            )
        }
        is KPIInfo.TrackingValue.Custom.Checkbox -> {
            // Only the current Boolean, id and title are kept; this kind writes no target.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Custom.Checkbox::class.getIntValue(),
                    id = id,
                    title = title,
                    currentValueBoolean = currentValue
            )
        }
        is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> {
            // Each summation element is converted in list order, and latestValuesOnly is copied as
            // given. No fieldId is written for this kind, only the tracker.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Tracker.SumOfQuantities::class.getIntValue(),
                    id = id,
                    targetQuantity = target,
                    tracker = tracker,
                    title = title,
                    startingQuantity = startingValue,
                    unit = unit,
                    summationElements = elements.map { it.toSerializable() },
                    latestValuesOnly = latestValuesOnly
            )
        }
        is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> {
            // Writes the same fields as the Tracker Quantity branch and differs from it only by
            // its code, 28.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Tracker.AverageOfQuantity::class.getIntValue(),
                    id = id,
                    targetQuantity = target,
                    tracker = tracker,
                    fieldId = field,
                    title = title,
                    startingQuantity = startingValue
            )
        }
        is KPIInfo.TrackingValue.Custom.Checklist -> {
            // The ids of the checked options go to checkOptionIds, which are read back as
            // currentValueStrings, next to the option list. toKPIInfo always sets checklist to
            // null, so only these two fields carry this kind's data in the record.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Custom.Checklist::class.getIntValue(),
                    id = id,
                    title = title,
                    checkOptionIds = currentValue,
                    options = options.map { it.toSerializable() }
            )
        }
        is KPIInfo.TrackingValue.TimeSpent -> {
            // All three TimeSpent kinds keep the target as a duration in targetDuration. A null
            // target stays null through ?. instead of being converted.
            when (this) {
                is KPIInfo.TrackingValue.TimeSpent.OnBlocks -> {

                    // The block ids are copied as the list itself; toKPIInfo passes them on under
                    // the same name.
                    KPIInfoSerializable(
                            intValue = KPIInfo.TrackingValue.TimeSpent.OnBlocks::class.getIntValue(),
                            id = id,
                            targetDuration = target?.toSerializable(),
                            title = title,
                            blocks = blocks
                            )
                }
                is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> {
                    // ThisOrganizer keeps only the duration target, id and title.
                    KPIInfoSerializable(
                            intValue = KPIInfo.TrackingValue.TimeSpent.ThisOrganizer::class.getIntValue(),
                            id = id,
                            targetDuration = target?.toSerializable(),
                            title = title
                    )
                }
                is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> {
                    // The organizer filter is written to organizerFilter and read back by
                    // toKPIInfo as filter, separate from archiveFilter.
                    KPIInfoSerializable(
                            intValue = KPIInfo.TrackingValue.TimeSpent.OnOrganizers::class.getIntValue(),
                            id = id,
                            targetDuration = target?.toSerializable(),
                            title = title,
                            organizerFilter = filter.toSerializable()
                    )
                }
            }
        }
        is KPIInfo.Count.Entry.Count -> {
            // Entry Count and Entry Streak share one shape and differ only by intValue (19 against
            // 20). A null organizer is written as null through ?.
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Entry.Count::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    title = title,
                    organizer = organizer?.toSerializable()
            )
        }
        is KPIInfo.Count.Entry.Streak -> {
            KPIInfoSerializable(
                    intValue = KPIInfo.Count.Entry.Streak::class.getIntValue(),
                    id = id,
                    targetCount = target,
                    title = title,
                    organizer = organizer?.toSerializable()
            )
        }
        is KPIInfo.TrackingValue.Collection.SumOfProperty -> {
            // The property's value kind is stored as its int code in propertyInKind and passed
            // back as propertyValueKind. The property id goes to fieldId, as in WithPropertyValue.
            KPIInfoSerializable(
                    intValue = KPIInfo.TrackingValue.Collection.SumOfProperty::class.getIntValue(),
                    id = id,
                    targetQuantity = target,
                    collection = collection,
                    fieldId = property,
                    title = title,
                    startingQuantity = startingValue,
                    unit = unit,
                    propertyInKind = propertyValueKind.intValue
            )
        }
    }
}

// Fixed int id of each KPIInfo subclass, used as its serialized type
fun KPIInfo.getIntValue(): Int {
    // Uses the runtime class of the instance, so the result is that exact class's entry in the
    // table below.
    return this::class.getIntValue()
}

/**
 * Compares the class by equality against each listed KClass. Only the exact classes listed get a
 * code, and any other class ends in an IllegalArgumentException with no message. Because toKPIInfo
 * sends intValue on as the storing form's type, changing a number changes how stored records are
 * read.
 */
fun <T: KPIInfo>KClass<T>.getIntValue(): Int {
    return when(this) {
        KPIInfo.Count.Habit.Streak::class -> 0
        KPIInfo.Count.Habit.SuccessRecord::class -> 1
        KPIInfo.Count.Tracker.Selection::class -> 2
        KPIInfo.Count.Tracker.Quantity::class -> 3
        KPIInfo.Count.Tracker.Checkbox::class -> 4
        KPIInfo.Count.Tracker.ChecklistOption::class -> 5
        KPIInfo.ElapsingDays.SinceStart::class -> 6
        KPIInfo.Count.DayCheck::class -> 7
        KPIInfo.ElapsingDays.Tracker.Selection::class -> 8
        KPIInfo.ElapsingDays.Tracker.Quantity::class -> 9
        KPIInfo.TrackingValue.Tracker.Selection::class -> 10
        KPIInfo.TrackingValue.Tracker.Quantity::class -> 11
        KPIInfo.TrackingValue.Custom.Selection::class -> 12
        KPIInfo.TrackingValue.Custom.Quantity::class -> 13
        KPIInfo.TrackingValue.Custom.Checkbox::class -> 14
        KPIInfo.TrackingValue.Tracker.SumOfQuantities::class -> 15
        KPIInfo.TrackingValue.Custom.Checklist::class -> 16
        KPIInfo.TrackingValue.TimeSpent.ThisOrganizer::class -> 17
        KPIInfo.TrackingValue.TimeSpent.OnBlocks::class -> 18
        KPIInfo.Count.Entry.Count::class -> 19
        KPIInfo.Count.Entry.Streak::class -> 20
        KPIInfo.ElapsingDays.Tracker.Checkbox::class -> 21
        KPIInfo.ElapsingDays.Tracker.ChecklistOption::class -> 22
        // The codes jump from 22 to 24; no class in this table has 23.
        KPIInfo.TrackingValue.TimeSpent.OnOrganizers::class -> 24
        KPIInfo.Count.Collection.Added::class -> 25
        KPIInfo.Count.Collection.Completed::class -> 26
        KPIInfo.Count.Habit.CompletionCount::class -> 27
        KPIInfo.TrackingValue.Tracker.AverageOfQuantity::class -> 28
        KPIInfo.Count.Collection.WithPropertyValue::class -> 29
        // Codes are listed out of numeric order (30 is last, but 24 comes after 22), so check a
        // new number against every entry before adding a kind.
        KPIInfo.TrackingValue.Collection.SumOfProperty::class -> 30
        else -> throw IllegalArgumentException()
    }
}
