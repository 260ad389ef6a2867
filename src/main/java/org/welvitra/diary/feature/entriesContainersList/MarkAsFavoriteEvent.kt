/*
 * Event carrying the entries container to mark as favorite, compared by value.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.screen.base.EntriesContainer

data class MarkAsFavoriteEvent(val container: EntriesContainer): BaseEntriesContainersListEvent()
