/*
 * Error whose message joins a Box operation, its context, code and text.
 */
package org.welvitra.diary.core.component.drive

class BoxException(operation: String, context: String, errorCode: Int, message: String) :
    Throwable("Box $operation error for '$context': code=$errorCode, message=$message")
