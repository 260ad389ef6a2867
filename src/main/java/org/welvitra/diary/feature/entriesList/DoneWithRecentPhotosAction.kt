/*
 * Action with no payload; each instance is distinct and compared by identity.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Action

class DoneWithRecentPhotosAction : Action()
