/*
 * Implements IPresentationService by opening WebActivity on ConstUrl.CONTACT_US_GUIDE;
 * MainComponent binds it so it is injected as the interface.
 */
package com.cyrabex.essential.component.service.presentation;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.webview.WebActivity;

import javax.inject.Inject;

public class PresentationService implements IPresentationService {

    @Inject
    public PresentationService() {
    }

    @Override
    public Intent getContactCustomerIntent(Context context, String info) {
        // Empty title with the title bar shown; the extra info holds the caller's text, such as
        // the typed account in the login test.
        return WebActivity.getIntent(context, ConstUrl.CONTACT_US_GUIDE, "", true).putExtra("info", info);
    }
}
