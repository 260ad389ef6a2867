/*
 * Defines the kinds of item a whiteboard can host as one sealed hierarchy: notes, links,
 * checklists, entity references, planner, calendar, timeline and list views, charts and dashboard
 * panels. The contentIntValue extension maps each concrete class to a fixed integer code, which
 * lets callers record or compare a content kind as a number. Chart variants expose their key
 * settings through getters that read from the wrapped chart configuration, so that configuration
 * stays the only holder of those values.
 */
package entity.support.whiteboard

import kotlin.reflect.KClass
import business.data.search.OrganizerFilter
import entity.Entity
import entity.support.Item
import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.TimerPreferences
import entity.support.dateScheduler.BacklogGroupType
import entity.support.embedding.ChartConfigs
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.core.component.DateTimeDate
import ui.GoalStateFilterOption

/**
 * Resolves a class to its code by comparing the KClass itself, so it must be called on a concrete
 * leaf class such as WhiteboardContent.Card::class. The abstract PlannerView, Chart or
 * DashboardPanel classes, or any subclass not listed here, throw IllegalArgumentException. No
 * class is given code 12.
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

sealed class WhiteboardContent {

    data class Card(
        val title: String,
        val content: RichContent?,
    ) : WhiteboardContent()

    data class WebPage(
        val url: String,
        val title: String?,
    ) : WhiteboardContent()

    /**
     * Both the url and the video id are required, while the title and thumbnail are optional.
     */
    data class YouTube(
        val url: String,
        val videoId: String,
        val title: String?,
        val thumbnailUrl: String?,
    ) : WhiteboardContent()

    data class Checklist(
        val title: String,
        val items: List<ChecklistEntry>,
    ) : WhiteboardContent()

    /**
     * Wraps an Item of any Entity, so this one content type covers references to every entity
     * kind.
     */
    data class EntityRef(
        val entity: Item<Entity>,
    ) : WhiteboardContent()

    data class TimerView(
        val preferences: TimerPreferences?,
    ) : WhiteboardContent()

    /**
     * Groups the day, week and month views. They share one set of filter fields, declared abstract
     * here, so code can read those fields without knowing the period.
     */
    sealed class PlannerView : WhiteboardContent() {
        abstract val filter: OrganizerFilter?
        abstract val since: DateTimeDate?
        abstract val priority: List<Int>?
        abstract val types: List<Int>?
        abstract val moods: List<Int>?
        abstract val feels: List<String>?
        abstract val dateAscending: Boolean?

        data class Day(
            override val filter: OrganizerFilter?,
            override val since: DateTimeDate?,
            override val priority: List<Int>?,
            override val types: List<Int>?,
            override val moods: List<Int>?,
            override val feels: List<String>?,
            override val dateAscending: Boolean?,
        ) : PlannerView()

        data class Week(
            override val filter: OrganizerFilter?,
            override val since: DateTimeDate?,
            override val priority: List<Int>?,
            override val types: List<Int>?,
            override val moods: List<Int>?,
            override val feels: List<String>?,
            override val dateAscending: Boolean?,
        ) : PlannerView()

        data class Month(
            override val filter: OrganizerFilter?,
            override val since: DateTimeDate?,
            override val priority: List<Int>?,
            override val types: List<Int>?,
            override val moods: List<Int>?,
            override val feels: List<String>?,
            override val dateAscending: Boolean?,
        ) : PlannerView()
    }

    data class InboxView(
        val filter: OrganizerFilter?,
    ) : WhiteboardContent()

    data class AllTasksView(
        val filter: OrganizerFilter?,
    ) : WhiteboardContent()

    data class AllGoalsView(
        val filter: OrganizerFilter?,
        val stateFilter: GoalStateFilterOption?,
    ) : WhiteboardContent()

    data class BacklogView(
        val groupType: BacklogGroupType?,
    ) : WhiteboardContent()

    /**
     * TimelineView and CalendarView carry the same seven fields as the planner views, but they are
     * separate top-level classes and not PlannerView subtypes. Code that matches on PlannerView
     * therefore does not see them.
     */
    data class TimelineView(
        val filter: OrganizerFilter?,
        val since: DateTimeDate?,
        val priority: List<Int>?,
        val types: List<Int>?,
        val moods: List<Int>?,
        val feels: List<String>?,
        val dateAscending: Boolean?,
    ) : WhiteboardContent()

    data class CalendarView(
        val filter: OrganizerFilter?,
        val since: DateTimeDate?,
        val priority: List<Int>?,
        val types: List<Int>?,
        val moods: List<Int>?,
        val feels: List<String>?,
        val dateAscending: Boolean?,
    ) : WhiteboardContent()

    data class MapView(
        val placeId: String?,
    ) : WhiteboardContent()

    data class StatisticsView(
        val range: StatisticsRange.Bounded?,
    ) : WhiteboardContent()

    /**
     * The property type is the ui package's FileManagerView, written fully qualified because this
     * class has the same simple name.
     */
    data class FileManagerView(
        val view: ui.FileManagerView?,
    ) : WhiteboardContent()

    /**
     * Each chart keeps its settings in a typed ChartConfigs subclass. The range, filter and id
     * properties below are read from it on every access rather than stored, so copy can change
     * them only by replacing chartConfigs.
     */
    sealed class Chart : WhiteboardContent() {
        abstract val chartConfigs: ChartConfigs

        data class MoodDistribution(
            override val chartConfigs: ChartConfigs.MoodDistribution,
        ) : Chart() {
            val range: StatisticsRange.Bounded? get() = chartConfigs.range
            val filter: OrganizerFilter? get() = chartConfigs.filter
        }

        data class MoodLevel(
            override val chartConfigs: ChartConfigs.MoodLevel,
        ) : Chart() {
            val range: StatisticsRange.Bounded? get() = chartConfigs.range
            val filter: OrganizerFilter? get() = chartConfigs.filter
        }

        data class Tracker(
            override val chartConfigs: ChartConfigs.Tracker,
        ) : Chart() {
            val trackerId: String get() = chartConfigs.trackerId
            val chartId: String? get() = chartConfigs.chartId
        }
    }

    /**
     * A panel either points at an embedding parent with an optional panel id, or carries its own
     * panel configuration.
     */
    sealed class DashboardPanel : WhiteboardContent() {
        data class FromEmbeddingParent(
            val embeddingParent: EmbeddingParent,
            val panelId: String? = null,
        ) : DashboardPanel()

        data class Custom(
            val panelConfigs: PanelConfigs,
        ) : DashboardPanel()
    }
}
