package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.HttpURLConnection;
import java.util.Iterator;

final class ResponseHandler implements ResponseCallback {
    private static char gridSize = '\u0006';
    private static int round = 1;
    private static char[] grid = {};
    final ResponseEventHandler owner;

    /**
     * @param owner the callback instance
     */
    ResponseHandler(ResponseEventHandler owner) {
        this.owner = owner;
    }

    // Decodes the text pair by pair through the character grid
    private static String decode(byte shift, String text, int length) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairCipherState.position = 0;
                while (PairCipherState.position < length) {
                    PairCipherState.first = chars[PairCipherState.position];
                    PairCipherState.second = chars[PairCipherState.position + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.position] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.position + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.position] = table[firstIndex];
                            decoded[PairCipherState.position + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.position] = table[firstIndex];
                            decoded[PairCipherState.position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.position] = table[firstIndex];
                            decoded[PairCipherState.position + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.position += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final void onResponse(NetworkResponse response) {

        int code = response.getStatus().getCode();

        final String message = response.getStatus().getMessage();

        boolean ok;

        if (code >= HttpURLConnection.HTTP_OK && code <= 299) {

            ok = true;

            AdQualityLogger.logObject(decode((byte) (View.MeasureSpec.getMode(0) + 97), "",
                    9 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    decode((byte) (66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "",
                    37 - Gravity.getAbsoluteGravity(0, 0)).intern(), owner.array);

        } else {

            ok = false;

            if (code == HttpURLConnection.HTTP_FORBIDDEN) {

                synchronized (owner.manager) {

                    Iterator iter = AdSessionManager.getReadyListeners(owner.manager).iterator();

                    while (iter.hasNext()) {

                        Dispatcher.dispatch(new SubscriberNotifyTask((AsyncStore.ReadyListener) iter.next()));

                    }

                }

            } else {

                AdQualityLogger.debug(decode((byte) (97 - View.getDefaultSize(0, 0)), "",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern(),
                        decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34), "",
                        (ViewConfiguration.getTapTimeout() >> 16) + 51).intern() + code
                        + decode((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 114), "",
                        KeyEvent.getDeadChar(0, 0) + 1).intern() + message);
            }

        }

        if (ok) {

            for (Object item : owner.items) {
                AdSessionManager.getTracker(owner.manager).track(((ItemHolder) item).getItem());
            }

            Dispatcher.dispatch(new ResponseSuccessTask(this, response));

        } else {

            Dispatcher.dispatch(new ResponseFailureTask(this, response, code, message));

        }

    }

    @Override
    public final void onError(NetworkResponse response, String message) {

        Dispatcher.dispatch(new ResponseErrorTask(this, response, message));

        int next = round + 35;
        int remainder = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

    }

}
