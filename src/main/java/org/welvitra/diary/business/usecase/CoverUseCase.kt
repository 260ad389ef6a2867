/*
 * Cover and colour use cases, each a data class whose execute() opens its own Realm and builds one
 * Rx chain of repository operations on that realm. The chain is then mapped to the class's own
 * Success or Error result by toSuccessOrErrorCloseRealm, which also receives the same realm.
 * Setting a cover removes the old one, stores the new photo and then derives and saves a swatch
 * from its thumbnail. The favourite-colour cases rewrite the whole stored list rather than one
 * entry.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import io.realm.Realm
import java.io.File
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.HasSwatchesRepository
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.AddNewPhotoOperation
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.entity.SwatchExtractor
import org.welvitra.diary.entity.operation.SetFavoriteColors
import org.welvitra.diary.procedure.RemoveCurrentCover
import org.welvitra.diary.screen.base.HasCover
import org.welvitra.diary.screen.base.HasSwatches
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class CoverUseCase {

    /**
     * Replaces the cover of the item with this id and class with the photo described by photoInfo,
     * and stores a swatch taken from the new thumbnail.
     */
    data class SetCover(val id: String, val clazz: Class<out HasCover>,
                        val repository: HasCoverRepository<out HasCover>,
                        val photoRepository: PhotoRepository,
                        val photoInfo: PhotoInfo,
                        val photoStorage: PhotoStorage): UseCase() {
        /**
         * Carries the extracted swatch together with the new photo id and thumbnail file, so
         * callers need not read them back.
         */
        data class Success(val swatch: Swatch, val photoId: String, val thumbnail: File) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * RemoveCurrentCover runs before AddNewPhotoOperation because of andThen, so the new
             * photo is only added once the old cover is gone; if removal fails, the add never runs
             * and the error flows to Error.
             */
            val single = RemoveCurrentCover(id, repository, photoRepository, photoStorage, realm).run().andThen(
                    AddNewPhotoOperation(photoInfo, Item(clazz, id), photoRepository,
                            repository as PhotosContainerRepository<*>, photoStorage, realm).run())
                    .flatMap {
                        // will get here only if success
                        val (photoId, _, thumbnailFile) = it
                        // The swatch comes from the thumbnail file, not the full photo, and
                        // setSwatch must complete before the Success built with toSingleDefault is
                        // emitted.
                        SwatchExtractor.fromFile(thumbnailFile).flatMap { swatch ->
                            repository.setSwatch(id, swatch, realm).toSingleDefault(Success(swatch, photoId, thumbnailFile))
                        }
                    }
            /**
             * The Success value from the chain is passed through unchanged by the identity mapper.
             */
            return single.toSuccessOrErrorCloseRealm({ it }, { Error(it) }, realm)
        }
    }

    /**
     * Stores a swatch built from one colour instead of one extracted from a photo.
     */
    data class SetCustomSwatches(val color: Int, val itemId: String, val repository: HasSwatchesRepository<out HasSwatches>): UseCase() {
        data class Success(val swatch: Swatch) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            val swatch = Swatch.fromSingleColor(color)
            /**
             * Success(swatch) is built before the write, but it is only emitted if setSwatch
             * completes.
             */
            return repository.setSwatch(itemId, swatch, realm).toSuccessOrErrorCloseRealm(Success(swatch), realm) {
                Error(it)
            }
        }
    }

    data class RemoveCover(val hasCoverId: String, val repository: HasCoverRepository<out HasCover>,
                           val photoRepository: PhotoRepository,
                           val photoStorage: PhotoStorage): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            return RemoveCurrentCover(hasCoverId, repository, photoRepository, photoStorage, realm).run().toSuccessOrErrorCloseRealm(
                    Success,
                    realm) { Error(it) }
        }
    }

    /**
     * Appends a colour to the favourite colours read from preferencesHelper and saves the whole
     * list.
     */
    data class AddFavoriteColors(val color: Int, val userDAO: UserDAO,
                                 val preferencesHelper: PreferenceInterface): UseCase() {
        data class Success(val newColors: List<Int>) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            /**
             * A mutable copy is taken so the list held by the preferences is not modified in
             * place.
             */
            val list = preferencesHelper.favoriteColors.toMutableList()
            /**
             * No duplicate check: adding 2 to [1, 2] gives [1, 2, 2].
             */
            list += color
            return SetFavoriteColors(list, userDAO, preferencesHelper, realm).run().toSuccessOrErrorCloseRealm(Success(list), realm) {
                Error(it)
            }
        }
    }

    /**
     * Removes a colour from the favourite colours and saves the remaining list.
     */
    data class RemoveFavoriteColor(val color: Int, val userDAO: UserDAO,
                                   val preferenceHelper: PreferenceInterface): UseCase() {
        data class Success(val newColors: List<Int>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            val list = preferenceHelper.favoriteColors.toMutableList()
            /**
             * Only the first match is removed, so removing 1 from [1, 2, 1] gives [2, 1]; if the
             * colour is absent, the unchanged list is still written.
             */
            list -= color
            return SetFavoriteColors(list, userDAO, preferenceHelper, realm).run().toSuccessOrErrorCloseRealm(Success(list), realm) {
                Error(it)
            }
        }
    }
}
