/*
 * Specializes InjectorHolder with EntryCoordinator and AddToTimelineInjector as type arguments and
 * adds no members of its own.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator

class AddToTimelineInjectorHolder : InjectorHolder<EntryCoordinator, AddToTimelineInjector>()
