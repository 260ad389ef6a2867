/*
 * Open base for template-screen events, which TemplateEventComposer splits by type.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Event

open class TemplateEvent : Event()
