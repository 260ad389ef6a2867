/*
 * Holds the mutable state of a sticker picker: last-used database stickers, featured Tenor
 * stickers and Tenor search results. Featured stickers and search results are paged by next
 * tokens. Each update method changes fields in place and returns the same instance so calls can be
 * chained. All of these methods except savedSticker then call renderContent. Search results only
 * count when their key and static flag still match the current search. justSavedSticker is
 * one-shot state that resetTransientState clears.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import entity.support.ui.UISticker
import entity.ui.UIStickerOption
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge

class StickerPickerViewState(
        var searchKey: String = "",
        var searchStaticOnly: Boolean = false,
        var searchNextToken: String? = null,
        var lastUsed: List<UIStickerOption.Database>? = null,
        var fromTenorSearch: List<UIStickerOption.Tenor>? = null,
        var featured: List<UIStickerOption.Tenor>? = null,
        var featuredNextToken: String? = null,
        var justSavedSticker: UISticker? = null
) : ViewState() {
    /**
     * A null token means no further featured page can be requested.
     */
    val featuredHasMore: Boolean
        get() = featuredNextToken != null

    val searchHasMore: Boolean
        get() = searchNextToken != null

    /**
     * The base reset runs first, then the saved sticker is dropped so it is only reported once.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        justSavedSticker = null
    }

    fun gotFeatured(stickers: List<UIStickerOption.Tenor>, nextToken: String?): StickerPickerViewState {
        // A repeated next token means this page was already appended
        if (nextToken != null && nextToken == featuredNextToken) {
            loge { "StickerPickerViewState gotFeatured: invalid next token: $nextToken, $featuredNextToken" }
        } else {
            // The first page starts from an empty list while featured is still null.
            featured = (featured ?: listOf()) + stickers
            featuredNextToken = nextToken
        }
        // Runs even when a duplicate page was rejected.
        renderContent()
        return this
    }

    /**
     * Unlike the other update methods, this does not call renderContent.
     */
    fun savedSticker(sticker: UISticker): StickerPickerViewState {
        justSavedSticker = sticker
        return this
    }

    fun gotLastUsed(stickers: List<UIStickerOption.Database>): StickerPickerViewState {
        lastUsed = stickers
        renderContent()
        return this
    }

    fun searchStarted(searchKey: String, staticOnly: Boolean, nextToken: String?): StickerPickerViewState {
        this.searchKey = searchKey
        this.searchStaticOnly = staticOnly
        this.searchNextToken = nextToken
        // A null token marks a fresh search, so old results are dropped; a non-null token keeps
        // them so the next page can be appended.
        if (nextToken == null) {
            fromTenorSearch = null
        }
        renderContent()
        return this
    }

    fun gotTenorSearchResult(stickers: List<UIStickerOption.Tenor>, searchKey: String, staticOnly: Boolean, startingNextToken: String?, nextToken: String?): StickerPickerViewState {
        // Results for an outdated search are ignored; a matching starting token appends the next page
        if (searchKey == this.searchKey && staticOnly == this.searchStaticOnly) {
            // Example: after searchStarted("cat", false, "t1"), a "cat" result with
            // startingNextToken "t1" is appended. A result with any other starting token replaces
            // the list.
            if (startingNextToken == this.searchNextToken) {
                fromTenorSearch = (fromTenorSearch ?: listOf()) + stickers
            } else {
                fromTenorSearch = stickers
            }
            searchNextToken = nextToken
            renderContent()
        }
        return this
    }

    fun clearSearch(): StickerPickerViewState {
        searchKey = ""
        // searchStaticOnly is left as it was.
        searchNextToken = null
        fromTenorSearch = null
        renderContent()
        return this
    }

}
