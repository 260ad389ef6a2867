/*
 * Reads the aiding info of type 1 through GetAidingInfoOfType. When that info is preferences data,
 * its daily reminder time is written into the local Preferences.
 */
package operation.sync

import entity.support.aiding.AidingInfo
import operation.aiding.GetAidingInfoOfType
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setDailyReminderTime
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SyncCrossDevicesPreferences(
    val repositories: Repositories,
    val preferences: Preferences
) : Operation {
    suspend fun run() {
        val aidingInfo = GetAidingInfoOfType(1, repositories).run()
        // A missing record or another kind of aiding info leaves the preferences untouched.
        if (aidingInfo == null || aidingInfo !is AidingInfo.Preferences) return
        preferences.setDailyReminderTime(aidingInfo.dailyReminderTime)
    }
}
