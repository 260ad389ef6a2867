/*
 * Serializable EntityListEvent carrying a serialized list type, a search key and a result limit.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import kotlinx.serialization.Serializable
import serializable.EntityListTypeSerializable

@Serializable
data class QueryEvent(val configs: EntityListTypeSerializable, val searchKey: String, val limit: Long): EntityListEvent()
