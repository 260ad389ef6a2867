package org.welvitra.diary.core.component.drive

/**
 * Exception thrown when OneDrive API operations fail.
 */
class OneDriveException(operation: String, context: String, errorCode: Int, message: String) :
    Throwable(message = "OneDrive $operation error for '$context': code=$errorCode, message=$message")
