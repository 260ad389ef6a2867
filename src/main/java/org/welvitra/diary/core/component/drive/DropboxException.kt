/*
 * Throwable that folds operation, target, status code and message into one text.
 */
package org.welvitra.diary.core.component.drive

class DropboxException(operation: String, context: String, errorCode: Int, message: String) :
    Throwable("Dropbox $operation error for '$context': code=$errorCode, message=$message")
