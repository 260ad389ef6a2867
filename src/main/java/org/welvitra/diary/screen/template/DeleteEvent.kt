/*
 * A singleton template event with no data, so every use shares one instance.
 */
package org.welvitra.diary.screen.template

object DeleteEvent: TemplateEvent()
