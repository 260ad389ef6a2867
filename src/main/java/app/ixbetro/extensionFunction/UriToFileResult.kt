/*
 * Pairs the copied cache file with the provider's optional display name.
 */
package app.ixbetro.extensionFunction

import java.io.File

data class UriToFileResult(val tempFile: File, val originalName: String?)
