/*
 * Bridge adapter whose handler map is always empty and whose version string is deciphered from a
 * packed int array by a 16-round Feistel routine. The static offset and seed counters are
 * rewritten on calls, so all instances share them. decodeString holds BlockCipher.lock while it
 * uses BlockCipher's static working fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class DecodingAdapter extends AdBridgeBase {
	/**
	 * Key schedule for decodeString: keys[0] to keys[15] are used one per round and keys[16],
	 * keys[17] in the closing step, so the decoder reads at least 18 entries.
	 */
	private static int[] roundKeys = {};

	private static int offset = 1;
	private static int seed;

	public DecodingAdapter(final String adapterId) {
		super(adapterId);
	}

	@Override
	public final boolean isReady() {
		seed = (offset + 121) % 128;
		if (((offset + 121) & 1) != 0) {
		}
		offset = (seed + 101) % 128;
		if (((seed + 101) & 1) != 0) {
		} else {
			try {
				final int length = ((Object[]) null).length;
				return true;
			} catch (final Throwable throwable) {
				throw throwable;
			}
		}
		return true;
	}

	@Override
	public final String getVersion() {
		seed = (offset + 93) % 128;
		if (((offset + 93) & 1) != 0) {
		}
		final int indexOf = TextUtils.indexOf("", "");

		// Decoding yields two chars per int, so the second argument trims the output to the wanted
		// char count.
		final String version = decodeString(new int[]{}, 7 - indexOf).intern();
		seed = (offset + 121) % 128;
		if (((offset + 121) & 1) == 0)
			return version;
		return version;
	}

	@Override
	final Map<String, ScriptMethod> getHandlers() {
		// A fresh empty map is returned on each call, so this adapter registers no script methods.
		final HashMap<String, ScriptMethod> handlerHashMap = new HashMap<>();
		offset = (seed + 45) % 128;
		if (((seed + 45) & 1) != 0) {
		}
		return handlerHashMap;
	}

	@Override
	final Class resolveClass(String str) {
		offset = (seed + 23) % 128;
		if (((seed + 23) & 1) != 0) {
		}
		offset = (seed + 13) % 128;
		if (((seed + 13) & 1) != 0) {
			return null;
		}
		try {
			final int quotient = 44 / 0;
			return null;
		} catch (final Throwable throwable) {
			throw throwable;
		}
	}

	/**
	 * Decodes a block-enciphered string.
	 *
	 * @param encoded packed pairs of characters
	 * @param length  number of characters of the result
	 * @return the decoded string
	 */
	private static String decodeString(final int[] encoded,
	                                   final int length) {
		// BlockCipher's index, left and right are static and shared, so the lock stops concurrent
		// decodes from overwriting each other's state.
		synchronized (BlockCipher.lock) {
			final char[] block = new char[4];
			// Each int packs two 16-bit chars, so n ints give 2n chars, and each pair of ints
			// forms one 64-bit block.
			final char[] decoded = new char[encoded.length << 1];
			// Works on a copy so nothing crypt does to the array can reach the static roundKeys.
			final int[] keys = roundKeys.clone();
			for (BlockCipher.index = 0; BlockCipher.index < encoded.length; BlockCipher.index += 2) {
				// Example: encoded[i] = 0x00410042 splits into block[0] = 0x0041 and block[1] =
				// 0x0042, which then recombine into left = 0x00410042.
				block[0] = (char) (encoded[BlockCipher.index] >> 16);
				block[1] = (char) encoded[BlockCipher.index];
				block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
				block[3] = (char) encoded[BlockCipher.index + 1];
				BlockCipher.left = (block[0] << 16) + block[1];
				BlockCipher.right = (block[2] << 16) + block[3];
				BlockCipher.crypt(keys);
				// In each round left is XORed with that round's key and passed through feistel
				// into right, then the halves swap.
				for (int round = 0; round < 16; round++) {
					BlockCipher.left ^= keys[round];
					BlockCipher.right = BlockCipher.feistel(BlockCipher.left) ^
							BlockCipher.right;
					final int temp = BlockCipher.left;
					BlockCipher.left = BlockCipher.right;
					BlockCipher.right = temp;
				}
				// Undoes the last round's swap and applies the two final keys, the output step of
				// the Feistel decryption.
				int last = BlockCipher.left;
				BlockCipher.left = BlockCipher.right;
				BlockCipher.right = last;
				BlockCipher.right ^= keys[16];
				BlockCipher.left ^= keys[17];
				last = BlockCipher.right;
				block[0] = (char) (BlockCipher.left >>> 16);
				block[1] = (char) BlockCipher.left;
				block[2] = (char) (BlockCipher.right >>> 16);
				block[3] = (char) BlockCipher.right;
				BlockCipher.crypt(keys);
				// The block starting at input index i lands at output position 2i, four chars per
				// pair of ints.
				decoded[BlockCipher.index << 1] = block[0];
				decoded[(BlockCipher.index << 1) + 1] = block[1];
				decoded[(BlockCipher.index << 1) + 2] = block[2];
				decoded[(BlockCipher.index << 1) + 3] = block[3];
			}
			// Chars past length are dropped, and a length above twice encoded.length throws
			// StringIndexOutOfBoundsException.
			return new String(decoded, 0, length);
		}
	}
}
