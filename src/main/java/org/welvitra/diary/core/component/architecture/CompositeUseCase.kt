/*
 * Runs two use cases in sequence as one flow, emitting all of first's results before second's flow
 * is collected, so an exception from first stops second from running.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CompositeUseCase(

        val first: UseCase,

        val second: UseCase

): UseCase() {

    override fun executeAsFlow(): Flow<UseCaseResult> {
        return flow {
            emitAll(first.executeAsFlow())
            emitAll(second.executeAsFlow())
        }
    }

}
