/*
 * Turns the screen's events into actions: each request event is selected by its concrete type and
 * mapped to a PhotoUseCase instance, to a JustResult wrapping a screen result, or to both. The
 * returned list holds one separate stream per mapping, so a single upload request passes through
 * two streams and yields two actions. The photo storage and repository are fixed at construction
 * and passed into every use case created here.
 */
package org.welvitra.diary.screen.photosSyncDetail

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.utils.extensionFunction.isWaitingForDrive

class PhotosSyncDetailEventComposer(
    private val photoStorage: PhotoStorage,
    private val photoRepository: PhotoRepository
): BaseEventComposer<PhotosSyncDetailEvent>() {
    override fun toActionObservable(events: Observable<PhotosSyncDetailEvent>): ArrayList<Observable<out Action>> {

        // Reupload requests always start an upload but only produce ToOperateOnPhoto when the
        // photo is waiting for Drive; delete requests produce only the delete use case.
        return arrayListOf(
            events
                .ofType(UploadPhotoRequestEvent::class.java)
                .map { PhotoUseCase.Upload(it.photo.id, photoStorage, photoRepository) },
            events
                .ofType(ReuploadPhotoRequestEvent::class.java)
                .map { PhotoUseCase.Upload(it.photo.id, photoStorage, photoRepository) },
            events
                .ofType(UploadPhotoRequestEvent::class.java)
                .map(UploadPhotoOperateMapper()),
            events
                .ofType(ReuploadPhotoRequestEvent::class.java)
                .filter(ReuploadWaitingForDriveFilter())
                .map(ReuploadPhotoOperateMapper()),
            events
                .ofType(DeletePhotoRequestEvent::class.java)
                .map { PhotoUseCase.Delete(it.photo.id, photoStorage, photoRepository) },
            events
                .ofType(DataUpdatedEvent::class.java)
                .map(DataUpdatedRefreshMapper())
        )
    }

    class UploadPhotoOperateMapper: Function<UploadPhotoRequestEvent, JustResult> {
        override fun apply(it: UploadPhotoRequestEvent) = JustResult(ToOperateOnPhoto(it.photo))
    }

    /**
     * Lets a reupload event through only when isWaitingForDrive holds for its photo; otherwise no
     * ToOperateOnPhoto result is emitted for it.
     */
    class ReuploadWaitingForDriveFilter: Predicate<ReuploadPhotoRequestEvent> {
        override fun test(it: ReuploadPhotoRequestEvent) = it.photo.isWaitingForDrive()
    }
    class ReuploadPhotoOperateMapper: Function<ReuploadPhotoRequestEvent, JustResult> {
        override fun apply(it: ReuploadPhotoRequestEvent) = JustResult(ToOperateOnPhoto(it.photo))
    }
    /**
     * Ignores the event's contents, since DataUpdatedEvent carries none.
     */
    class DataUpdatedRefreshMapper: Function<DataUpdatedEvent, JustResult> {
        override fun apply(it: DataUpdatedEvent) = JustResult(ToRefreshData())
    }
}
