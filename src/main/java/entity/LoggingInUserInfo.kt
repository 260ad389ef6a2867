/*
 * Describes a user who is signing in, either anonymous or with an email account; because the class
 * is sealed, a when over its two subclasses needs no else branch.
 */
package entity

import component.auth.SignInProvider

sealed class LoggingInUserInfo(
        open val uid: String,
        open val challenge: Boolean,
        open val language: String? = null
){
    data class Anonymous(override val uid: String,
                         override val challenge: Boolean,
                         override val language: String? = null):LoggingInUserInfo(uid, challenge, language)

    /**
     * Photo and provider may be null even in this variant.
     */
    data class WithEmail(override val uid: String,
                         override val challenge: Boolean,
                         val email:String,
                         val displayName:String,
                         val photoUri: String?,
                         val provider: SignInProvider?,
                         override val language: String? = null) : LoggingInUserInfo(uid, challenge, language)
}
