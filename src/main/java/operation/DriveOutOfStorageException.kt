/*
 * Throwable carrying an optional sign-in provider, which is null when none is given.
 */
package operation

import component.auth.SignInProvider

data class DriveOutOfStorageException(val provider: SignInProvider? = null): Throwable() {
}
