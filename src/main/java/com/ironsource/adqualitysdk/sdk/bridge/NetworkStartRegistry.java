/*
 * Keeps one NetworkStart per key and answers whether any start is still busy. Tasks set a key's
 * session, failure or status on its entry. ClearRegistryTask empties the map and sets it to null.
 * After that, lookups give null, isAllIdle gives true and each set task does nothing, since they
 * all check for null first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final public class NetworkStartRegistry {
    /**
     * Holds one start per key and is set to null once ClearRegistryTask has run.
     */
    Map<String, NetworkStart> entries = new HashMap<>();

    public NetworkStartRegistry() {
        // the main-looper handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    /**
     * Gives the failure name, else the status name, of the key's start. It gives null for an
     * unknown key, for a cleared registry, or while the start is still busy.
     */
    final String lookupValue(String key) {
        NetworkStart entry = entries != null ? entries.get(key) : null;
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    /**
     * Gives true for a cleared or empty registry, or when every start has a failure or status. One
     * busy start makes it false.
     */
    public final synchronized boolean isAllIdle() {
        if (entries == null) {
            return true;
        }
        for (NetworkStart entry : new ArrayList<>(entries.values())) {
            if (entry.isBusy()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces any earlier start under the same key with a fresh, busy one.
     */
    final void addEntry(String key) {
        entries.put(key, new NetworkStart(key));
    }

    public interface RegistryListener extends ActionHandler {
    }

    /**
     * As a task, attaches the session to the key's start. An unknown key or a cleared registry is
     * ignored.
     */
    final static class SetSessionTask extends Task {
        private NetworkStartRegistry owner;
        private String key;
        private SessionManager session;

        SetSessionTask(NetworkStartRegistry registry, String key, SessionManager session, boolean b) {
            this.owner = registry;
            this.key = key;
            this.session = session;
        }

        @Override
        public final void run() {
            NetworkStart entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.setSession(session);
            }
        }
    }

    /**
     * Ends the key's start with a failure, which makes it idle.
     */
    final static class SetFailureTask extends Task {
        private NetworkStartRegistry owner;
        private String key;
        private NetworkStart.Failure failure;

        SetFailureTask(NetworkStartRegistry registry, String key, NetworkStart.Failure failure) {
            this.owner = registry;
            this.key = key;
            this.failure = failure;
        }

        @Override
        public final void run() {
            NetworkStart entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.setFailure(failure);
            }
        }
    }

    /**
     * Ends the key's start with a status, which makes it idle.
     */
    final static class SetStatusTask extends Task {
        private NetworkStartRegistry owner;
        private String key;
        private NetworkStart.Status status;

        SetStatusTask(NetworkStartRegistry registry, String key, NetworkStart.Status status) {
            this.owner = registry;
            this.key = key;
            this.status = status;
        }

        @Override
        public final void run() {
            NetworkStart entry = owner.entries != null ? owner.entries.get(key) : null;
            if (entry != null) {
                entry.setStatus(status);
            }
        }
    }

    /**
     * Drops every start. From then on the registry reads as idle and set tasks change nothing.
     */
    final static class ClearRegistryTask extends Task {
        private NetworkStartRegistry owner;

        ClearRegistryTask(NetworkStartRegistry registry) {
            this.owner = registry;
        }

        @Override
        public final void run() {
            owner.entries.clear();
            owner.entries = null;
        }
    }
}
