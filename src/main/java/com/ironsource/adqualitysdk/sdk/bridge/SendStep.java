/*
 * Starts the provider prepared by PrepareStep by passing its context, both names, the provider and
 * the next task to AdInitializer.startProvider, after writing a debug log line. If the start
 * throws, it posts an EXCEPTION failure for the lower-cased name, stores the root cause as a
 * failure report under the raw name, writes an exception log, and returns without rethrowing. All
 * log strings come from decodeString, which rebuilds chars from the shared charTable under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SendStep extends Task {
    private static int counter;
    private static char[] charTable = {};

    private PrepareStep prepareStep;
    private String rawName;
    private String lowerName;
    private NetworkProvider provider;

    SendStep(PrepareStep prepareStep, String lowerName, String rawName, NetworkProvider provider) {
        this.prepareStep = prepareStep;
        this.lowerName = lowerName;
        this.rawName = rawName;
        this.provider = provider;
    }

    @Override
    public final void execute() {
        AdQualityLogger.debug(decodeString(true, new int[]{}, "").intern(),
                decodeString(false, new int[]{}, "").intern() + this.lowerName);

        try {
            // Catching Throwable keeps a provider failure inside this task; anything thrown by
            // startProvider is recorded instead of propagating.
            AdInitializer.startProvider(this.prepareStep.outer, this.prepareStep.context, this.rawName, this.lowerName, this.provider, this.prepareStep.next);
        } catch (Throwable e) {
            Dispatcher.post(new NetworkStartRegistry.SetFailureTask(AdInitializer.getRegistry(this.prepareStep.outer), this.lowerName, NetworkStart.Failure.EXCEPTION));
            // The root cause's toString is stored, so the report shows the innermost error rather
            // than any wrapping exception.
            AdInitializer.getFailureReports(this.prepareStep.outer).put(this.rawName, DebugLogger.getRootCause(e).toString());
            DebugLogger.logException(decodeString(true, new int[]{}, "").intern(),
                    decodeString(true, new int[]{}, "").intern() + this.lowerName,
                    e, true, true, true);
            return;
        }
        int step = counter + 105;
        int nextCounter = step % 128;
        if ((step % 2 == 0 ? 9 : 30) != 9) {
            return;
        }
        ((SendStep) null).superHashCode();
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(boolean append, int[] keys, String string) {
        try {
            // When a string is given, its bytes act as one flag per decoded char; a null string
            // skips the flag pass entirely.
            byte[] bytes = string != null ? string.getBytes("") : null;
            synchronized (StringDecoderState.lock) {
                // keys holds, in order, the table offset, the char count, a subtraction amount and
                // a rotation, so it must have at least four entries.
                int keyA = keys[0];
                int keyB = keys[1];
                int keyC = keys[2];
                int keyD = keys[3];
                char[] characters = new char[keyB];
                System.arraycopy(charTable, keyA, characters, 0, keyB);
                if (bytes != null) {
                    char[] newCharacters = new char[keyB];
                    int prevCode = 0;
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < keyB) {
                        if (bytes[StringDecoderState.index] == 1) {
                            // Each char is doubled, plus one when its flag byte is 1, minus the
                            // previous output char, so every char depends on the one before it.
                            // For a table char of 50, flag 1 and a previous output of 30, the
                            // result is 100 + 1 - 30 = 71.
                            newCharacters[StringDecoderState.index] = (char) ((((int) characters[StringDecoderState.index]) << 1) + 1 - prevCode);
                            prevCode = ((int) newCharacters[StringDecoderState.index]);
                        } else {
                            newCharacters[StringDecoderState.index] = (char) ((((int) characters[StringDecoderState.index]) << 1) - prevCode);
                            prevCode = ((int) newCharacters[StringDecoderState.index]);
                        }
                        StringDecoderState.index++;
                    }
                    characters = newCharacters;
                }
                // A positive keyD rotates the chars left by keyD: the first keyD chars move to the
                // end and the rest shift to the front, so "abcd" with keyD 1 becomes "bcda".
                if (keyD > 0) {
                    char[] newCharacters = new char[keyB];
                    System.arraycopy(characters, 0, newCharacters, 0, keyB);
                    System.arraycopy(newCharacters, 0, characters, keyB - keyD, keyD);
                    System.arraycopy(newCharacters, keyD, characters, 0, keyB - keyD);
                }
                // When append is true, the char order is reversed after the rotation.
                if (append) {
                    char[] newCharacters = new char[keyB];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < keyB) {
                        newCharacters[StringDecoderState.index] = characters[(keyB - StringDecoderState.index) - 1];
                        StringDecoderState.index++;
                    }
                    characters = newCharacters;
                }
                // The subtraction reads keys[2], the same value as keyC, so each char drops by
                // that amount.
                if (keyC > 0) {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < keyB) {
                        characters[StringDecoderState.index] = (char) (characters[StringDecoderState.index] - keys[2]);
                        StringDecoderState.index++;
                    }
                }
                return new String(characters);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchecked. The cast to T is erased, so checked exceptions pass
     * through a method that declares none. The RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
