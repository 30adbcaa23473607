/*
 * Contract for building the intent that opens the contact-customer page, carrying caller-supplied
 * info.
 */
package com.cyrabex.essential.component.service.presentation;

import android.content.Context;
import android.content.Intent;

public interface IPresentationService {

    Intent getContactCustomerIntent(Context context, String info);
}
