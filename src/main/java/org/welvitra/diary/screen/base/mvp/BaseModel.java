/*
 * Base for presenter models; BasePresenter calls clear() whenever its view detaches.
 */
package org.welvitra.diary.screen.base.mvp;

public abstract class BaseModel {

    public abstract void clear();
}
