/*
 * Empty BaseActivity that a successful login opens; getCallingIntent gives the explicit intent for
 * it.
 */
package com.cyrabex.nearmcht.main.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.mvp.BaseActivity;

public class MainActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
