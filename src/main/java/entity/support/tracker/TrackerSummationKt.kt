/*
 * Resolves the unit a tracker summation reports in and checks whether a summation still fits its
 * tracker's fields. Both extension functions take the tracker and the list of known units.
 * Single-field variants look up their field's info on the tracker, while SumOfFields carries its
 * own unit id and a list of element fields.
 */
@file:JvmName("TrackerSummationKt")

package entity.support.tracker

import entity.Tracker
import utils.getOfIdOrNull
import value.MeasureUnit

/**
 * A missing or non-quantity field, or a unit id not found in units, falls back to
 * MeasureUnit.error() rather than null.
 */
fun TrackerSummation.getUnit(tracker: Tracker, units: List<MeasureUnit>): MeasureUnit {
    return (
            when (this) {
                is TrackerSummation.SumOf -> (tracker.getFieldInfo(this.field) as? TrackingFieldInfo.Quantity)?.unit
                is TrackerSummation.AverageOf -> (tracker.getFieldInfo(this.field) as? TrackingFieldInfo.Quantity)?.unit
                is TrackerSummation.SumOfFields -> this.unit
                is TrackerSummation.MaxOf -> (tracker.getFieldInfo(this.field) as? TrackingFieldInfo.Quantity)?.unit
                is TrackerSummation.MinOf -> (tracker.getFieldInfo(this.field) as? TrackingFieldInfo.Quantity)?.unit
                is TrackerSummation.LatestOf -> (tracker.getFieldInfo(this.field) as? TrackingFieldInfo.Quantity)?.unit
            }?.let { units.getOfIdOrNull(it) } ?: MeasureUnit.error()
            )
}

/**
 * Single-field summations only need their field to exist on the tracker; SumOfFields also needs
 * every element's unit to share its base.
 */
fun TrackerSummation.checkValidity(tracker: Tracker, units: List<MeasureUnit>): Boolean {
    return when (this) {
        is TrackerSummation.SumOfFields -> {
            // An empty elements list passes this check, so emptiness is rejected by isNotEmpty
            // below.
            val fieldsMatch = this.elements.all { tracker.getFieldInfo(it.field) != null }
            // every element must be a quantity whose unit shares the base of the summation's unit
            val unitMatchesElements = (units.getOfIdOrNull(this.unit)?.base != null) && this.elements.isNotEmpty() && this.elements.all {
                ((tracker.getFieldInfo(it.field) as? TrackingFieldInfo.Quantity)?.unit?.let { fieldUnit ->
                    units.getOfIdOrNull(fieldUnit)
                }?.base == units.getOfIdOrNull(this.unit)?.base)
            }
            // A non-quantity element field yields a null base, which never equals the summation's
            // non-null base, so that element fails.
            fieldsMatch && unitMatchesElements
        }

        is TrackerSummation.AverageOf,
        is TrackerSummation.LatestOf,
        is TrackerSummation.MaxOf,
        is TrackerSummation.MinOf,
        is TrackerSummation.SumOf -> {
            // The inner when still sees this as any TrackerSummation, so the else branch is needed
            // for exhaustiveness, though the outer when never lets SumOfFields reach it.
            val field = when (this) {
                is TrackerSummation.AverageOf -> this.field
                is TrackerSummation.LatestOf -> this.field
                is TrackerSummation.MaxOf -> this.field
                is TrackerSummation.MinOf -> this.field
                is TrackerSummation.SumOf -> this.field
                else -> throw IllegalArgumentException()
            }
            return tracker.getFieldInfo(field) != null
        }
    }
}
