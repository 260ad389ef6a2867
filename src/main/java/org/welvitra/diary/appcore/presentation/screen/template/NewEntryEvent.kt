/*
 * Data-free template event, shared as one object instance.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object NewEntryEvent: TemplateEvent()
