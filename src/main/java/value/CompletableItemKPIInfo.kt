/*
 * Models what a completable item's progress is measured by, as a closed set of cases: its
 * children, one KPI, or a linked item.
 */
package value

import entity.Entity
import entity.HasId
import entity.support.Item
import entity.support.objective.KPIInfo

sealed class CompletableItemKPIInfo {
    data object Children : CompletableItemKPIInfo() {
        override fun toString() = "Children"
    }

    data class KPI(val kpi: KPIInfo) : CompletableItemKPIInfo(), HasId {
        /**
         * Takes its id from the wrapped KPI, so list updates can find this entry by the KPI's id.
         */
        override val id: String get() = kpi.id
    }

    data class LinkedItem(val item: Item<Entity>) : CompletableItemKPIInfo()
}
