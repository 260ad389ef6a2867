/*
 * Fills the two RemoteViews layouts for a regular reminder notification: an expanded one and a
 * collapsed one. Both public builders inflate their layout and pass it to one shared population
 * step. That step sets the title and a subtitle derived from the body text, then either hides the
 * action buttons or wires them. Buttons are picked from the notification's action list by their
 * target end state, Completed or Dismissed, and each gets a tint plus a click PendingIntent
 * wrapping that action. Apart from its layout, the collapsed variant differs only in skipping the
 * dismiss button setup.
 */
package app.ixbetro.component

import android.content.Context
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

/**
 * Centralized builder for reminder notifications.
 */
object ReminderNotificationBuilder {

    fun buildExpandedRemoteViews(context: Context, notification: LocalNotification.Reminder.Regular): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_reminder_layout).apply {
            populateViews(context, this, notification, isCollapsed = false)
        }
    }

    fun buildCollapsedRemoteViews(context: Context, notification: LocalNotification.Reminder.Regular): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_reminder_layout_collapsed).apply {
            populateViews(context, this, notification, isCollapsed = true)
        }
    }

    private fun populateViews(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Reminder.Regular,
        isCollapsed: Boolean
    ) {
        // Null when the reminder has no swatch; it is passed on unchanged to the title and
        // subtitle color helpers and to the complete button tint.
        val color = notification.swatch?.color

        // Set title
        remoteViews.setTextViewText(R.id.reminder_title, notification.noteTitle)
        remoteViews.setTextColor(R.id.reminder_title, notificationTitleTextColor(context, color))

        // Set subtitle (same logic for both collapsed and expanded)
        val subtitle = computeSubtitle(notification)
        // An empty subtitle collapses its view with GONE rather than leaving a blank text line in
        // the layout.
        if (subtitle.isNotEmpty()) {
            remoteViews.setTextViewText(R.id.reminder_subtitle, subtitle)
            remoteViews.setTextColor(R.id.reminder_subtitle, notificationSubtitleTextColor(context, color))
        } else {
            remoteViews.setViewVisibility(R.id.reminder_subtitle, View.GONE)
        }

        // If non-completable, hide buttons
        if (notification.nonCompletable) {
            remoteViews.setViewVisibility(R.id.complete_button, View.GONE)
            remoteViews.setViewVisibility(R.id.dismiss_button, View.GONE)
            // Returning here means a non-completable reminder never gets click intents, even if
            // its button list holds completion actions.
            return
        }

        // Setup buttons
        setupButtons(context, remoteViews, notification, isCollapsed)
    }

    /**
     * Computes the subtitle for the notification.
     * Shows generic text for tap-to-interact messages.
     */
    private fun computeSubtitle(notification: LocalNotification.Reminder.Regular): String {
        // The resolved body text is compared against the same DI.strings values below, so both
        // sides come from one string source.
        val bodyText = notification.getBodyText(DI.strings)

        // For tap-to-interact messages, show the reminder channel name instead
        val isTapToInteractMessage = bodyText in setOf(
            DI.strings.tap_to_view,
            DI.strings.notification_tap_to_open_expand_for_actions
        )

        // For example, a body equal to the tap_to_view text is replaced by the reminder channel
        // name, while any other body, including an empty one, is returned unchanged.
        return if (isTapToInteractMessage) {
            getString(R.string.notification_channel_reminder)
        } else {
            bodyText
        }
    }

    private fun setupButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Reminder.Regular,
        isCollapsed: Boolean
    ) {
        val buttons = notification.buttons
        // find keeps only the first matching action. When none matches, the button is left exactly
        // as the layout declares it, with no tint and no click handler.
        val completeButtonAction = buttons.find { action ->
            action is RemoteAction.NoneUI.SetCompletableScheduledItemEndState &&
                action.state == CompletableItemState.Ended.Completed
        }
        val dismissButtonAction = buttons.find { action ->
            action is RemoteAction.NoneUI.SetCompletableScheduledItemEndState &&
                action.state == CompletableItemState.Ended.Dismissed
        }

        // Setup complete button (always visible if exists)
        if (completeButtonAction != null) {
            setupCompleteButton(context, remoteViews, completeButtonAction, notification)
        }

        // Setup dismiss button (visible if exists and not collapsed)
        if (!isCollapsed && dismissButtonAction != null) {
            setupDismissButton(context, remoteViews, dismissButtonAction, notification)
        }
    }

    private fun setupCompleteButton(
        context: Context,
        remoteViews: RemoteViews,
        action: RemoteAction,
        notification: LocalNotification.Reminder.Regular
    ) {
        remoteViews.applySwatchTint(R.id.complete_button, notification.swatch?.color, context)
        // Each click PendingIntent carries both the chosen action and the notification it belongs
        // to.
        remoteViews.setOnClickPendingIntent(
            R.id.complete_button,
            NotificationAction(action, notification).pendingIntent
        )
    }

    private fun setupDismissButton(
        context: Context,
        remoteViews: RemoteViews,
        action: RemoteAction,
        notification: LocalNotification.Reminder.Regular
    ) {
        remoteViews.applyDismissTint(R.id.dismiss_button, context)
        remoteViews.setOnClickPendingIntent(
            R.id.dismiss_button,
            NotificationAction(action, notification).pendingIntent
        )
    }
}
