/*
 * Event carrying the entries container to delete; data class equality compares that container.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.screen.base.EntriesContainer

data class DeleteEvent(val container: EntriesContainer): BaseEntriesContainersListEvent()
