/*
 * Base event type for the all-templates screen; it is open so concrete events can extend it.
 */
package org.welvitra.diary.screen.allTemplates

import org.welvitra.diary.base.architecture.Event

open class AllTemplatesEvent: Event() {
}
