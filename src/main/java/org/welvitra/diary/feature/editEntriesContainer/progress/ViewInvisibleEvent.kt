/*
 * Singleton event with no data that signals the view has become invisible.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

object ViewInvisibleEvent : EditProgressEvent()
