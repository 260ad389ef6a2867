/*
 * Translates each sticker picker event into the use cases that carry it out. Paging tokens and
 * earlier results are read from the shared view state, and stores, networking and repositories are
 * resolved from the DI container on every call. An empty list means the event triggers no work.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import business.useCase.StickerUseCase
import entity.support.toItem
import entity.ui.UIStickerOption
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

class StickerPickerEventComposer(
        val viewState: StickerPickerViewState,
        val injector: DirectDI
) : EventComposer<StickerPickerEvent> {
    override fun toUseCase(event: StickerPickerEvent): List<UseCase> = when (event) {
        is SearchEvent -> {
            // A blank key, such as an empty or all-space string, clears the search through
            // JustResult instead of querying Tenor. Any other key starts a search with no
            // continuation token.
            listOf(
                    if (event.searchKey.isBlank()) JustResult(ToClearSearch)
                    else StickerUseCase.SearchTenor(
                            keyword = event.searchKey,
                            staticOnly = event.staticOnly,
                            nextToken = null,
                            stickerStore = injector.instance(),
                            repositories = injector.getRepositories()
                    )
            )
        }
        is SearchLoadMoreEvent -> {
            // Loading more reuses the keyword and static-only flag saved in the view state, not
            // values from the event. When no next token is stored, the empty list makes this event
            // a no-op.
            viewState.searchNextToken?.let {
                listOf(
                        StickerUseCase.SearchTenor(
                                keyword = viewState.searchKey,
                                staticOnly = viewState.searchStaticOnly,
                                nextToken = it,
                                stickerStore = injector.instance(),
                                repositories = injector.getRepositories()
                        )
                )
            } ?: listOf()
        }
        is LoadFeaturedStickersEvent -> {
            // The stored featured token, which may be null, is passed as is.
            listOf(
                    StickerUseCase.GetTenorFeaturedStickers(
                            nextToken = viewState.featuredNextToken,
                            store = injector.instance()
                    )
            )
        }
        is LoadLastUsedEvent -> listOf(StickerUseCase.GetLastUsed(repositories = injector.getRepositories()))
        is PickFileAndCreateCustomStickerEvent -> {
            listOf(
                    StickerUseCase.PickAndSaveCustomSticker(
                            os = injector.instance(),
                            repositories = injector.getRepositories()
                    )
            )
        }
        is StoreStickerFromTenor -> {
            // Look the sticker up in the search results first, then in the featured ones
            val tenor: UIStickerOption.Tenor? = (viewState.fromTenorSearch ?: listOf()).plus(viewState.featured ?: listOf()).find { it.data.id == event.id }
            // When the id matches neither list, listOfNotNull yields an empty list and nothing is
            // saved. If the id appears in both lists, find returns the search entry.
            listOfNotNull(
                    tenor?.data?.let { tenorSticker ->
                        StickerUseCase.SaveFromTenor(
                                data = tenorSticker,
                                networking = injector.instance(),
                                repositories = injector.getRepositories()
                        )
                    }
            )
        }
        is DeleteStickerEvent -> {
            // The UI sticker is turned into a generic item tagged with StickerModel, so the shared
            // entity delete use case can remove it.
            listOf(
                    EntityUseCase.Delete(
                            item = event.sticker.toItem(StickerModel),
                            repositories = injector.getRepositories()
                    )
            )
        }
    }


}
