/*
 * A data-less template-screen event with one shared instance, marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadTemplateEvent : TemplateEvent()
