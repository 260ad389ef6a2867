/*
 * A closed set of singleton sign-in choices, one object per provider, carrying no per-provider
 * data.
 */
package presentation.communication.renderData

sealed class RDSignInProvider {
    object Google : RDSignInProvider()
    object Apple : RDSignInProvider()
    object Microsoft : RDSignInProvider()
    object Box : RDSignInProvider()
    object Dropbox : RDSignInProvider()
    object PCloud : RDSignInProvider()
    object WebDAV : RDSignInProvider()

}
