/*
 * Render data for an in-app notification; subTitle may be null, and isError marks it as an error.
 */
package presentation.communication.renderData

data class RDInAppNotification(
    val title: String,
    val subTitle: String?,
    val actions: List<RDInAppNotificationAction>,
    val isError: Boolean,
)
