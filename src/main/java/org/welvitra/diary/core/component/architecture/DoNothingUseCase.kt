/*
 * A use case whose flow completes immediately without emitting any result.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DoNothingUseCase: UseCase() {

    override fun executeAsFlow(): Flow<UseCaseResult> = flow { }
}
