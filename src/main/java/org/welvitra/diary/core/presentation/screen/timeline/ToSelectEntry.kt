/*
 * A Result carrying one entry String, shaped exactly like ToDeselectEntry.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class ToSelectEntry(val entry: String) : Result()
