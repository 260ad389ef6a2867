// Stand-in for Pikolo's com.madrapps.pikolo.listeners.SimpleColorSelectionListener (the library is not served).
package com.madrapps.pikolo.listeners

/** Told about each colour picked on an HSLColorPicker; does nothing unless overridden. */
open class SimpleColorSelectionListener {
    open fun onColorSelected(color: Int) {}
}
