/*
 * Result carrying the new search key text to store.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result

internal class ToUpdateSearchKey(val searchKey: CharSequence) : Result()
