/*
 * A media resource is either an asset string or an SVG string; Asset compares by value, and SVG
 * compares by identity.
 */
package entity.support

sealed class MediaResource {
    data class Asset(
            val asset: String
    ): MediaResource()
    class SVG(
            val svg: String
    ): MediaResource()
}
