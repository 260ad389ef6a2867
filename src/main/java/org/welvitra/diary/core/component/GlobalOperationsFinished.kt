/*
 * Domain event that carries a list of user operations, compared by value.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.presentation.screen.user.UserOperation

data class GlobalOperationsFinished(val operations: List<UserOperation>): DomainEvent()
