/*
 * Holder typed to the front page coordinator and its Dagger component.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.ComponentHolder

class FrontPageComponentHolder: ComponentHolder<FrontPageCoordinator, FrontPageComponent>()
