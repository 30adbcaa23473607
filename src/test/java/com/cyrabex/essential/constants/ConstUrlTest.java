/*
 * Checks that getH5Url joins the SMS popular QA path onto the online H5 domain, giving exactly the
 * expected full address.
 */
package com.cyrabex.essential.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstUrlTest {

    @Test
    public void storeBuildPrefixesOnlineH5Domain() {
        assertEquals("https://h5.example/nearapp/message-qa.html", ConstUrl.getH5Url(ConstUrl.SMS_POPULAR_QA_URL));
    }
}
