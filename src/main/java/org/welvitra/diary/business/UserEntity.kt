/*
 * Makes account-level decisions from the premium preference and local Realm data: whether a new
 * template may be added, and whether a full sync should run. Both checks use a Realm supplied by
 * the caller.
 */
package org.welvitra.diary.business

import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.UserInfo

class UserEntity(val preference: PreferenceInterface, val repositories: Repositories) {

    fun canAddNewTemplate(realm: Realm): Boolean {
        // Premium users skip the query entirely.
        return if (preference.premium) true else {
            val count = repositories.templates.query(ItemsInfo(), realm).blockingGet().size
            // The limit is inclusive: with 3 stored templates, 3 <= 3 still allows adding one
            // more.
            count <= FREE_TEMPLATES_COUNT_MAX
        }
    }

    fun shouldSyncAll(userInfo: UserInfo, realm: Realm): Boolean {
        return if (hasFewEntries(realm)) {
            true
        } else {
            isSyncOverdue(userInfo)
        }
    }

    private fun isSyncOverdue(info: UserInfo): Boolean {
        // first throws NoSuchElementException if this device has no record in devicesLocal.
        info.devicesLocal.first { it.id == Environment.deviceId }.let {
            // If the last sync is not older than two weeks, a full sync is due only when the last
            // full sync is older than one week. Otherwise it is always due.
            return if (!DateTimeDate(it.dateLastSync).isBeforeNoOfWeeks(2)) {
                DateTimeDate(it.dateLastSyncAll).isBeforeNoOfWeeks(1)
            } else {
                true
            }
        }
    }

    private fun hasFewEntries(realm: Realm): Boolean {
        // Loads all entries to count them; 0 to 2 entries force a full sync.
        return realm.where(Entry::class.java).findAll().size < 3
    }

    companion object {
        const val FREE_TEMPLATES_COUNT_MAX = 3
    }
}
