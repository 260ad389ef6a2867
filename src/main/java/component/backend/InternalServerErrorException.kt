/*
 * Error carrying a message, passing the name "InternalServerErrorException" and that message to
 * ThrowableWithName.
 */
package component.backend

import org.welvitra.diary.core.ThrowableWithName

data class InternalServerErrorException(override val message: String) : ThrowableWithName("InternalServerErrorException", message)
