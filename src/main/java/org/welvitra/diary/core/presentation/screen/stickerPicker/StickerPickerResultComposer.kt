/*
 * Reduces use-case results into sticker picker view state. Each result type either calls a state
 * method that yields the next state, or triggers a side effect such as a notification or a
 * progress toggle and returns the unchanged state. Result types not matched here are passed to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import business.useCase.StickerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.substringSafe

import presentation.support.InAppNotification

import utils.stacktraceAndMessage

class StickerPickerResultComposer(viewState: StickerPickerViewState) : BaseResultComposer<StickerPickerViewState>(viewState) {

    /**
     * Inside with(state), unqualified calls and this refer to the incoming state, so returning
     * this keeps the same state object.
     */
    override fun updateState(result: UseCaseResult, state: StickerPickerViewState): StickerPickerViewState =  with(state) {
        when (result) {
            is StickerUseCase.SearchTenor.Started -> searchStarted(result.keyword, result.staticOnly, result.startingNextToken)
            is StickerUseCase.SearchTenor.Success -> gotTenorSearchResult(result.stickers, result.keyword, result.staticOnly, result.startingNextToken, result.nextToken)
            is StickerUseCase.SearchTenor.Error -> {
                // Messages are cut with substringSafe to 100 characters, and a null message falls
                // back to the fixed text.
                showInAppNotification(InAppNotification.error(result.error.message?.substringSafe(100) ?: "Error searching stickers"))
                this
            }
            is ToClearSearch -> clearSearch()
            is StickerUseCase.GetTenorFeaturedStickers.Success -> gotFeatured(result.stickers, result.nextToken)
            is StickerUseCase.GetTenorFeaturedStickers.Error -> {
                showInAppNotification(InAppNotification.error(result.error.message?.substringSafe(100) ?: "Error loading featured stickers"))
                this
            }
            is StickerUseCase.GetLastUsed.Success -> gotLastUsed(result.stickers)
            is StickerUseCase.PickAndSaveCustomSticker.InvalidFile -> {
                showInAppNotification(InAppNotification.error(result.message))
                this
            }
            is StickerUseCase.PickAndSaveCustomSticker.Success -> savedSticker(result.sticker)
            is StickerUseCase.SaveFromTenor.Started -> {
                // Progress shown here is hidden by the matching Success or Error branch for the
                // same use case.
                showProgress()
                this
            }
            is StickerUseCase.SaveFromTenor.Success -> {
                hideProgress()
                savedSticker(result.sticker)
                this
            }
            is StickerUseCase.SaveFromTenor.Error -> {
                hideProgress()
                loge { "StickerPickerResultComposer updateState: save sticker error: ${result.error.stacktraceAndMessage()}" }
                // Unlike the search errors, this notification carries the full stack trace and
                // message rather than a truncated message.
                showInAppNotification(InAppNotification.error(result.error.stacktraceAndMessage()))
                this
            }
            is EntityUseCase.Delete.Started -> {
                showProgress()
                this
            }
            is EntityUseCase.Delete.Success -> {
                hideProgress()
                this
            }
            else -> super.updateState(result, state)
        }
    }
}
