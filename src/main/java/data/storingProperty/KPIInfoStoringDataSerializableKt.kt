/*
 * Turns a KPIInfo into its stored record. It first converts the KPIInfo to its serializable form,
 * then copies each value into the stored record under that record's own field names. Every record
 * is stamped with schema version 2.
 */
package data.storingProperty

import entity.support.objective.KPIInfo

import serializable.toSerializable

/**
 * This schema number is written into every KPIInfo record. It is private to this file, so it does
 * not clash with the NoteSnapshot file's CURRENT_SCHEMA of 1 in the same package.
 */
private const val CURRENT_SCHEMA = 2
fun KPIInfo.toStoringDataSerializable(): KPIInfoStoringDataSerializable {
    // Every value below is read from this serializable form, not from the KPIInfo itself, so the
    // stored record follows whatever toSerializable produces.
    val s = this.toSerializable()
    // Many fields are renamed on the way, for example targetCount becomes targetInt and
    // propertyInKind becomes propertyValueKind. dateStart and checklist are written as null
    // whatever the input holds.
    return KPIInfoStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = s.intValue,
        id = s.id,
        targetInt = s.targetCount,
        targetDouble = s.targetQuantity,
        targetString = s.targetOption,
        targetTimeSpan = s.targetDuration,
        habit = s.habit,
        collection = s.collection,
        tracker = s.tracker,
        field = s.fieldId,
        option = s.optionId,
        isAscending = s.isAscending,
        title = s.title,
        dateStart = null,
        baselineValueString = s.baselineOption,
        startingValueDouble = s.startingQuantity,
        startingValueString = s.startingOption,
        baselineValueDouble = s.baselineValue,
        baselineValueBoolean = s.baselineValueBoolean,
        currentValueString = s.currentOption,
        currentValueStrings = s.checkOptionIds,
        currentValueDouble = s.currentValue,
        currentValueBoolean = s.currentValueBoolean,
        currentValueDates = s.checkedDates,
        options = s.options,
        unit = s.unit,
        isNegation = s.isNegation,
        autoFill = s.autoFill,
        trackerSummationElements = s.summationElements,
        checklist = null,
        blocks = s.blocks,
        organizer = s.organizer,
        latestValuesOnly = s.latestValuesOnly,
        propertyValueKind = s.propertyInKind,
        filter = s.organizerFilter,
        archiveFilter = s.archiveFilter,
        predicate = s.propertyPredicate
    )
}
