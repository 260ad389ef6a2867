/*
 * Payload-free edit-progress event; as an object, one shared instance serves every use.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

object DoneEditingEvent: EditProgressEvent()
