/*
 * Base event type for this screen; it adds no members of its own.
 */
package org.welvitra.diary.feature.todoSectionsList

import org.welvitra.diary.base.architecture.Event

open class TaskOccurrencesListEvent: Event() {
}
