/*
 * Records a statistics event by writing its id to the debug log through NearLogger; the login test
 * looks for events in that log.
 */
package com.cyrabex.essential.statistic;

import android.content.Context;

import com.cyrabex.base.lib.utils.NearLogger;

/** Stand-in for the statistics SDK, which this build does not ship: events are written to the log. */
public class NearStatistic {

    public static void onSdkEvent(Context context, String eventId) {
        NearLogger.d("statistic event %s", eventId);
    }
}
