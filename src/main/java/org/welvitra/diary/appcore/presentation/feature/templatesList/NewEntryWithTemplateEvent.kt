/*
 * Carries a template whose id the event composer passes to TemplateUseCase.NewEntry.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.entity.Template

data class NewEntryWithTemplateEvent(val template: Template) : TemplatesListEvent()
