/*
 * Payload-free template event. Because it is an object, it has a single instance.
 */
package org.welvitra.diary.core.presentation.screen.template

object ToEditModeEvent : TemplateEvent()
