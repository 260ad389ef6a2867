/*
 * Names NotificationScheduler as a type token for Kodein dependency lookups, via subclassing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.NotificationScheduler
import org.kodein.type.TypeReference

class NotificationSchedulerType: TypeReference<NotificationScheduler>()
