/*
 * Open base type, so the event composer can split events with ofType.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.architecture.Event

open class TemplatesListEvent : Event()
