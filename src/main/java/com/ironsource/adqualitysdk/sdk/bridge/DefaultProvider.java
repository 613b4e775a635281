package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The provider that describes no network: no names, no SDK class and no bridge. ProviderRegistry
 * hands it out by default; its ordinal providers (FirstProvider …) are DefaultProviders too, since
 * the networks they stand for are named only by hidden strings of the lost code.
 */
class DefaultProvider implements NetworkProvider {
    /**
     * Every getter gives null, so callers must handle a missing name, alias, pair, SDK class and
     * wrapper.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public AdRequest.StringPair getPair() {
        return null;
    }

    @Override
    public Class getSdkClass() {
        return null;
    }

    @Override
    public AdBridgeBase getWrapper() {
        return null;
    }
}
