/*
 * Exception that always carries a fixed name and only the message passed in.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.ThrowableWithName

data class InternalServerErrorException(override val message: String) : ThrowableWithName("InternalServerErrorException", message)
