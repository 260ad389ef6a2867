/*
 * A runtime exception that carries only its message and compares by value.
 */
package org.welvitra.diary.appcore.component.sync

data class FirebaseConnectionFailException(override val message: String) : RuntimeException(message)
