/*
 * Data-free template event; being an object, one shared instance serves every use.
 */
package org.welvitra.diary.appcore.presentation.screen.template

object DeleteEvent: TemplateEvent()
