/*
 * Converts a domain search result state into its render-data form, case by case, so each variant
 * carries the search spec serialized to a string plus the original limit.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.search.SearchResultState
import serializable.toSerializable

fun SearchResultState.toRD() : RDSearchResultState {
    return when(this) {
        is SearchResultState.SearchSpecBlank -> RDSearchResultState.SearchSpecBlank(spec.toSerializable().stringify(), limit)
        is SearchResultState.Loading -> RDSearchResultState.Loading(spec.toSerializable().stringify(), limit)
        is SearchResultState.Success.Timeline -> RDSearchResultState.Success.Timeline(result.map { it.toRDDay() },
                spec.toSerializable().stringify(), limit, hasMore)
        is SearchResultState.Success.Other -> RDSearchResultState.Success.Other(result.map { it.toRD() },
                spec.toSerializable().stringify(), limit, hasMore)
    }
}
