/*
 * Wraps the container's removeRealmEntry call as a two-argument function object, which
 * EntriesContainerRepository.removeEntry hands to helper as the removal step.
 */
package org.welvitra.diary.data.repository.entriesContainer.base

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer

internal object RemoveEntryFunction: (EntriesContainer, Entry) -> Unit {
    override fun invoke(container: EntriesContainer, entry: Entry) {
        removeFromContainer(container, entry)
    }

    fun removeFromContainer(container: EntriesContainer, entry: Entry) {
        container.removeRealmEntry(entry)
    }
}
