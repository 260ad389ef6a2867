/*
 * Event with no payload asking an entries container screen to begin editing.
 */
package org.welvitra.diary.screen.base.entriesContainer

class StartEditingRequestEvent: BaseEntriesContainerEvent()
