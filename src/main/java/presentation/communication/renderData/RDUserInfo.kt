/*
 * Holds a user's account details as render data, including the sign-in provider and the encryption
 * flag.
 */
package presentation.communication.renderData

data class RDUserInfo(
    val uid: String,
    val isAnonymous: Boolean,
    val displayName: String,
    val email: String?,
    val photoUri: String?,
    val appPassword: String,
    val encryptionEnabled: Boolean,
    val provider: RDSignInProvider?
)
