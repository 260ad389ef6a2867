/*
 * Result that BaseResultComposer maps to the state's renderContent.
 */
package org.welvitra.diary.appcore.architecture

object ToRenderContent : Result()
