/*
 * Forwards text to onSubmit only if it holds a non-whitespace character; for example, "  " is
 * dropped and " a " is passed unchanged.
 */
package org.welvitra.diary.ui.component

class NonBlankInputAction(private val onSubmit: (String) -> Unit): (String) -> Unit {
    override fun invoke(input: String) {
        submitNonBlank(input)
    }

    private fun submitNonBlank (input: String) {
        if (!input.isBlank()) onSubmit(input)
    }
}
