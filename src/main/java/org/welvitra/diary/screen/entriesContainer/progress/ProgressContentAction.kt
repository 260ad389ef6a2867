/*
 * Open base action that stores its constructor id as a read-only property for subclasses.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Action

open class ProgressContentAction(id: String): Action() {
    val id = id
}
