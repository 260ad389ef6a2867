/*
 * Allows a new template for premium users, or when the stored template count is within the free
 * limit.
 */
package org.welvitra.diary.appcore.component.sync

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.data.Repositories
import data.repository.QuerySpec
import kotlinx.coroutines.runBlocking

class UserEntityImpl(
        val preference: Preferences,
        val repositories: Repositories,
        val environment: Environment
): UserEntity {

    override fun canAddNewTemplate(): Boolean {
        // Premium skips the count query. Otherwise runBlocking holds the caller, and a count of
        // exactly 3 still returns true.
        return preference.premium || runBlocking { repositories.templates.count(QuerySpec()) } <= FREE_TEMPLATES_COUNT_MAX
    }

    companion object {
        const val FREE_TEMPLATES_COUNT_MAX = 3
    }
}
