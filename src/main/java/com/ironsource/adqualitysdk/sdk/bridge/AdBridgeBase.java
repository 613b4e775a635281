package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public class AdBridgeBase {

    static final class LookupHandler implements Handler2 {
        private AdBridgeBase adapter;

        LookupHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return adapter.lookup((String) list.get(0));
        }
    }


    static final class GetStateHandler implements Handler2 {
        private AdBridgeBase adapter;

        GetStateHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return adapter.getState();
        }
    }


    static final class SetValueHandler implements Handler2 {
        private AdBridgeBase adapter;

        SetValueHandler(AdBridgeBase adapterBase) {
            this.adapter = adapterBase;
        }

        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            adapter.setValue((String) getArgument(list, String.class));
            return adapter.getResult();
        }
    }
}
