package org.welvitra.diary.appcore.presentation.screen.todo

object DeleteEvent : TodoEvent()
