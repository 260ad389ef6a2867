/*
 * Carries the search key; as a data class, equal keys make equal events.
 */
package org.welvitra.diary.screen.pickTemplate

data class UpdateSearchKeyEvent(val searchKey: String): PickTemplateEvent()
