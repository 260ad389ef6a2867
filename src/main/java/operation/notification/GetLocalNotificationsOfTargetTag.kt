/*
 * Returns the stored local notifications whose target tag exactly equals the given string.
 */
package operation.notification

import entity.LocalNotification
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetLocalNotificationsOfTargetTag(
    val targetTag: String,
    val repositories: Repositories
): Operation {

    suspend fun run(): List<LocalNotification> {
        // The only filter is an equality test on identifier_targetTag, so a tag that differs in
        // any character matches nothing.
        return repositories.localNotifications.queryDeprecated(OldQuerySpec(
            equalsTo = mapOf("identifier_targetTag" to targetTag)
        ))
    }
}
