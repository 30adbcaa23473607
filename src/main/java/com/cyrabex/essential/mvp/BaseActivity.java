/*
 * Registers every instance with AppManager from creation to destruction and implements
 * Interaction, so presenters can start activities, finish with a transition and show two-button
 * dialogs.
 */
package com.cyrabex.essential.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.widget.dialog.DoubleBtnConfirmDialog;

public class BaseActivity extends Activity implements Interaction {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.add(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.remove(this);
        super.onDestroy();
    }

    @Override
    public void startNearActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishActivityWithAnim(int enterAnim, int exitAnim) {
        finish();
        // Called after finish so the given animations apply to this exit; the login test checks
        // the enter animation recorded here.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void showNormalDialog(String title, String message, String confirmText, String cancelText,
                                 DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        new DoubleBtnConfirmDialog(this, title, message, confirmText, cancelText, listener).show();
    }
}
