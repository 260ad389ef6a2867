/*
 * Renders one dashboard panel of a Glance app widget from an RDWidgetDashboardPanelContent value.
 * Shortcuts content goes straight to WidgetShortcutsPanel. Every other kind is drawn inside a
 * rounded card whose own action opens the timeline. The card holds a header tile with the
 * configured title and, for pinned items with an embedding, an add button. Below the header, a
 * when over the content's subtype picks the body: some kinds go to dedicated panel composables,
 * and the rest list at most five entries as tiles that open the matching entity. The day argument
 * is used only by relative due-date formatting and by the upcoming and today-habits panels.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.icon
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetCard
import app.ixbetro.widget.base.item.WidgetCircleShape
import app.ixbetro.widget.base.item.WidgetIcon
import app.ixbetro.widget.base.item.WidgetIconButton
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetListTileTitle
import app.ixbetro.widget.base.item.WidgetSimpleListTile

import entity.support.WeekDay

import org.welvitra.diary.core.component.platform.formatRelativeDueDate
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.displayingTitle
import presentation.communication.renderData.toCore

/**
 * Each list-style branch reads a different collection from its content subtype, but they share the
 * same pattern: keep the first five entries and build one tile per entry. A content object with an
 * empty list shows only the header row.
 */
@Composable
fun WidgetDashboardPanel(content: RDWidgetDashboardPanelContent, day: WeekDay = WeekDay.Monday) {
    // This is null when the panel configs have no swatch or the swatch has no color, so
    // blendedCardColor must accept a missing color.
    val swatchColor = content.configs.swatch?.color?.toCore()
    // Both colors are read once here and captured by the lambdas below. textColor styles the
    // header title, and secondaryTextColor tints the note icons.
    val textColor = WidgetUtils.primaryTextColor()
    val secondaryTextColor = WidgetUtils.secondaryTextColor()
    val width = LocalSize.current.width
    
    // Handle shortcuts panel separately
    if (content is RDWidgetDashboardPanelContent.Shortcuts) {
        // The return is required because the final when branch throws for Shortcuts. This early
        // exit is the only thing that keeps that branch from being reached, so any code added
        // before this check must not depend on the card being drawn.
        WidgetShortcutsPanel(content)
        return
    }
  
    // The card has zero padding so that each inner tile sets its own horizontal inset, such as the
    // 12.dp on the header and note tiles. The card-level action launches the main app on the
    // timeline.
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ShowTimeline).toGlanceAction(),
        cornerRadius = 16.dp,
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        provider = WidgetUtils.blendedCardColor(swatchColor)
    ) {
        Column {
            // The trailing slot is filled only for pinned items. Every other content kind hits the
            // empty else branch, so its header shows the title alone.
            WidgetListTile(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The title comes from configs.displayingTitle rather than from any item,
                        // so it is the same for every content kind.
                        Text(
                            text = content.configs.displayingTitle,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                    }
                },
                trailing = {
                    when (content) {
                        is RDWidgetDashboardPanelContent.PinnedItems -> {
                            // The add button is shown only when the pinned panel has a non-null
                            // embedding. That embedding is passed into AddItemToPinnedPanel, so a
                            // pinned panel without one has no way to add items from the widget.
                            content.embedding?.let { embedding ->
                                WidgetIconButton(
                                    icon = ImageProvider(R.drawable.add),
                                    remoteAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddItemToPinnedPanel(embedding)),
                                    size = 20
                                )
                            }
                        }
                        else -> {
                            // No trailing for other types
                        }
                    }
                },
                horizontalPadding = 12.dp,
                verticalPadding = 0.dp
            )
            
            // Content based on panel type
            when (content) {
                is RDWidgetDashboardPanelContent.PinnedItems -> {
                    // Pinned items draw their whole body in WidgetPinnedItemsPanelContent, without
                    // the five-item cap that the inline branches apply.
                    WidgetPinnedItemsPanelContent(content)
                }
                is RDWidgetDashboardPanelContent.KPIs -> {
                    // KPIs receive their embedding as a separate argument, next to the content
                    // that already holds it.
                    WidgetKPIsPanelContent(content, content.embedding)
                }
                is RDWidgetDashboardPanelContent.Tasks -> {
                    // take(5) caps the list, so ten tasks show the first five in list order. The
                    // leading dot falls back to surfaceVariant when either the swatch or its color
                    // is null. The subtitle is omitted when dueDate is null; otherwise it is
                    // formatted relative to day.
                    content.tasks.take(5).forEach { task ->
                        WidgetSimpleListTile(
                            title = task.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    task.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            subtitle = task.dueDate?.let { it.formatRelativeDueDate(day) },
                            action = RemoteAction.viewEntity(task.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Goals -> {
                    // Goals follow the same rules as tasks: at most five rows, a surfaceVariant
                    // fallback dot, and a relative due-date subtitle only when dueDate is set.
                    content.goals.take(5).forEach { goal ->
                        WidgetSimpleListTile(
                            title = goal.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    goal.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            subtitle = goal.dueDate?.let { it.formatRelativeDueDate(day) },
                            action = RemoteAction.viewEntity(goal.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Habits -> {
                    // Unlike the other branches, habits read swatch.color with no null handling
                    // and no fallback color. They also show no subtitle.
                    content.habits.take(5).forEach { habit ->
                        WidgetSimpleListTile(
                            title = habit.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    habit.swatch.color.toColorProvider(),
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(habit.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Trackers -> {
                    // Trackers, and likewise the areas, people, projects and activities branches
                    // below, use the nullable swatch with the surfaceVariant fallback and have no
                    // subtitle.
                    content.trackers.take(5).forEach { tracker ->
                        WidgetSimpleListTile(
                            title = tracker.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    tracker.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(tracker.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Areas -> {
                    // Each area row opens its entity through RemoteAction.viewEntity, the same way
                    // the other list branches do.
                    content.areas.take(5).forEach { area ->
                        WidgetSimpleListTile(
                            title = area.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    area.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(area.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.People -> {
                    // Person rows get the same dot-and-title layout as areas, with the first five
                    // people shown.
                    content.people.take(5).forEach { person ->
                        WidgetSimpleListTile(
                            title = person.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    person.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(person.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Projects -> {
                    // Project rows also stop at five entries and have no due-date line, unlike
                    // tasks and goals.
                    content.projects.take(5).forEach { project ->
                        WidgetSimpleListTile(
                            title = project.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    project.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(project.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Notes -> {
                    // Notes use the full WidgetListTile with a 16-size icon from note.icon, tinted
                    // secondaryTextColor, in place of a swatch dot. The 12.dp horizontal padding
                    // is passed explicitly to line up with the header tile.
                    content.notes.take(5).forEach { note ->
                        WidgetListTile(
                            leading = {
                                WidgetIcon(
                                    resId = note.icon,
                                    tint = secondaryTextColor,
                                    size = 16
                                )
                            },
                            title = { WidgetListTileTitle(note.displayingTitle) },
                            horizontalPadding = 12.dp,
                            action = RemoteAction.viewEntity(note.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Backlog -> {
                    // Backlog rows take their subtitle from date rather than dueDate. Tapping a
                    // row opens the edit-scheduled-item view for planner.identifier, so it does
                    // not use viewEntity like the other lists.
                    content.items.take(5).forEach { planner ->
                        WidgetSimpleListTile(
                            title = planner.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    planner.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            subtitle = planner.date?.let { it.formatRelativeDueDate(day) },
                            action = RemoteAction.launchMainWithCommand(
                                NavigationCommand.ShowView(
                                    EditScheduledItemViewController.view(planner.identifier.toCore())
                                )
                            ).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Collection -> {
                    // Collection rows have only a title and an action, with no leading dot and no
                    // subtitle.
                    content.items.take(5).forEach { item ->
                        WidgetSimpleListTile(
                            title = item.displayingTitle,
                            action = RemoteAction.viewEntity(item.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Templates -> {
                    // Templates use template.title directly instead of a displayingTitle value.
                    content.templates.take(5).forEach { template ->
                        WidgetSimpleListTile(
                            title = template.title,
                            action = RemoteAction.viewEntity(template.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> {
                    // day is forwarded so that this panel can compute its dates against the same
                    // reference day as the rows above.
                    WidgetUpcomingKeyPlannerItemsPanelContent(content, day)
                }
                is RDWidgetDashboardPanelContent.TodayHabits -> {
                    // This panel receives the same day, which defaults to Monday when the caller
                    // passes none.
                    WidgetTodayHabitsPanelContent(content, day)
                }
                is RDWidgetDashboardPanelContent.Activities -> {
                    // Activity rows use the same five-item cap and the same fallback dot as
                    // trackers.
                    content.activities.take(5).forEach { activity ->
                        WidgetSimpleListTile(
                            title = activity.displayingTitle,
                            leading = {
                                WidgetCircleShape(
                                    activity.swatch?.color?.let { it.toColorProvider() }
                                        ?: GlanceTheme.colors.surfaceVariant,
                                    8
                                )
                            },
                            action = RemoteAction.viewEntity(activity.entity.toCore()).toGlanceAction()
                        )
                    }
                }
                is RDWidgetDashboardPanelContent.Files -> {
                    // Files draw their body in WidgetFilesPanelContent, with no cap applied here.
                    WidgetFilesPanelContent(content)
                }
                is RDWidgetDashboardPanelContent.Shortcuts -> {
                    // This should never be reached due to early return above
                    throw IllegalStateException("Shortcuts panel should be handled separately")
                }
            }
        }
    }
}

/**
 * The preview calls WidgetUtils.setupPreview before it opens a GlanceTheme that reuses the current
 * theme colors.
 */
@Composable
fun GlanceDashboardPanel_Preview() {
    WidgetUtils.setupPreview()
    GlanceTheme(colors = GlanceTheme.colors) {
    }
}
