package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AdColonyProvider implements NetworkProvider {

private static char[] charTable =  { };

private static int index;
private static int seed = 1;
private static char xorKey = '\u0005';

    // Decodes a string constant by substituting character pairs through the table grid.
    private static String decode( byte startIdx, String str,
                                 int textLength  ) {

        char[] array = str!=null?str.toCharArray ( ): (char[])null;
        char[] textData =array ;
        synchronized (DecodeState3.lock){
            char[] toneTable= charTable ;
            char rowLen =  (char)xorKey;
            char[] resultChars= new char[ (int)textLength ];
            if (textLength %2!=0){
                textLength--;
                resultChars[textLength]= (char)(textData[textLength]- startIdx);
            }

            if (textLength > 1) {
                for (DecodeState3.index =0; DecodeState3.index < textLength ; DecodeState3.index +=2 ){
                    DecodeState3.first =textData[ DecodeState3.index];
                    DecodeState3.second =textData[ (DecodeState3.index +1)];

                    if (DecodeState3.first == DecodeState3.second) {
                        resultChars[DecodeState3.index]= (char)(DecodeState3.first - startIdx);
                        resultChars[DecodeState3.index + 1]= (char)(DecodeState3.second - startIdx);
                    }else{
                        DecodeState3.row1 = (DecodeState3.first / rowLen);
                        DecodeState3.col1 = (DecodeState3. first % rowLen);
                        DecodeState3.row2 = (DecodeState3. second / rowLen);
                        DecodeState3.col2 = (DecodeState3. second % rowLen);
                        if (DecodeState3.col1 ==DecodeState3. col2){
                            DecodeState3.row1 = ((DecodeState3.row1 + rowLen - 1) % rowLen);
                            DecodeState3.row2 = ((DecodeState3.row2 + rowLen - 1) % rowLen);
                            int index1= DecodeState3.row1 * rowLen + DecodeState3.col1;
                            int index2= DecodeState3.row2 * rowLen + DecodeState3.col2;
                            resultChars[DecodeState3.index]=( char)toneTable[ index1];
                            resultChars[ (DecodeState3.index +1)]=(char)toneTable[ index2];
                        } else if (DecodeState3.row1 == DecodeState3.row2) {
                            DecodeState3.col1 = ((DecodeState3.col1 + rowLen - 1) % rowLen);
                            DecodeState3.col2 = ((DecodeState3.col2 + rowLen - 1) % rowLen);
                            int index1= DecodeState3.row1 * rowLen + DecodeState3.col1;
                            int index2= DecodeState3.row2 * rowLen + DecodeState3.col2;
                            resultChars[DecodeState3.index]=( char)toneTable[ index1];
                            resultChars[ (DecodeState3.index +1)]=(char)toneTable[ index2];
                        }else{
                            int index1 = DecodeState3.row1 * rowLen + DecodeState3.col2;
                            int index2 = DecodeState3.row2 * rowLen + DecodeState3.col1;
                            resultChars[DecodeState3.index]=( char)toneTable[ index1];
                            resultChars[ (DecodeState3.index +1)]=(char)toneTable[ index2];
                        }

                    }
                }
            }
            return   new String (resultChars);
        }
    }

    @Override
    public final String getName () {
        int i = index + 13;
        seed = i % 128;
        String str = decode((byte) (Color.rgb(0, 0, 0) + 16777337), "",
                ExpandableListView.getPackedPositionChild(0L) + 26).intern();
        int j = index + 121;
        seed = j % 128;
        return str;
    }

    @Override
    public final String getAlias () {
    int i = index + 53;
    seed = i % 128;
    byte key;
    int textLength;

    if (i % 2 == 0) {
        key = (byte) (87 << ExpandableListView.getPackedPositionGroup(0L));
        textLength = ( 55 << Color.blue(1));
    }else{
        key = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 90);
        textLength = ( 8 - Color.blue(0));
    }
    return decode(key, "", textLength  ).intern();
    }

    @Override
    public final AdRequest.StringPair getPair () {
        String str = decode((byte) (97 - (ViewConfiguration.getWindowTouchSlop() >> 8)),  "",
                (KeyEvent.getMaxKeyCode() >> 16) + 19).intern();
        String str2 = decode((byte) (30 - View.MeasureSpec.getMode(0)), "", (1 + -16777214
                - Color.rgb(0, 0, 0))).intern();
        AdRequest.StringPair stringPair = new AdRequest.StringPair(str, str2);
        int i = seed + 19;
        index = i % 128;
        return stringPair;
    }

    @Override
    public final Class getSdkClass () {
        int i = seed + 59;
        index = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = index + 45;
        seed = j % 128;
        return  com.adcolony.sdk.a.class;
    }

    @Override
    public final AdBridgeBase getWrapper () {
        DecodingAdapter adBridge=new DecodingAdapter(decode((byte)(91+TextUtils.indexOf("",'0',0)),"",(8-KeyEvent.getDeadChar(0,0))).intern());
        int i = seed + 113;
        index = i % 128;
        return adBridge;
    }
}
