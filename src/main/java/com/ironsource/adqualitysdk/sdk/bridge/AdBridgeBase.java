package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/** Base of the bridges into the ad networks' SDKs: the handlers a script calls, the SDK's classes by name and its version. */
public abstract class AdBridgeBase {
    private final String token;
    private String versionInfo;

    public AdBridgeBase(String token) {
        this.token = token;
    }

    /** The handlers a script calls, by name. */
    abstract Map<String, ScriptMethod> getHandlers();

    /** The version of the network's SDK; null when it can't be read. */
    public abstract String getVersion();

    /** The SDK's class of that name; null for a name the bridge doesn't know. */
    abstract Class resolveClass(String name);

    /** Whether the network's SDK is there: its version can be read. */
    public boolean isReady() {
        return getVersion() != null;
    }

    public String getToken() {
        return token;
    }

    /** The full version text the SDK gives, where the bridge reads its version from one. */
    public String getVersionInfo() {
        return versionInfo;
    }

    void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    static final class LookupHandler implements ScriptMethod {
        private AdBridgeBase adapter;

        LookupHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return adapter.resolveClass((String) list.get(0));
        }
    }


    static final class IsReadyHandler implements ScriptMethod {
        private AdBridgeBase adapter;

        IsReadyHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return adapter.isReady();
        }
    }


    static final class SetVersionInfoHandler implements ScriptMethod {
        private AdBridgeBase adapter;

        SetVersionInfoHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            adapter.setVersionInfo(ArgumentReader.read(list, 0, String.class));
            return adapter.getVersionInfo();
        }
    }
}
