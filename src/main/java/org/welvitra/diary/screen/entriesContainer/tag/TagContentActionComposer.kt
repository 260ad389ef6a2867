/*
 * Gives the tag screen its own action composer type, unchanged from the base.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer

class TagContentActionComposer: BaseEntriesContainerActionComposer()
