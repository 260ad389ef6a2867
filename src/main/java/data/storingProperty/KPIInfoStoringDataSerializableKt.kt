package data.storingProperty

import entity.support.objective.KPIInfo

import serializable.toSerializable

/**
 * Schema version stamped into every KPI record written here. It is private to this file, so it is
 * independent of the note snapshot schema number.
 */
private const val CURRENT_SCHEMA = 2
fun KPIInfo.toStoringDataSerializable(): KPIInfoStoringDataSerializable {
    // The stored record is the serializable form copied field by field plus a schema number. A
    // field added to that form but not listed below is not stored.
    val s = this.toSerializable()
    return KPIInfoStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        _type = s.type,
        id = s.id,
        targetInt = s.targetInt,
        targetDouble = s.targetDouble,
        targetString = s.targetString,
        targetTimeSpan = s.targetTimeSpan,
        habit = s.habit,
        collection = s.collection,
        tracker = s.tracker,
        field = s.field,
        option = s.option,
        isAscending = s.isAscending,
        title = s.title,
        dateStart = s.dateStart,
        baselineValueString = s.baselineValueString,
        startingValueDouble = s.startingValueDouble,
        startingValueString = s.startingValueString,
        baselineValueDouble = s.baselineValueDouble,
        baselineValueBoolean = s.baselineValueBoolean,
        currentValueString = s.currentValueString,
        currentValueStrings = s.currentValueStrings,
        currentValueDouble = s.currentValueDouble,
        currentValueBoolean = s.currentValueBoolean,
        currentValueDates = s.currentValueDates,
        options = s.options,
        unit = s.unit,
        isNegation = s.isNegation,
        autoFill = s.autoFill,
        trackerSummationElements = s.trackerSummationElements,
        checklist = s.checklist,
        blocks = s.blocks,
        organizer = s.organizer,
        latestValuesOnly = s.latestValuesOnly,
        propertyValueKind = s.propertyValueKind,
        filter = s.filter,
        archiveFilter = s.archiveFilter,
        predicate = s.predicate
    )
}
