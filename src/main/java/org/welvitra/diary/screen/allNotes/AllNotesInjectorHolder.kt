/*
 * Binds the base injector holder to the all-notes coordinator and injector types.
 */
package org.welvitra.diary.screen.allNotes

import org.welvitra.diary.android.viewController.InjectorHolder

class AllNotesInjectorHolder : InjectorHolder<AllNotesCoordinator, AllNotesInjector>()
