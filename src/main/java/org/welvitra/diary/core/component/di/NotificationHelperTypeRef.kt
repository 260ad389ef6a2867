@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.notification.NotificationHelper
import org.kodein.type.TypeReference

/**
 * Captures the [NotificationHelper] type for Kodein.
 */
class NotificationHelperTypeRef: TypeReference<NotificationHelper>()
