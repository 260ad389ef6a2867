/*
 * Exposes recent photos as an Observable, which can emit several results over time.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Observable

interface RecentPhotosProvider {
    val recentPhotos: Observable<RecentPhotosResult>
}
