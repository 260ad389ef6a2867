/*
 * Copies a contact email's address and primary flag into render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ContactEmail

fun ContactEmail.toRD() = RDContactEmail(address, primary)
