/*
 * Base event type that the list's event composer splits by subclass.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.base.architecture.Event

open class BaseEntriesContainersListEvent: Event() {
}
