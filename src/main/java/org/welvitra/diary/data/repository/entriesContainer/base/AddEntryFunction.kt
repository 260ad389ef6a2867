/*
 * Wraps the container's addRealmEntry call as a two-argument function object, so
 * EntriesContainerRepository.addEntry can hand it to helper as the add step.
 */
package org.welvitra.diary.data.repository.entriesContainer.base

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer

internal object AddEntryFunction: (EntriesContainer, Entry) -> Unit {
    override fun invoke(container: EntriesContainer, entry: Entry) {
        addToContainer(container, entry)
    }

    fun addToContainer(container: EntriesContainer, entry: Entry) {
        container.addRealmEntry(entry)
    }
}
