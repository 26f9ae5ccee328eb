/*
 * Exposes an image view and a plain View of an item layout as final fields, which the Impl
 * subclass supplies after locating them by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLongFigureBinding extends ViewDataBinding {

  @NonNull public final ImageView imageView;
  @NonNull public final View figureView;

  public ItemLongFigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View figureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.figureView = figureView;
  }
}
