/*
 * Payload-free entries container event marking that editing is finished.
 */
package org.welvitra.diary.screen.base.entriesContainer

class FinishEditingEvent : BaseEntriesContainerEvent()
