/*
 * Exception type that carries only a message string.
 */
package org.welvitra.diary.core.component

class EmptyResponseException(message: String) : Exception(message)
