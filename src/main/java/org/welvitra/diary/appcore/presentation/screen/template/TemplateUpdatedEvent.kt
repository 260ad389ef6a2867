/*
 * Payload-free singleton TemplateEvent, returned by TemplateStringsHelper for the
 * TemplateUpdatedEvent name.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object TemplateUpdatedEvent: TemplateEvent()
