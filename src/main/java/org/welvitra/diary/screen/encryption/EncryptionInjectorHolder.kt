/*
 * Holds this screen's coordinator together with its injector, typed for encryption.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.android.viewController.InjectorHolder

class EncryptionInjectorHolder: InjectorHolder<EncryptionCoordinator, EncryptionInjector>()
