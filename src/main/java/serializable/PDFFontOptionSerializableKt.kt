/*
 * Encodes a PDFFontOption as type 0 for Default, or as type 1 carrying the converted download
 * font.
 */
package serializable

import component.pdf.PDFFontOption

fun PDFFontOption.toSerializable() = when (this) {
    is PDFFontOption.Default -> PDFFontOptionSerializable(
            type = 0
    )
    is PDFFontOption.Download -> PDFFontOptionSerializable(
            type = 1,
            font = font.toSerializable()
    )
}
