@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.NotificationScheduler
import org.kodein.type.TypeReference

/**
 * Captures the [NotificationScheduler] type for Kodein.
 */
class NotificationSchedulerTypeRef: TypeReference<NotificationScheduler>()
