/*
 * Applies the current data controllers, starts every registered provider's network with a
 * ReadyCheckStep as the completion callback, and registers a config listener. Each time the
 * listener fires, it reapplies the data controllers from the config, writes a debug log line, and
 * tells AdInitializer the config was applied. The log tag and message are rebuilt from static
 * tables and counters that all listener instances share, guarded by DecodeBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class RegisterListenerStep extends Task {
    final AdInitializer outer;
    private Context context;

    RegisterListenerStep(AdInitializer outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final void execute() {
        // Set once here from the current config. onAction repeats this, so later updates replace
        // these controllers.
        AdInitializer.setDataControllers(this.outer, ConfigManager.getInstance().getDataControllers());
        AdInitializer.startNetworks(this.outer, this.context, ProviderRegistry.getProviderNames(), new ReadyCheckStep(this));
        ConfigManager.getInstance().addListener(new ActionListener() {
            private static byte[] byteData = {};
            private static int keyOffset = 834652672;
            private static int keyShift = 87;
            private static int seedCounter = 0;
            private static int codeBase = 361020738;
            // shortData is read only when byteData is null; otherwise every table lookup goes to
            // byteData.
            private static short[] shortData;
            private static int stateIndex = 1;

            // Decodes an obfuscated string constant from the byte or short table.
            private static String decodeName(int digit, int id, byte weeks, int millFlag, short tenth) {
                String result;
                synchronized (DecodeBuffer.lock) {
                    StringBuilder builder = new StringBuilder();
                    // The length is digit plus keyShift. A result of -1 means the real length is
                    // stored in the table at keyOffset + millFlag, read from byteData when it is
                    // present and from shortData otherwise.
                    int length = digit + keyShift;
                    boolean lengthStored = length == -1;
                    if (lengthStored) {
                        if (byteData != null) {
                            length = (byte) (byteData[keyOffset + millFlag] + keyShift);
                        } else {
                            length = (short) (shortData[keyOffset + millFlag] + keyShift);
                        }
                    }
                    // A length of zero or below decodes nothing, so an empty string is returned.
                    if (length > 0) {
                        // Decoding walks the table backwards from the last entry of the encoded
                        // run. The extra 1 skips the stored length entry when there is one, so the
                        // entries read sit just after it.
                        DecodeBuffer.position = millFlag + length - 2 + keyOffset + (lengthStored ? 1 : 0);
                        DecodeBuffer.key = weeks;
                        // The first char comes from id plus codeBase rather than from the table,
                        // so only length minus 1 table entries are read.
                        builder.append(DecodeBuffer.current = (char) (id + codeBase));
                        DecodeBuffer.previous = DecodeBuffer.current;
                        DecodeBuffer.count = 1;
                        while (DecodeBuffer.count < length) {
                            if (byteData != null) {
                                byte value = byteData[DecodeBuffer.position--];
                                // Each later char is the previous char plus ((entry + tenth) XOR
                                // key), cut to a char. Because of this chaining, one wrong entry
                                // shifts every char after it.
                                DecodeBuffer.current = (char) (DecodeBuffer.previous + ((byte) (value + tenth) ^ DecodeBuffer.key));
                            } else {
                                short value = shortData[DecodeBuffer.position--];
                                DecodeBuffer.current = (char) (DecodeBuffer.previous + ((short) (value + tenth) ^ DecodeBuffer.key));
                            }
                            builder.append(DecodeBuffer.current);
                            DecodeBuffer.previous = DecodeBuffer.current;
                            DecodeBuffer.count++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }

            @Override
            public final void onAction() {
                // seedCounter and stateIndex are static counters shared by every listener instance
                // and advanced on each call.
                int x = seedCounter + 97;
                stateIndex = x % 128;
                int parity = x % 2;

                AdInitializer.setDataControllers(RegisterListenerStep.this.outer, ConfigManager.getInstance().getDataControllers());

                int length = -71 - Drawable.resolveOpacity(0, 0);
                int firstChar = Gravity.getAbsoluteGravity(0, 0) - 361020671;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The key byte is the comparison of thread time against -1 (giving -1, 0 or 1),
                // minus 17. For a thread time of 0 that gives 1 - 17 = -16.
                String ver = decodeName(length, firstChar,
                        (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 17),
                        -834652672 - KeyEvent.keyCodeFromString(""),
                        (short) ExpandableListView.getPackedPositionGroup(0L)).intern();
                String res = decodeName(Color.argb(0, 0, 0, 0) - 55, KeyEvent.getDeadChar(0, 0) - 361020670,
                        (byte) (Drawable.resolveOpacity(0, 0) + 123),
                        -834652657 - (ViewConfiguration.getTouchSlop() >> 8),
                        (short) (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                // The two rebuilt strings are used as the debug log's tag and message.
                AdQualityLogger.debug(ver, res);

                // Called last, after the data controllers have been refreshed for this update.
                AdInitializer.onConfigApplied(RegisterListenerStep.this.outer);
                int y = stateIndex + 81;
                seedCounter = y % 128;
                int nextParity = y % 2;
            }
        });
    }
}
