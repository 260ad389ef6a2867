/*
 * Exception type for a failed Firebase connection, carrying its message.
 */
package org.welvitra.diary.appcore.data.firebase

data class FirebaseConnectionFailException(override val message: String) : RuntimeException(message)
