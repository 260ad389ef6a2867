/*
 * Combines the swatch and media capabilities and adds an optional cover string.
 */
package entity

interface HasCover: HasSwatch, ContainMedia {
    val cover: String?
}
