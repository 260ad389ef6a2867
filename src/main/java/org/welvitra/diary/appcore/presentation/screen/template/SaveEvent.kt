/*
 * Payload-free singleton TemplateEvent, returned by TemplateStringsHelper for the "SaveEvent"
 * name.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object SaveEvent: TemplateEvent()
