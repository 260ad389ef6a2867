/*
 * Defines the render-data form of dashboard panel settings and converts domain UIPanelConfigs
 * values into it. The sealed base holds the three values every panel has: jsonData, customTitle
 * and swatch. Each subclass adds the settings for one panel kind. The extension toRD picks the
 * matching subclass, copies plain values and converts nested values through their own toRD. It
 * narrows dynamic ranges to Past or Future with casts. Calendar and chart settings are flattened
 * into strings with toSerializable().stringify().
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPanelConfigs
import serializable.intValue
import serializable.toSerializable

/**
 * The base constructor takes jsonData, customTitle and swatch as open vals, and each data subclass
 * overrides them with its own constructor properties. Every subclass passes those same three
 * values up, so reading them through the base type gives the subclass's values.
 */
sealed class RDUIPanelConfigs(
    open val jsonData: String,
    open val customTitle: String?,
    open val swatch: RDSwatch?
) {

    /**
     * Trackers has the same fields as Habits, Notes, People and Activities, but data class
     * equality also checks the class. A Trackers and a Habits with equal fields are therefore
     * never equal.
     */
    data class Trackers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * toRD fills Habits field by field by name, so this parameter order can change without
     * touching the mapping.
     */
    data class Habits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * groupType is kept as a plain Int, which toRD takes from the domain group type's intValue.
     * Backlog is built positionally in toRD, and maxCount and initialVisibleCount are both Int, so
     * swapping them here would still compile but would swap the values.
     */
    data class Backlog(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val groupType: Int,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * The chart configs cross as their serialized string.
     */
    data class Chart(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val chartConfigs: String,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * collection is nullable while noteId is not. toRD builds this class positionally, so its
     * argument order must follow this parameter list exactly, including the two adjacent Int
     * counts.
     */
    data class Collection(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val collection: RDUINote.Collection?,
        val noteId: String,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val showArchived: Boolean
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * filter comes before initialVisibleCount here, unlike Trackers and similar panels, which only
     * works because toRD uses named arguments. range accepts only the Past form of a dynamic
     * range, and archiveFilter and sort are always present.
     */
    data class Files(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val sort: RDFileSort,
        val extensions: List<String>,
        val folder: RDUIFolderPath?,
        val range: RDDynamicRange.Past?,
        val showChildFolders: Boolean,
        val archiveFilter: RDArchiveFilter
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * range accepts only a Past dynamic range or null. toRD enforces this with a nullable cast,
     * which throws if the converted range is some other subtype.
     */
    data class Gallery(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val dateAscending: Boolean,
        val initialVisibleCount: Int,
        val range: RDDynamicRange.Past?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * PinnedItems has no maxCount, and its mentions are converted one by one in toRD. An empty
     * domain list therefore gives an empty list here.
     */
    data class PinnedItems(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val items: List<RDUIMention>
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Shortcuts carries no count or filter settings, only the converted shortcut list.
     */
    data class Shortcuts(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val shortcuts: List<RDUIShortcut>
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * stage is nullable, and toRD keeps null and an empty list apart because it maps with ?.map.
     * dueDateRange must convert to the Future form or the cast in toRD throws.
     */
    data class Tasks(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?,
        val stage: List<RDTaskStageType>?,
        val dueDateRange: RDDynamicRange.Future?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Goals mirrors Tasks, with a state list in place of stages, and the same Future-only due date
     * range.
     */
    data class Goals(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val dueDateRange: RDDynamicRange.Future?,
        val state: List<RDGoalStateType>?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

    /**
     * compact is passed through unchanged from the domain Projects settings.
     */
    data class Projects(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int,
        val compact: Boolean
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Notes has the same shape as Trackers, and toRD fills it the same way.
     */
    data class Notes(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * People has the same shape as Trackers, and toRD fills it the same way.
     */
    data class People(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Areas has only a maxCount besides the shared fields, with no filter or initial visible
     * count.
     */
    data class Areas(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * configs holds the domain calendar settings already serialized to a string by
     * toSerializable().stringify() in toRD, so readers must parse it back themselves.
     */
    data class Calendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val configs: String
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * range here is not nullable. toRD casts without a null allowance, so the converted range must
     * be the Past form or the cast throws.
     */
    data class KPIs(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val kpis: List<RDUIDashboardKPI>,
        val range: RDDynamicRange.Past,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * objective is required and is converted with the domain item's own toRD.
     */
    data class ObjectiveCalendar(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val objective: RDUIItem
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * filter is required here, unlike most panels, so toRD calls toRD on it directly without a
     * safe call.
     */
    data class ChildOrganizers(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter,
        val initialVisibleCount: Int,
        val includeArchived: Boolean,
        val deepHierarchy: Boolean
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * TodayHabits has no maxCount, only an initial visible count and an optional filter.
     */
    data class TodayHabits(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * range accepts only the Future form. priority and block are nullable lists that toRD maps
     * element-wise, so null stays null and empty stays empty.
     */
    data class UpcomingCalendarSessions(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val filter: RDUIOrganizerFilter?,
        val includeBacklog: Boolean,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val compact: Boolean,
        val range: RDDynamicRange.Future?,
        val priority: List<RDPriority>?,
        val block: List<RDUIBlockFilter>?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Templates is built by name in toRD, so its field order, with filter before
     * initialVisibleCount, does not matter there.
     */
    data class Templates(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val filter: RDUIOrganizerFilter?,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * Activities has the same shape as Trackers, and toRD fills it the same way.
     */
    data class Activities(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int,
        val initialVisibleCount: Int,
        val filter: RDUIOrganizerFilter?
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)


    /**
     * DeviceRecentPhotos has only a maxCount besides the shared fields.
     */
    data class DeviceRecentPhotos(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val maxCount: Int
    ) : RDUIPanelConfigs(jsonData, customTitle, swatch)

}

/**
 * Chooses the render-data subclass by the runtime type of the receiver, with one branch per domain
 * panel kind and no else branch. A new UIPanelConfigs subtype needs its own branch here. A
 * nullable swatch or filter maps to null through ?.toRD(). The range casts throw a
 * ClassCastException when the converted range is the wrong Past or Future subtype, but a null
 * range passes through the nullable casts. The last three branches pass arguments by position, so
 * they rely on the constructor parameter order.
 */
fun UIPanelConfigs.toRD(): RDUIPanelConfigs = when (val c = this) {
    is UIPanelConfigs.Goals -> RDUIPanelConfigs.Goals(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter?.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        dueDateRange = c.dueDateRange?.toRD() as RDDynamicRange.Future?,
        state = c.state?.map { it.toRD() }
    )
    is UIPanelConfigs.Tasks -> RDUIPanelConfigs.Tasks(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD(),
        stage = c.stage?.map { it.toRD() },
        dueDateRange = c.dueDateRange?.toRD() as RDDynamicRange.Future?
    )
    is UIPanelConfigs.KPIs -> RDUIPanelConfigs.KPIs(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        kpis = c.kpis.map { it.toRD() },
        range = c.range.toRD() as RDDynamicRange.Past,
        initialVisibleCount = c.initialVisibleCount
    )
    is UIPanelConfigs.PinnedItems -> RDUIPanelConfigs.PinnedItems(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        items = c.items.map { it.toRD() }
    )
    is UIPanelConfigs.Shortcuts -> RDUIPanelConfigs.Shortcuts(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        shortcuts = c.shortcuts.map { it.toRD() }
    )
    is UIPanelConfigs.DeviceRecentPhotos -> RDUIPanelConfigs.DeviceRecentPhotos(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount
    )
    is UIPanelConfigs.Habits -> RDUIPanelConfigs.Habits(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.Trackers -> RDUIPanelConfigs.Trackers(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.Notes -> RDUIPanelConfigs.Notes(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.People -> RDUIPanelConfigs.People(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.Areas -> RDUIPanelConfigs.Areas(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount
    )
    is UIPanelConfigs.Projects -> RDUIPanelConfigs.Projects(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter?.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        compact = c.compact
    )
    is UIPanelConfigs.Activities -> RDUIPanelConfigs.Activities(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.Calendar -> RDUIPanelConfigs.Calendar(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        configs = c.configs.toSerializable().stringify()
    )
    is UIPanelConfigs.ObjectiveCalendar -> RDUIPanelConfigs.ObjectiveCalendar(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        objective = c.objective.toRD()
    )
    is UIPanelConfigs.UpcomingCalendarSessions -> RDUIPanelConfigs.UpcomingCalendarSessions(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        filter = c.filter?.toRD(),
        includeBacklog = c.includeBacklog,
        maxCount = c.maxCount,
        initialVisibleCount = c.initialVisibleCount,
        compact = c.compact,
        range = c.range?.toRD() as RDDynamicRange.Future?,
        priority = c.priority?.map { it.toRD() },
        block = c.block?.map { it.toRD() }
    )
    is UIPanelConfigs.Gallery -> RDUIPanelConfigs.Gallery(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter?.toRD(),
        dateAscending = c.dateAscending,
        initialVisibleCount = c.initialVisibleCount,
        range = c.range?.toRD() as RDDynamicRange.Past?
    )
    is UIPanelConfigs.ChildOrganizers -> RDUIPanelConfigs.ChildOrganizers(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        includeArchived = c.includeArchived,
        deepHierarchy = c.deepHierarchy
    )
    is UIPanelConfigs.TodayHabits -> RDUIPanelConfigs.TodayHabits(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        filter = c.filter?.toRD()
    )
    is UIPanelConfigs.Templates -> RDUIPanelConfigs.Templates(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter?.toRD(),
        initialVisibleCount = c.initialVisibleCount
    )
    is UIPanelConfigs.Files -> RDUIPanelConfigs.Files(
        jsonData = c.jsonData,
        customTitle = c.customTitle,
        swatch = c.swatch?.toRD(),
        maxCount = c.maxCount,
        filter = c.filter?.toRD(),
        initialVisibleCount = c.initialVisibleCount,
        sort = c.sort.toRD(),
        extensions = c.extensions,
        folder = c.folder?.toRD(),
        range = c.range?.toRD() as RDDynamicRange.Past?,
        showChildFolders = c.showChildFolders,
        archiveFilter = c.archiveFilter.toRD()
    )
    is UIPanelConfigs.Chart -> RDUIPanelConfigs.Chart(c.jsonData, c.customTitle, c.swatch?.toRD(), c.chartConfigs.toSerializable().stringify(), c.filter?.toRD())
    is UIPanelConfigs.Backlog -> RDUIPanelConfigs.Backlog(c.jsonData, c.customTitle, c.swatch?.toRD(), c.groupType.intValue, c.maxCount, c.initialVisibleCount, c.filter?.toRD())
    is UIPanelConfigs.Collection -> RDUIPanelConfigs.Collection(c.jsonData, c.customTitle, c.swatch?.toRD(), c.collection?.toRDUINote() as RDUINote.Collection?, c.noteId, c.maxCount, c.initialVisibleCount, c.showArchived)
}
