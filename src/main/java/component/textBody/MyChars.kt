/*
 * Single-character symbols for bullets, dots, checkboxes, tick and cross, kept as shared
 * constants.
 */
package component.textBody

object MyChars {
    const val bullet = "•"
    const val middleDot = "·"
    const val checkboxChecked = "☑"
    const val checkboxDismissed = "☒"
    const val checkboxEmpty = "☐"
    const val tick = "✓"
    const val cross = "✗"
}
