/*
 * Supplies recent photo results as a Reaktive Observable that can emit more than once.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.observable.Observable

interface RecentPhotosProvider {
    fun getRecentPhotos(): Observable<RecentPhotosResult>
}
