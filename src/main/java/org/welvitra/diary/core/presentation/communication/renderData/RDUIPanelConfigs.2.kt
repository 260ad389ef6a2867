package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPanelConfigs
import serializable.toSerializable

/**
 * Converts each panel config into its render-data counterpart, one branch per variant, copying
 * jsonData, customTitle and swatch in every branch. Because the when is used as an expression with
 * no else branch, it only compiles while every UIPanelConfigs subtype has a branch, so a new panel
 * type needs a branch here. The range casts are unchecked at compile time: dueDateRange and the
 * UpcomingCalendarSessions range must convert to RDDynamicRange.Future, and the Gallery, Files and
 * KPIs ranges must convert to RDDynamicRange.Past, or the call throws ClassCastException at
 * runtime. For the nullable ones, a null range stays null because the safe call yields null and
 * the cast to a nullable type accepts it. The KPIs range, ChildOrganizers filter, Files sort and
 * Files archiveFilter are converted without a safe call. Calendar configs are not mapped field by
 * field; they are turned into their serializable form and passed on as a string, so the render
 * side receives text rather than a typed object.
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
}
