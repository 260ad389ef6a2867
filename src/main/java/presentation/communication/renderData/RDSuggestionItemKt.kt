/*
 * Converts a SuggestionItem to render data, copying fields and converting any color.
 */
@file:JvmName("RDSuggestionItemKt")

package presentation.communication.renderData

import entity.support.SuggestionItem

fun SuggestionItem.toRD(): RDSuggestionItem {
    return RDSuggestionItem(id, title, selected, areaIds, color?.toRD())
}
