package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Says whether a view is one that is looked for. */
interface ViewPredicate {
    boolean test(View view);
}
