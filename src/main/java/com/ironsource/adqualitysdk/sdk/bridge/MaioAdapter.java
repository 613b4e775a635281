package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdBridgeBase {
	private static char[] charTable = {};
	private static int offset;
	private static int seed = 1;

	public MaioAdapter(final String token) {
		super(token);
	}

	@Override
	public final String getVersion() {
		offset = (seed + 87) % 128;
		if (((seed + 87) & 1) != 0) {
		}
		final String sdkVersion = MaioAds.getSdkVersion();
		seed = (offset + 109) % 128;
		if (((offset + 109) & 1) != 0) {
		}
		return sdkVersion;
	}

	@Override
	final Map<String, ScriptMethod> getHandlers() {
		final Map<String, ScriptMethod> dictionary = new HashMap<>();
		final String key = decodeString(new int[]{}, true, "");
		dictionary.put(key.intern(), new ScriptMethod() {

			@Override
			public final Object invoke(final List<Object> list, final CallContext callContext) {
				MaioAdapter.applyListener((MaioAdsListenerInterface) list.get(0));
				return null;
			}
		});
		seed = (offset + 45) % 128;
		if (((offset + 45) & 1) == 0) {
			return dictionary;
		} else {
			return dictionary;
		}
	}

	@Override
	final Class resolveClass(String str) {
		int classIndex = -1;
		switch (str.hashCode()) {
			case -1799290762:
				if (str.equals(decodeString(new int[]{}, true, "").intern())) {
					offset = (seed + 13) % 128;
					if (((seed + 13) & 1) != 0) {
					}
					classIndex = 0;
				}
				break;
			case -1455130644:
				if (str.equals(decodeString(new int[]{}, false, "").intern())) {
					classIndex = 2;
				}
				break;
			case -1303622385:
				if (str.equals(decodeString(new int[]{}, true, "").intern())) {
					classIndex = 7;
				}
				break;
			case -1069735125:
				if (str.equals(decodeString(new int[]{}, true, "").intern())) {
					classIndex = 5;
				}
				break;
			case -278703286:
				if (str.equals(decodeString(new int[]{}, true, "").intern())) {
					classIndex = 6;
				}
				break;
			case 357386522:
				if (str.equals(decodeString(new int[]{}, true, null).intern())) {
					classIndex = 3;
				}
				break;
			case 1819361677:
				if (str.equals(decodeString(new int[]{}, true, "").intern())) {
					offset = (seed + 57) % 128;
					if (((seed + 57) & 1) != 0) {
						classIndex = 0;
					} else {
						classIndex = 1;
					}
				}
				break;
			case 1914325723:
				if (str.equals(decodeString(new int[]{}, false, "").intern())) {
					classIndex = 4;
				}
				break;
			default:
				break;
		}
		switch (classIndex) {
			case 0:
				return MaioAds.class;
			case 1:
			case 2:
				return AdFullscreenActivity.class;
			case 3:
			case 4:
				return HtmlBasedAdActivity.class;
			case 5:
				return MaioAdsInstance.class;
			case 6:
				return MaioAdsListener.class;
			case 7:
				return MaioAdsListenerInterface.class;
			default:
				return null;
		}
	}

	private static void registerListener(final MaioAdsListenerInterface listener) {
		offset = (seed + 115) % 128;
		if (((seed + 115) & 1) == 0) {
			MaioAds.setMaioAdsListener(listener);
		} else {
			MaioAds.setMaioAdsListener(listener);
		}
		offset = (seed + 105) % 128;
		if (((seed + 105) & 1) != 0) {
			try {
				((MaioAdapter) null).hashCode();
				return;
			} catch (final Throwable throwable) {
				throw throwable;
			}
		}
	}

	static void applyListener(final MaioAdsListenerInterface listener) {
		final int counter = seed + 25;
		offset = counter % 128;
		registerListener(listener);
		if (counter % 2 != 0) {
			try {
				final int quotient = 38 / 0;
			} catch (final Throwable throwable) {
				throw throwable;
			}
		}
	}

	private static String decodeString(final int[] layout,
	                                   final boolean reverse,
	                                   final String bitSource) {
		final byte[] bits;
		if (bitSource != null) {
			try {
				bits = bitSource.getBytes("");
			} catch (final UnsupportedEncodingException e) {
				throw rethrowUnchecked(e);
			}
		} else {
			bits = null;
		}
		synchronized (StringDecoderState.lock) {
			final int start = layout[0];
			final int length = layout[1];
			final int shift = layout[2];
			final int rotation = layout[3];
			final char[] table = charTable;
			char[] chars = new char[length];
			System.arraycopy(table, start, chars, 0, length);
			if (bits != null) {
				final char[] expanded = new char[length];
				int previous = '\u0000';
				for (StringDecoderState.index = 0; StringDecoderState.index < length;
				     StringDecoderState.index++) {
					if (bits[StringDecoderState.index] == 1) {
						expanded[StringDecoderState.index] =
								(char) (((chars[StringDecoderState.index] <<
										1) + 1) - previous);
					} else {
						expanded[StringDecoderState.index] =
								(char) ((chars[StringDecoderState.index] << 1) - previous);
					}
					previous = expanded[StringDecoderState.index];
				}
				chars = expanded;
			}
			if (rotation > 0) {
				final char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				System.arraycopy(copy, 0, chars, length - rotation, rotation);
				System.arraycopy(copy, rotation, chars, 0, length - rotation);
			}
			if (reverse) {
				final char[] reversed = new char[length];
				for (StringDecoderState.index = 0; StringDecoderState.index < length;
				     StringDecoderState.index++) {
					reversed[StringDecoderState.index] =
							chars[length - StringDecoderState.index - 1];
				}
				chars = reversed;
			}
			if (shift > 0) {
				for (StringDecoderState.index = 0; StringDecoderState.index < length;
				     StringDecoderState.index++) {
					chars[StringDecoderState.index] =
							(char) (chars[StringDecoderState.index] - layout[2]);
				}
			}
			return new String(chars);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
