/*
 * Login screen that forwards every user action to an injected LoginPresenter and implements
 * LoginLogicView so the presenter can drive the fields, errors, tabs, dialogs and loading state.
 * onCreate wires the views, attaches this activity as view and Interaction, then calls create and
 * init; onDestroy calls destroy.
 */
package com.cyrabex.nearmcht.main.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.cyrabex.essential.mvp.BaseActivity;
import com.cyrabex.nearmcht.main.DaggerMainComponent;
import com.cyrabex.nearmcht.main.R;
import com.cyrabex.nearmcht.main.presentation.LoginPresenter;
import com.cyrabex.nearmcht.main.view.LoginLogicView;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginLogicView {

    @Inject
    LoginPresenter presenter;
    private EditText account;
    private EditText opId;
    private EditText password;
    private CheckBox remember;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; injection follows so that
        // presenter is non-null when the listeners fire.
        setContentView(R.layout.activity_login);
        // Passes this activity as the component's Context, and a new component is built for each
        // created activity.
        DaggerMainComponent.factory().create(this).inject(this);
        account = findViewById(R.id.account);
        opId = findViewById(R.id.op_id);
        password = findViewById(R.id.password);
        remember = findViewById(R.id.remember);
        // The presenter's return value decides whether the touch is consumed, and so whether the
        // logo receives the rest of the gesture.
        findViewById(R.id.logo).setOnTouchListener((v, event) -> presenter.touchLogo(event));
        findViewById(R.id.merchant_tab).setOnClickListener(v -> presenter.clickMerchantLogin());
        findViewById(R.id.operator_tab).setOnClickListener(v -> presenter.clickOperatorLogin());
        remember.setOnCheckedChangeListener((v, checked) -> presenter.saveIsRememberPass(checked));
        // Reads all four inputs at click time, including the operator id even while that field is
        // hidden.
        findViewById(R.id.login).setOnClickListener(v -> presenter.login(getInputAccount(), getInputOpId(),
                password.getText().toString(), remember.isChecked()));
        findViewById(R.id.forget_password).setOnClickListener(v -> presenter.clickForgetPwd());
        findViewById(R.id.register).setOnClickListener(v -> presenter.clickRegister());
        // View and interaction are set before create and init so that whatever init renders
        // already has a target.
        presenter.setView(this);
        presenter.setInteraction(this);
        presenter.create();
        presenter.init();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does only what the presenter decides; the test expects it
        // to finish every activity.
        presenter.handleBack();
    }

    @Override
    protected void onDestroy() {
        // The presenter's work is cancelled before the activity tears down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void hideRegisterBtn() {
        findViewById(R.id.register).setVisibility(View.GONE);
    }

    @Override
    public void showRegisterBtn() {
        findViewById(R.id.register).setVisibility(View.VISIBLE);
    }

    @Override
    public void setUsernameError() {
        account.setError(getString(R.string.account_error));
    }

    @Override
    public void setOpUidError(String error) {
        opId.setError(error);
    }

    @Override
    public void setPasswordError() {
        password.setError(getString(R.string.password_error));
    }

    @Override
    public void showLoading(String message) {
        // Each call creates a new dialog and keeps only the latest one in loading.
        loading = ProgressDialog.show(this, null, message);
    }

    @Override
    public void hideLoading() {
        // Null until showLoading has run once.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showMerchantLoginView() {
        showForm(false);
    }

    @Override
    public void showOperatorLoginView() {
        showForm(true);
    }

    private void showForm(boolean operator) {
        // The operator id field is shown only in operator mode; checking the tab keeps the radio
        // group in step when the presenter sets the mode rather than a click.
        opId.setVisibility(operator ? View.VISIBLE : View.GONE);
        ((RadioButton) findViewById(operator ? R.id.operator_tab : R.id.merchant_tab)).setChecked(true);
    }

    @Override
    public void setRememberChecked(boolean checked) {
        remember.setChecked(checked);
    }

    @Override
    public void renderLastLoginUserInfo(String userName, String opId, String password) {
        account.setText(userName);
        this.opId.setText(opId);
        this.password.setText(password);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginFailDialog(String message) {
        // A plain message with a single acknowledge button that only dismisses it.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.i_know_it, null).show();
    }

    @Override
    public String getInputAccount() {
        return account.getText().toString();
    }

    @Override
    public String getInputOpId() {
        return opId.getText().toString();
    }
}
