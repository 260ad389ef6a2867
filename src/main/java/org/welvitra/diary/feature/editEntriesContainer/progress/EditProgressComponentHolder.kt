/*
 * Specializes ComponentHolder for the EditProgressCoordinator and EditProgressComponent pair and
 * adds nothing of its own.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.ComponentHolder

class EditProgressComponentHolder: ComponentHolder<EditProgressCoordinator, EditProgressComponent>()
