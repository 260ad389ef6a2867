/*
 * Binds InjectorHolder's type parameters to the account settings coordinator and injector.
 */
package org.welvitra.diary.screen.settings.account

import org.welvitra.diary.android.viewController.InjectorHolder

class AccountSettingsInjectorHolder: InjectorHolder<AccountSettingsCoordinator, AccountSettingsInjector>()
