/*
 * Template event with no payload; one object instance is reused for every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.template

object SaveAndFinishEditingEvent : TemplateEvent()
