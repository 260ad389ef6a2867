package presentation.communication.renderData

import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.parse

import serializable.PanelConfigsSerializable
import serializable.intValue
import serializable.toSerializable

/**
 * A custom title always wins over the built-in label. Calendar and ObjectiveCalendar share the
 * same label. Collection falls back first to its note's title, then to the generic collection
 * label when no note is attached.
 */
val RDUIPanelConfigs.displayingTitle: String get() =customTitle ?: when(this) {
    is RDUIPanelConfigs.Activities -> DI.strings.activities
    is RDUIPanelConfigs.Areas -> DI.strings.organizer_areas_of_life
    is RDUIPanelConfigs.Calendar -> DI.strings.calendar
    is RDUIPanelConfigs.DeviceRecentPhotos -> DI.strings.recent_photo
    is RDUIPanelConfigs.Goals -> DI.strings.goals
    is RDUIPanelConfigs.Habits -> DI.strings.habits
    is RDUIPanelConfigs.KPIs -> DI.strings.title_kpis
    is RDUIPanelConfigs.Notes -> DI.strings.notes
    is RDUIPanelConfigs.ObjectiveCalendar -> DI.strings.calendar
    is RDUIPanelConfigs.People -> DI.strings.people
    is RDUIPanelConfigs.PinnedItems -> DI.strings.panel_pinned_items
    is RDUIPanelConfigs.Projects -> DI.strings.organizer_projects
    is RDUIPanelConfigs.Shortcuts -> DI.strings.panel_shortcuts
    is RDUIPanelConfigs.Tasks -> DI.strings.tasks
    is RDUIPanelConfigs.Trackers -> DI.strings.trackers
    is RDUIPanelConfigs.UpcomingCalendarSessions -> DI.strings.title_upcoming_calendar_sessions
    is RDUIPanelConfigs.Gallery -> DI.strings.gallery
    is RDUIPanelConfigs.ChildOrganizers -> DI.strings.panel_child_organizers
    is RDUIPanelConfigs.TodayHabits -> DI.strings.title_today_habits
    is RDUIPanelConfigs.Templates -> DI.strings.templates
    is RDUIPanelConfigs.Files -> DI.strings.files
    is RDUIPanelConfigs.Chart -> DI.strings.statistics
    is RDUIPanelConfigs.Backlog -> DI.strings.backlog
    is RDUIPanelConfigs.Collection -> collection?.displayingTitle ?: DI.strings.feature_collection
}

/**
 * Every branch carries jsonData over unchanged, which is what lets toCore rebuild the core value
 * later. The range casts require each dueDateRange or range to map to the Future or Past subtype
 * named at its site; any other subtype throws ClassCastException. Collection likewise requires
 * toRDUINote to yield RDUINote.Collection when the note is present. Calendar and Chart configs are
 * passed on as serialized strings rather than as render objects. A new UIPanelConfigs variant
 * needs a branch here, and a new render variant also needs a title branch below, since neither
 * when has an else.
 */
