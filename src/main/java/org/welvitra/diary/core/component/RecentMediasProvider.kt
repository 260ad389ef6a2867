/*
 * Streams the device's most recent media for a given limit as a flow.
 */
package org.welvitra.diary.core.component

import kotlinx.coroutines.flow.Flow

interface RecentMediasProvider {
    fun getRecentMedias(limit: Int): Flow<RecentPhotosResult>
}
