/*
 * Holder typed to the activity coordinator and component, with all behavior inherited.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import org.welvitra.diary.base.architecture.ComponentHolder

class ActivityComponentHolder : ComponentHolder<ActivityCoordinator, ActivityComponent>()
