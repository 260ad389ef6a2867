/*
 * A serializable organize event that carries the search key together with the archive filter to
 * apply.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ArchiveFilterSerializable

@Serializable
data class SearchEvent(
        val searchKey: String,
        val archiveFilter: ArchiveFilterSerializable
): OrganizeEvent()
