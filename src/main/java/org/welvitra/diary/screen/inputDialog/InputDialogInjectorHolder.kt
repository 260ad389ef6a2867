/*
 * Binds the generic InjectorHolder to the input dialog's coordinator and component types.
 */
package org.welvitra.diary.screen.inputDialog

import org.welvitra.diary.android.viewController.InjectorHolder

class InputDialogInjectorHolder: InjectorHolder<InputDialogCoordinator, InputDialogInjector>()
