package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionManager {

    private RemoteConfig dataSource;
    private SdkEventConfig currentConfig;
    private ErrorReportListener reportListener;
    private EventLogger eventLogger;
    private AdBridgeBase bridge;
    private List<Environment> items;
    private Context appContext;

    private static int recentCounter = 0;private static char decryptKeyH = '\u6ccd';
    private static char decryptKeyI = '\ue272';private static int pendingCounter = 1;
    private static char decryptKeyJ = '\u2fd9';private static char decryptKeyK = '\u1e32';

    public SessionManager(Context context, RemoteConfig dataSource, ErrorReportListener reportListener, EventLogger eventLogger, AdBridgeBase bridge) {
        this.dataSource = dataSource;
        this.reportListener = reportListener;
        this.eventLogger = eventLogger;
        this.bridge = bridge;
        this.appContext = context.getApplicationContext();
        this.items = new ArrayList<>();
    }
    private synchronized List<Environment> snapshotItems() {
        recentCounter = (pendingCounter + 57) % 128;
        if (this.items != null) {
            return new ArrayList<>(this.items);
        } else {
            List<Environment> result = new ArrayList<>();
            pendingCounter = (recentCounter + 87) % 128;
            if ((pendingCounter % 2) == 0)
                super.hashCode();
            return result;
        }
    }

    // Decrypts the obfuscated string two chars at a time
    private static String decryptString(String ciphertext, int length) {
        char[] data = ciphertext != null ? ciphertext.toCharArray() : null;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.CipherState.lock) {
            char[] result = new char[data.length];
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.index = 0;
            char[] buffer = new char[2];
            while (com.ironsource.adqualitysdk.sdk.bridge.CipherState.index < data.length) {
                buffer[0] = data[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index];
                buffer[1] = data[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    buffer[1] -= (buffer[0] + sum) ^ ((buffer[0] << 4) + decryptKeyJ) ^ ((buffer[0] >>> 5) + decryptKeyK);
                    buffer[0] -= (buffer[1] + sum) ^ ((buffer[1] << 4) + decryptKeyH) ^ ((buffer[1] >>> 5) + decryptKeyI);
                    sum -= 40503;
                }
                result[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index] = buffer[0];
                result[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index + 1] = buffer[1];
                com.ironsource.adqualitysdk.sdk.bridge.CipherState.index += 2;
            }
            return new String(result, 0, length);
        }
    }

    private synchronized void dispatchItems(RemoteConfig config, AdBridgeBase adBase) {
        recentCounter = (pendingCounter + 11) % 128;
        if ((recentCounter % 2) != 0) {
            boolean ready = adBase.isReady();
            super.hashCode();
            if (!ready) {
                return;
            }
        } else if (!adBase.isReady()) {
            return;
        }
        Iterator<Environment> iterator = snapshotItems().iterator();
        while (iterator.hasNext()) {
            pendingCounter = (recentCounter + 101) % 128;
            boolean result = (pendingCounter % 2) == 0;
            Environment environment = iterator.next();
            config.getLoader().getRegistry().put(environment.getScope().getName(), environment);
            if (result)
                super.hashCode();
        }
    }
    private ClassScope buildTree(AdNetworkConfig service) {
        recentCounter = (pendingCounter + 99) % 128;
        if ((recentCounter % 2) != 0) {
            super.hashCode();
        }
        if (service == null) {
            pendingCounter = (recentCounter + 1) % 128;
            return null;
        }
        AdNetworkConfig serviceInfo = dataSource.getEntries().get(service.getLabel());
        return new ClassScope(service, buildTree(serviceInfo));
    }

    private void addItem(Environment item) {
        pendingCounter = (recentCounter + 109) % 128;
        if ((pendingCounter % 2) == 0) {
            items.add(item);
            super.hashCode();
        } else {
            items.add(item);
        }
    }

    private synchronized void setConfig(SdkEventConfig config) {
        pendingCounter = (recentCounter + 89) % 128;
        if ((pendingCounter % 2) == 0) {
            super.hashCode();
            if ((config != null ? 'H' : '\u0003') != '\u0003') {
                currentConfig = config;
            }
        } else {
            if ((config != null ? 'B' : ']') != ']') {
                currentConfig = config;
            }
        }
        recentCounter = (pendingCounter + 13) % 128;
        if ((recentCounter % 2) == 0)
            return;
        super.hashCode();
    }

    private void applyConfig(SdkEventConfig config) {
        recentCounter = (pendingCounter + 5) % 128;
        setConfig(config);
        pendingCounter = (recentCounter + 31) % 128;
        if ((pendingCounter % 2) == 0)
            super.hashCode();
    }

    protected final synchronized SdkEventConfig getConfig() {
        pendingCounter = (recentCounter + 31) % 128;
        SdkEventConfig config = currentConfig;
        recentCounter = (pendingCounter + 61) % 128;
        return config;
    }

    public final Context getContext() {
        recentCounter = (pendingCounter + 5) % 128;
        Context context = appContext;
        if ((recentCounter % 2) != 0)
            super.hashCode();
        pendingCounter = (recentCounter + 25) % 128;
        return context;
    }

    public final ErrorReportListener getReportListener() {
        pendingCounter = (recentCounter + 91) % 128;
        ErrorReportListener listener = reportListener;
        if ((pendingCounter % 2) == 0)
            super.hashCode();
        return listener;
    }

    public final synchronized boolean isReady() {
        recentCounter = (pendingCounter + 11) % 128;
        boolean result = bridge.isReady();
        pendingCounter = (recentCounter + 63) % 128;
        if ((pendingCounter % 2) == 0)
            super.hashCode();
        return result;
    }

    public final String getToken() {
        pendingCounter = (recentCounter + 121) % 128;
        String result = bridge.getToken();
        if ((pendingCounter % 2) == 0)
            super.hashCode();
        pendingCounter = (recentCounter + 9) % 128;
        return result;
    }

    public final String resolveToken() {
        String value = getToken();
        if (!TextUtils.isEmpty(value)
                && !decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 7).intern().equals(value)) {
            pendingCounter = (recentCounter + 41) % 128;
            if (!decryptString("", 8 - Gravity.getAbsoluteGravity(0, 0)).intern().equals(value)) {
                String entry = dataSource.findEntry(getToken());
                pendingCounter = (recentCounter + 13) % 128;
                return entry;
            }
        }
        return null;
    }

    public final String getDisplayName() {
        recentCounter = (pendingCounter + 17) % 128;
        String name = dataSource.getVersion();
        pendingCounter = (recentCounter + 79) % 128;
        return name;
    }

    public final String getVersion() {
        pendingCounter = (recentCounter + 97) % 128;
        String version = bridge.getVersion();
        pendingCounter = (recentCounter + 91) % 128;
        return version;
    }

    public final String getEndpoint() {
        pendingCounter = (recentCounter + 53) % 128;
        if ((pendingCounter % 2) != 0) {
            return dataSource.getToken();
        } else {
            String token = dataSource.getToken();
            super.hashCode();
            return token;
        }
    }

    public final void start() {
        SdkEventConfig config = dataSource.getSettings();
        if (config != null) {
            pendingCounter = (recentCounter + 125) % 128;
            applyConfig(config);
            if (bridge.isReady())
                ScriptInjector.setConfig(config);
        }
        dataSource.getLoader().register(decryptString("", 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), bridge);
        Iterator<String> iterator = dataSource.getEntries().keySet().iterator();
        while (iterator.hasNext()) {
            recentCounter = (pendingCounter + 49) % 128;
            String serviceKey = iterator.next();
            AdNetworkConfig serviceInfo = dataSource.getEntries().get(serviceKey);
            if (!serviceInfo.isActive()) {
                ClassScope node = buildTree(serviceInfo);
                Environment item = new Environment(this, eventLogger, bridge, node, dataSource.getLoader());
                addItem(item);
                pendingCounter = (recentCounter + 23) % 128;
            }
        }
        dispatchItems(dataSource, bridge);
    }

    public final String getAppKey() {
        recentCounter = (pendingCounter + 29) % 128;
        String title;
        if ((recentCounter % 2) == 0) {
            title = dataSource.getTitle();
        } else {
            title = dataSource.getTitle();
            super.hashCode();
        }
        pendingCounter = (recentCounter + 9) % 128;
        return title;
    }

    public final void stopAll() {
        recentCounter = (pendingCounter + 11) % 128;
        Iterator<Environment> iterator;
        if ((recentCounter % 2) != 0) {
            iterator = this.items.iterator();
            super.hashCode();
        } else {
            iterator = this.items.iterator();
        }
        pendingCounter = (recentCounter + 97) % 128;
        while (iterator.hasNext()) {
            recentCounter = (pendingCounter + 55) % 128;
            boolean dummy = (recentCounter % 2) != 0;
            if (!dummy) {
                iterator.next().stop();
            } else {
                iterator.next().stop();
                super.hashCode();
            }
        }
        Dispatcher.post(new Task() {
            @Override
            public final void execute() {
                items.clear();
            }
        });
    }

    public final String getUserId() {
        recentCounter = (pendingCounter + 23) % 128;
        String type = dataSource.getType();
        recentCounter = (pendingCounter + 25) % 128;
        if ((recentCounter % 2) != 0) {
            super.hashCode();
        }
        return type;
    }

    public final String getRegion() {
        recentCounter = (pendingCounter + 17) % 128;
        if ((recentCounter % 2) == 0) {
            return dataSource.getUrl();
        } else {
            String region = dataSource.getUrl();
            super.hashCode();
            return region;
        }
    }

    public final void broadcast(String event, List<Object> args) {
        recentCounter = (pendingCounter + 15) % 128;
        Iterator<Environment> iterator = snapshotItems().iterator();
        while (iterator.hasNext()) {
            pendingCounter = (recentCounter + 73) % 128;
            iterator.next().deliver(event, args);
        }
    }
}
