/*
 * Binds InjectorHolder to the note screen's NoteCoordinator and NoteInjector types.
 */
package org.welvitra.diary.screen.note

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator

class NoteInjectorHolder: InjectorHolder<NoteCoordinator, NoteInjector>()
