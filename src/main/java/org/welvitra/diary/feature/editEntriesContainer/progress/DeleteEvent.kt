/*
 * Edit-progress event with no payload, declared as a singleton object.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

object DeleteEvent : EditProgressEvent()
