/*
 * Copies a notification's title, subtitle and error flag into RDInAppNotification, converting each
 * action in order through its toRD.
 */
@file:JvmName("RDInAppNotificationKt")

package presentation.communication.renderData

import presentation.support.InAppNotification

fun InAppNotification.toRD(): RDInAppNotification {
    return RDInAppNotification(
        title = title,
        subTitle = subTitle,
        actions = actions.map { it.toRD() },
        isError = isError
    )
}
