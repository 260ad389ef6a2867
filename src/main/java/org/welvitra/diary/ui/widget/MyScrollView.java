/*
 * An empty class that declares no fields, methods or supertype.
 */
package org.welvitra.diary.ui.widget;

public class MyScrollView {
}
