/*
 * UserEvent wrapping a single InAppNotification; annotated @Excluded and has no @Serializable
 * annotation.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded
import presentation.support.InAppNotification

@Excluded
data class ShowInAppNotificationEvent(
    val notification: InAppNotification
): UserEvent()
