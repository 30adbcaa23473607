/*
 * An AlertDialog with a title, a message and two buttons whose clicks go to the listener's
 * onConfirm and onCancel; BaseActivity.showNormalDialog builds and shows it.
 */
package com.cyrabex.base.lib.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DoubleBtnConfirmDialog extends AlertDialog {

    public interface DoubleBtnClickListener {
        void onConfirm();

        void onCancel();
    }

    public DoubleBtnConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                                  DoubleBtnClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        // The listener must be non-null, since both button handlers call it without a check.
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> listener.onCancel());
    }
}
