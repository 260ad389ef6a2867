/*
 * Holds one set of widget settings as an event of the widget configuration screen.
 * kotlinx.serialization can encode and decode it as a single value. Every property is nullable, so
 * an event can carry only some of the settings and leave the rest null.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import kotlinx.serialization.Serializable
import serializable.BlockFilterSerializable
import serializable.ColorSerializable
import serializable.DateTimeWeekSerializable
import serializable.DynamicRangeSerializable
import serializable.GoalStateFilterOptionSerializable
import serializable.ItemSerializable
import serializable.MyDayAppWidgetTabSerializable
import serializable.NoteManagerViewSerializable
import serializable.ObjectiveSortSerializable
import serializable.ObjectiveTypeSerializable
import serializable.OrganizerFilterSerializable
import serializable.PercentageSerializable
import serializable.PrioritySerializable
import serializable.ScheduledItemTypeSerializable
import serializable.TaskStageTypeSerializable
import serializable.WidgetDashboardPanelConfigSerializable

/**
 * The serialization plugin generates a serializer from the constructor, so every property type
 * must be serializable too. None of the properties has a default value. So with a default Json
 * configuration, every key must be present when decoding, even if its value is null. For example,
 * input that leaves out "showTemplates" fails instead of yielding null.
 */
@Serializable
data class LoadParamsEvent(
    val title: String?,
    val entity: ItemSerializable?,
    val item: ItemSerializable?,
    val filter: OrganizerFilterSerializable?,
    val myDayTabs: List<MyDayAppWidgetTabSerializable>?,

    val organizerFilter: OrganizerFilterSerializable?,
    val noteManagerView: NoteManagerViewSerializable?,

    val backgroundColor: ColorSerializable?,
    val opacity: PercentageSerializable?,

    val objectiveType: List<ObjectiveTypeSerializable>?,
    val taskStageFilter: List<TaskStageTypeSerializable>?,
    val dueDateRange: DynamicRangeSerializable?,
    val goalStateFilter: List<GoalStateFilterOptionSerializable>?,
    val objectiveSort: ObjectiveSortSerializable?,

    val dashboardPanels: List<WidgetDashboardPanelConfigSerializable>?,

    val priorities: List<PrioritySerializable>?,
    val types: List<ScheduledItemTypeSerializable>?,
    val excludedBlocks: List<BlockFilterSerializable>?,
    val hideToday: Boolean?,
    val viewNextWeek: DateTimeWeekSerializable?,
    val showUpcoming: Boolean?,
    val showKPIs: Boolean?,
    val showSubtasks: Boolean?,
    val showQuickAccess: Boolean?,
    val showPinnedItems: Boolean?,

    val showTasks: Boolean?,
    val showGoals: Boolean?,
    val showNotes: Boolean?,
    val showTrackers: Boolean?,
    val showTemplates: Boolean?,
) : ConfigAppWidgetEvent()
