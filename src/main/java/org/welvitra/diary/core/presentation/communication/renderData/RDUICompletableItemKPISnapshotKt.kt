/*
 * Converts a UI KPI snapshot field by field, passing both parts to their own toRD mappers.
 */
package org.welvitra.diary.core.presentation.communication.renderData

fun ui.UICompletableItemKPISnapshot.toRD(): RDUICompletableItemKPISnapshot {
    return RDUICompletableItemKPISnapshot(
            info = info.toRD(),
            completion = completion.toRD()
    )
}
