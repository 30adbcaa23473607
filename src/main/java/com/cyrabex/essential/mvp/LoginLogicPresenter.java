/*
 * The request, the caching and the last_login_way write all run on the io thread, and results come
 * back to the LoginListener on the main thread. setLoginListener must be called before login,
 * since every callback goes through that field. The returned Subscription can be passed to
 * addSubscription so that destroy cancels it.
 */
package com.cyrabex.essential.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.reactive.ExecutorTransformer;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.essential.data.entity.UserLoginEntity;
import com.cyrabex.essential.database.AccountDatabase;
import com.cyrabex.essential.database.room.table.SimpleAccountInfo;
import com.cyrabex.essential.exception.LoginFailAlertException;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/** Logs in at the login server named by the meta-data LOGIN_SERVER and caches the account. */
public class LoginLogicPresenter extends BasePresenter {

    public interface LoginListener {
        void onNext(UserLoginEntity userLoginEntity);

        void onError(Throwable exception);

        void onFinally();
    }

    private final Context context;
    private final SpManager spManager;
    private final AccountDatabase accountDatabase;
    private final ExecutorTransformer executorTransformer;
    private LoginListener loginListener;

    @Inject
    public LoginLogicPresenter(Context context, SpManager spManager, AccountDatabase accountDatabase, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.spManager = spManager;
        this.accountDatabase = accountDatabase;
        this.executorTransformer = executorTransformer;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public Subscription login(String username, String opId, String password, boolean isSavePassword) {
        // fromCallable defers the request until subscribe; any exception thrown inside, a refusal
        // included, reaches onError, and onFinally runs after either outcome.
        return Observable.fromCallable(() -> {
            // The LOGIN_SERVER value must end in a slash because login is appended directly; a
            // missing value yields the text nulllogin, which fails as a URL and goes to onError.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApkUtil.getMetaValue(context, "LOGIN_SERVER") + "login").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // Each field is URL-encoded, so a password such as a&b arrives whole instead of
                // splitting the form.
                out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&opId=" + URLEncoder.encode(opId, "UTF-8")
                        + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
            }
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The delimiter \A makes next return the whole body at once; an empty body throws
                // NoSuchElementException.
                JSONObject answer = new JSONObject(in.useDelimiter("\\A").next());
                // Any non-zero code refuses the login: the server's msg, or an empty string when
                // msg is absent, becomes the exception message, and nothing is cached.
                if (answer.getInt("code") != 0) {
                    throw new LoginFailAlertException(answer.optString("msg"));
                }
            }
            // Without remember the account is still cached, but with an empty password.
            accountDatabase.save(new SimpleAccountInfo(username, isSavePassword ? password : "", opId));
            // 1 marks a merchant login with an empty opId, and 2 marks an operator login.
            spManager.save("last_login_way", TextUtils.isEmpty(opId) ? 1 : 2);
            return new UserLoginEntity();
        }).compose(executorTransformer.transformer()).doAfterTerminate(() -> loginListener.onFinally())
                .subscribe(loginListener::onNext, loginListener::onError);
    }
}
