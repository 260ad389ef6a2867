package component.auth

import org.welvitra.diary.core.component.drive.WebDavCredentials

/**
 * Secure storage for sensitive cloud credentials (WebDAV).
 */
interface SecureCredentialStorage {
    fun saveWebDavCredentials(credentials: WebDavCredentials)
    /**
     * A null return means no WebDAV credentials are available.
     */
    fun getWebDavCredentials(): WebDavCredentials?
    fun clearWebDavCredentials()
}
