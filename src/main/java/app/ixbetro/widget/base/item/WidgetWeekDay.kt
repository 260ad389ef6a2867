/*
 * Renders one day of a planner as a Glance home-screen widget card, built entirely from the
 * RDDayPlan passed in. Tapping the card opens the planner. Its header shows the day's theme
 * emojis, the upper-cased date, the theme titles, one priority icon per high-priority planner
 * item, and an add button. Below the header come up to ten habit reminders, up to ten regular
 * reminders, and then the sessions as colored cards two to a row. Colors all derive from the day's
 * primary theme color, with Glance theme colors used when it is absent.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.toColorProvider

import entity.support.Priority
import org.welvitra.diary.core.component.platform.format

import io.ktor.util.toUpperCasePreservingASCIIRules

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.allHabitReminders
import presentation.communication.renderData.allPlannerItems
import presentation.communication.renderData.allReminders
import presentation.communication.renderData.allSessions
import presentation.communication.renderData.priorityOrNull
import presentation.communication.renderData.toCore

import utils.mapToStringJoinByComma
import utils.toSchedulingDate

@Composable
fun WidgetWeekDay(dayPlan: RDDayPlan) {
    // Null when the day has no primary theme color; it is still passed to blendedCardColor as is,
    // and later decides whether primaryColor falls back to the theme outline.
    val themeColor = dayPlan.structure.primaryThemeColor?.toCore()
    val cardColor = WidgetUtils.blendedCardColor(themeColor)

    // The card-wide action opens the planner screen, while habit, reminder and session tiles below
    // carry their own view actions for the individual item.
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner).toGlanceAction(),
        provider = cardColor,
        cornerRadius = 16.dp
    ) {
        // Shared by the header text and the add button, so both follow the theme color when there
        // is one and the outline color otherwise.
        val primaryColor = themeColor?.let { WidgetUtils.visibleColor(it) } ?: GlanceTheme.colors.outline
        val allHabitReminders = dayPlan.calendar.allHabitReminders
        val allScheduledItems = dayPlan.calendar.allReminders
        // Only Regular reminders are listed in the reminder section; any other kind of scheduled
        // item returned by allReminders is not shown.
        val allRegularReminders = allScheduledItems.filterIsInstance<RDUIScheduledItem.Planner.Reminder.Regular>()
        val allSessions = dayPlan.calendar.allSessions
        // Upper-casing with ASCII rules keeps the result the same whatever the device locale, so
        // the header date looks the same on every device.
        val dayText = dayPlan.date.formatSimple().toUpperCasePreservingASCIIRules()
        // Themes that are not Valid contribute neither an emoji nor a title to the header.
        val validThemes = dayPlan.structure.themes.filterIsInstance<RDUIItem.Valid>()

        Column {
            //theme
            WidgetListTile(
                verticalPadding = 6.dp,
                horizontalPadding = 0.dp,
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Emojis come first, side by side, followed by the date and the theme
                        // titles. A theme with a null emoji adds nothing.
                        val themeText = if (validThemes.isNotEmpty()) {
                            // For two valid themes, one with an emoji and one without, the text is
                            // that single emoji, two spaces, the date, " | ", and then both titles
                            // joined by commas.
                            validThemes.joinToString("") { it.emoji ?: "" }
                                .plus("  $dayText | ${validThemes.mapToStringJoinByComma { it.title }}")
                        } else {
                            // With no valid themes the header is the date alone, with no separator
                            // bar.
                            dayText
                        }
                        Text(
                            themeText, style = TextStyle(
                                color = primaryColor, fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Bold,
                                fontSize = 14.sp
                            )
                        )
                        // one priority icon per high-priority planner item of the day
                        dayPlan.calendar.allPlannerItems
                            .count { it.priorityOrNull?.toCore() == Priority.HIGH }
                            .takeIf { it > 0 }
                            ?.let { highPriorityCount ->
                                Spacer(GlanceModifier.width(4.dp))
                                // With three high-priority planner items this draws a 4 dp spacer
                                // and then three icons in a row; with none, takeIf yields null and
                                // neither the spacer nor any icon is drawn.
                                repeat(highPriorityCount) {
                                    WidgetPriorityIcon(WidgetUtils.secondaryTextColor())
                                }
                            }
                    }
                },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Opens the app on the add-item screen with the start date preset to this
                        // widget's day, converted to a scheduling date.
                        WidgetIconButton(
                            ImageProvider(R.drawable.add), primaryColor,
                            RemoteAction.launchMainWithCommand(
                                NavigationCommand.AddPlannerItem(
                                    NewItemInfo(
                                        dateStart = dayPlan.date.toCore().toSchedulingDate()
                                    )
                                )
                            )
                        )
                    }
                }
            )

            // habit today
            if (allHabitReminders.isNotEmpty()) {
                Column {
                    // Only the first ten habits are drawn; any beyond that are silently left out,
                    // with no overflow indicator.
                    allHabitReminders.take(10).forEach {
                        WidgetListTile(
                            leading = {
                                WidgetIcon(
                                    R.drawable.ic_habit,
                                    tint = WidgetUtils.visibleColor(it.swatch?.color?.toCore()),
                                    size = 16
                                )
                            },
                            title = {
                                WidgetListTileTitle(it.displayingTitle, fontSize = 16)
                            },
                            trailing = {
                                WidgetRow {
                                    // Only RDPriority.High shows an icon here; any other priority
                                    // leaves just the spacers and the time.
                                    if (it.priority == RDPriority.High) {
                                        WidgetPriorityIcon(WidgetUtils.secondaryTextColor())
                                    }
                                    Spacer(GlanceModifier.width(4.dp))
                                    // The time is shown after the icon, so rows with and without a
                                    // priority icon keep their times right-aligned but differ in
                                    // leading space.
                                    WidgetSubtitle(it.timeOfDay.format())
                                    Spacer(GlanceModifier.width(4.dp))
                                }
                            },
                            action = WidgetUtils.viewScheduledItemAction(it.identifier.toCore())
                        )
                    }
                }
            }

            //reminder
            if (allRegularReminders.isNotEmpty()) {
                Column {
                    // Same row layout as the habit section, with its own separate cap of ten, so
                    // up to twenty rows can appear before the sessions.
                    allRegularReminders.take(10).forEach {
                        WidgetListTile(
                            leading = {
                                WidgetIcon(
                                    R.drawable.ic_reminder,
                                    tint = WidgetUtils.visibleColor(it.swatch?.color?.toCore()),
                                    size = 16
                                )
                            },
                            title = {
                                WidgetListTileTitle(it.displayingTitle, fontSize = 16)
                            },
                            trailing = {
                                WidgetRow {
                                    if (it.priority == RDPriority.High) {
                                        WidgetPriorityIcon(WidgetUtils.secondaryTextColor())
                                    }
                                    Spacer(GlanceModifier.width(4.dp))
                                    WidgetSubtitle(it.timeOfDay.format())
                                    Spacer(GlanceModifier.width(4.dp))
                                }
                            },
                            action = WidgetUtils.viewScheduledItemAction(it.identifier.toCore())
                        )

                    }
                }
            }

            // session
            if (allSessions.isNotEmpty()) {
                Spacer(GlanceModifier.height(4.dp))
                // Chunks of two form the grid rows: five sessions give rows of two, two and one.
                allSessions.splitToChunks(2).forEach { sessions ->
                    Row(modifier = GlanceModifier.fillMaxWidth()) {
                        sessions.forEach { session ->
                            Box(modifier = GlanceModifier.defaultWeight()) {
                                // A null swatch color makes the card use the theme surface color
                                // and passes null to the title, subtitle and priority-icon
                                // coloring.
                                val color = session.swatch?.color?.toCore()
                                WidgetCard(
                                    action = WidgetUtils.viewScheduledItemAction(session.identifier.toCore()),
                                    provider = color?.toColorProvider()
                                        ?: GlanceTheme.colors.surface,
                                    paddingStart = 8.dp,
                                    paddingEnd = 8.dp,
                                    paddingTop = 4.dp,
                                    paddingBottom = 4.dp,
                                    horizontalPadding = 4.dp,
                                    verticalPadding = 4.dp,
                                    cornerRadius = 8.dp
                                ) {
                                    WidgetListTile(
                                        title = {
                                            WidgetListTileTitle(session.displayingTitle, color)
                                        },
                                        subtitle = {
                                            WidgetSubtitle(session.timeOfDay.format(), color)
                                        },
                                        trailing = {
                                            if (session.priority == RDPriority.High) {
                                                // The icon color is computed against the session's
                                                // own card color rather than the widget background,
                                                // because it sits on that colored card.
                                                WidgetPriorityIcon(WidgetUtils.secondaryTextColor(color))
                                            }
                                        },
                                    )
                                }

                            }
                        }
                        // keeps a lone session at half width
                        if (sessions.size < 2) {
                            Box(modifier = GlanceModifier.defaultWeight()) {

                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun GlanceWeekDay_Preview() {
    // The preview installs EnvironmentImpl as the global DI environment and then opens a theme
    // with an empty body, so it renders no widget content.
    DI.environmentAtomicReference.set(EnvironmentImpl)

    GlanceTheme(colors = GlanceTheme.colors) {
    }
}
