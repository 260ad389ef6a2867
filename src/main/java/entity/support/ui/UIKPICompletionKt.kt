/*
 * Converts core KPI completions into their UI form, and converts UI completions back to core via
 * the render-data form. Only the Value case needs the repository, to resolve its unit, which is
 * why the forward conversion suspends.
 */
@file:JvmName("UIKPICompletionKt")

package entity.support.ui

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getUnit
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import value.KPICompletion

/**
 * Each core variant maps to the UI variant of the same name, and values, targets and percentages
 * are copied across unchanged.
 */
suspend fun KPICompletion.toUI(repositories: Repositories): UIKPICompletion = when (this) {
    is KPICompletion.Valid.Value -> UIKPICompletion.Valid.Value(value, target, repositories.getUnit(this.unit), percentage)
    is KPICompletion.Valid.Count -> UIKPICompletion.Valid.Count(value, target, percentage)
    is KPICompletion.Valid.Selection -> UIKPICompletion.Valid.Selection(valueIndex, targetIndex, percentage)
    is KPICompletion.Valid.Checkbox -> UIKPICompletion.Valid.Checkbox(this.value)
    is KPICompletion.Valid.TimeSpan -> UIKPICompletion.Valid.TimeSpan(this.value, this.target, percentage)
    is KPICompletion.Error.NeedStartingDate -> UIKPICompletion.Error.NeedStartingDate
    is KPICompletion.Error.InvalidKPIInfo -> UIKPICompletion.Error.InvalidKPIInfo
}

/**
 * There is no direct UI-to-core mapping; the value goes through its render-data form first.
 */
fun UIKPICompletion.toCore() = this.toRD().toCore()
