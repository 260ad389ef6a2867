/*
 * Bundles the need-attention results: unfinished blocks keyed by date, plus three separate lists
 * of UI scheduled items.
 */
package business.useCase

import business.data.planner.UnfinishedBlock
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeDate

data class NeedAttentionData(
    val overdueItems: Map<DateTimeDate, List<UnfinishedBlock>>,
    val unknownDate: List<UIScheduledItem>,
    val backlogThisWeek: List<UIScheduledItem>,
    val backlogThisMonth: List<UIScheduledItem>
)
