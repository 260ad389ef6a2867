/*
 * Immutable render data built by OnDueTodosViewState.toRD. The notification fields are null when
 * nothing was done or dismissed. Base RDState flags are assigned after construction.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodos

import presentation.communication.renderData.RDEntity
import org.welvitra.diary.core.presentation.communication.renderData.RDOnDueTodoSections
import presentation.communication.renderData.RDState

data class RDOnDueTodosState(
    val todoSections: RDOnDueTodoSections,
    val notifyTodoSectionDone: RDEntity?,
    val notifyTodoSectionDismissed: RDEntity?
    ): RDState()
