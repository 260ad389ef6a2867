/*
 * Builds the RemoteViews for a timer notification in three layouts: expanded, collapsed, and a
 * simple one shown when a session or break ends. The two state-driven builders pick a populate
 * path from the timer state, where Active, Idle or null (treated as loading) decides the clock
 * text, colors and buttons. Each button gets a broadcast PendingIntent to
 * NotificationActionReceiver that carries a serialized action, wrapped together with the
 * notification when one is supplied. The clock text is fixed at the moment the views are built, so
 * callers must build the views again to show a new time.
 */
package app.ixbetro.component

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.soywiz.klock.TimeSpan
import entity.LocalNotification
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.getToTranslate
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.getDisplayingClockAt
import presentation.communication.renderData.isExceededDesignatedTimeAt
import presentation.communication.renderData.toCore
import remoteAction.NotificationAction
import serializable.toSerializable

object TimerNotificationBuilder {
    
    /**
     * The break state takes priority over the theme. If isBreak is true, the break color is
     * returned even when isDarkModeActive reports dark mode. Only a non-break timer picks between
     * the dark and light text colors.
     */
    private fun getTimerTextColor(context: Context, isBreak: Boolean): Int {
        val isDarkMode = context.isDarkModeActive()
        return when {
            isBreak -> {
                // Break state has its own color regardless of theme
                ContextCompat.getColor(context, R.color.timer_break_text)
            }
            isDarkMode -> {
                ContextCompat.getColor(context, R.color.timer_text_dark_theme)
            }
            else -> {
                ContextCompat.getColor(context, R.color.timer_text_light_theme)
            }
        }
    }
    
    /**
     * Depends only on the theme, not on the timer state. The collapsed idle and loading paths also
     * reuse this color as the icon tint.
     */
    private fun getSubtitleTextColor(context: Context): Int {
        return if (context.isDarkModeActive()) {
            ContextCompat.getColor(context, R.color.timer_subtitle_dark_theme)
        } else {
            ContextCompat.getColor(context, R.color.timer_subtitle_light_theme)
        }
    }

    /**
     * Builds the expanded layout. A null timerState is rendered as a loading placeholder. A null
     * notification only changes how the button intents are packaged in createActionPendingIntent.
     */
    fun buildTimerNotificationRemoteViews(
        context: Context,
        notification: LocalNotification.Timer?,
        timerState: RDTimerState?
    ): RemoteViews {
        // A fresh RemoteViews is created on every call, so visibility changes such as hiding
        // stop_button for Idle apply only to this instance.
        val remoteViews = RemoteViews(context.packageName, org.torsavan.diary.R.layout.notification_timer_layout)
        
        // This branch covers Active, Idle and null. Adding a new RDTimerState subtype needs a
        // matching branch here and in buildCollapsedTimerRemoteViews.
        when (timerState) {
            is RDTimerState.Active -> populateActiveTimerViews(context, remoteViews, timerState, notification)
            is RDTimerState.Idle -> populateIdleTimerViews(context, remoteViews, timerState, notification)
            null -> populateLoadingTimerViews(context, remoteViews, notification)
        }
        
        return remoteViews
    }

    /**
     * Same dispatch as the expanded builder, but it uses the collapsed layout, whose populate
     * methods set no subtitle.
     */
    fun buildCollapsedTimerRemoteViews(
        context: Context,
        notification: LocalNotification.Timer?,
        timerState: RDTimerState?
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, org.torsavan.diary.R.layout.notification_timer_layout_collapsed)
        
        when (timerState) {
            is RDTimerState.Active -> populateCollapsedActiveTimerViews(context, remoteViews, timerState, notification)
            is RDTimerState.Idle -> populateCollapsedIdleTimerViews(context, remoteViews, timerState, notification)
            null -> populateCollapsedLoadingTimerViews(context, remoteViews, notification)
        }
        
