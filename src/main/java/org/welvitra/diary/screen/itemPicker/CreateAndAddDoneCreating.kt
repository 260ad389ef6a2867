/*
 * Result carrying the EntriesContainer produced by the create-and-add flow in
 * ItemPickerActionComposer.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

class CreateAndAddDoneCreating(val item: EntriesContainer) : Result()
