// Stand-in for the data-binding runtime's DataBinderMapper in the shape that the app's module
// mappers extend: they override b (one root view) and c (several root views) in place of the two
// getDataBinder methods, whose binding-component argument they never read. The getDataBinder
// methods hand over to them, so the runtime's DataBindingUtil and MergedDataBinderMapper work as
// they are.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

  /** A mapper that registers no layout finds no binding. */
  public ViewDataBinding b(View view, int layoutId) {
    return null;
  }

  public ViewDataBinding c(View[] views, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return b(view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return c(views, layoutId);
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int id) {
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
