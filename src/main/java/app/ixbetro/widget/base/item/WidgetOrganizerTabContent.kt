/*
 * Builds the body of an organizer tab in a Glance app widget by appending lazy-list items to a
 * LazyListScope supplied by the caller. The public function branches on the kind of render data
 * (objective or universal organizer) and casts the tab configuration to the matching kind. For
 * each section that is enabled and has content, it either calls one of the private LazyListScope
 * extensions or adds a WidgetSimpleListItemsSection item directly. Each private extension wraps
 * one widget component in a Box padded 8 dp horizontally and 8 dp at the bottom, and sections
 * appear in the order their checks run.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding

import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.item.dashboard.WidgetSimpleListItemsSection

import component.widget.content.MyDayAppWidgetTab

import entity.Objective
import entity.Organizer
import entity.support.Item
import entity.support.WeekDay

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.extensionFunction.isNotEmptyNorNull
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.describeProgressAndDueDate
import presentation.communication.renderData.getItem
import presentation.communication.renderData.primaryKPIs
import presentation.communication.renderData.toCore

/**
 * Adds the sections of an organizer tab to [parent], each one only when enabled in [tabConfig]
 * and when it has content.
 */
fun WidgetOrganizerTabContent(
    tabConfig: MyDayAppWidgetTab.Organizer,
    tabContent: RDMyDayAppWidgetTabContent.Organizer,
    weekStart: WeekDay,
    widgetBackground: Color?,
    parent: LazyListScope
) {
    // The return on a failed cast leaves the whole function, so a configuration of the other kind
    // adds no sections at all, not just none from this branch.
    when (tabContent) {
        is RDMyDayAppWidgetTabContent.Organizer.Objective -> {
            val configuration = (tabConfig as? MyDayAppWidgetTab.Organizer.Objective) ?: return
            // Each section needs both its flag and content, so a showUpcoming of true with an
            // empty upcoming list adds nothing; the check order here fixes the display order:
            // upcoming, KPIs, subtasks, quick access.
            if (configuration.showUpcoming && tabContent.upcoming.isNotEmpty()) {
                parent.upcoming(tabContent, weekStart, widgetBackground)
            }

            if (configuration.showKPIs && tabContent.organizer.primaryKPIs.isNotEmpty()) {
                parent.kpis(tabContent, widgetBackground)
            }

            // subtasks and quickAccesses are nullable, hence isNotEmptyNorNull here rather than
            // isNotEmpty; the helpers still fall back to emptyList when reading them.
            if (configuration.showSubtasks && tabContent.organizer.subtasks.isNotEmptyNorNull()) {
                parent.subtasks(tabContent, widgetBackground)
            }
            if (configuration.showQuickAccess && tabContent.organizer.quickAccesses.isNotEmptyNorNull()) {
                parent.quickAccess(tabContent, widgetBackground)
            }
        }
        is RDMyDayAppWidgetTabContent.Organizer.Universal -> {
            // The universal branch follows the same cast-or-return rule, and its sections come in
            // this order: upcoming, pinned items, tasks, goals, notes, trackers, templates.
            val configuration = (tabConfig as? MyDayAppWidgetTab.Organizer.Universal) ?: return

            if (configuration.showUpcoming && tabContent.upcoming.isNotEmpty()) {
                parent.upcoming(tabContent, weekStart, widgetBackground)
            }

            // The pinned-items flag drives the same quick-access section and data that the
            // objective branch shows under showQuickAccess.
            if (configuration.showPinnedItems && tabContent.organizer.quickAccesses.isNotEmptyNorNull()) {
                parent.quickAccess(tabContent, widgetBackground)
            }

            if (configuration.showTasks && tabContent.tasks.isNotEmptyNorNull()) {
                // List sections are added as bare items, without the padded Box that the private
                // helpers put around their components.
                parent.item {
                    WidgetSimpleListItemsSection(
                        title = getGlanceString(org.torsavan.diary.R.string.tasks),
                        items = tabContent.tasks,
                        getItemTitle = { it.displayingTitle },
                        onItemClick = { task ->
                            RemoteAction.viewEntity(task.entity.toCore())
                        },
                        getItemSubtitle = remember(weekStart) {{
                            // remember(weekStart) keeps one subtitle lambda across recompositions
                            // and builds a new one only when the week start changes, since the
                            // progress and due-date text depends on it.
                            it.describeProgressAndDueDate(weekStart)
                        }},
                        itemIcon = { },
                        color = widgetBackground
                    )
                }
            }

            if (configuration.showGoals && tabContent.goals.isNotEmptyNorNull()) {
                parent.item {
                    WidgetSimpleListItemsSection(
                        title = getGlanceString(org.torsavan.diary.R.string.goals),
                        items = tabContent.goals,
                        getItemTitle = { it.displayingTitle },
                        onItemClick = { goal ->
                            RemoteAction.viewEntity(goal.entity.toCore())
                        },
                        getItemSubtitle = remember(weekStart) {{
                            it.describeProgressAndDueDate(weekStart)
                        }},
                        itemIcon = { },
                        color = widgetBackground
                    )
                }
            }

            // Notes pass no getItemSubtitle, so the section falls back to its default for that
            // parameter, and items show no progress or due-date line.
            if (configuration.showNotes && tabContent.notes.isNotEmptyNorNull()) {
                parent.item {
                    WidgetSimpleListItemsSection(
                        title = getGlanceString(org.torsavan.diary.R.string.notes),
                        items = tabContent.notes,
                        getItemTitle = { it.displayingTitle },
                        onItemClick = { note ->
                            RemoteAction.viewEntity(note.entity.toCore())
                        },
                        itemIcon = { },
                        color = widgetBackground
                    )
                }
            }

            // Trackers pass empty lambdas for both the icon and trailing slots, while templates
            // below pass only an empty trailing slot and leave the icon at its default.
            if (configuration.showTrackers && tabContent.trackers.isNotEmptyNorNull()) {
                parent.item {
                    WidgetSimpleListItemsSection(
                        title = getGlanceString(org.torsavan.diary.R.string.trackers),
                        items = tabContent.trackers,
                        getItemTitle = { it.displayingTitle },
                        onItemClick = { tracker ->
                            RemoteAction.viewEntity(tracker.entity.toCore())
                        },
                        itemIcon = { },
                        itemTrailing = { },
                        color = widgetBackground
                    )
                }
            }

            if (configuration.showTemplates && tabContent.templates.isNotEmptyNorNull()) {
                parent.item {
                    WidgetSimpleListItemsSection(
                        title = getGlanceString(org.torsavan.diary.R.string.templates),
                        items = tabContent.templates,
                        getItemTitle = { it.displayingTitle },
                        onItemClick = { template ->
                            RemoteAction.viewEntity(template.entity.toCore())
                        },
                        itemTrailing = { },
                        color = widgetBackground
                    )
                }
            }
        }
    }
}

