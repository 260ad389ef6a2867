/*
 * BaseResultComposer maps this to renderContent; bindViewController fires it after binding.
 */
package org.welvitra.diary.base.architecture

object ToRenderContent : Result()
