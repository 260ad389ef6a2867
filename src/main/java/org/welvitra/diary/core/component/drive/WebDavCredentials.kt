package org.welvitra.diary.core.component.drive

/**
 * A WebDAV account: the folder URL files are kept in, and the login for it.
 */
data class WebDavCredentials(
    val serverUrl: String,
    val username: String,
    val password: String
)
