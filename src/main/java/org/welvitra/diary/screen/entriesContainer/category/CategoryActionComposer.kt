/*
 * Supplies category screens with the shared entries-container action composer, unchanged.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer

class CategoryActionComposer: BaseEntriesContainerActionComposer()
