/*
 * Changes an item's cover photo and color swatches, and manages the user's list of favorite
 * colors. Each nested class keeps its inputs as fields, and its executeAsFlow produces results of
 * the class's own Started, Success and Error types. Most cases wrap their work in useCaseFlow and
 * hand it their Error constructor. SetCover instead builds a plain flow and maps failures through
 * catchToError. Cover and swatch changes load the item through Repositories, save an updated
 * entity and then announce the change. The favorite color cases read the current list from
 * Preferences and write the whole new list back through SetFavoriteColors.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.Entity
import entity.HasCover
import entity.HasId
import entity.HasSwatch
import entity.support.HasCoverEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.SaveEntity
import org.welvitra.diary.appcore.business.operation.RemoveCurrentCover
import org.welvitra.diary.appcore.business.operation.SetFavoriteColors
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.getFavoriteColors
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getJIFile
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.SaveEntityBasic

class CoverUseCase {
    data class RemoveCover<T: HasCover>(val hasCover: Item<T>, val repository: Repository<T>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // If the item can't be loaded, the block ends with null rather than Success, and
                // no cover is removed.
                val cover = repositories.getItem(hasCover) ?: return@useCaseFlow null

                RemoveCurrentCover(cover, repositories).run()

                // The change event is built from the repository's model and the loaded item's id,
                // so the cast throws when the loaded item has no HasId.
                EventBus.notifyItemChanged(Item(repository.model, (cover as HasId).id))
                Success
            }
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetCover(val item: Item<HasCover>, val photo: String, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Started is emitted before any lookup. If the item or file is missing, the flow
            // completes after Started alone, without Success or Error.
            return (flow {
                        emit(Started)

                        // Nothing to do when the item or the photo file no longer exists
                        val cover = repositories.getItem(item) ?: return@flow
                        val file = repositories.getJIFile(photo) ?: return@flow

                        val entity = cover as Entity
                        SaveEntityBasic(
                                entity.model().getFactory().update(entity, repositories.shouldEncrypt) {
                                    val data = this as HasCoverEntityData<Entity>
                                    data.cover = file.id
                                    data.swatches = file.swatch
                                },
                                repositories
                        ).run()

                        // The event is sent only after the save has run, so listeners that reload
                        // the item see the new cover.
                        EventBus.notifyItemChanged(item)

                        emit(Success)
                    }).catchToError({ Error(it) })

        }

        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Sets or replaces an item's swatches with the given swatch; a null swatch is stored as null.
     */
    data class SetCustomSwatches(val swatch: Swatch?, val item: Item<HasSwatch>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                val entity = repositories.getItem(item) ?: return@useCaseFlow null
                val data = (entity as Entity).toData()
                // Items whose data can't hold swatches fail here with IllegalArgumentException
                // instead of saving anything.
                if (data !is HasSwatchEntityData) throw IllegalArgumentException()

                val factory = entity.model().getFactory()
                data.swatches = swatch

                // The entity is rebuilt from the edited data under its existing id and the
                // repositories' encryption setting, then saved, and the database change is
                // announced.
                SaveEntity(
                        factory.fromData(data, entity.id, repositories.shouldEncrypt),
                        repositories
                ).run().notifyDatabaseChanged()

                // Success carries the swatch that was passed in, null included, so callers need
                // not reload the item.
                Success(swatch)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val swatch: Swatch?) : SuccessResult

    }

    class GetFavoriteColors(val preferences: Preferences, val userDAO: UserDAO) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val existingColors = preferences.getFavoriteColors()
            // An empty stored list is replaced by the default palette, so a user never receives an
            // empty favorites list.
            val colors = if (existingColors.isEmpty()) {
                val defaultColors = getDefaultColors()
                // Saving the defaults is best effort; they are returned either way
                try {
                    SetFavoriteColors(defaultColors, userDAO, preferences).run()
                } catch (e: Throwable) {}
                defaultColors
            } else existingColors
            Success(colors)
        }

        /**
         * Eleven fixed Android color ints, converted in order with Color.fromAndroidInt.
         */
        private fun getDefaultColors(): List<Color> = listOf(
                -328966,
                -30080,
                -11904,
                -115,
                -3342448,
                -5767189,
                -8333057,
                -8211969,
                -5011201,
                -2634552,
                -3155748
        ).map { Color.fromAndroidInt(it) }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val colors: List<Color>) : SuccessResult
    }

    data class AddFavoriteColors(val color: Color, val userDAO: UserDAO, val preferences: Preferences) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // The color is appended with no duplicate check. With [A, B] stored, adding A writes
            // [A, B, A].
            val existingColors = preferences.getFavoriteColors().toMutableList()
            existingColors.add(color)
            SetFavoriteColors(existingColors, userDAO, preferences).run()
            // Success returns the list exactly as it was written.
            Success(existingColors)
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val newColors: List<Color>) : SuccessResult
    }

    data class SetFavoriteColorsUseCase(val colors: List<Color>, val userDAO: UserDAO, val preferences: Preferences) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Replaces the stored list wholesale with the given colors, in their given order.
            SetFavoriteColors(colors, userDAO, preferences).run()
            Success(colors)
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val colors: List<Color>) : SuccessResult
    }

    data class RemoveFavoriteColor(val color: Color, val userDAO: UserDAO, val preferences: Preferences) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val existingColors = preferences.getFavoriteColors().toMutableList()
            // remove drops only the first equal entry, so [A, B, A] minus A gives [B, A]. A color
            // that is absent leaves the list unchanged, but it is still written back.
            existingColors.remove(color)
            SetFavoriteColors(existingColors, userDAO, preferences).run()
            Success(existingColors)
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val newColors: List<Color>) : SuccessResult

    }
}
