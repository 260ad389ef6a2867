/*
 * Builds the expanded and collapsed RemoteViews for a habit-slot reminder. Both views get the same
 * title, slot indicator and swatch-based text colors. The expanded view gets Done and Dismiss
 * buttons, and the collapsed view gets Done only. The buttons are picked from the notification's
 * buttons list by getNotificationActions. Each click is a PendingIntent built from a
 * NotificationAction that carries the chosen action together with the notification.
 */
package app.ixbetro.component

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import entity.LocalNotification
import entity.buttons
import entity.displayTitle
import entity.hasCustomSlotTitle
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.pendingIntent
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R
import remoteAction.NotificationAction
import remoteAction.RemoteButton

/**
 * Handles the UI layout and rendering for habit notifications
 */
object HabitNotificationBuilder {

    /**
     * Build the RemoteViews for the habit notification
     */
    fun buildHabitRemoteViews(
        context: Context,
        notification: LocalNotification.Reminder.HabitSlot
    ): RemoteViews {
        // The R.id views set below (habit_title, slot_indicator, done_button, dismiss_button) must
        // exist in this layout.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_habit_layout)

        // Header: habit title
        remoteViews.setTextViewText(R.id.habit_title, notification.displayTitle)

        // Slot indicator: "habit title  |  ordinal of total"
        val slotIndicator = slotIndicatorText(notification)
        remoteViews.setTextViewText(R.id.slot_indicator, slotIndicator)

        // Apply swatch color to text
        val titleTextColor = notificationTitleTextColor(context, notification.swatch?.color)
        // The swatch color may be null, and it is passed on as null to the color helpers.
        remoteViews.setTextColor(R.id.habit_title, titleTextColor)
        val subtitleTextColor = notificationSubtitleTextColor(context, notification.swatch?.color)
        remoteViews.setTextColor(R.id.slot_indicator, subtitleTextColor)

        // Set up action buttons
        setupActionButtons(context, remoteViews, notification)

        return remoteViews
    }

    /**
     * Build the collapsed RemoteViews for the habit notification, with the Done button only.
     */
    fun buildCollapsedHabitRemoteViews(
        context: Context,
        notification: LocalNotification.Reminder.HabitSlot
    ): RemoteViews {
        // This layout must contain habit_title, slot_indicator and done_button, but it needs no
        // dismiss_button because none is set up here.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_habit_layout_collapsed)

        remoteViews.setTextViewText(R.id.habit_title, notification.displayTitle)
        val slotIndicator = slotIndicatorText(notification)
        remoteViews.setTextViewText(R.id.slot_indicator, slotIndicator)

        val titleTextColor = notificationTitleTextColor(context, notification.swatch?.color)
        remoteViews.setTextColor(R.id.habit_title, titleTextColor)
        val subtitleTextColor = notificationSubtitleTextColor(context, notification.swatch?.color)
        remoteViews.setTextColor(R.id.slot_indicator, subtitleTextColor)

        setupCollapsedActionButtons(context, remoteViews, notification)

        return remoteViews
    }

    private fun slotIndicatorText(notification: LocalNotification.Reminder.HabitSlot): String {
        // The habit's own title is used only when hasCustomSlotTitle is true and the title is not
        // blank. Otherwise the generic R.string.habit text is shown.
        val habitName = notification.habitTitle?.takeIf { notification.hasCustomSlotTitle && it.isNotBlank() }
            ?: getString(R.string.habit)
        // slotIndex is zero-based, so it is shifted by one for display: slotIndex 0 with slotCount
        // 3 passes 1 and 3 to the ordinal_of_total format.
        val slotPart = getString(R.string.ordinal_of_total, notification.slotIndex + 1, notification.slotCount)
        return "$habitName  |  $slotPart"
    }

    private fun getNotificationActions(notification: LocalNotification.Reminder.HabitSlot): Pair<RemoteAction?, RemoteAction?> {
        val buttons = notification.buttons
        // The first matching entry in list order wins. A match is either a Launch for
        // RemoteButton.Done or a SetHabitSlotState that marks the slot completed.
        val doneAction = buttons.firstOrNull {
            when (it) {
                is RemoteAction.Launch -> it.button == RemoteButton.Done
                is RemoteAction.NoneUI.SetHabitSlotState -> it.completed
                else -> false
            }
        }
        // Only a SetHabitSlotState with completed false matches here. That type counts as Done
        // only when completed is true, so one action can never fill both roles.
        val dismissAction = buttons.firstOrNull {
            it is RemoteAction.NoneUI.SetHabitSlotState && !it.completed
        }
        // Either side may be null when the buttons list has no matching action.
        return doneAction to dismissAction
    }

    private fun setupDoneButton(
        context: Context,
        remoteViews: RemoteViews,
        doneAction: RemoteAction,
        notification: LocalNotification.Reminder.HabitSlot
    ) {
        remoteViews.setImageViewResource(R.id.done_button, R.drawable.check)
        // Tint the done button with the notification's swatch color
        remoteViews.applySwatchTint(R.id.done_button, notification.swatch?.color, context)
        remoteViews.setOnClickPendingIntent(R.id.done_button, createActionPendingIntent(doneAction, notification))
    }

    private fun setupActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Reminder.HabitSlot
    ) {
        val (doneAction, dismissAction) = getNotificationActions(notification)
        // A missing action leaves that button exactly as the layout defines it: no image, tint or
        // click handler is set on it.
        doneAction?.let { setupDoneButton(context, remoteViews, it, notification) }
        dismissAction?.let { setupDismissButton(context, remoteViews, it, notification) }
    }

    private fun setupDismissButton(
        context: Context,
        remoteViews: RemoteViews,
        dismissAction: RemoteAction,
        notification: LocalNotification.Reminder.HabitSlot
    ) {
        remoteViews.setImageViewResource(R.id.dismiss_button, R.drawable.ic_close)
        // The dismiss tint takes no swatch color, so it does not change with the habit's color.
        remoteViews.applyDismissTint(R.id.dismiss_button, context)
        remoteViews.setOnClickPendingIntent(R.id.dismiss_button, createActionPendingIntent(dismissAction, notification))
    }

    /** Collapsed view: Done only (first action). */
    private fun setupCollapsedActionButtons(
        context: Context,
        remoteViews: RemoteViews,
        notification: LocalNotification.Reminder.HabitSlot
    ) {
        // .first is the Done action from the pair, so the collapsed view shows the same Done
        // choice as the expanded one.
        getNotificationActions(notification).first?.let { setupDoneButton(context, remoteViews, it, notification) }
    }

    /**
     * Create a PendingIntent for the ACTION notification button.
     */
    private fun createActionPendingIntent(
        action: RemoteAction,
        notification: LocalNotification.Reminder.HabitSlot
    ): PendingIntent {
        // Wrap the action in a NotificationAction
        return NotificationAction(
            action = action,
            notification = notification
        ).pendingIntent
    }

}
