/*
 * Maps both completion models, the stored KPICompletion and its UI form, onto the same render-data
 * hierarchy. Each branch copies plain fields and converts nested percentage and time-span values
 * through their own toRD extensions, keeping nulls as nulls through safe calls. Both when
 * expressions have no else branch, so a new completion kind must be handled here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.KPICompletion
import entity.support.ui.UIKPICompletion

/**
 * The return type is inferred as RDKPICompletion. The checkbox branch calls toRD without a safe
 * call because RDKPICompletion.Valid.Checkbox takes a non-null percentage.
 */
fun KPICompletion.toRD() = when (this) {
    is KPICompletion.Valid.Value -> RDKPICompletion.Valid.Value(
            value = value,
            target = target,
            unit = unit,
            percentage = percentage?.toRD()
    )
    is KPICompletion.Valid.Count -> RDKPICompletion.Valid.Count(
            value = value,
            target = target,
            percentage = percentage?.toRD()
    )
    is KPICompletion.Valid.Checkbox -> RDKPICompletion.Valid.Checkbox(
            value = value,
            percentage = percentage.toRD()
    )
    is KPICompletion.Valid.TimeSpan -> RDKPICompletion.Valid.TimeSpan(
            value = value.toRD(),
            target = target?.toRD(),
            percentage = percentage?.toRD()
    )
    is KPICompletion.Valid.Selection -> RDKPICompletion.Valid.Selection(
            valueIndex = valueIndex,
            targetIndex = targetIndex,
            percentage = percentage?.toRD()
    )
    is KPICompletion.Error.InvalidKPIInfo -> RDKPICompletion.Error.InvalidKPIInfo
    is KPICompletion.Error.NeedStartingDate -> RDKPICompletion.Error.NeedStartingDate
}

/**
 * The UI form of a completion: the unit goes out as its id, as the stored completion keeps it, and
 * a checkbox always has its percentage (full or none).
 */
fun UIKPICompletion.toRD(): RDKPICompletion = when (this) {
    is UIKPICompletion.Valid.Value -> RDKPICompletion.Valid.Value(value, target, unit.id, percentage?.toRD())
    is UIKPICompletion.Valid.Count -> RDKPICompletion.Valid.Count(value, target, percentage?.toRD())
    is UIKPICompletion.Valid.Checkbox -> RDKPICompletion.Valid.Checkbox(value, percentage!!.toRD())
    is UIKPICompletion.Valid.TimeSpan -> RDKPICompletion.Valid.TimeSpan(value.toRD(), target?.toRD(), percentage?.toRD())
    is UIKPICompletion.Valid.Selection -> RDKPICompletion.Valid.Selection(valueIndex, targetIndex, percentage?.toRD())
    is UIKPICompletion.Error.InvalidKPIInfo -> RDKPICompletion.Error.InvalidKPIInfo
    is UIKPICompletion.Error.NeedStartingDate -> RDKPICompletion.Error.NeedStartingDate
}
