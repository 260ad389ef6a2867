/*
 * Ties the generic InjectorHolder to the entry screen's coordinator and EntryInjector types.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator

class EntryInjectorHolder: InjectorHolder<EntryCoordinator, EntryInjector>()
