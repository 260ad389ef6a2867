/*
 * Throwable raised by both encryptors when the flag does not match their mode.
 */
package org.welvitra.diary.core.component

class EncryptException(message: String) : Throwable(message) {

}
