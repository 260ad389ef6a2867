/*
 * Groups three person-editing use cases, each building a Reaktive Observable of results that
 * executeAsFlow exposes as a Flow. DoneEditing saves the person with the edit params applied and
 * notifies the EventBus before completing. SetAvatar loads the person by id, deletes the current
 * avatar, stores a new photo, resolves its local file and emits both. RemoveAvatar deletes one
 * photo by id. Each reports through its own nested Success and Error types via toSuccessOrError.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.flatMapObservable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import org.welvitra.diary.appcore.business.operation.DeletePhotoOrMarkAsOnDeleting
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.business.operation.NewPhotoAndStoreFileLocally
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getPerson
import org.welvitra.diary.core.extensionFunction.justCompleteIfNull
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.operation.SaveEntityBasic
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

class EditPersonUseCase {
    data class DoneEditing(val person: Person, val params: EditPersonParams, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The entity that gets saved is the copy returned by applyParams. Because
            // completableFromCoroutine is lazy, nothing is written until the result is collected.
            val action = SaveEntityBasic(person.applyParams(params), repositories)
            // doOnBeforeComplete fires only when run finishes without throwing, and before Success
            // goes downstream. Collectors therefore see the EventBus change before the result; a
            // failed save sends no notification.
            return completableFromCoroutine { action.run() }
                .doOnBeforeComplete { EventBus.notifyItemChanged(person) }
                .toSuccessOrError(Success, ::Error)
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    data class SetAvatar(val photoInfo: PhotoInfo, val person: String, val repositories: Repositories): UseCase() {
        /**
         * person.photo is passed to justCompleteIfNull, which wraps the
         * DeletePhotoOrMarkAsOnDeleting call for the current avatar.
         */
        internal fun deleteCurrentAvatar(person: Person): Completable {
            return person.photo.justCompleteIfNull { DeletePhotoOrMarkAsOnDeleting(it, repositories).run() }
        }

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // notNull turns a null lookup into an empty Maybe, so flatMapObservable emits nothing.
            // For an unknown id the stream simply completes, with neither Success nor Error.
            return singleFromCoroutine { repositories.getPerson(person) }.notNull()
                .flatMapObservable { person ->
                    deleteCurrentAvatar(person)
                        .andThen(NewPhotoAndStoreFileLocally(photoInfo, person, repositories).runOrError())
                        .flatMap { photo ->
                            GetUsableLocalPhotoFile(photo, repositories.photoStorage)
                                .run()
                                .asSingleOrError()
                                .map { photoFile ->
                                    Success(
                                        photo,
                                        photoFile
                                    )
                                }
                        }
                        .toSuccessOrError({ it }, ::Error)
                }
        }

        data class Success(val photo: Photo, val photoFile: PhotoFile): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    data class RemoveAvatar(val avatarPhoto: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // avatarPhoto is passed straight to the delete operation as the photo id, and the same
            // string is echoed back in Success.
            return DeletePhotoOrMarkAsOnDeleting(avatarPhoto, repositories)
                .run()
                .toSuccessOrError(Success(avatarPhoto), ::Error)
        }

        data class Success(val photoId: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
