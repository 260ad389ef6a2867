/*
 * Sealed root that every task-editor event extends, enabling exhaustive when.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import org.welvitra.diary.core.component.architecture.Event

sealed class EditTaskEvent : Event()
