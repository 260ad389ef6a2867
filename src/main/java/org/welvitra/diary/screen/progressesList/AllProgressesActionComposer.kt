/*
 * Binds the shared entries-container action composer to the progress list screen.
 */
package org.welvitra.diary.screen.progressesList

import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersActionComposer

class AllProgressesActionComposer: BaseEntriesContainersActionComposer()
