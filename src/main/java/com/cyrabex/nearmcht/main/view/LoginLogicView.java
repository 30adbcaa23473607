/*
 * What the login screen exposes to its presenter: register button visibility, per-field errors,
 * loading state, merchant or operator form, remembered credentials, outcome messages and the
 * current input.
 */
package com.cyrabex.nearmcht.main.view;

public interface LoginLogicView {

    void hideRegisterBtn();

    void showRegisterBtn();

    void setUsernameError();

    void setOpUidError(String error);

    void setPasswordError();

    void showLoading(String message);

    void hideLoading();

    void showMerchantLoginView();

    void showOperatorLoginView();

    void setRememberChecked(boolean checked);

    void renderLastLoginUserInfo(String userName, String opId, String password);

    void onSuccess();

    void onFailed(String message);

    void showLoginFailDialog(String message);

    String getInputAccount();

    String getInputOpId();
}
