/*
 * Adapts a java.io.InputStream to KInputStream by delegating close to it.
 */
package org.welvitra.diary.core

import java.io.InputStream

class KInputStreamImpl(val inputStream: InputStream) : KInputStream {
    override fun close() {
        inputStream.close()
    }
}
