/*
 * Maps a UserInfo to the ids of its local devices that synced within the last two weeks, for use
 * as an Rx map function.
 */
package org.welvitra.diary.business.user

import io.reactivex.functions.Function
import org.welvitra.diary.models.UserInfo
import org.joda.time.DateTime

internal object RecentDeviceIdsMapper: Function<UserInfo, List<String>> {
    override fun apply(t: UserInfo): List<String> {
        return findRecentDeviceIds(t)
    }

    private fun findRecentDeviceIds(userInfo: UserInfo): MutableList<String> {
        val ids = mutableListOf<String>()
        for (device in userInfo.devicesLocal) {
            // The cutoff is recomputed for each device, and sync times at or before it are
            // skipped.
            if (device.dateLastSync > DateTime().plusWeeks(-2).millis) {
                ids.add(device.id)
            }
        }
        return ids
    }
}
