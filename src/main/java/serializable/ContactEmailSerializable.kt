/*
 * Carries a contact email's address and primary flag in a serializable form, which stringify
 * encodes to JSON text.
 */
package serializable

import entity.support.ContactEmail
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ContactEmailSerializable(
        val address: String,
        val primary: Boolean
) {
    fun stringify():String = JSON.stringify(serializer(), this)

    /**
     * The arguments are passed by position, so address must come before primary.
     */
    fun toContactEmail(): ContactEmail = ContactEmail(
            address, primary)
}
