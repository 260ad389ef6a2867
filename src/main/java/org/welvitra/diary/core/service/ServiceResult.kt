/*
 * Outcome of a service run: finished, canceled, or failed with its cause.
 */
package org.welvitra.diary.core.service

sealed class ServiceResult {
    object Completed: ServiceResult()
    object Canceled: ServiceResult()
    data class Error(val error: Throwable): ServiceResult()


}
