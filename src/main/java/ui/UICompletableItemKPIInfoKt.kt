/*
 * Converts completable-item KPI info between the core model and its UI form, one case per variant.
 * Going to the UI form suspends because KPI and linked-item data are resolved through the
 * repositories. The reverse is synchronous and rebuilds the core value only from data the UI model
 * already holds.
 */
package ui

import entity.support.toUI
import entity.support.ui.toUI
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import serializable.KPIInfoSerializable
import value.CompletableItemKPIInfo

suspend fun CompletableItemKPIInfo.toUI(repositories: Repositories): UICompletableItemKPIInfo {
    return when(this) {
        is CompletableItemKPIInfo.KPI -> UICompletableItemKPIInfo.KPI(kpi.toUI(repositories))

        is CompletableItemKPIInfo.Children -> UICompletableItemKPIInfo.Children

        is CompletableItemKPIInfo.LinkedItem -> UICompletableItemKPIInfo.LinkedItem(
            item.toUI(repositories)
        )
    }
}

/**
 * LinkedItem passes back the value wrapped inside the UI item, and Children maps to the core
 * singleton.
 */
fun UICompletableItemKPIInfo.toCompletableItemKPIInfo(): CompletableItemKPIInfo {
    return when(this) {
        // The core KPI info is rebuilt from the JSON form kept by the UI model
        is UICompletableItemKPIInfo.KPI -> CompletableItemKPIInfo.KPI(parse(KPIInfoSerializable.serializer(), kpi.jsonString).toKPIInfo())

        is UICompletableItemKPIInfo.Children -> CompletableItemKPIInfo.Children

        is UICompletableItemKPIInfo.LinkedItem -> CompletableItemKPIInfo.LinkedItem(item.item)
    }
}
