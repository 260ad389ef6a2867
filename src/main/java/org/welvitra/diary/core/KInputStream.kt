/*
 * A platform-neutral handle to an input stream that supports only closing.
 */
package org.welvitra.diary.core

interface KInputStream {
    fun close()
}
