/*
 * Adapts a java.io.OutputStream to KOutputStream by delegating close to it.
 */
package org.welvitra.diary.core

import java.io.OutputStream

class KOutputStreamImpl(val outputStream: OutputStream) : KOutputStream {
    override fun close() {
        outputStream.close()
    }
}
