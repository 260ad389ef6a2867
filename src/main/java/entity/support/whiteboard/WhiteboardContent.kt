package entity.support.whiteboard

import kotlin.reflect.KClass

/**
 * Maps each content class to a unique int. The match is on the exact class, so any class not
 * listed, including a subclass of a listed one, throws.
 */
val <T : WhiteboardContent> KClass<T>.contentIntValue: Int
    get() = when (this) {
        WhiteboardContent.EntityRef::class -> 0
        WhiteboardContent.PlannerView.Day::class -> 1
        WhiteboardContent.PlannerView.Week::class -> 2
        WhiteboardContent.PlannerView.Month::class -> 3
        WhiteboardContent.CalendarView::class -> 4
        WhiteboardContent.TimelineView::class -> 5
        WhiteboardContent.TimerView::class -> 6
        WhiteboardContent.DashboardPanel.FromEmbeddingParent::class -> 7
        WhiteboardContent.DashboardPanel.Custom::class -> 8
        WhiteboardContent.Chart.Tracker::class -> 9
        WhiteboardContent.Chart.MoodLevel::class -> 10
        WhiteboardContent.Chart.MoodDistribution::class -> 11
        // No class maps to 12; the numbering jumps from 11 to 13.
        WhiteboardContent.Card::class -> 13
        WhiteboardContent.Checklist::class -> 14
        WhiteboardContent.YouTube::class -> 15
        WhiteboardContent.WebPage::class -> 16
        WhiteboardContent.StatisticsView::class -> 17
        WhiteboardContent.AllTasksView::class -> 18
        WhiteboardContent.AllGoalsView::class -> 19
        WhiteboardContent.BacklogView::class -> 20
        WhiteboardContent.MapView::class -> 21
        WhiteboardContent.InboxView::class -> 22
        WhiteboardContent.FileManagerView::class -> 23
        else -> throw IllegalArgumentException("Unknown WhiteboardContent type: $this")
    }
