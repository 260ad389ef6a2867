/*
 * Maps an InAppNotification to RDInAppNotification, converting each action in order and copying
 * the rest.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.support.InAppNotification

fun InAppNotification.toRD(): RDInAppNotification {
    return RDInAppNotification(
            title,
            subTitle,
            actions.map { it.toRD() },
            isError
    )
}
