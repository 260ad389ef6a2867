/*
 * Carries the typed search text, which the coordinator turns into a template query.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

data class UpdateSearchKeyEvent(val searchKey: String): PickTemplateEvent()
