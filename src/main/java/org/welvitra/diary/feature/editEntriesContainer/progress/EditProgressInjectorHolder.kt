/*
 * Binds the generic InjectorHolder to the edit-progress coordinator and injector types.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator

class EditProgressInjectorHolder : InjectorHolder<EditProgressCoordinator, EditProgressInjector> ()
