package org.welvitra.diary.core.component.demo
