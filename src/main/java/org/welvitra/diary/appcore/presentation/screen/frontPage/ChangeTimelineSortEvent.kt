/*
 * Event that carries the timeline sort direction by date created.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

data class ChangeTimelineSortEvent(val dateCreatedAscending: Boolean): FrontPageEvent()
