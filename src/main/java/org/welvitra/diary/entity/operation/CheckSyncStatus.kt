/*
 * Summarises photo sync state by running three photo queries together and turning their results
 * into counts. The counts are joined with this device's latest sync time.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Single
import io.reactivex.functions.Function3
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.extensionFunction.getThisDevice

class CheckSyncStatus(
		val repositories: Repositories
) : Operation {
	
	fun start(realm: Realm): Single<SyncDetail> {
		val photos = repositories.photos
		
		// zip emits only when all three queries succeed, and an error from any one of them fails
		// the Single.
		return Single.zip(
				photos.query(QueryBuilder.waitingForWifiPhotos(), realm),
				photos.query(QueryBuilder.waitingForDrivePhotos(), realm),
				photos.query(QueryBuilder.failedToSyncPhotos(), realm),
				
				Function3<List<Photo>, List<Photo>, List<Photo>, SyncDetail> { wifi, drive, failed ->
					val thisDevice = realm.getThisDevice()
					// Keeps the later of the two sync times. For example, values of 100 and 250
					// give 250.
					val lastSync = maxOf(thisDevice.dateLastSync, thisDevice.dateLastSyncAll)
					SyncDetail(
							lastSync,
							wifi.size,
							drive.size,
							failed.size
					)
				}
		)
	}
	
}
