/*
 * Open base type for input dialog events, so specific events can subclass it.
 */
package org.welvitra.diary.screen.inputDialog

import org.welvitra.diary.appcore.architecture.Event

open class InputDialogEvent: Event() {
}
