/*
 * Result composer for the activity screen that passes its view state to the base composer and adds
 * no behavior.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer

class ActivityResultComposer(viewState: ActivityViewState): BaseEntriesContainerResultComposer(viewState){
}
