/*
 * Holds no data; as a plain class, each instance equals only itself.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

class LoadAdEvent : TimelineEvent()
