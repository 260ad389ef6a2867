/*
 * Two priority levels that a notification channel can be given.
 */
package org.welvitra.diary.core.component.notification

enum class NotificationChannelPriority {
    LOW,
    HIGH
}
