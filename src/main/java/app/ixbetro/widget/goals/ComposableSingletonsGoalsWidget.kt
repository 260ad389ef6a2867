package app.ixbetro.widget.goals

import androidx.compose.runtime.Composable
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView
import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R

// Premium upgrade prompt shown in place of the goals widget content
internal val goalsUpgradeView: @Composable () -> Unit = @Composable {
    WidgetPremiumUpgradeView(getGlanceString(R.string.goals_widget))
}

// Goals widget content filled with preview data
internal val goalsPreview: @Composable () -> Unit = @Composable  {
    // The cast throws ClassCastException unless getPreview returns Goals content for the Goals
    // type; identifier 3 and a null configuration exist only for this preview.
    GoalsWidget.Companion.TasksContent(config = AppWidget.Goals(widgetId = WidgetIdentifier.Android(3), backgroundColor = null), goals = WidgetHelper.getPreview(AppWidgetType.Goals) as AppWidgetContent.Goals)
}
