/*
 * Binds a fragment's title and description text views and its image view from an inflated view
 * tree, then clears those fields again on unbind. The constructor must run on the UI thread after
 * the layout is inflated. Each lookup throws if its view id is absent or the view is of the wrong
 * type.
 */
package org.welvitra.diary.screen.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kotterknife.R;

public class MyAppIntroFragment_ViewBinding implements Unbinder {
  private MyAppIntroFragment target;

  @UiThread
  public MyAppIntroFragment_ViewBinding(MyAppIntroFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, org.welvitra.diary.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.image = null;
  }
}
