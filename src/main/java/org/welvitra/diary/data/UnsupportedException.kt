/*
 * An UnsupportedOperationException whose message ends with the optional info text.
 */
package org.welvitra.diary.data

class UnsupportedException(info: String = ""): UnsupportedOperationException("Don't use this ok?: $info")
