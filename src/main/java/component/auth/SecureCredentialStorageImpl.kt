/*
 * Keeps WebDAV credentials as three separate Preferences values (server URL, username and
 * password) and reassembles them on read. A read yields a WebDavCredentials only when all three
 * are present. A save writes all three, and clearing sets all three to null.
 */
package component.auth

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.drive.WebDavCredentials
import org.welvitra.diary.core.component.webDavPassword
import org.welvitra.diary.core.component.webDavServerUrl
import org.welvitra.diary.core.component.webDavUsername

class SecureCredentialStorageImpl(private val preferences: Preferences) : SecureCredentialStorage {
    /**
     * If any single value is missing, the whole result is null rather than a partial object; for
     * example, a stored URL and username with no password gives null.
     */
    override fun getWebDavCredentials(): WebDavCredentials? {
        val serverUrl = preferences.webDavServerUrl ?: return null
        val username = preferences.webDavUsername ?: return null
        val password = preferences.webDavPassword ?: return null
        return WebDavCredentials(
            serverUrl = serverUrl,
            username = username,
            password = password
        )
    }

    override fun saveWebDavCredentials(credentials: WebDavCredentials) {
        preferences.webDavServerUrl = credentials.serverUrl
        preferences.webDavUsername = credentials.username
        preferences.webDavPassword = credentials.password
    }

    override fun clearWebDavCredentials() {
        preferences.webDavServerUrl = null
        preferences.webDavUsername = null
        preferences.webDavPassword = null
    }
}
