/*
 * Builds the expanded and collapsed RemoteViews for a tracker notification. Each public builder
 * inflates its own layout and hands it to populateViews, so both layouts must contain the same
 * view ids. populateViews sets the tracker title and a fixed subtitle, with text colors taken from
 * helpers given the swatch color, then calls setupAddButton. That method wires the first Launch
 * action to the add button as a click PendingIntent, or hides the button when there is none.
 */
package app.ixbetro.component

import android.content.Context
import android.widget.RemoteViews

import entity.LocalNotification
import entity.buttons

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.pendingIntent
import org.welvitra.diary.utils.extensionFunction.getString
import org.torsavan.diary.R

import remoteAction.NotificationAction

object TrackerNotificationBuilder {
    
    fun buildExpandedRemoteViews(context: Context, notification: LocalNotification.Tracker): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_tracker_layout).apply {
            populateViews(context, this, notification)
        }
    }

    fun buildCollapsedRemoteViews(context: Context, notification: LocalNotification.Tracker): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notification_tracker_layout_collapsed).apply {
            populateViews(context, this, notification)
        }
    }

    private fun populateViews(context: Context, remoteViews: RemoteViews, notification: LocalNotification.Tracker) {
        // The swatch may be null, so the color can be null; that nullable value is passed
        // unchanged to both color helpers and to the button tint.
        val color = notification.swatch?.color

        remoteViews.setTextViewText(R.id.tracker_title, notification.trackerTitle)
        remoteViews.setTextColor(R.id.tracker_title, notificationTitleTextColor(context, color))
        
        remoteViews.setTextViewText(R.id.tracker_subtitle, getString(R.string.tracker))
        remoteViews.setTextColor(R.id.tracker_subtitle, notificationSubtitleTextColor(context, color))

        setupAddButton(context, remoteViews, notification)
    }

    private fun setupAddButton(context: Context, remoteViews: RemoteViews, notification: LocalNotification.Tracker) {
        // Only the first RemoteAction.Launch among the buttons is used; any further Launch actions
        // and all other action types are ignored here.
        val addAction = notification.buttons.firstOrNull { it is RemoteAction.Launch }
        
        if (addAction != null) {
            remoteViews.applySwatchTint(
                R.id.add_button,
                notification.swatch?.color, 
                context
            )
            val pendingIntent = NotificationAction(addAction, notification).pendingIntent
            remoteViews.setOnClickPendingIntent(R.id.add_button, pendingIntent)
        } else {
            // GONE also removes the button from the layout, so it takes no space when there is no
            // launch action.
            remoteViews.setViewVisibility(R.id.add_button, android.view.View.GONE)
        }
    }
}
