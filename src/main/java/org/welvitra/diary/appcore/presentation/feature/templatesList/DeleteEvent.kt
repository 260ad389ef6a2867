/*
 * Carries a template id, mapped by the event composer to TemplateUseCase.Delete.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

data class DeleteEvent(val id: String) : TemplatesListEvent()
