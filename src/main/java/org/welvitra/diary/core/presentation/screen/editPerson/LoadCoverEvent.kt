/*
 * Edit-person event carrying one photo string, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

data class LoadCoverEvent(val photo: String): EditPersonEvent()
