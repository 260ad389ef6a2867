/*
 * Base event type for the about screen; it adds nothing to Event.
 */
package org.welvitra.diary.screen.about

import org.welvitra.diary.appcore.architecture.Event

open class AboutEvent : Event() {
}
