/*
 * Builds a notification's UI form; repositories and detailed are ignored, so it only wraps the
 * entity.
 */
package entity.support.ui

import entity.LocalNotification
import org.welvitra.diary.core.data.Repositories

suspend fun LocalNotification.toUILocalNotification(repositories: Repositories, detailed: Boolean = false): UILocalNotification {
    return UILocalNotification(this)
}
