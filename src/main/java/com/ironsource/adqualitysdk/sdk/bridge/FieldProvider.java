package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldProvider<T> extends ArgumentReader implements Command, Provider<T> {
    private static char radix = '\u0005';
    private static char[] charTable = {};
    private Field field;
    private Provider provider;
    private Object target;
    private Collection collection;
    private Map map;

    FieldProvider(Field field, Object obj, Provider value) {
        this.field = field;
        this.target = obj;
        this.provider = value;
    }

    FieldProvider(Collection collection, Object obj, Provider value) {
        this.collection = collection;
        this.target = obj;
        this.provider = value;
    }

    private Map getMap() {
        return map;
    }

    private Provider getProvider() {
        return provider;
    }

    FieldProvider(Map map, Object obj, Provider value) {
        this.map = map;
        this.target = obj;
        this.provider = value;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    private void setValue(T t) {
        if (!hasField()) {
            return;
        }
        try {
            this.field.set(this.target, t);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public final T getValue() {
        try {
            if (hasField()) {
                return (T) this.field.get(this.target);
            }
            return (hasCollection() || hasMap()) ? (T) this.target : null;

        } catch (Exception ex) {
            return null;
        }
    }

    // Decodes an encoded string by mapping its character pairs through the static lookup table.
    private static String decode(byte b, String str, int i) {
        String str2;
        char[] EMPTY_CHAR_ARRAY = str != null ? str.toCharArray() : null;
        synchronized (DecodeState3.LOCK) {
            char[] charTable = FieldProvider.charTable;
            char radix = FieldProvider.radix;
            char[] cArr = new char[i];
            if (i % 2 != 0) {
                int i2 = i - 1;
                cArr[i2] = (char) (EMPTY_CHAR_ARRAY[i2] - b);
                i = i2;
            }
            if (i > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < i) {
                    DecodeState3.first = EMPTY_CHAR_ARRAY[DecodeState3.index];
                    DecodeState3.second = EMPTY_CHAR_ARRAY[DecodeState3.index + 1];
                    if (DecodeState3.first == DecodeState3.second) {
                        cArr[DecodeState3.index] = (char) (DecodeState3.first - b);
                        cArr[DecodeState3.index + 1] = (char) (DecodeState3.second - b);
                    } else {
                        DecodeState3.row1 = DecodeState3.first / radix;
                        DecodeState3.col1 = DecodeState3.first % radix;
                        DecodeState3.row2 = DecodeState3.second / radix;
                        DecodeState3.col2 = DecodeState3.second % radix;
                        if (DecodeState3.col1 == DecodeState3.col2) {
                            DecodeState3.row1 = (DecodeState3.row1 + radix - 1) % radix;
                            DecodeState3.row2 = (DecodeState3.row2 + radix - 1) % radix;
                            int first_pos = (DecodeState3.row1 * radix + DecodeState3.col1);
                            int second_pos = (DecodeState3.row2 * radix + DecodeState3.col2);
                            cArr[DecodeState3.index] = charTable[first_pos];
                            cArr[DecodeState3.index + 1] = charTable[second_pos];
                        } else if (DecodeState3.row1 == DecodeState3.row2) {
                            DecodeState3.col1 = (DecodeState3.col1 + radix - 1) % radix;
                            DecodeState3.col2 = (DecodeState3.col2 + radix - 1) % radix;
                            int first_pos = (DecodeState3.row1 * radix + DecodeState3.col1);
                            int second_pos = (DecodeState3.row2 * radix + DecodeState3.col2);
                            cArr[DecodeState3.index] = charTable[first_pos];
                            cArr[DecodeState3.index + 1] = charTable[second_pos];
                        } else {
                            int first_pos = (DecodeState3.row1 * radix + DecodeState3.col2);
                            int second_pos = (DecodeState3.row2 * radix + DecodeState3.col1);
                            cArr[DecodeState3.index] = charTable[first_pos];
                            cArr[DecodeState3.index + 1] = charTable[second_pos];
                        }
                    }

                    DecodeState3.index += 2;
                }
            }

            str2 = new String(cArr);
        }
        return str2;
    }

    @Override
    public Object invoke(String methodName, List<Object> arguments, CallContext context) {
        int index = -1;
        switch (methodName.hashCode()) {
            case -2039060844: {
                if (methodName.equals(decode((byte) (19 - View.resolveSize(0, 0)),
                        "", 14 + (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    index = 5;
                    break;
                } else {
                    index = -1;
                    break;
                }
            }
            case -1249356250: {
                if (methodName.equals( decode((byte) (75 - TextUtils.indexOf("", '0')),
                        "", 6 + TextUtils.indexOf("", "", 0, 0))
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 100472786: {
                if (methodName.equals( decode((byte) (10 + (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        "", 5 + Gravity.getAbsoluteGravity(0, 0))
                        .intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 429960040: {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (methodName.equals( decode((byte) (91 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))),
                        "", 12 + View.getDefaultSize(0, 0))
                        .intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 700591008: {
                if (methodName.equals( decode((byte) (5 + View.combineMeasuredStates(0, 0)),
                        "", 9 + TextUtils.indexOf("", "", 0)).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1406685743: {
                if (methodName.equals( decode((byte) (122 + View.MeasureSpec.getSize(0)),
                        "", 8 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = 1;
                    break;
                }

                index = -1;
                break;
            }
            case 1953253188: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (methodName.equals( decode((byte) (72 + (ViewConfiguration.getTouchSlop() >> 8)),
                        "", 9 - (elapsedRealtime > 0 ? 1 : (elapsedRealtime == 0 ? 0 : -1)))
                        .intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 1967798203: {
                if (methodName.equals(decode((byte) (89 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        "", 8 + Gravity.getAbsoluteGravity(0, 0))
                        .intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 2058833392: {
                float length = PointF.length(0.0F, 0.0F);
                if (methodName.equals( decode((byte) (16 - (android.os.Process.myPid() >> 22)),
                        "", (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 7).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }

        switch (index) {
            case 0:

                return getValue();

            case 1:

                setValue((T) read(arguments, 0, Object.class));
                return null;
            case 2:

                return hasField();

            case 3:

                return getField();

            case 4:

                return hasCollection();

            case 5:

                return getCollection();

            case 6:

                return hasMap();

            case 7:

                return getMap();

            case 8:

                return getProvider();

            default:
                break;
        }
        return null;
    }

    @Override
    public final Field getField() {
        return this.field;
    }

    private Collection getCollection() {
        return this.collection;
    }
}
