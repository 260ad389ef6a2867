/*
 * A singleton template event with no data, matched by its type.
 */
package org.welvitra.diary.screen.template

object NewEntryEvent: TemplateEvent()
