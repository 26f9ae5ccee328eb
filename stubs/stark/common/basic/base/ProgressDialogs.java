// Stand-in for the maker's progress dialog (stark.common.basic, not served): a dialog with one
// line of text, shown by the base activity.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

class ProgressDialogs {
    static Dialog show(Activity activity, Dialog dialog, String msg) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            TextView text = new TextView(activity);
            text.setId(android.R.id.message);
            text.setPadding(48, 48, 48, 48);
            dialog.setContentView(text);
        }
        ((TextView) dialog.findViewById(android.R.id.message)).setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static Dialog dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return null;
    }
}
