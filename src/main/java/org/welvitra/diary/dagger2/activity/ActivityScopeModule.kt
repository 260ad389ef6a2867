/*
 * Declares a Dagger module with no provider methods, so it supplies nothing.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module

@Module
class ActivityScopeModule {
}
