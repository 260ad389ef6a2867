/*
 * Open base type for all-templates screen events, extending Event.
 */
package org.welvitra.diary.appcore.presentation.screen.allTemplates

import org.welvitra.diary.appcore.architecture.Event

open class AllTemplatesEvent : Event()
