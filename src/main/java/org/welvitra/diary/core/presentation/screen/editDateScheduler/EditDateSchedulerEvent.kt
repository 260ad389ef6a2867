/*
 * Sealed base for scheduler-editing events; subclasses must share its package and module.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import org.welvitra.diary.core.component.architecture.Event

sealed class EditDateSchedulerEvent: Event()
