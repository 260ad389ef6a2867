/*
 * Email contact whose constructor throws IllegalArgumentException when the address fails the
 * shared email check.
 */
package entity.support

import utils.RegexUtils

data class ContactEmail(
    val address: String,
    val primary: Boolean,
) {
    init {
        require(RegexUtils.checkIfValidEmail(address)) {
            "Not a valid email address: $address"
        }
    }
}
