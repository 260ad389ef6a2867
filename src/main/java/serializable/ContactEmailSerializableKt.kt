/*
 * Copies a contact email's address and primary flag into the serializable form, in that order.
 */
package serializable

import entity.support.ContactEmail

fun ContactEmail.toSerializable(): ContactEmailSerializable = ContactEmailSerializable(
        address, primary
)