/**
 * Both branches share this helper, so it takes the base Organizer content type and passes the
 * organizer's core item as Item<Objective> to WidgetUpcomingKeyPlannerItems.
 */
private fun LazyListScope.upcoming(
    tabContent: RDMyDayAppWidgetTabContent.Organizer,
    weekStart: WeekDay,
    widgetBackground: Color?
) {
    item {
        Box(
            GlanceModifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        ) {
            WidgetUpcomingKeyPlannerItems(
                items = tabContent.upcoming,
                organizer = tabContent.organizer.entity.toCore() as Item<Objective>,
                weekStart = weekStart,
                color = widgetBackground
            )
        }
    }
}

/**
 * Called only from the objective branch, after primaryKPIs has been checked as non-empty.
 */
private fun LazyListScope.kpis(
    tabContent: RDMyDayAppWidgetTabContent.Organizer.Objective,
    widgetBackground: Color?
) {
    item {
        Box(
            GlanceModifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        ) {
            WidgetObjectiveKPIs(
                kpis = tabContent.organizer.primaryKPIs,
                objective = tabContent.organizer.entity.toCore() as Item<Objective>,
                color = widgetBackground
            )
        }
    }
}

private fun LazyListScope.subtasks(
    tabContent: RDMyDayAppWidgetTabContent.Organizer.Objective,
    widgetBackground: Color?
) {
    item {
        Box(
            GlanceModifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        ) {
            WidgetSubtasks(
                nodes = tabContent.organizer.subtasks ?: emptyList(),
                objective = tabContent.organizer.getItem() as Item<Objective>,
                color = widgetBackground
            )
        }
    }
}

private fun LazyListScope.quickAccess(
    tabContent: RDMyDayAppWidgetTabContent.Organizer,
    widgetBackground: Color?
) {
    item {
        Box(
            GlanceModifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
        ) {
            WidgetOrganizerQuickAccess(
                items = tabContent.organizer.quickAccesses  ?: emptyList(),
                organizer = tabContent.organizer.entity.toCore() as Item<Organizer>,
                color = widgetBackground
            )
        }
    }
}
