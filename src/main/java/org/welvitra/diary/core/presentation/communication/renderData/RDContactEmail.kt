/*
 * Holds an email address and whether it is the primary one.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDContactEmail(val address: String, val primary: Boolean)
