package business.useCase

import entity.Tracker
import entity.TrackingRecord
import entity.support.tracker.describeValue

import generated.Strings

import utils.buildCsv

import value.MeasureUnit

/**
 * Builds a CSV from a [Tracker] and its [TrackingRecord]s. Header columns
 * are the date, one column per (non-archived section, non-archived field), and the note.
 */
internal fun buildTrackerCsv(
    tracker: Tracker,
    records: List<TrackingRecord>,
    units: List<MeasureUnit>,
    strings: Strings,
): String {
    // The header and every data row walk this same list, so columns stay aligned. An archived
    // section drops all its fields.
    val orderedColumns = tracker.sections
        .filter { !it.archived }
        .flatMap { section ->
            section.fields.filter { !it.archived }.map { section to it }
        }

    val headerRow = buildList {
        add(strings.date)
        // A blank section title gives just the field title, e.g. "Weight" instead of "Body -
        // Weight".
        orderedColumns.forEach { (section, field) ->
            add(if (section.title.isBlank()) field.title else "${section.title} - ${field.title}")
        }
        add(strings.note)
    }

    val dataRows = records.map { record ->
        buildList {
            add(record.date.stringShort)
            orderedColumns.forEach { (section, field) ->
                val recordField = record.sections.firstOrNull { it.id == section.id }
                    ?.fields?.firstOrNull { it.id == field.id }
                // Absent or deactivated fields still get an empty cell, so each row is as wide as
                // the header.
                val cell = if (recordField == null || !recordField.activated) {
                    ""
                } else {
                    describeValue(recordField, field, units) ?: ""
                }
                add(cell)
            }
            add(record.textNote)
        }
    }

    return buildCsv(headerRow, dataRows)
}
