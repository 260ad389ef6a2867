/*
 * Domain event holding a list of user operations; equality and copying come from the data class.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.presentation.screen.user.UserOperation

data class GlobalOperationsStarted(val operations: List<UserOperation>): DomainEvent()
