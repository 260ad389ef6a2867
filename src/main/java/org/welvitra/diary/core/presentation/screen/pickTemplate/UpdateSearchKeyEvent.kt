/*
 * Carries the search key that the coordinator turns into a template query.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

data class UpdateSearchKeyEvent(val searchKey: String): PickTemplateEvent()
