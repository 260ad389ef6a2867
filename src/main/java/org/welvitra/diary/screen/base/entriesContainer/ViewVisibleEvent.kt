/*
 * Event with no payload reporting that the container's view became visible.
 */
package org.welvitra.diary.screen.base.entriesContainer

class ViewVisibleEvent: BaseEntriesContainerEvent()
