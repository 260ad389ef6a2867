/*
 * Serializable map event asking to search existing places by key.
 */
package org.welvitra.diary.core.presentation.screen.map

import kotlinx.serialization.Serializable

@Serializable
data class SearchExistingPlacesEvent(val searchKey: String) : MapEvent()
