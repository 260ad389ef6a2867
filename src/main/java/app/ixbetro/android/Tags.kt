/*
 * Looks up the Kodein binding for the reified type T registered under the given tag.
 */
package app.ixbetro.android

import org.kodein.di.DirectDIAware
import org.kodein.type.generic

inline fun <reified T : Any> DirectDIAware.instanceWithTag(tag: String): T =
    directDI.directDI.Instance(generic<T>(), tag)
