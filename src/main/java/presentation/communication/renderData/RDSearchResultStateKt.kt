/*
 * Converts a business-layer SearchResultState into the matching RDSearchResultState, case by case,
 * so that the rendering side receives only plain strings and render-data items.
 */
@file:JvmName("RDSearchResultStateKt")

package presentation.communication.renderData

import business.data.search.SearchResultState
import serializable.toSerializable

fun SearchResultState.toRD(): RDSearchResultState{
    // Each branch turns spec into a String through its serializable form and copies limit
    // unchanged. Success branches also map every result item (timeline days via toRDDay, others
    // via toRD) and copy hasMore.
    return when(this){
        is SearchResultState.SearchSpecBlank -> RDSearchResultState.SearchSpecBlank(
                spec = this.spec.toSerializable().stringify(),
                limit = this.limit
            )
        is SearchResultState.Loading -> RDSearchResultState.Loading(
                spec = this.spec.toSerializable().stringify(),
                limit = this.limit
            )
        is SearchResultState.Success.Timeline -> RDSearchResultState.Success.Timeline(
                result = this.result.map { it.toRDDay() },
                spec = this.spec.toSerializable().stringify(),
                limit = this.limit,
                hasMore = this.hasMore
            )
        is SearchResultState.Success.Other -> RDSearchResultState.Success.Other(
            result = this.result.map { it.toRD() },
            spec = this.spec.toSerializable().stringify(),
            limit = this.limit,
            hasMore = this.hasMore
        )
    }
}
