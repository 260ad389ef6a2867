/*
 * Renders one calendar session as a tappable Glance widget card, tinted with the session's swatch
 * color or, without one, the theme surface. Inside the card, a list tile shows the title, an
 * optional subtitle and trailing controls, and the session's subtasks follow below it. The
 * trailing row picks its timer control from the shared timer state, and the done button is shown
 * in every case.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.getSetStateDoneRemoteAction

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.inBlockSubtitle
import presentation.communication.renderData.toCore

@Composable
fun WidgetCalendarSession(
    session: RDUIScheduledItem.Planner.CalendarSession,
    timerState: RDTimerState,
    hideStart: Boolean = false
) {
    // This is null when the session has no swatch or the swatch has no color. The same nullable
    // value goes to the title, the subtitle, the button tints and the subtasks.
    val color = session.swatch?.color?.toCore()
    val size = LocalSize.current
    // Tapping anywhere on the card outside the buttons fires an action that views this session by
    // its identifier.
    val clickAction = WidgetUtils.viewScheduledItemAction(session.identifier.toCore())
    WidgetCard(
        provider = color?.toColorProvider() ?: GlanceTheme.colors.surface,
        action = clickAction,
        paddingStart = 8.dp,
        paddingEnd = 8.dp,
        paddingTop = 4.dp,
        paddingBottom = 4.dp,
        topSpacing = 4.dp,
        bottomSpacing = 4.dp,
        cornerRadius = 8.dp
    ) {
        Column {
            // apply makes the session the receiver, so inBlockSubtitle() and this below both refer
            // to it.
            session.apply {
                // When inBlockSubtitle() is blank, the subtitle slot is null instead of an empty
                // composable.
                WidgetListTile(
                    title = {
                        WidgetListTileTitle(session.displayingTitle, color)
                    }, subtitle = inBlockSubtitle().takeIf { it.isNotBlank() }?.let {
                        {
                            WidgetSubtitle(it, color)
                        }
                    }, trailing = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The running-timer check comes first, so the start button never shows
                            // while this session is being timed. If a timer runs for another item,
                            // the state is not Idle, and only the done button remains.
                            if (timerState.target?.toCore() == session.identifier.toCore()) {
                                WidgetIcon(
                                    resId = R.drawable.timer,
                                    tint = WidgetUtils.visibleColor(Color.green),
                                    size = 16
                                )
                                Spacer(
                                    modifier = GlanceModifier.width(8.dp)
                                )
                            }else if (timerState is RDTimerState.Idle && !hideStart) {
                                // This button is shown only when no timer is active. It starts a
                                // timer targeting this session's identifier.
                                WidgetIconButton(
                                    icon = ImageProvider(R.drawable.ic_start_timer_outlined),
                                    tint = WidgetUtils.tertiaryTextColor(color),
                                    remoteAction = RemoteAction.NoneUI.Timer.Start(
                                        session.identifier.toCore()
                                    )
                                )
                                Spacer(
                                    modifier = GlanceModifier.width(12.dp)
                                )
                            }
                            WidgetIconButton(
                                icon = ImageProvider(R.drawable.check),
                                tint = WidgetUtils.primaryTextColor(color),
                                action = getSetStateDoneRemoteAction(),
                                size = 24
                            )
                        }
                    }
                )
                // The subtasks are drawn under the tile, inside the same column and card.
                WidgetScheduledItemSubtasks(
                    item = this,
                    subtasks = session.subtasks,
                    color = color
                )
            }
        }
    }
}
