/*
 * Describes an in-app notification for rendering: title, optional subtitle, actions and an error
 * flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDInAppNotification(
        val title: String,
        val subTitle: String?,
        val actions: List<RDInAppNotificationAction>,
        val isError: Boolean
)
