/*
 * Drives the login screen for two account kinds: merchant (loginType 1) and operator (loginType
 * 2). The view must be set before init runs. init reads registration and "remember password"
 * settings from SpManager, then loads cached merchant and operator accounts and switches to the
 * tab last used. login checks the input fields and hands the request to LoginLogicPresenter. Its
 * LoginResultHandler either opens the main screen and saves both remember flags, or shows an
 * error. Lifecycle calls and the interaction are forwarded to the delegate presenter so that both
 * objects stay in step.
 */
package com.cyrabex.nearmcht.main.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.reactive.ExecutorTransformer;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.NearLogger;
import com.cyrabex.base.lib.utils.ReflectUtils;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.base.lib.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.component.service.presentation.IPresentationService;
import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.data.entity.UserLoginEntity;
import com.cyrabex.essential.database.room.table.SimpleAccountInfo;
import com.cyrabex.essential.exception.LoginFailAlertException;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.LoginLogicPresenter;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.DefaultSubscriber;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.webview.WebActivity;
import com.cyrabex.nearmcht.main.R;
import com.cyrabex.nearmcht.main.activity.MainActivity;
import com.cyrabex.nearmcht.main.data.repository.MainRepository;
import com.cyrabex.nearmcht.main.view.LoginLogicView;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter {

    private LoginLogicView              view;
    private LoginLogicPresenter         loginLogicPresenter;
    private SpManager                   spManager;
    /**
     * Counts ACTION_DOWN taps on the logo for the hidden config screen; reset once it reaches 6.
     */
    private int                         touchCount;
    private Context                     context;
    /**
     * Merchant and operator remember-password choices, loaded in init and written back to
     * SpManager only after a successful login.
     */
    private boolean                     rememberPass         = false;
    private boolean                     operatorRememberPass = false;
    private IPresentationService presentationService;

    /**
     * Starts at 0 until a login tab is chosen; while 0, login skips the operator ID check and
     * saveIsRememberPass changes nothing.
     */
    private int loginType;
    private MainRepository mainRepository;
    private SimpleAccountInfo merchantAccount = null;
    private SimpleAccountInfo operatorAccount = null;
    private ExecutorTransformer executorTransformer;

    @Inject
    LoginPresenter(Context context, SpManager spManager, MainRepository mainRepository, ExecutorTransformer executorTransformer, LoginLogicPresenter loginLogicPresenter, IPresentationService presentationService) {
        this.spManager = spManager;
        this.context = context;
        this.loginLogicPresenter = loginLogicPresenter;
        this.mainRepository = mainRepository;
        this.executorTransformer = executorTransformer;
        // Starting from empty accounts lets loadCachedAccounts call setters on merchantAccount
        // without a null check.
        merchantAccount = SimpleAccountInfo.getEmptyAccount();
        operatorAccount = SimpleAccountInfo.getEmptyAccount();
        this.presentationService = presentationService;
    }

    @Override
    public void create() {
        super.create();
        // Forwarding create keeps the delegate's lifecycle in step with this presenter.
        loginLogicPresenter.create();
    }

    public void setView(LoginLogicView view) {
        this.view = view;
    }

    @Override
    public void setInteraction(Interaction interaction) {
        super.setInteraction(interaction);
        // The delegate needs the same interaction to show dialogs and start activities during
        // login.
        loginLogicPresenter.setInteraction(interaction);
    }

    public void init() {
        // The same key later supplies the registration URL in clickRegister; an empty value hides
        // the button.
        String signupControl = spManager.getString("signup_control", "");
        if (TextUtils.isEmpty(signupControl)) {
            view.hideRegisterBtn();
        } else {
            view.showRegisterBtn();
        }

        // Both flags default to true when no value has been saved yet.
        rememberPass = spManager.getBoolean("remember_pass_checked", true);
        operatorRememberPass = spManager.getBoolean("operator_remember_pw_checked", true);
        loadCachedAccounts();
    }

    private void loadCachedAccounts() {
        // Loads cached merchant accounts (argument false) first; flatMap then chains the operator
        // query (true), so the subscriber receives only the operator list.
        addSubscription(mainRepository.getCachedAccount(false).flatMap(simpleAccountInfos -> {
            if (simpleAccountInfos != null && simpleAccountInfos.size()>0) {
                merchantAccount = simpleAccountInfos.get(0);
            } else {
                // With no cached merchant account, falls back to a username and a stored value
                // passed through SecurityUtil.decryptBase64, both read from preferences.
                String username = spManager.getString("username", "");
                String password = SecurityUtil.decryptBase64(spManager.getString("encrpt", ""));
                merchantAccount.setUserName(username);
                merchantAccount.setPassWord(password);
            }
            NearLogger.d("cached merchant account is %s", merchantAccount);
            return mainRepository.getCachedAccount(true);
        }).compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber<List<SimpleAccountInfo>>(context) {
            @Override
            public void onNext(List<SimpleAccountInfo> simpleAccountInfos) {
                setCachedOperatorAccount(simpleAccountInfos);
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                // Runs after the chained load ends and picks the tab: 1 (also the default) shows
                // the merchant view, and any other value shows the operator view.
                int loginWay = spManager.getInt("last_login_way", 1);
                NearLogger.d("update login way page...");
                if (loginWay == 1) {
                    clickMerchantLogin();
                } else {
                    clickOperatorLogin();
                }
            }

            public void setCachedOperatorAccount(List<SimpleAccountInfo> simpleAccountInfos) {
                // Calls super.onNext so DefaultSubscriber still does its own handling; an empty or
                // null list leaves operatorAccount as the empty account.
                super.onNext(simpleAccountInfos);
                if (simpleAccountInfos != null && simpleAccountInfos.size() > 0) {
                    operatorAccount = simpleAccountInfos.get(0);
                }
                NearLogger.d("cached operator account is %s", operatorAccount);
            }
        }));
    }

    /**
     * Fields are checked in order (username, then operator ID for operators, then password); the
     * first empty one gets an error and the method returns before any request.
     */
    public void login(String username, String opId, String password, boolean isSavePassword) {
        if (TextUtils.isEmpty(username)) {
            view.setUsernameError();
            return;
        }

        if (loginType == 2 && TextUtils.isEmpty(opId)) {
            view.setOpUidError(context.getString(R.string.opuid_error));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.setPasswordError();
            return;
        }

        view.showLoading(context.getString(R.string.longining_please_wait));

        // A new result handler is attached before every attempt, then the returned subscription is
        // registered with this presenter.
        loginLogicPresenter.setLoginListener(new LoginResultHandler());
        addSubscription(loginLogicPresenter.login(username, opId, password, isSavePassword));
    }

    public void clickForgetPwd() {
        Intent intent = WebActivity.getIntent(context, ConstUrl.FORGET_PASSWORD, "", true);
        interaction.startNearActivity(intent);
    }

    public void clickMerchantLogin() {
        // Switching tabs sets loginType and the checkbox from the matching flag, then fills in the
        // cached merchant credentials with an empty operator ID.
        loginType = 1;
        view.showMerchantLoginView();
        view.setRememberChecked(rememberPass);
        if (merchantAccount != null) {
            view.renderLastLoginUserInfo(merchantAccount.getUserName(), "", merchantAccount.getPassWord());
        }
    }

    public void clickOperatorLogin() {
        loginType = 2;
        view.showOperatorLoginView();
        view.setRememberChecked(operatorRememberPass);
        if (operatorAccount != null) {
            String opId = operatorAccount.getOperatorId();
            view.renderLastLoginUserInfo(operatorAccount.getUserName(), opId, operatorAccount.getPassWord());
        }
    }

    private void navigateToMain() {
        // Stops the loading indicator, starts the main screen, then finishes this one with a
        // right-to-left slide animation.
        view.onSuccess();
        view.hideLoading();
        Intent intent = MainActivity.getCallingIntent(context);
        interaction.startNearActivity(intent);
        interaction.finishActivityWithAnim(R.anim.activity_animation_right_left, R.anim.activity_animation_right_left_exit);
    }

    public void clickIKnow() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_KNOW");
    }

    public void clickRegister() {
        NearStatistic.onSdkEvent(context, "REGISTER_MOBILE");
        String registerUrl = spManager.getString("signup_control", "");
        Intent intent;
        // A value starting with "http" opens in the in-app web view under the register title; any
        // other value is sent as a plain URI intent with no target class.
        if (!TextUtils.isEmpty(registerUrl) && registerUrl.startsWith("http")) {
            intent = WebActivity.getIntent(context, registerUrl, context.getString(R.string.title_register), true);
        } else {
            intent = new Intent();
            intent.setData(Uri.parse(registerUrl));
        }
        interaction.startNearActivity(intent);
    }

    private void startContactCustomer() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_CONTACT");
        // The contact request carries the typed account and operator ID joined into one string.
        interaction.startNearActivity(presentationService.getContactCustomerIntent(context, view.getInputAccount() + view.getInputOpId()));
    }

    public void saveIsRememberPass(boolean isRememberPass) {
        // Only the flag for the current tab changes; with loginType 0 the choice is dropped.
        switch (loginType) {
            case 1:
                this.rememberPass = isRememberPass;
                break;
            case 2:
                this.operatorRememberPass = isRememberPass;
                break;
        }
    }

    // Outside the store build, repeated taps on the logo open the hidden config screen
    public boolean touchLogo(MotionEvent motionEvent) {
        boolean opened = false;
        // Disabled when the "QF_NET_WORK" metadata equals "store". The sixth ACTION_DOWN raises
        // the count to 6, and the next event of any action then opens the screen.
        if (!"store".equals(ApkUtil.getMetaValue(context, "QF_NET_WORK"))) {
            if (touchCount == 6) {
                touchCount = 0;
                Intent intent = new Intent();

                // The config activity is looked up by name at runtime; if it is absent, the count
                // is still reset and false is returned.
                Class<?> clazz = ReflectUtils.getClassTypeByName("com.cyrabex.nearmcht.app.secretconfig.AppSecretConfigActivity");

                if (clazz != null) {
                    intent.setClass(context, clazz);
                    interaction.startNearActivity(intent);
                    opened = true;
                }

            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchCount++;
            }
        }

        return opened;
    }

    public void handleBack() {
        // Back on the login screen closes every activity tracked by AppManager.
        AppManager.finishAllActivity();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Hides any loading indicator left open and destroys the delegate so its login work ends
        // with this presenter.
        view.hideLoading();
        loginLogicPresenter.destroy();
    }

    class LoginResultHandler implements LoginLogicPresenter.LoginListener {

        @Override
        public void onFinally() {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable exception) {
            // An alert-type failure shows a dialog with contact and acknowledge buttons when
            // ApkUtil.isPackageMain is true, and the view's own fail dialog otherwise; all other
            // errors are passed to onFailed.
            if (exception instanceof LoginFailAlertException && view != null) {
                if (ApkUtil.isPackageMain(context)) {
                    interaction.showNormalDialog("", exception.getMessage(), context.getString(R.string.contact_us_title), context.getString(R.string.i_know_it),
                            new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                startContactCustomer();
                            }

                            @Override
                            public void onCancel() {
                                clickIKnow();
                            }
                        });
                } else {
                    view.showLoginFailDialog(exception.getMessage());
                }
            } else {
                view.onFailed(exception.getMessage());
            }
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            navigateToMain();
            view.onSuccess();
            // Both remember flags are saved after any successful login, whichever tab was active.
            spManager.save("remember_pass_checked", rememberPass);
            spManager.save("operator_remember_pw_checked", operatorRememberPass);
        }
    }
}
