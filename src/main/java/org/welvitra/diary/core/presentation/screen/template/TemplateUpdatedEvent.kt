/*
 * Template event object with no state; every sender shares the same instance.
 */
package org.welvitra.diary.core.presentation.screen.template

object TemplateUpdatedEvent : TemplateEvent()
