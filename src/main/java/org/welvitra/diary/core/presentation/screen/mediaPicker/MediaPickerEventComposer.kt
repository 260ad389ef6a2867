/*
 * Translates each media picker event into the list of use cases to run, reading the picker configs
 * and the current view state to build their inputs. Loading branches produce
 * EntityUseCase.LoadUIEntities, whose results MediaPickerResultComposer turns back into state.
 * Capture and gallery branches resolve the platform OS from the injector on every event. Finishing
 * a selection emits both the media-creation use case and a direct result that ends recent-photo
 * picking.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import business.useCase.MediaUseCase
import component.platform.OS
import entity.Entity
import entity.toItem
import entity.support.toItem
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.DoNothingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.screen.mediaPicker.MediaPickerConfigs

class MediaPickerEventComposer(
    val configs: MediaPickerConfigs,
    val injector: DirectDI,
    val viewState: MediaPickerViewState,
    val permissionHelper: PermissionHelper,
    val repositories: Repositories,
    val photoFileHelper: PhotoFileHelper
) : EventComposer<MediaPickerEvent> {

    private val pastMoveItemEventIdentifications = mutableSetOf<Int>()

    override fun toUseCase(event: MediaPickerEvent): List<UseCase> = when (event) {
        is LoadExistingMediasEvent -> {
            // The when is used as a value with no else, so these four branches must cover every
            // MediaPickerConfigs case; Single and SingleStandalone preload nothing.
            val uc: UseCase = when (configs) {
                is MediaPickerConfigs.ForContainer -> {
                    val existingEntities = configs.existing.map { it.toItem(JIFileModel) }
                    EntityUseCase.LoadUIEntities(existingEntities, repositories)
                }

                is MediaPickerConfigs.Multi -> {
                    val existingEntities = configs.existing.map { it.toItem(JIFileModel) }
                    EntityUseCase.LoadUIEntities(existingEntities, repositories)
                }

                is MediaPickerConfigs.Single -> {
                    DoNothingUseCase
                }

                is MediaPickerConfigs.SingleStandalone -> {
                    DoNothingUseCase
                }
            }

            listOf(uc)

        }

        is ReloadMediasEvent -> {
            val ids = viewState.addedMedias.map {
                // The cast assumes every added media wraps an Entity; any other entity type throws
                // ClassCastException and aborts the reload.
                val media = it.entity as Entity
                media.toItem()
            }
            listOf(EntityUseCase.LoadUIEntities(ids, repositories))
        }

        is DoneSelectingEvent -> {
            // toList takes a copy, so later changes to the selection do not alter what NewMedias
            // receives.
            val selectedIds = viewState.selectedMedia.toList()
            val lastAddedIds = viewState.lastAddedMedia
            // JustResult feeds ToStopPickingRecentPhoto straight to the result composer, which
            // leaves recent-photo picking mode alongside the media creation.
            listOf(
                MediaUseCase.NewMedias(selectedIds, lastAddedIds, repositories),
                JustResult(ToStopPickingRecentPhoto())
            )
        }

        is TakeNewPhotoEvent -> {
            val os: OS = injector.instance()
            val lastAddedMedia = viewState.lastAddedMedia
            // The boolean argument is the only difference from the video branch: false here, true
            // for TakeNewVideoEvent.
            listOf(
                JIFileUseCase.TakeNewMedia(
                    repositories,
                    os,
                    false,
                    lastAddedMedia
                )
            )
        }

        is TakeNewVideoEvent -> {
            val os: OS = injector.instance()
            val lastAddedMedia = viewState.lastAddedMedia
            listOf(
                JIFileUseCase.TakeNewMedia(
                    repositories,
                    os,
                    true,
                    lastAddedMedia
                )
            )
        }

        is PickFromGalleryEvent -> {
            val os: OS = injector.instance()
            listOf(JIFileUseCase.PickFromGallery(os, repositories))
        }

        is AddFromRecentlyUsedEvent -> {
            val mediaFiles = event.mediaFiles.map {
                it.toItem(JIFileModel)
            }
            // Passing the event lets the Success result carry it back, so the result composer
            // hands these files to addFromRecentlyUsed instead of gotAddedMedias.
            listOf(
                EntityUseCase.LoadUIEntities(
                    mediaFiles,
                    repositories,
                    event = event
                )
            )
        }
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
