package org.welvitra.diary.android

/**
 * Each property is an RxJava Scheduler; implementations choose the backing threads.
 * The 4.11.1 name of appcore's Schedulers (the same four schedulers: main, computation, ios, sync).
 */
typealias Schedulers = org.welvitra.diary.appcore.component.Schedulers
