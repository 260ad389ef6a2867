/*
 * Root type for every event the edit-completion-action screen can raise.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import org.welvitra.diary.core.component.architecture.Event

sealed class EditCompletionActionEvent : Event()
