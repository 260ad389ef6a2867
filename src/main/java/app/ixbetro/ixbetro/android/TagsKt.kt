/*
 * Fetches a Kodein binding of type T selected by a String tag.
 */
package app.ixbetro.ixbetro.android

import org.kodein.di.DirectDIAware
import org.kodein.di.instance

inline fun <reified T : Any> DirectDIAware.instanceWithTag(tag: String): T = directDI.instance(tag = tag)
