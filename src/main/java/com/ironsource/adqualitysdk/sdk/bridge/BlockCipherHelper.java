/*
 * Runs a Feistel-style transform on two 32-bit halves with a round-key array and four 256-entry
 * S-boxes, then writes the two result halves, swapped, into out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final public class BlockCipherHelper
{
	private static void reverse(int array[])
	{
		int i;

		for (int index = 0; index < array.length/2; index++)
		{
			i = array[index];
			array[index] = array[array.length - index -1];
			array[array.length - index - 1] = i;
		}
	}

	public static void decryptBlock(int left, int right, boolean direct, int length, int[] keys, int[][] sboxes, int out[])
	{
		// When direct is false, the keys are reversed for the rounds and reversed back before
		// returning, so the caller's array ends up unchanged.
		if (!direct)
		{
			reverse(keys);
		}

		for (int i = 0; i < length; ++i)
		{
			int mixed = left ^ keys[i];
			left = right ^ (sboxes[2][(mixed >>> 8) & 255] ^ (sboxes[0][mixed >>> 24] + sboxes[1][(mixed >>> 16) & 255])) + sboxes[3][mixed & 255];
			right = mixed;
		}
		int outLeft = left ^ keys[keys.length - 2];
		int outRight = right ^ keys[keys.length - 1];

		if (!direct)
		{
			reverse(keys);
		}
		out[0] = outRight;
		out[1] = outLeft;
	}
}
