package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** Shows the app, in test mode, each event of the session: as a local broadcast named by the report type. */
final class EventReporter {
    private EventReporter() {
    }

    static void report(Context context, ReportType type, JSONObject event) {
        // The action is this class's full name, a dot, then the type's name. The same name keys
        // the extra, which holds the event as JSON text. setPackage keeps delivery inside the
        // app's own package.
        context.sendBroadcast(new Intent(EventReporter.class.getName() + "." + type.name())
                .setPackage(context.getPackageName()).putExtra(type.name(), event.toString()));
    }
}
