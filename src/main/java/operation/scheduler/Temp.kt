/*
 * Private holder that bundles day block infos, target scheduled items, and per-date scheduled
 * items and day structures for scheduler code.
 */
package operation.scheduler

import entity.DayBlockInfo
import entity.support.DayStructure
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeDate

private data class Temp(
        val allTimeBlockInfos: List<DayBlockInfo>,
        val targets: List<UIScheduledItem>,
        val items: Map<DateTimeDate, List<UIScheduledItem>>,
        val dayStructure: Map<DateTimeDate, DayStructure>
)
