/*
 * A use-case result holding a set of user operations; equality is by identity, since this is not a
 * data class.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

class UpdateOperations(val operations: Set<UserOperation>): UseCaseResult {
}
