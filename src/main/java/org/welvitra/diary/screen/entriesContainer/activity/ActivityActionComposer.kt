/*
 * Action composer for the activity screen, adding nothing to the base composer.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer

class ActivityActionComposer : BaseEntriesContainerActionComposer()
