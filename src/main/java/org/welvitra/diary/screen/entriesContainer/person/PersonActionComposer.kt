/*
 * Adds nothing to the base entries-container action composer and relies on inherited behaviour.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer

class PersonActionComposer: BaseEntriesContainerActionComposer() {
}
