/*
 * Bridge adapter for the Fyber SDK that reports Fyber's release version and maps script-supplied
 * class names to Fyber classes. resolveClass switches on the name's hash code, then confirms with
 * equals against a decoded string. decodeString reads its input backwards and maps each code
 * through the static charTable, offset by its shift argument and by the static offset, under
 * DecodeState4.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends AdBridgeBase {
	/**
	 * Indexed by a code plus or minus shift, and each entry minus offset gives one output char.
	 */
	private static char[] charTable = {};
	/**
	 * decodeString checks decodeFromBytes first, then this flag, and otherwise uses the int codes.
	 */
	private static boolean decodeFromChars = true;
	private static boolean decodeFromBytes = true;
	private static int offset = 7;
	private static int seed = 1;

	public FyberAdapter(final String token) {
		super(token);
	}

	@Override
	final Map<String, ScriptMethod> getHandlers() {
		final HashMap<String, ScriptMethod> handlerHashMap = new HashMap<>();
		final int counter = seed + 97;
		if (counter % 2 != 0) {
		}
		return handlerHashMap;
	}

	@Override
	public final String getVersion() {
		int i = seed + 115;
		if (((i & 1) != 0 ? 'J' : 27) != 27) {
		}
		// Comes straight from the Fyber SDK constant, with no decoding.
		return Fyber.RELEASE_VERSION_STRING;
	}

	@Override
	final Class resolveClass(String str) {
		final int counter = seed + 77;
		final int hashCode;
		if (counter % 2 == 0) {
			hashCode = str.hashCode();
		} else {
			hashCode = str.hashCode();
			try {
				final int length = ((Object[]) null).length;
			} catch (final Throwable throwable) {
				throw throwable;
			}
		}
		// Distinct names can share a hash code, so each case still checks equals, and two cases
		// both resolve to OfferWallActivity.
		switch (hashCode) {
			case -2030618966:
				if (str.equals(decodeString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern())) {
					return OfferWallActivity.class;
				}
				break;
			case 68348604:
				if (str.equals(decodeString((android.os.Process.myTid() >> 22) + 127, null, null, "").intern())) {
					return Fyber.class;
				}
				break;
			case 76098108:
				if (str.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern())) {
					return Offer.class;
				}
				break;
			case 701989717:
				if (str.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, null, "").intern())) {
					return OfferWallActivity.class;
				}
				break;
			default:
				break;
		}
		// Unknown names, and hash matches whose text differs, return null.
		return null;
	}

	private static String decodeString(final int shift,
	                                   final int[] codes,
	                                   final String charSource,
	                                   final String byteSource) {
		final byte[] bytes;
		final char[] chars;
		if (byteSource != null) {
			try {
				bytes = byteSource.getBytes("");
			} catch (final UnsupportedEncodingException e) {
				// Passed through rethrowUnchecked so the checked exception escapes unwrapped.
				throw rethrowUnchecked(e);
			}
		} else {
			bytes = null;
		}
		if (charSource != null) {
			chars = charSource.toCharArray();
		} else {
			chars = null;
		}
		// DecodeState4's length and index are static, so decodes that share them are serialised.
		synchronized (DecodeState4.lock) {
			final char[] table = charTable;
			final int shiftBack = offset;
			if (decodeFromBytes) {
				DecodeState4.length = bytes.length;
				final char[] decoded = new char[DecodeState4.length];
				// Output is reversed: with three bytes, decoded[0] comes from bytes[2], and each
				// char is table[b + shift] - offset.
				for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
					decoded[DecodeState4.index] = (char) (table[bytes[DecodeState4.length - 1 - DecodeState4.index] +
							shift] - shiftBack);
				}
				return new String(decoded);
			} else if (decodeFromChars) {
				DecodeState4.length = chars.length;
				final char[] decoded = new char[DecodeState4.length];
				for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
					// The char and int paths subtract shift where the byte path adds it.
					decoded[DecodeState4.index] = (char) (table[chars[DecodeState4.length - 1 - DecodeState4.index] -
							shift] - shiftBack);
				}
				return new String(decoded);
			} else {
				DecodeState4.length = codes.length;
				final char[] decoded = new char[DecodeState4.length];
				for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
					decoded[DecodeState4.index] = (char) (table[codes[DecodeState4.length - 1 - DecodeState4.index] -
							shift] - shiftBack);
				}
				return new String(decoded);
			}
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original exception is thrown as it is, and
		// the return type lets callers write throw.
		throw (T) thrown;
	}
}
