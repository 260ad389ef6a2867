/*
 * Renders the planner timer as a tile inside a Glance app widget card. WidgetTimerState picks a
 * compact tile with blank text or, for an active timer only, a full tile. The full tile reads the
 * clock once and passes that instant to the time text, the overrun colour check and
 * TimerTrailingButtons. TimerTextAndSubtitle lays out the monospace time, its label and an
 * optional subtitle. TimerTrailingButtons maps each timer state to at most one button that fires a
 * remote timer action.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.toGlanceAction

import com.soywiz.klock.DateTime

import entity.support.timer.DisplayClock

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.timerTarget
import presentation.communication.renderData.toCore
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.getDisplayingClockAt
import presentation.communication.renderData.getDisplayingClockAt1
import presentation.communication.renderData.isExceededDesignatedTimeAt

@Composable
fun WidgetTimerState(
    planner: RDMyDayAppWidgetTabContent.Planner,
    compact: Boolean = false,
    color: Color?
) {
    // The compact tile passes an empty time, an empty label and a null subtitle, and its trailing
    // slot gets compact = true. Whatever the timer state, only the icon and an 8dp spacer are
    // drawn, and the card has no click action or tint.
    if (compact) {
        WidgetCard {
            WidgetListTile(
                leading = { TimerLeadingIcon() },
                title = {
                    TimerTextAndSubtitle(
                        time = "",
                        label = "",
                        subtitle = null
                    )
                },
                trailing = { TimerTrailingButtons(planner.timerState, dateTimeNow(), compact = true) },
                horizontalPadding = 0.dp
            )
        }
    } else {
        // Only an active timer is shown in the full layout
        val state = planner.timerState as? RDTimerState.Active ?: return
        // The instant is read once so the displayed span, the exceeded colour and the button
        // choice cannot disagree, as they could if each read the clock near the moment the
        // designated time is passed.
        val now = dateTimeNow()
        val selfClickAction = RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
        // Tapping the card opens the main app with the planner command. The background blends the
        // given colour, or uses the theme surface when color is null.
        WidgetCard(
            action = selfClickAction.toGlanceAction(),
            provider = color?.let { WidgetUtils.blendedCardColor(it) }
                ?: GlanceTheme.colors.surface
        ) {
            // The label follows the kind of clock reported for now: elapsed gives the
            // minutes-passed text, remaining gives minutes-remaining, and any other kind shows the
            // literal "error".
            WidgetListTile(
                leading = { TimerLeadingIcon() },
                title = {
                    val time = Formatter.timeSpanMinutePrecision(state.getDisplayingClockAt(now))
                    val label = when (state.getDisplayingClockAt1(now)) {
                        is DisplayClock.Elapsed -> getGlanceString(R.string.minutes_passed)
                        is DisplayClock.Remaining -> getGlanceString(R.string.minutes_remaining)
                        else -> "error"
                    }
                    val target = planner.timerTarget
                    val subtitle = target?.let {
                        // A subtitle exists only when the planner has a timer target. A null
                        // target leaves subtitle null, so TimerTextAndSubtitle drops the third
                        // line.
                        when (state) {
                            is RDTimerState.Active.Break -> getGlanceString(R.string.timer_state_break)
                            is RDTimerState.Active.Execute.Executing -> it.displayingTitle
                            is RDTimerState.Active.Execute.Paused -> getGlanceString(R.string.paused)
                        }
                    }
                    val color = if (state.isExceededDesignatedTimeAt(now)) {
                        // Only the time text takes this colour. The label stays in the secondary
                        // colour, because TimerTextAndSubtitle applies color to the time alone.
                        GlanceTheme.colors.error
                    } else {
                        GlanceTheme.colors.onSurface
                    }
                    TimerTextAndSubtitle(time, label, subtitle, color)
                },
                trailing = { TimerTrailingButtons(state, now, compact = false) },
                horizontalPadding = 0.dp
            )
        }
    }
}

@Composable
private fun TimerLeadingIcon() {
    WidgetIcon(R.drawable.timer, tint = GlanceTheme.colors.secondary)
}

/**
 * Each text is limited to one line. The color argument tints only the time, while the label is
 * always secondary and the subtitle always onSurface.
 */
@Composable
private fun TimerTextAndSubtitle(
    time: String,
    label: String,
    subtitle: String?,
    color: ColorProvider = GlanceTheme.colors.onSurface
) {
    Column {
        Row {
            Text(
                text = time,
                style = TextStyle(
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace
                ),
                maxLines = 1,
            )
            // Keeps a fixed 4dp gap between the time and its label on the same row.
            Spacer(GlanceModifier.width(4.dp))
            Text(
                text = label,
                style = TextStyle(
                    color = GlanceTheme.colors.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                ),
                maxLines = 1,
            )
        }
        // A null subtitle omits the line entirely rather than drawing an empty one, so the tile
        // stays two lines tall.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                ),
                maxLines = 1,
            )
        }
    }
}

@Composable
fun TimerTrailingButtons(
    state: RDTimerState,
    now: DateTime,
    compact: Boolean
) {
    // The type check comes first and short-circuits, so Idle and other non-Active states count as
    // not exceeded and never reach isExceededDesignatedTimeAt.
    val isExceeded = state is RDTimerState.Active && state.isExceededDesignatedTimeAt(now)

    // This 8dp spacer follows the button in compact mode and in every active state, but not in
    // Idle.
    val trailingSpace: @Composable () -> Unit = {
        Spacer(GlanceModifier.width(8.dp))
    }

    Row(
        horizontalAlignment = Alignment.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (compact) {
            trailingSpace()
        } else {
            when (state) {
                is RDTimerState.Active.Execute.Executing -> {
                    // When a running timer has passed its designated time, a filled break button
                    // replaces pause, and only if the state has a target. With no target, only the
                    // spacer remains.
                    if (isExceeded) {
                        if (state.target != null) {
                            WidgetFilledButton(
                                text = getGlanceString(R.string.button_timer_break),
                                onClick = RemoteAction.NoneUI.Timer.Break(null, null).toGlanceAction()
                            )
                        }
                    } else {
                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.pause_timer),
                            tint = GlanceTheme.colors.onPrimaryContainer,
                            remoteAction = RemoteAction.NoneUI.Timer.Pause(null, null)
                        )
                    }
                    trailingSpace()
                }
                is RDTimerState.Active.Execute.Paused -> {
                    // A paused timer always offers resume, which needs no target.
                    WidgetIconButton(
                        icon = ImageProvider(R.drawable.start_timer),
                        tint = GlanceTheme.colors.onPrimaryContainer,
                        remoteAction = RemoteAction.NoneUI.Timer.Resume
                    )
                    trailingSpace()
                }
                is RDTimerState.Active.Break -> {
                    // During a break, the start button relaunches the timer on the break's target,
                    // converted with toCore. Without a target, no button appears.
                    val target = state.target
                    if (target != null) {
                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.start_timer),
                            tint = GlanceTheme.colors.onPrimaryContainer,
                            remoteAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
                        )
                    }
                    trailingSpace()
                }
                is RDTimerState.Idle -> {
                    // Idle behaves like break but adds no trailing spacer, so with a null target
                    // the row is empty.
                    val target = state.target
                    if (target != null) {
                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.start_timer),
                            tint = GlanceTheme.colors.onPrimaryContainer,
                            remoteAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
                        )
                    }
                }
            }
        }
    }
}
