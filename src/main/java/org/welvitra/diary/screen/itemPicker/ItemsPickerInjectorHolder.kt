/*
 * Binds the coordinator type to ItemsPickerInjector through InjectorHolder and adds no members of
 * its own.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator

class ItemsPickerInjectorHolder: InjectorHolder<ItemsPickerCoordinator, ItemsPickerInjector>() {
}
