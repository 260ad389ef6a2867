/*
 * Stateless singleton AppEvent carrying no data; every use shares one instance.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

object WelcomeNewUser: AppEvent()
