/*
 * Builds the custom RemoteViews for a calendar session notification in an expanded and a collapsed
 * layout, both filled by populateViews. Each variant gets a swatch-coloured title, an optional
 * subtitle and a start-timer button. Only the expanded variant also wires complete and dismiss
 * buttons, and only when matching end-state actions are in the notification's buttons. The timer
 * button sends its own broadcast to NotificationActionReceiver carrying the serialized action,
 * while complete and dismiss reuse NotificationAction's pending intent. The object holds no state,
 * so each call builds fresh views from the given notification.
 */
package app.ixbetro.component

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import entity.LocalNotification
import entity.getBodyText
import entity.buttons
import entity.support.CompletableItemState
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.pendingIntent
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R
import remoteAction.NotificationAction
import serializable.toSerializable

/**
 * Builds custom RemoteViews for CalendarSession notifications.
 */
object CalendarSessionNotificationBuilder {

    /**
     * Uses the full layout and passes isCollapsed = false, so the complete and dismiss buttons get
     * tinted and clickable when the notification offers those actions.
     */
    fun buildExpandedRemoteViews(
        context: Context,
        notification: LocalNotification.CalendarSession
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_calendar_session_layout)
        populateViews(context, remoteViews, notification, isCollapsed = false)
        return remoteViews
    }

    /**
     * Uses the compact layout and passes isCollapsed = true, so only the title, subtitle and timer
     * button are filled in.
     */
    fun buildCollapsedRemoteViews(
        context: Context,
        notification: LocalNotification.CalendarSession
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_calendar_session_layout_collapsed)
        populateViews(context, remoteViews, notification, isCollapsed = true)
        return remoteViews
    }

    private fun populateViews(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.CalendarSession,
        isCollapsed: Boolean
    ) {
        // A missing swatch yields a null colour, which is passed unchanged to the text colour
        // helpers and the button tints.
        val swatchColor = notification.swatch?.color

        // Title
        remoteViews.setTextViewText(R.id.session_title, notification.calendarSessionTitle)
        remoteViews.setTextColor(
            R.id.session_title,
            notificationTitleTextColor(context, swatchColor)
        )

        // Subtitle, hidden when empty
        val subtitle = computeSubtitle(notification)
        // With an empty subtitle the view is set to GONE, so the layout keeps no blank row for it.
        if (subtitle.isNotEmpty()) {
            remoteViews.setTextViewText(R.id.session_subtitle, subtitle)
            remoteViews.setTextColor(
                R.id.session_subtitle,
                notificationSubtitleTextColor(context, swatchColor)
            )
        } else {
            remoteViews.setViewVisibility(R.id.session_subtitle, View.GONE)
        }

        // Timer button - always available
        setupStartTimerButton(context, remoteViews, notification)

        // Complete/Dismiss buttons - expanded view only
        if (!isCollapsed) {
            val buttons = notification.buttons

            // find keeps only the first matching action; when none matches, the button is left as
            // the layout defines it, with no tint or click intent.
            val completeButton = buttons.find {
                it is RemoteAction.NoneUI.SetCompletableScheduledItemEndState &&
                    it.state == CompletableItemState.Ended.Completed
            }
            val dismissButton = buttons.find {
                it is RemoteAction.NoneUI.SetCompletableScheduledItemEndState &&
                    it.state == CompletableItemState.Ended.Dismissed
            }

            completeButton?.let { action ->
                setupCompleteButton(context, remoteViews, action, notification)
            }

            dismissButton?.let { action ->
                setupDismissButton(context, remoteViews, action, notification)
            }
        }
    }

    /**
     * Shows the body text unless it is one of the two generic tap prompts, in which case the
     * feature name is shown instead. For example, a body of tap_to_view becomes the
     * feature_calendar_session string, while any other body text passes through unchanged.
     */
    private fun computeSubtitle(notification: LocalNotification.CalendarSession): String {
        val actionableText = notification.getBodyText(DI.strings)
        // Replace generic action labels with the feature name
        return if (actionableText !in setOf(
                DI.strings.tap_to_view,
                DI.strings.notification_tap_to_open_expand_for_actions
            )
        ) {
            actionableText
        } else {
            getString(R.string.feature_calendar_session)
        }
    }

    private fun setupStartTimerButton(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.CalendarSession
    ) {
        // The timer action is built straight from the calendar session, so this button is wired
        // even when the notification's buttons list is empty.
        val startTimerAction = RemoteAction.NoneUI.Timer.Start(notification.calendarSession)
        remoteViews.applySwatchTint(R.id.start_timer_button, notification.swatch?.color, context)
        // The action travels as a serialized string under "remoteAction", and the notification's
        // Android id is sent along under "dismiss_notification_id".
        val startTimerIntent = Intent(context, NotificationActionReceiver::class.java).apply {
            putExtra("remoteAction", startTimerAction.toSerializable().stringify())
            putExtra("dismiss_notification_id", notification.toAndroidNotificationId())
        }
        // The action's hashCode is the request code, so different actions get separate
        // PendingIntents. With FLAG_UPDATE_CURRENT, an equal action reuses the existing
        // PendingIntent and replaces its extras with these.
        val startTimerPI: PendingIntent = PendingIntent.getBroadcast(
            context,
            startTimerAction.hashCode(),
            startTimerIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(R.id.start_timer_button, startTimerPI)
    }

    private fun setupCompleteButton(
        context: Context,
        remoteViews: RemoteViews,
        action: RemoteAction,
        notification: LocalNotification.CalendarSession
    ) {
        // The complete button takes the session's swatch colour, matching the timer button.
        remoteViews.applySwatchTint(R.id.complete_button, notification.swatch?.color, context)
        remoteViews.setOnClickPendingIntent(
            R.id.complete_button,
            NotificationAction(action, notification).pendingIntent
        )
    }

    private fun setupDismissButton(
        context: Context,
        remoteViews: RemoteViews,
        action: RemoteAction,
        notification: LocalNotification.CalendarSession
    ) {
        // The dismiss button gets a fixed dismiss tint that does not depend on the swatch.
        remoteViews.applyDismissTint(R.id.dismiss_button, context)
        remoteViews.setOnClickPendingIntent(
            R.id.dismiss_button,
            NotificationAction(action, notification).pendingIntent
        )
    }

}
