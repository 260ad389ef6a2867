/*
 * Data-free template event, a single object with no fields.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object SwitchToEditModeEvent: TemplateEvent()
