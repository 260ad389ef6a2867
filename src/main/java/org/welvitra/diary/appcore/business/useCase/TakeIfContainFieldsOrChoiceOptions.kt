package org.welvitra.diary.appcore.business.useCase

import entity.TrackingRecord
import entity.support.tracker.TrackingField

/**
 * The record when one of its activated fields is in forFields, or one of its selection or
 * checklist fields has a chosen option in forChoiceOptions; null otherwise. With neither list
 * given every record passes.
 */
fun takeIfContainFieldsOrChoiceOptions(record: TrackingRecord, forFields: List<String>?, forChoiceOptions: List<String>?): TrackingRecord? {
    if (forFields == null && forChoiceOptions == null) return record
    val fields = record.fields.filter { it.activated }
    val hasField = forFields != null && fields.any { it.id in forFields }
    val hasChoiceOption = forChoiceOptions != null && fields.any { field ->
        when (field) {
            is TrackingField.Selection -> field.value in forChoiceOptions
            is TrackingField.Checklist -> field.value.any { it.id in forChoiceOptions }
            else -> false
        }
    }
    return record.takeIf { hasField || hasChoiceOption }
}
