/*
 * Common base for template screen events, which the composer sorts by type.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Event

open class TemplateEvent : Event()
