package component.architecture

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun Flow<UseCaseResult>.catchToError(onError: (Throwable) -> UseCaseResult): Flow<UseCaseResult> {
    return catch {
        when (it) {
            // cancellation must propagate instead of being turned into an error result
            is CancellationException -> throw it
            else -> emit(onError(it))
        }
    }
}

/**
 * The call form of [catchToError] with the flow as its first argument.
 */
@JvmName("catchToErrorOf")
fun catchToError(flow: Flow<UseCaseResult>, onError: (Throwable) -> UseCaseResult): Flow<UseCaseResult> =
    flow.catchToError(onError)

/**
 * A null result from execute ends the flow without emitting; any other failure, except
 * cancellation, becomes one onError result.
 */
fun useCaseFlow(onError: (Throwable) -> UseCaseResult, execute: suspend () -> UseCaseResult?): Flow<UseCaseResult> {
    return flow {
        val result = execute()
        if (result != null) emit(result)
    }.catchToError(onError)
}
