/*
 * A Result carrying one Entry, which getEntry hands back unchanged.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.component.architecture.Result

class ToChooseActionOnSingleEntry(private val entry: Entry) : Result() {
    fun getEntry() = entry
}
