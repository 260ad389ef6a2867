/*
 * Models, for the UI, the three kinds of KPI info a completable item can have.
 */
package ui

import entity.Entity
import entity.support.UIItem
import entity.support.ui.UIKPIInfo

sealed class UICompletableItemKPIInfo {
    data class LinkedItem(val item: UIItem<Entity>): UICompletableItemKPIInfo()

    data object Children: UICompletableItemKPIInfo()

    data class KPI(val kpi: UIKPIInfo) : UICompletableItemKPIInfo()
}