fun UIPanelConfigs.toRD(): RDUIPanelConfigs = when(this) {
    is UIPanelConfigs.Goals -> RDUIPanelConfigs.Goals(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount, dueDateRange?.toRD() as RDDynamicRange.Future?, state?.map { it.toRD() }, hasDueDate)
    is UIPanelConfigs.Tasks -> RDUIPanelConfigs.Tasks(jsonData, customTitle, swatch?.toRD(), maxCount, initialVisibleCount, filter?.toRD(), stage?.map { it.toRD() }, dueDateRange?.toRD() as RDDynamicRange.Future?, hasDueDate)
    is UIPanelConfigs.KPIs -> RDUIPanelConfigs.KPIs(jsonData, customTitle, swatch?.toRD(), kpis.map { it.toRD() }, range.toRD() as RDDynamicRange.Past, initialVisibleCount)
    is UIPanelConfigs.PinnedItems -> RDUIPanelConfigs.PinnedItems(jsonData, customTitle, swatch?.toRD(), initialVisibleCount, items.map { it.toRD() })
    is UIPanelConfigs.Shortcuts -> RDUIPanelConfigs.Shortcuts(jsonData, customTitle, swatch?.toRD(), shortcuts.map { it.toRD() })
    is UIPanelConfigs.DeviceRecentPhotos -> RDUIPanelConfigs.DeviceRecentPhotos(jsonData, customTitle, swatch?.toRD(), maxCount)
    is UIPanelConfigs.Habits -> RDUIPanelConfigs.Habits(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Trackers -> RDUIPanelConfigs.Trackers(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Notes -> RDUIPanelConfigs.Notes(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.People -> RDUIPanelConfigs.People(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Areas -> RDUIPanelConfigs.Areas(jsonData, customTitle, swatch?.toRD(), maxCount)
    is UIPanelConfigs.Projects -> RDUIPanelConfigs.Projects(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(),initialVisibleCount,compact)
    is UIPanelConfigs.Activities -> RDUIPanelConfigs.Activities(jsonData, customTitle, swatch?.toRD(), maxCount,initialVisibleCount,filter?.toRD())
    is UIPanelConfigs.Calendar -> RDUIPanelConfigs.Calendar(jsonData, customTitle, swatch?.toRD(), configs.toSerializable().stringify())
    is UIPanelConfigs.ObjectiveCalendar -> RDUIPanelConfigs.ObjectiveCalendar(jsonData, customTitle, swatch?.toRD(), objective.toRD())
    is UIPanelConfigs.UpcomingCalendarSessions -> RDUIPanelConfigs.UpcomingCalendarSessions(jsonData, customTitle, swatch?.toRD(), filter?.toRD(), includeBacklog, maxCount,initialVisibleCount,compact, range?.toRD() as RDDynamicRange.Future?, priority?.map { it.toRD() }, block?.map { it.toRD() })
    is UIPanelConfigs.Gallery -> RDUIPanelConfigs.Gallery(jsonData, customTitle, swatch?.toRD(), maxCount,filter?.toRD(),dateAscending, initialVisibleCount, range?.toRD() as RDDynamicRange.Past?)
    is UIPanelConfigs.ChildOrganizers -> RDUIPanelConfigs.ChildOrganizers(jsonData, customTitle, swatch?.toRD(), maxCount, filter.toRD(), initialVisibleCount, includeArchived, deepHierarchy)
    is UIPanelConfigs.TodayHabits -> RDUIPanelConfigs.TodayHabits(jsonData, customTitle, swatch?.toRD(), initialVisibleCount, filter?.toRD())
    is UIPanelConfigs.Templates -> RDUIPanelConfigs.Templates(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount)
    is UIPanelConfigs.Files -> RDUIPanelConfigs.Files(jsonData, customTitle, swatch?.toRD(), maxCount, filter?.toRD(), initialVisibleCount, sort.toRD(), extensions, folder?.toRD(), range?.toRD() as RDDynamicRange.Past?, showChildFolders, archiveFilter.toRD())
    is UIPanelConfigs.Chart -> RDUIPanelConfigs.Chart(jsonData, customTitle, swatch?.toRD(), chartConfigs.toSerializable().stringify(), filter?.toRD())
    is UIPanelConfigs.Backlog -> RDUIPanelConfigs.Backlog(jsonData, customTitle, swatch?.toRD(), groupType.intValue, maxCount, initialVisibleCount, filter?.toRD())
    is UIPanelConfigs.Collection -> RDUIPanelConfigs.Collection(jsonData, customTitle, swatch?.toRD(), collection?.toRDUINote() as RDUINote.Collection?, noteId, maxCount, initialVisibleCount, showArchived)
}

/**
 * Only jsonData is read here, so the typed fields of the render object have no effect on the
 * result. Any change to them that is meant to reach the core must also be written into jsonData.
 */
fun RDUIPanelConfigs.toCore(): PanelConfigs = PanelConfigsSerializable.serializer().parse(jsonData).toPanelConfigs()
