/*
 * Defines photo-specific updates on top of the shared repository interfaces, each as a default
 * method returning a Completable. Every method turns the id into an item with toItem() and hands
 * the helper a lambda that casts the stored object to PhotoOB and sets its fields. Single-field
 * updates go through doUpdateSingleField, while sync-related changes go through
 * doUpdateThenSaveToRemote.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.objectBox.PhotoOB
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.Photo
import org.joda.time.DateTime

interface PhotoRepository : HasSwatchesRepository<Photo>, NewRepository<Photo> {

    /**
     * The field name string and the lambda must name the same PhotoOB field with the same value;
     * renaming one without the other makes them disagree.
     */
    fun markAsFixedFolderBug(id: String): Completable =
            helper.doUpdateSingleField(id.toItem(), "fixedUploadFolder", true) {
                (it as PhotoOB).fixedUploadFolder = true
            }

    fun updateDriveIdAndMarkAsFileSynced(photoId: String, driveId: String): Completable =
            helper
                    .doUpdateThenSaveToRemote(photoId.toItem()) {
                        (it as PhotoOB).apply {
                            // driveId and isSync are set together in one update, so the remote
                            // save sees both.
                            this.driveId = driveId
                            isSync = true

                        }
                    }

    /**
     * The time is stored as epoch milliseconds from time.millis in both the field value and the
     * lambda.
     */
    fun updateLastTimeUploading(id: String, time: DateTime): Completable =
            helper.doUpdateSingleField(
                    id.toItem(),
                    "lastTimeTryUploading",
                    time.millis
            )
            {
                (it as PhotoOB).lastTimeTryUploading = time.millis
            }

    fun updateSyncState(id: String, state: Int, markAsNotSynced: Boolean = false): Completable =
            helper.doUpdateThenSaveToRemote(
                    id.toItem()
            )
            {
                (it as PhotoOB).apply {
                    syncState = state
                    // isSync is only cleared, never set to true, here; with the default false it
                    // keeps its stored value.
                    if (markAsNotSynced) isSync = false
                }
            }

    fun updateThumbnailDriveId(photoId: String, thumbnailDriveId: String): Completable =
            helper.doUpdateThenSaveToRemote(photoId.toItem()) {
                (it as PhotoOB).thumbnailDriveId = thumbnailDriveId
            }
}
