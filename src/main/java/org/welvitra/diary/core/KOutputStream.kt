/*
 * A platform-neutral handle to an output stream that supports only closing.
 */
package org.welvitra.diary.core

interface KOutputStream {
    fun close()
}
