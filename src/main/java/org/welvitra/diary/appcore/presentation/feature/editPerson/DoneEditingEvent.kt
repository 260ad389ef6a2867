/*
 * Asks to finish editing with the current person and params.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

object DoneEditingEvent: EditPersonEvent()
