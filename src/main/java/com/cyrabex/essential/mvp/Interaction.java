/*
 * Actions a presenter asks its activity to perform: start an activity, finish with transition
 * animations, or show a confirm and cancel dialog.
 */
package com.cyrabex.essential.mvp;

import android.content.Intent;

import com.cyrabex.base.lib.widget.dialog.DoubleBtnConfirmDialog;

public interface Interaction {

    void startNearActivity(Intent intent);

    void finishActivityWithAnim(int enterAnim, int exitAnim);

    void showNormalDialog(String title, String message, String confirmText, String cancelText,
                          DoubleBtnConfirmDialog.DoubleBtnClickListener listener);
}
