/*
 * Payload-free entries container event used for deletion.
 */
package org.welvitra.diary.screen.base.entriesContainer

class DeleteEvent : BaseEntriesContainerEvent()
