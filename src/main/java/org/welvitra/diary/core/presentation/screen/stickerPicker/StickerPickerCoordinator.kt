/*
 * Drives the sticker picker screen: on creation it starts event emission, requests the featured
 * stickers and the last-used stickers, and then watches use case results. Whenever a custom
 * sticker is picked and saved, a Tenor sticker is saved, or an entity delete succeeds, it reloads
 * the last-used list.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import business.useCase.StickerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseCoordinator

@Suppress("PrivatePropertyName", "RemoveRedundantBackticks")
class StickerPickerCoordinator(
    viewState: StickerPickerViewState,
    eventComposer: StickerPickerEventComposer,
    resultComposer: StickerPickerResultComposer
) : BaseCoordinator<StickerPickerViewState, StickerPickerEvent, StickerPickerEventComposer>(
        viewType = "StickerPicker",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
) {

    init {
        startEventEmission()
        fireEvent(LoadFeaturedStickersEvent)
        fireEvent(LoadLastUsedEvent)
        // Any other result type falls through the when and causes no action.
        listenToResult {
            when (it) {
                is StickerUseCase.PickAndSaveCustomSticker.Success -> {
                    fireEvent(LoadLastUsedEvent)
                }
                is StickerUseCase.SaveFromTenor.Success -> {
                    fireEvent(LoadLastUsedEvent)
                }
                is EntityUseCase.Delete.Success -> {
                    fireEvent(LoadLastUsedEvent)
                }
            }
        }
    }


}
