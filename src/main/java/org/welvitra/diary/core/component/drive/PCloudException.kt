package org.welvitra.diary.core.component.drive

/**
 * Exception thrown when pCloud API operations fail.
 */
class PCloudException(operation: String, context: String, errorCode: Int, message: String) :
    Throwable(message = "pCloud $operation error for '$context': code=$errorCode, message=$message")
