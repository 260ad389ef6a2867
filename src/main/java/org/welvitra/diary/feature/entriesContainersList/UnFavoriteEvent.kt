/*
 * Event carrying the entries container to unfavorite, the counterpart of MarkAsFavoriteEvent.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.screen.base.EntriesContainer

data class UnFavoriteEvent(val container: EntriesContainer): BaseEntriesContainersListEvent()
