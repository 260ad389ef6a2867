/*
 * Specializes the generic injector holder to pair the entries-group coordinator with its Dagger
 * component.
 */
package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator

class EntriesGroupInjectorHolder: InjectorHolder<EntriesGroupCoordinator, EntriesGroupInjector>()
