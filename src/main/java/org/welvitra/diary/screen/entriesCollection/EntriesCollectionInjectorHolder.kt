/*
 * Concrete InjectorHolder that pairs the entries collection coordinator with its component type
 * and adds nothing to the base class.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator

class EntriesCollectionInjectorHolder: InjectorHolder<EntriesCollectionCoordinator, EntriesCollectionInjector>() {

}
