/*
 * Fixes ComponentHolder's type parameters to ItemPickerCoordinator and ItemPickerComponent and
 * adds no members of its own.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.ComponentHolder

class ItemPickerComponentHolder() : ComponentHolder<ItemPickerCoordinator, ItemPickerComponent>()
