package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.KPICompletion

/**
 * This when is the function's return value and its subject is sealed, so a new KPICompletion
 * subtype will not compile until mapped here. Null targets and percentages stay null.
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
