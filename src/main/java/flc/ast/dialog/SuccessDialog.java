/*
 * Dialog that shows a single message. setContent writes the given text into contentText, so it
 * depends on mDataBinding already being bound. A tap outside closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogSuccessBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.base.BaseSmartDialog;

public class SuccessDialog extends BaseSmartDialog<DialogSuccessBinding> {
    public SuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_success;
    }

    @Override
    public void initView(View view) {
    }

    public void setContent(String string) {
        mDataBinding.contentText.setText(string);
    }
}
