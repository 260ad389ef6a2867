/*
 * Template event with no fields, so equality comes down to identity of the single object.
 */
package org.welvitra.diary.core.presentation.screen.template

object SwitchToEditModeEvent : TemplateEvent()
