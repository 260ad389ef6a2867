/*
 * Singleton edit-progress event with no payload, so every use is the same instance.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

object DoneEvent : EditProgressEvent()
