package org.welvitra.diary.screen.base;

/**
 * Container which could have only one template
 */
public interface SingleTemplateContainer extends TemplatesContainer { }
