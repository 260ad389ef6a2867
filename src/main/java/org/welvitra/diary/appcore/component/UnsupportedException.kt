/*
 * UnsupportedOperationException whose message holds optional extra info, empty by default.
 */
package org.welvitra.diary.appcore.component

class UnsupportedException(info: String = "") : UnsupportedOperationException("Don't use this ok?: $info")
