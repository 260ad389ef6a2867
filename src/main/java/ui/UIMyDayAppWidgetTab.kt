/*
 * UI-side models for widget tabs, each holding resolved display data plus `jsonData`, a JSON
 * string of the domain tab it came from. `toUI` turns a domain `MyDayAppWidgetTab` into the
 * matching UI variant, awaiting repository lookups for views, organizers, filters and panels.
 * `toMyDayAppWidgetTab` goes back by parsing `jsonData` alone. Changes to the other UI fields are
 * therefore not carried back unless `jsonData` is rebuilt.
 */
package ui

import entity.support.UIItem
import entity.ui.UIOrganizerFilter
import component.widget.content.MyDayAppWidgetTab
import entity.support.toUI
import entity.ui.toUINullable
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import serializable.MyDayAppWidgetTabSerializable
import serializable.toSerializable

/**
 * Every variant carries `id`, `title` and `jsonData`. Only `jsonData` is used to rebuild the
 * domain tab.
 */
sealed class UIMyDayAppWidgetTab {

    abstract val id: String
    /**
     * Null when the domain tab has no title. It is copied as is by `toUI`.
     */
    abstract val title: String?
    abstract val jsonData: String

    /**
     * Groups the tabs that show a single organizer, so callers can read `organizer` without
     * knowing which variant they hold.
     */
    sealed class Organizer : UIMyDayAppWidgetTab() {

        abstract val organizer: UIItem<entity.Organizer>

        data class Universal(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: UIItem<entity.Organizer>
        ) : Organizer()

        /**
         * Declares `organizer` as an objective item, narrower than the base declaration.
         */
        data class Objective(
            override val id: String,
            override val title: String?,
            override val jsonData: String,
            override val organizer: UIItem<entity.Objective>
        ) : Organizer()
    }

    /**
     * Pairs an optional filter with dashboard panels. Both are resolved by `toUI`, panels first.
     */
    data class Planner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: UIOrganizerFilter?,
        val dashboardPanels: List<UIWidgetDashboardPanelConfig>
    ) : UIMyDayAppWidgetTab()

    data class WeekPlanner(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val filter: UIOrganizerFilter?
    ) : UIMyDayAppWidgetTab()

    data class Dashboard(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val panels: List<UIWidgetDashboardPanelConfig>
    ) : UIMyDayAppWidgetTab()

    /**
     * `view` is the result of the domain view's `toUI`, cast to the tasks subtype.
     */
    data class Tasks(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Tasks,
        val limit: Int
    ) : UIMyDayAppWidgetTab()

    data class Trackers(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Trackers,
        val limit: Int
    ) : UIMyDayAppWidgetTab()

    /**
     * Unlike the other list tabs, `view` needs no cast here, and `showFolders` is copied straight
     * from the domain tab.
     */
    data class Notes(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UINoteManagerView,
        val limit: Int,
        val showFolders: Boolean
    ) : UIMyDayAppWidgetTab()

    data class Goals(
        override val id: String,
        override val title: String?,
        override val jsonData: String,
        val view: UIOrganizerManagerView.Goals,
        val limit: Int
    ) : UIMyDayAppWidgetTab()
}

/**
 * Each branch stores `toSerializable().stringify()` as `jsonData` next to the resolved fields. For
 * Tasks, Goals and Trackers, a view that resolves to a different subtype makes the `as` cast throw
 * `ClassCastException`.
 */
suspend fun MyDayAppWidgetTab.toUI(repositories: Repositories): UIMyDayAppWidgetTab = when (this) {
    is MyDayAppWidgetTab.Tasks -> UIMyDayAppWidgetTab.Tasks(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Tasks, limit
    )
    is MyDayAppWidgetTab.Goals -> UIMyDayAppWidgetTab.Goals(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Goals, limit
    )
    is MyDayAppWidgetTab.Trackers -> UIMyDayAppWidgetTab.Trackers(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Trackers, limit
    )
    is MyDayAppWidgetTab.Notes -> UIMyDayAppWidgetTab.Notes(
        id, title, toSerializable().stringify(), view.toUI(repositories), limit, showFolders
    )
    is MyDayAppWidgetTab.Planner -> {
        // Panels are converted before the filter
        val panelConfigs = dashboardPanels.map { it.toUI(repositories) }
        // `toUINullable` is called on the filter whether or not it is null.
        val uiFilter = filter.toUINullable(repositories)
        UIMyDayAppWidgetTab.Planner(
            id, title, toSerializable().stringify(), uiFilter, panelConfigs
        )
    }
    is MyDayAppWidgetTab.Organizer.Universal -> UIMyDayAppWidgetTab.Organizer.Universal(
        id, title, toSerializable().stringify(), organizer.toUI(repositories)
    )
    is MyDayAppWidgetTab.Organizer.Objective -> UIMyDayAppWidgetTab.Organizer.Objective(
        id, title, toSerializable().stringify(), organizer.toUI(repositories)
    )
    is MyDayAppWidgetTab.Dashboard -> UIMyDayAppWidgetTab.Dashboard(
        id, title, toSerializable().stringify(), panels.map { it.toUI(repositories) }
    )
    is MyDayAppWidgetTab.WeekPlanner -> UIMyDayAppWidgetTab.WeekPlanner(
        id, title, toSerializable().stringify(), filter.toUINullable(repositories)
    )
}

/**
 * Parses `jsonData` with the `MyDayAppWidgetTabSerializable` serializer, then converts the result
 * to a domain tab. A malformed string fails here.
 */
fun UIMyDayAppWidgetTab.toMyDayAppWidgetTab(): MyDayAppWidgetTab = parse(MyDayAppWidgetTabSerializable.serializer(), jsonData).toMyDayAppWidgetTab()
