/*
 * Serializable event carrying the raw search text; blank text clears the key.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchKeyUpdateEvent(val searchKey: String) : SearchEvent()
