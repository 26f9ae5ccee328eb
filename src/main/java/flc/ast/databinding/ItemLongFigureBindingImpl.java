/*
 * Binds the ItemLongFigure layout, whose root is a LinearLayout. mapBindings gathers the root and
 * two id-tagged views, and the private constructor casts them into imageView and figureView, then
 * schedules a first rebind. With no variables or observed fields, that rebind only clears
 * dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hcsp.ognc.hang.R;

public class ItemLongFigureBindingImpl extends ItemLongFigureBinding  {

  /**
   * ivLongFigureImage goes to slot 1 and viewLongFigure to slot 2; slot 0 stays for the root.
   */
  @Nullable
  public static final SparseIntArray viewIdIndexMap;

  public long dirtyFlags = -1L;

  static {
        viewIdIndexMap = new SparseIntArray();
    viewIdIndexMap.put(R.id.ivLongFigureImage, 1);
    viewIdIndexMap.put(R.id.viewLongFigure, 2);

  }

  public ItemLongFigureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots, one more than the highest index in viewIdIndexMap.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null,
                viewIdIndexMap));
  }

  private ItemLongFigureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
              ,
                  Object[] bindings) {
      // Slot order decides the fields: slot 1 becomes imageView and slot 2 becomes figureView.
      super(bindingComponent, root, 0, (ImageView) bindings[1]
                              , (View) bindings[2]
          );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // Written under the same lock that executeBindings takes, so the reset to 0 and this write
      // cannot interleave.
      synchronized (this) {
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
