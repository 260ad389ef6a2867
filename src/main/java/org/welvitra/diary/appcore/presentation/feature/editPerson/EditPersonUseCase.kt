/*
 * Provides three person-editor use cases: saving edited fields, removing an avatar and replacing
 * it. Each one runs a business operation built from repositories and turns its outcome into an
 * Observable<Result>, mapping success to a nested Success and any error to a nested Error.
 * SetAvatar chains its steps in order: delete the old photo, create and store the new one, then
 * resolve its local file.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.DeletePhotoOrMarkAsOnDeleting
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.business.operation.NewPhotoAndStoreFileLocally
import org.welvitra.diary.appcore.business.operation.SaveEntityBasic
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.justCompleteIfNull
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class EditPersonUseCase {
    data class DoneEditing(
            val person: Person,
            val params: EditPersonParams,
            val repositories: Repositories
    ) : UseCase() {

        /**
         * The entity saved is what applyParams returns for the params, while the change
         * notification receives the person field; doOnBeforeComplete fires it before completion
         * reaches downstream, so listeners hear of the change before Success is emitted.
         */
        override fun execute(): Observable<Result> = SaveEntityBasic(person.applyParams(params), repositories).run()
                .doOnBeforeComplete { EventBus.notifyItemChanged(person) }
                .toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class RemoveAvatar(
            val avatar: Photo,
            val repositories: Repositories
    ) : UseCase() {

        /**
         * The operation may either delete the photo or only mark it as deleting; both paths
         * complete and give a Success carrying the avatar id.
         */
        override fun execute(): Observable<Result> = DeletePhotoOrMarkAsOnDeleting(avatar.id, repositories, repositories.photoStorage).run()
                .toSuccessOrError(Success((avatar.id)), ::Error)

        data class Success(val photoId: String) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetAvatar(
            val photoInfo: PhotoInfo,
            val person: Person,
            val repositories: Repositories
    ) : UseCase() {
        /**
         * The block receives the current photo reference; a null photo goes through
         * justCompleteIfNull instead of reaching the delete operation.
         */
        private fun deleteCurrentAvatar(): Completable = person.photo.justCompleteIfNull {
            DeletePhotoOrMarkAsOnDeleting(it, repositories, repositories.photoStorage).run()
        }

        /**
         * andThen subscribes to the creation step only after deletion completes, so a failed
         * delete ends the flow with Error and no new photo is created.
         */
        override fun execute(): Observable<Result> = deleteCurrentAvatar()
                .andThen(NewPhotoAndStoreFileLocally(photoInfo, person, repositories, repositories.photoStorage, repositories.swatchExtractor).run())
                .flatMap {
                    // asSingleOrError turns an empty Maybe, with no usable local file, into an
                    // error, so the flow yields Error rather than finishing without a result.
                    GetUsableLocalPhotoFile(it, repositories.photoStorage).run().asSingleOrError().map { photoFile ->
                        Success(it, photoFile)
                    }
                }
                .toSuccessOrError({ it }, ::Error)

        data class Success(val photo: Photo, val photoFile: PhotoFile) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
