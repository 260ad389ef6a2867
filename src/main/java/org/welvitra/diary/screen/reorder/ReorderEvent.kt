/*
 * Common base type for every event the reorder screen handles.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.appcore.architecture.Event

open class ReorderEvent: Event() {
}
