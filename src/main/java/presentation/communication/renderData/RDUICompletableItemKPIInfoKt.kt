/*
 * Converts UI-layer KPI info into its serializable render-data form, and builds a display title
 * for each case.
 */
@file:JvmName("RDUICompletableItemKPIInfoKt")

package presentation.communication.renderData

import entity.support.titleOrNotFound

import generated.Strings

import ui.UICompletableItemKPIInfo

/**
 * The when is exhaustive over the sealed cases; nested kpi and item go through their own toRD
 * extensions.
 */
fun UICompletableItemKPIInfo.toRD(): RDUICompletableItemKPIInfo {
    return when (this) {
        is UICompletableItemKPIInfo.KPI -> RDUICompletableItemKPIInfo.KPI(this.kpi.toRD())
        is UICompletableItemKPIInfo.LinkedItem -> RDUICompletableItemKPIInfo.LinkedItem(this.item.toRD())
        is UICompletableItemKPIInfo.Children -> RDUICompletableItemKPIInfo.Children
    }
}

/**
 * A linked item's title comes from titleOrNotFound; Children shows the localized subtasks label.
 */
fun RDUICompletableItemKPIInfo.formatTitle(strings: Strings): String {
    return when (this) {
        is RDUICompletableItemKPIInfo.KPI -> this.kpi.formatTitle(strings)
        is RDUICompletableItemKPIInfo.LinkedItem -> this.item.titleOrNotFound
        is RDUICompletableItemKPIInfo.Children -> strings.subtasks
    }
}
