/*
 * A singleton template event with no data; only its type carries meaning.
 */
package org.welvitra.diary.screen.template

object SwitchToEditModeEvent: TemplateEvent()
