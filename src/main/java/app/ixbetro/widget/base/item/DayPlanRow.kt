package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import androidx.glance.ImageProvider
import org.torsavan.diary.R
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.NavigationCommand
import presentation.communication.renderData.toCore
import utils.toSchedulingDate

/**
 * Row body as an object (the RowScope receiver arrives as p1): the add button of a day's header in
 * WidgetWeekDay, tinted with the header color.
 */
class DayPlanRow(
    val provider: ColorProvider,
    val plan: RDDayPlan
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // Opens the add-planner-item screen with the scheduling date prefilled from this day.
        WidgetIconButton(
            ImageProvider(R.drawable.add), provider,
            RemoteAction.launchMainWithCommand(
                NavigationCommand.AddPlannerItem(
                    NewItemInfo(
                        dateStart = plan.date.toCore().toSchedulingDate()
                    )
                )
            )
        )
    }
}
