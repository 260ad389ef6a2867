/*
 * Message-less throwable signalling that no advertisement could be obtained.
 */
package org.welvitra.diary.appcore.component

class AdNotFoundException: Throwable()
