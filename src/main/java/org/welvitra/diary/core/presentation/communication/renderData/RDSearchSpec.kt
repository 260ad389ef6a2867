/*
 * Converts a search spec into render data. Mode, each detail item, and the optional mood and feel
 * go through their own toRD functions, while the key and limit are copied unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.SearchSpec

data class RDSearchSpec(
        val mode :RDSearchMode,
        val searchKey: String,
        val detailItems: List<RDUIItem>,
        val mood: RDMood?,
        val feel: RDUIItem?,
        val limit: Long,
)

fun SearchSpec.toRD(): RDSearchSpec {
    val mode = this.mode.toRD()
    val searchKey = this.searchKey
    val detailItems = this.detailItems.map { it.toRD() }
    val mood = this.mood?.toRD()
    val feel = this.feel?.toRD()
    val limit = this.limit

    /**
     * Arguments are positional, so they must stay in constructor order.
     */
    return RDSearchSpec(mode, searchKey, detailItems, mood, feel, limit)
}
