/*
 * A Result carrying one entry as a String, set once in the constructor.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class ToDeselectEntry(val entry: String) : Result()
