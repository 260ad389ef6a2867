/*
 * Entry event carrying a Template; data class equality compares events by that template.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Template

data class ApplyTemplateEvent(val template: Template): EntryEvent()
