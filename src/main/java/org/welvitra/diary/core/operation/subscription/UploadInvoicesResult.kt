/*
 * Outcomes of UploadActiveInvoices: a failed store fetch, full success, or an exception from the
 * upload loop, split by its type.
 */
package org.welvitra.diary.core.operation.subscription

import component.backend.ProcessAppStoreTransactionException

sealed class UploadInvoicesResult {
    object AppStoreConnectionFailed: UploadInvoicesResult()
    object Success: UploadInvoicesResult()
    data class ErrorProcessing(val cause: ProcessAppStoreTransactionException): UploadInvoicesResult()
    data class OtherError(val cause: Throwable): UploadInvoicesResult()
}
