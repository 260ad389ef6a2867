/*
 * Copies a ContactEmail's address and primary flag into the serializable RDContactEmail.
 */
@file:JvmName("RDContactEmailKt")

package presentation.communication.renderData

import entity.support.ContactEmail

fun ContactEmail.toRD(): RDContactEmail =
    RDContactEmail(
        address = this.address,
        primary = this.primary,
    )
