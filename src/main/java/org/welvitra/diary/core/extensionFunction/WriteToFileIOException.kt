/*
 * Error type that passes the name "WriteToFileIOException" and its message to ThrowableWithName.
 */
package org.welvitra.diary.core.extensionFunction

import org.welvitra.diary.core.ThrowableWithName

class WriteToFileIOException(message: String) : ThrowableWithName("WriteToFileIOException", message)
