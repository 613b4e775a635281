/*
 * Orders version strings by casting both operands to String and delegating to
 * TextUtil.compareVersions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class VersionComparator implements Comparator {
    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return TextUtil.compareVersions((String) lhs, (String) rhs);
    }
}
