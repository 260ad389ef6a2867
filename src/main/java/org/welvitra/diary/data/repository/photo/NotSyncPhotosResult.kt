/*
 * Groups photos that are not yet synced into four Realm ordered collections, one for each state
 * named by the property.
 */
package org.welvitra.diary.data.repository.photo

import io.realm.OrderedRealmCollection
import org.welvitra.diary.models.Photo

data class NotSyncPhotosResult(val waitingForWifi: OrderedRealmCollection<Photo>,
                               val waitingForDrive: OrderedRealmCollection<Photo>,
                               val failedToUpload: OrderedRealmCollection<Photo>,
                               val failedToSynced: OrderedRealmCollection<Photo>)
