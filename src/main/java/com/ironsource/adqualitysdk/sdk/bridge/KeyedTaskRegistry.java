package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final public class KeyedTaskRegistry {
    Map<String, EventType> entries = new HashMap<>();

    public KeyedTaskRegistry() {
        // the main-looper handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    final String lookupValue(String key) {
        EventType entry = entries != null ? entries.get(key) : null;
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    public final synchronized boolean isAllIdle() {
        if (entries == null) {
            return true;
        }
        for (EventType entry : new ArrayList<>(entries.values())) {
            if (entry.isBusy()) {
                return false;
            }
        }
        return true;
    }

    final void addEntry(String key) {
        entries.put(key, new EventType(key));
    }

    public interface RegistryListener extends ActionHandler {
    }

    final static class SetConfigTask extends Task {
        private KeyedTaskRegistry owner;
        private String key;
        private SessionManager config;

        SetConfigTask(KeyedTaskRegistry keyedWorkerThreadRegistry, String key, SessionManager config, boolean b) {
            this.owner = keyedWorkerThreadRegistry;
            this.key = key;
            this.config = config;
        }

        @Override
        public final void run() {
            EventType entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.setConfig(config);
            }
        }
    }

    final static class AddListenerTask extends Task {
        private KeyedTaskRegistry owner;
        private String key;
        private EventType.Failure listener;

        AddListenerTask(KeyedTaskRegistry bannerStateWorkerThreadRegistry, String key, EventType.Failure listener) {
            this.owner = bannerStateWorkerThreadRegistry;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public final void run() {
            EventType entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.addListener(listener);
            }
        }
    }

    final static class RemoveListenerTask extends Task {
        private KeyedTaskRegistry owner;
        private String key;
        private EventType.Status listener;

        RemoveListenerTask(KeyedTaskRegistry bannerStateWorkerThreadRegistry, String key, EventType.Status listener) {
            this.owner = bannerStateWorkerThreadRegistry;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public final void run() {
            EventType entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.removeListener(listener);
            }
        }
    }

    final static class ClearRegistryTask extends Task {
        private KeyedTaskRegistry owner;

        ClearRegistryTask(KeyedTaskRegistry bannerStateWorkerThreadRegistry) {
            this.owner = bannerStateWorkerThreadRegistry;
        }

        @Override
        public final void run() {
            owner.entries.clear();
            owner.entries = null;
        }
    }
}
