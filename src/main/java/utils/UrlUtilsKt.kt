/*
 * Returns the host of an http or https URL by string slicing, or null for any other scheme, a
 * blank authority or an authority with a port or user info.
 */
@file:JvmName("UrlUtilsKt")

package utils

/** Extracts the host from a URL with quick checks rather than a full URL parser. */
fun extractHostFromUrl(url: String?): String? {
	if (url.isNullOrBlank()) return null
	val lower = url.lowercase()
	// The scheme is matched on a lowercased copy, but the host is sliced from the original, so its
	// case is kept.
	val afterScheme = when {
		lower.startsWith("https://") -> url.substring("https://".length)
		lower.startsWith("http://") -> url.substring("http://".length)
		else -> return null
	}
	val authority = afterScheme
		.substringBefore('?')
		.substringBefore('#')
		.substringBefore('/')
	if (authority.isBlank()) return null
	if (authority.contains(':')) return null
	if (authority.contains('/')) return null
	if (authority.contains('@')) return null
	if (authority.contains('\\')) return null
	if (authority.contains('?')) return null
	if (authority.contains('#')) return null
	return authority
}
