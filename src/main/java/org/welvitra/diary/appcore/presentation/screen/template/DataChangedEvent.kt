/*
 * Template event carrying the whole changed Template, not a single field.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.entity.Template

data class DataChangedEvent(val template: Template): TemplateEvent()
