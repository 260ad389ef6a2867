/*
 * Builds the widget's list of today's calendar sessions, grouped by day block.
 * GetTodayPlanningInfo loads today's plan for the optional container. Blocks with no due sessions
 * are then discarded. Each remaining block becomes a title item followed by its session items. The
 * work runs only when the returned Single is subscribed.
 */
package operation.widget

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.Organizer
import entity.support.Item
import entity.support.ui.DayBlockPlan

import generated.Strings

import operation.dateScheduler.GetTodayPlanningInfo

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem

import utils.concatLists

class GetWidgetItemsForTodayCalendarSessions(
        container: Item<out Organizer>?,
        val preferences: Preferences,
        val strings: Strings,
        val repositories: Repositories
): Operation {

    /**
     * Type arguments are erased at runtime, so this cast does not check the element type; a null
     * container stays null.
     */
    val container = container as Item<Organizer>?

    fun run(): Single<List<WidgetItem>> =
            GetTodayPlanningInfo(container, repositories, preferences)
                    .run()
                    .map {planningInfo ->
                        planningInfo.allBlocks.filter {
                            // Skipping empty blocks keeps headers without sessions out of the
                            // list; if every block is empty the result is an empty list.
                            it.onDueSessions.isNotEmpty()
                        }
                                .flatMap {planBlock ->
                                    val groupTitle: String = when(planBlock) {
                                        is DayBlockPlan.AllDay -> DI.strings.all_day
                                        is DayBlockPlan.Block -> planBlock.block.info.title
                                    }
                                    // A block with two due sessions yields three items: its title,
                                    // then both sessions in their original order.
                                    concatLists<WidgetItem>(
                                            listOf(WidgetItem.GroupTitle(
                                                    title = groupTitle
                                            )),
                                            planBlock.onDueSessions.map {
                                                WidgetItem.CalendarSession(
                                                        scheduledDateItem = it
                                                )
                                            }
                                    )

                                }
                    }
}
