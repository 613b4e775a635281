/*
 * Handles one broadcast Intent for a NetworkReceiver. Intents whose action differs from a decoded
 * action name are ignored. When a decoded boolean extra is true, a ResetAction is posted;
 * otherwise the receiver's canStart result chooses between StartAction and StopAction, all through
 * the Dispatcher. Those actions set the receiver's running flag and its receiving state.
 * decryptString supplies the action, extra name and log text, and its keystream also depends on
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

final class NetworkActionTask extends Task {
    /**
     * Along with the keystream, these three static values are XORed into every output char of
     * decryptString.
     */
    private static long cipherSeed;
    private static int cipherOffset;
    private static char cipherKey = '\ubace';
    // Counters that drive the obfuscated branch selection.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * StartAction, StopAction and ResetAction reach the receiver through this field.
     */
    final NetworkReceiver receiver;
    private Intent intent;
    private Context context;

    NetworkActionTask(NetworkReceiver networkReceiver, Intent intent, Context context) {
        super();
        this.receiver = networkReceiver;
        this.intent = intent;
        this.context = context;
    }

    // Decodes an obfuscated string with a seeded linear congruential keystream.
    private static String decryptString(String seedA, String seedB, int shift, String encoded, char mask) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] carrySeed = seedB != null ? seedB.toCharArray() : null;
        char[] stateSeed = seedA != null ? seedA.toCharArray() : null;
        synchronized (CipherLockA.LOCK) {
            // Both seeds need at least four chars, because state and carry are indexed modulo 4; a
            // null seed throws on clone.
            char[] state = (char[]) stateSeed.clone();
            char[] carry = (char[]) carrySeed.clone();
            // mask changes the first state char and shift the third carry char, so one seed pair
            // yields a different keystream at each call site.
            state[0] = (char) (state[0] ^ mask);
            carry[2] = (char) (carry[2] + ((char) shift));
            int length = input.length;
            char[] output = new char[length];
            CipherLockA.index = 0;
            while (CipherLockA.index < length) {
                int i2 = (CipherLockA.index + 2) % 4;
                int i3 = (CipherLockA.index + 3) % 4;
                // Multiply-with-carry step: the new state is (state[index%4]*32718 +
                // carry[(index+2)%4]) mod 65535 and the quotient becomes the new carry; for
                // example, index 0 reads state[0] and carry[2] and writes slot 3.
                CipherLockA.last = (char) (((state[CipherLockA.index % 4] * 32718) + carry[i2]) % 65535);
                carry[i3] = (char) (((state[i3] * 32718) + carry[i2]) / 65535);
                state[i3] = CipherLockA.last;
                // Each output char is the input char XOR the new state word XOR the three static
                // values, with the long result narrowed to char.
                output[CipherLockA.index] = (char) (input[CipherLockA.index] ^ state[i3] ^ cipherSeed ^ ((long) cipherOffset) ^ ((long) cipherKey));
                CipherLockA.index++;
            }
            return new String(output);
        }
    }

    @Override
    public final void execute() {
        int i = branchState + 13;
        branchSeed = i % 128;
        int i1 = i % 2;
        try {
            if (!this.intent.getAction().equals(decryptString("", "", View.MeasureSpec.makeMeasureSpec(0, 0), "", (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                return;
            }
            int i3 = branchSeed + 43;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            String tag = NetworkReceiver.getLogTag();
            int shift = 776519566 - KeyEvent.normalizeMetaState(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.debug(tag, decryptString("", "", shift, "", (char) (59591 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern());
            // When the extra is absent or false, the receiver starts if canStart allows it and
            // stops otherwise; when it is true, the code logs and resets instead.
            if (!this.intent.getBooleanExtra(decryptString("", "", View.resolveSizeAndState(0, 0, 0), "", (char) (58972 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(), false)) {
                if (NetworkReceiver.canStart(this.receiver, this.context)) {
                    Dispatcher.post(new StartAction(this));
                    return;
                }
                Dispatcher.post(new StopAction(this));
                int i5 = branchState + 61;
                branchSeed = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
            AdQualityLogger.debug(NetworkReceiver.getLogTag(), decryptString("", "", (byte) KeyEvent.getModifierMetaStateMask() + 717426757, "", (char) (View.MeasureSpec.getMode(0) + 28761)).intern());
            Dispatcher.post(new ResetAction(this));
        } catch (Exception e) {
            DebugLogger.logThrowable(NetworkReceiver.getLogTag(), decryptString("", "", TextUtils.lastIndexOf("", '0', 0, 0) + 1, "", (char) (TextUtils.lastIndexOf("", '0') + 7811)).intern(), e, false);
            return;
        }
        int i5 = branchState + 51;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            // Throws NullPointerException on this branch.
            int length = ((Object[]) null).length;
        }
    }
}
