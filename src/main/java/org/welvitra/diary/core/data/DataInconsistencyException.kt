/*
 * A data-class Throwable carrying only a message about inconsistent data.
 */
package org.welvitra.diary.core.data

data class DataInconsistencyException(override val message: String): Throwable(message)