        return remoteViews
    }

    private fun populateActiveTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Active,
        notification: LocalNotification.Timer?
    ) {
        // The current time is read here for the clock. setupActionButtons reads it again
        // separately, so the two reads can differ slightly.
        val currentTime = dateTimeNow()
        val clock = timerState.getDisplayingClockAt(currentTime)
        // The TimeSpan returned for this moment is turned into m:ss text by formatTimerClock.
        val formattedTime = formatTimerClock(clock)

        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, formattedTime)

        // Only the Break subtype gets the break text color. Executing and Paused fall through to
        // the theme colors.
        val isBreak = timerState is RDTimerState.Active.Break
        val timerTextColor = getTimerTextColor(context, isBreak)
        val subtitleTextColor = getSubtitleTextColor(context)

        // Set timer text and subtitle colors
        remoteViews.setTextColor(org.torsavan.diary.R.id.clock_text, timerTextColor)
        remoteViews.setTextColor(org.torsavan.diary.R.id.subtitle, subtitleTextColor)

        // Maps each Active subtype to one translated subtitle: Break, Executing and Paused each
        // have their own wording.
        val subtitleText = when (timerState) {
            is RDTimerState.Active.Break -> "Break time".getToTranslate()
            is RDTimerState.Active.Execute.Executing -> "Timer active".getToTranslate()
            is RDTimerState.Active.Execute.Paused -> "Paused".getToTranslate()
        }
        remoteViews.setTextViewText(org.torsavan.diary.R.id.subtitle, subtitleText)

        setupActionButtons(context, remoteViews, timerState, notification)
    }

    private fun populateIdleTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Idle,
        notification: LocalNotification.Timer?
    ) {
        // Idle shows a fixed "00:00" rather than a computed clock, because there is no running
        // TimeSpan to format.
        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, "00:00")
        remoteViews.setTextViewText(org.torsavan.diary.R.id.subtitle, "Ready to start".getToTranslate())

        setupIdleActionButtons(context, remoteViews, timerState, notification)
    }

    private fun populateLoadingTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Timer?
    ) {
        // Loading uses the same fixed clock text as Idle. Only the subtitle tells the two states
        // apart.
        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, "00:00")
        remoteViews.setTextViewText(org.torsavan.diary.R.id.subtitle, "Loading...".getToTranslate())

        setupLoadingActionButtons(context, remoteViews, notification)
    }

    /**
     * Configures the primary action_button according to the Active subtype, then always wires
     * stop_button. Every active state therefore has a working stop control.
     */
    private fun setupActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Active,
        notification: LocalNotification.Timer?
    ) {
        val currentTime = dateTimeNow()
        // This time check decides only whether an executing timer shows the done icon or the pause
        // icon.
        val isExceededDesignatedTime = timerState.isExceededDesignatedTimeAt(currentTime)

        when (timerState) {
            is RDTimerState.Active.Execute.Executing -> {
                // Both conditions are required. An executing timer that is past its designated
                // time but has a null target still shows pause.
                if (isExceededDesignatedTime && timerState.target != null) {
                    remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.ic_done)
                    // The done icon triggers the Break action, so tapping it moves the timer into
                    // a break rather than stopping it.
                    val doneAction = RemoteAction.NoneUI.Timer.Break(null, null)
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, doneAction, notification)
                    )
                } else {
                    // The usual executing case, where the button pauses the running timer.
                    remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.pause_timer)
                    val pauseAction = RemoteAction.NoneUI.Timer.Pause(null, null)
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, pauseAction, notification)
                    )
                }
            }
            is RDTimerState.Active.Execute.Paused -> {
                remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
                // Resume is used as an object with no arguments, unlike Pause and Break, which are
                // constructed with two nulls.
                val resumeAction = RemoteAction.NoneUI.Timer.Resume
                remoteViews.setOnClickPendingIntent(
                    org.torsavan.diary.R.id.action_button,
                    createActionPendingIntent(context, resumeAction, notification)
                )
            }
            is RDTimerState.Active.Break -> {
                // The start icon is set even when target is null. In that case no click intent is
                // attached to action_button on this RemoteViews.
                remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
                timerState.target?.let { target ->
                    val breakAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, breakAction, notification)
                    )
                }
            }
        }

        // Stop is set up after the when block, so every Active subtype gets it.
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
    }

    private fun setupIdleActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Idle,
        notification: LocalNotification.Timer?
    ) {
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
        // As in Break, the start intent is attached only when a target exists. Otherwise the start
        // icon appears without a click intent.
        timerState.target?.let { target ->
            val startAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
            remoteViews.setOnClickPendingIntent(
                org.torsavan.diary.R.id.action_button,
                createActionPendingIntent(context, startAction, notification)
            )
        }

        // The expanded idle layout hides stop because nothing is running. The collapsed idle path
        // keeps stop visible instead.
        remoteViews.setViewVisibility(org.torsavan.diary.R.id.stop_button, android.view.View.GONE)
    }

    private fun setupLoadingActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Timer?
    ) {
        // While loading there is no state to act on, so only the stop control stays.
        remoteViews.setViewVisibility(org.torsavan.diary.R.id.action_button, android.view.View.GONE)

        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
    }

    /**
     * Minutes are not wrapped into hours. For example, 3725 seconds gives 62 minutes and 5
     * seconds, shown as "62:05". toInt truncates fractional seconds, and the seconds are
     * zero-padded to two digits while the minutes are not.
     */
    private fun formatTimerClock(clock: TimeSpan): String {
        val totalSeconds = clock.seconds.toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "$minutes:${seconds.toString().padStart(2, '0')}"
    }

    /**
     * Both branches target NotificationActionReceiver but use different extra keys
     * ("notificationAction" versus "remoteAction"), so the receiver must check for both.
     */
    private fun createActionPendingIntent(
        context: Context, 
        action: RemoteAction, 
        notification: LocalNotification.Timer?
    ): PendingIntent {
        // Use NotificationAction if we have a notification, otherwise fallback to RemoteAction
        return if (notification != null) {
            // Wrapping the action with the notification lets the receiver see which notification
            // the tap came from.
            val notificationAction = NotificationAction(action, notification)
            val intent = Intent(context, NotificationActionReceiver::class.java).apply {
                putExtra("notificationAction", notificationAction.toSerializable().stringify())
            }
            // Android treats PendingIntents with the same request code and an equal Intent as the
            // same object, and extras do not count toward equality. Mixing the notification id
            // hash with the button identifier hash gives each button of each notification its own
            // slot. That way FLAG_UPDATE_CURRENT does not overwrite another button's extras.
            PendingIntent.getBroadcast(
                context, 
                notification.id.hashCode() * 31 + action.button.actionIdentifier.hashCode(), 
                intent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        } else {
            val intent = Intent(context, NotificationActionReceiver::class.java).apply {
                putExtra("remoteAction", action.toSerializable().stringify())
            }
            // Without a notification, the request code comes from the button identifier alone. Two
            // such actions with the same identifier share one PendingIntent, and the extras from
            // the most recent call win.
            PendingIntent.getBroadcast(
                context, 
                action.button.actionIdentifier.hashCode(), 
                intent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        }
    }

    // Collapsed layout implementations
    private fun populateCollapsedActiveTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Active,
        notification: LocalNotification.Timer?
    ) {
        // Same clock computation as the expanded active path. The collapsed view shows no subtitle
        // text or subtitle color.
        val currentTime = dateTimeNow()
        val clock = timerState.getDisplayingClockAt(currentTime)
        val formattedTime = formatTimerClock(clock)

        // Only show the clock time in collapsed view
        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, formattedTime)

        // Set timer text color
        val isBreak = timerState is RDTimerState.Active.Break
        val timerTextColor = getTimerTextColor(context, isBreak)
        remoteViews.setTextColor(org.torsavan.diary.R.id.clock_text, timerTextColor)

        // Setup action buttons for collapsed view
        setupCollapsedActionButtons(context, remoteViews, timerState, notification)
    }

    /**
     * Idle in the collapsed layout shows the fixed clock and delegates all button setup.
     */
    private fun populateCollapsedIdleTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Idle,
        notification: LocalNotification.Timer?
    ) {
        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, "00:00")
        setupCollapsedIdleActionButtons(context, remoteViews, timerState, notification)
    }

    private fun populateCollapsedLoadingTimerViews(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Timer?
    ) {
        // Loading looks the same as Idle here, because the collapsed layout has no subtitle to
        // tell them apart.
        remoteViews.setTextViewText(org.torsavan.diary.R.id.clock_text, "00:00")
        setupCollapsedLoadingActionButtons(context, remoteViews, notification)
    }

    /**
     * Repeats the expanded button logic case by case. A change to which action a state triggers
     * must be made in both setupActionButtons and here.
     */
    private fun setupCollapsedActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Active,
        notification: LocalNotification.Timer?
    ) {
        // As in the expanded path, the exceeded check uses its own reading of the current time.
        val currentTime = dateTimeNow()
        val isExceededDesignatedTime = timerState.isExceededDesignatedTimeAt(currentTime)

        when (timerState) {
            is RDTimerState.Active.Execute.Executing -> {
                // The done icon again needs both an exceeded time and a non-null target.
                if (isExceededDesignatedTime && timerState.target != null) {
                    remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.ic_done)
                    val doneAction = RemoteAction.NoneUI.Timer.Break(null, null)
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, doneAction, notification)
                    )
                } else {
                    remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.pause_timer)
                    val pauseAction = RemoteAction.NoneUI.Timer.Pause(null, null)
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, pauseAction, notification)
                    )
                }
            }
            is RDTimerState.Active.Execute.Paused -> {
                remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
                val resumeAction = RemoteAction.NoneUI.Timer.Resume
                remoteViews.setOnClickPendingIntent(
                    org.torsavan.diary.R.id.action_button,
                    createActionPendingIntent(context, resumeAction, notification)
                )
            }
            is RDTimerState.Active.Break -> {
                // A null target leaves the start icon without a click intent, exactly as in the
                // expanded Break branch.
                remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
                timerState.target?.let { target ->
                    val breakAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
                    remoteViews.setOnClickPendingIntent(
                        org.torsavan.diary.R.id.action_button,
                        createActionPendingIntent(context, breakAction, notification)
                    )
                }
            }
        }

        // Stop is wired for every Active subtype in the collapsed layout too.
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
    }

    private fun setupCollapsedIdleActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        timerState: RDTimerState.Idle,
        notification: LocalNotification.Timer?
    ) {
        // Show both action buttons for idle state - start timer should be directly visible
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.action_button, org.torsavan.diary.R.drawable.start_timer)
        // Starting needs a target, so a null target leaves action_button without a click intent.
        timerState.target?.let { target ->
            val startAction = RemoteAction.NoneUI.Timer.Start(target.toCore())
            remoteViews.setOnClickPendingIntent(
                org.torsavan.diary.R.id.action_button,
                createActionPendingIntent(context, startAction, notification)
            )
        }

        // Unlike expanded idle, the collapsed idle layout keeps stop visible and wired.
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
        
        // Tint icons with the subtitle color
        val subtitleColor = getSubtitleTextColor(context)
        // setInt calls the ImageView method named "setColorFilter" with the subtitle color. Only
        // the collapsed idle and loading paths apply this tint; the active paths leave the icons
        // as their drawables define.
        remoteViews.setInt(org.torsavan.diary.R.id.action_button, "setColorFilter", subtitleColor)
        remoteViews.setInt(org.torsavan.diary.R.id.stop_button, "setColorFilter", subtitleColor)
    }

    private fun setupCollapsedLoadingActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Timer?
    ) {
        // Loading hides the action button here just as in the expanded layout.
        remoteViews.setViewVisibility(org.torsavan.diary.R.id.action_button, android.view.View.GONE)

        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
        
        // Tint stop icon with the subtitle color
        val subtitleColor = getSubtitleTextColor(context)
        // Only stop_button is tinted, because action_button is hidden in this state.
        remoteViews.setInt(org.torsavan.diary.R.id.stop_button, "setColorFilter", subtitleColor)
    }

    /**
     * Builds the layout shown when a session finishes or a break ends. notification is non-null,
     * so every intent built here takes the NotificationAction branch of createActionPendingIntent.
     */
    fun buildSimpleTimerRemoteViews(
        context: Context,
        notification: LocalNotification.Timer
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, org.torsavan.diary.R.layout.notification_timer_simple)
        
        // Set title and message based on notification type
        when (notification) {
            is LocalNotification.Timer.SessionDone -> {
                // Titles and messages here are literal strings, set per subtype of
                // LocalNotification.Timer.
                remoteViews.setTextViewText(org.torsavan.diary.R.id.title, "Session Complete")
                remoteViews.setTextViewText(org.torsavan.diary.R.id.message, "Your timer session has finished")
            }
            is LocalNotification.Timer.BreakOver -> {
                remoteViews.setTextViewText(org.torsavan.diary.R.id.title, "Break Over")
                remoteViews.setTextViewText(org.torsavan.diary.R.id.message, "Time to get back to work")
            }
        }
        
        // Set text colors
        val timerTextColor = getTimerTextColor(context, false) // false = not break
        val subtitleTextColor = getSubtitleTextColor(context)
        remoteViews.setTextColor(org.torsavan.diary.R.id.title, timerTextColor)
        remoteViews.setTextColor(org.torsavan.diary.R.id.message, subtitleTextColor)
        
        // Setup action buttons based on notification type
        setupSimpleActionButtons(context, remoteViews, notification)
        
        return remoteViews
    }
    
    private fun setupSimpleActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Timer
    ) {
        // "+10" button
        val add10Action = RemoteAction.NoneUI.Timer.Add10MoreMinute
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.add_10_button,
            createActionPendingIntent(context, add10Action, notification)
        )
        
        // Main action button
        when (notification) {
            is LocalNotification.Timer.SessionDone -> {
                // Break button
                remoteViews.setTextViewText(org.torsavan.diary.R.id.action_button, getString(R.string.button_timer_break))
                // The background is swapped by calling "setBackgroundResource" through setInt,
                // which lets a RemoteViews button change its drawable.
                remoteViews.setInt(org.torsavan.diary.R.id.action_button, "setBackgroundResource", org.torsavan.diary.R.drawable.notification_break_button_bg)
                // After a session ends, the main button starts a break.
                val breakAction = RemoteAction.NoneUI.Timer.Break(null, null)
                remoteViews.setOnClickPendingIntent(
                    org.torsavan.diary.R.id.action_button,
                    createActionPendingIntent(context, breakAction, notification)
                )
            }
            is LocalNotification.Timer.BreakOver -> {
                // Start button
                remoteViews.setTextViewText(org.torsavan.diary.R.id.action_button, getString(R.string.button_timer_start))
                // After a break ends, the main button gets the start background and label.
                remoteViews.setInt(org.torsavan.diary.R.id.action_button, "setBackgroundResource", org.torsavan.diary.R.drawable.notification_start_button_bg)
                // Unlike the idle and break start buttons, this start action carries no target.
                val startAction = RemoteAction.NoneUI.Timer.Start(null)
                remoteViews.setOnClickPendingIntent(
                    org.torsavan.diary.R.id.action_button,
                    createActionPendingIntent(context, startAction, notification)
                )
            }
        }
        
        // White text for action button
        remoteViews.setTextColor(org.torsavan.diary.R.id.action_button, ContextCompat.getColor(context, android.R.color.white))
        
        // Stop button
        remoteViews.setImageViewResource(org.torsavan.diary.R.id.stop_button, org.torsavan.diary.R.drawable.stop_timer)
        // Stop appears in both simple notification types and uses the same action as the other
        // layouts.
        val stopAction = RemoteAction.NoneUI.Timer.Stop(null, null)
        remoteViews.setOnClickPendingIntent(
            org.torsavan.diary.R.id.stop_button,
            createActionPendingIntent(context, stopAction, notification)
        )
    }
}
