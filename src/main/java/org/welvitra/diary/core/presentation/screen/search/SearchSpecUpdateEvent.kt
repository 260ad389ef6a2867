/*
 * Search event whose only payload is a serializable search spec.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.SearchSpecSerializable

@Serializable
data class SearchSpecUpdateEvent(val spec: SearchSpecSerializable): SearchEvent()
