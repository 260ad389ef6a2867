/*
 * Declares the PreviewUtils object, which has no members or state.
 */
package app.ixbetro.widget.base

object PreviewUtils
