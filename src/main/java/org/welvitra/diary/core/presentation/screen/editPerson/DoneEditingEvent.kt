/*
 * Edit-person event with no data; as an object, one instance serves every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

object DoneEditingEvent : EditPersonEvent()
