/*
 * Payload-free singleton TemplateEvent, produced by TemplateStringsHelper for the matching event
 * name.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object SaveAndFinishEditingEvent: TemplateEvent()
