/*
 * Result carrying an ItemsUpdated diff that describes a list change.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

internal class ItemsChanged(val updated: ItemsUpdated) : Result()
