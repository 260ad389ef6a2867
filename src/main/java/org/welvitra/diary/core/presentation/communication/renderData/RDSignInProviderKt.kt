/*
 * Maps a sign-in provider to the render provider of the same name through seven is checks. The
 * when returns a value and has no else branch, so a new provider needs a branch here before the
 * code compiles.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDSignInProvider
import component.auth.SignInProvider

fun SignInProvider.toRD(): RDSignInProvider = when (this) {
    is SignInProvider.Google -> RDSignInProvider.Google
    is SignInProvider.Apple -> RDSignInProvider.Apple
    is SignInProvider.Microsoft -> RDSignInProvider.Microsoft
    is SignInProvider.Box -> RDSignInProvider.Box
    is SignInProvider.Dropbox -> RDSignInProvider.Dropbox
    is SignInProvider.PCloud -> RDSignInProvider.PCloud
    is SignInProvider.WebDAV -> RDSignInProvider.WebDAV
}
