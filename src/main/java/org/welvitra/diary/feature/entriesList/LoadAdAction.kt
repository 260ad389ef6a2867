/*
 * Action with no payload, so its type alone asks for an ad load.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Action

class LoadAdAction : Action()
