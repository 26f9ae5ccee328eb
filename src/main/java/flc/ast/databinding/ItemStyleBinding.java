/*
 * Holds an item with a SquarePuzzleView and a plain View; the subclass passes both in, and the
 * View is exposed as styleView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.SquarePuzzleView;

public abstract class ItemStyleBinding extends ViewDataBinding {

  @NonNull public final View styleView;

  public ItemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquarePuzzleView spvPuzzle, View styleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleView = styleView;
  }
}
