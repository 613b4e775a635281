/*
 * Keeps a fixed, ordered table from decoded network names to lists of NetworkProvider objects, and
 * answers whether a named network's SDK classes can be loaded. The static initializer runs
 * initKeys, decodes each name with decodeChars or decodeText, wraps its providers with
 * asProviderList and freezes the map. Every later query reads that map and tests providers through
 * canLoadClass. All methods share the two static counters stateIndex and stateCounter: each call
 * sets one from the other modulo 128, and several branches depend on the counter's parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderRegistry
{
/////////////////////// initialization /////////////////////
    private static Map<String, List<? extends NetworkProvider>> providers;
    /**
     * Both counters stay in 0..127 because every write is a non-negative sum taken modulo 128;
     * stateIndex starts at 1 and stateCounter at 0.
     */
    private static int stateCounter;
    private static int stateIndex = 1;
	/**
	 * Key material read by decodeChars and decodeText; initKeys must set it before either decoder
	 * runs.
	 */
	private static char[] 	keyTable;
	private static long 	keyLong;
	private static long 	keyMultiplier;

	static
	{
		// initKeys must come first because every name below is decoded from the key fields.
		initKeys();
		// A LinkedHashMap keeps the order of the puts, which is the order getProviderNames
		// returns.
		Map<String, List<? extends NetworkProvider>> map = new LinkedHashMap<>();

		// Each entry maps an interned decoded name to a fixed-size provider list, with decoder
		// arguments built from platform calls; a name that decodes equal to an earlier one would
		// replace that entry.
		map.put(decodeChars(9 + TextUtils.lastIndexOf("", '0'), Process.myTid() >> 22, (char)(40778 + TextUtils.indexOf((CharSequence)"", "", 0))).intern(), asProviderList(new FirstProvider()));
		long elapsedRealtimeVal = SystemClock.elapsedRealtime();

		map.put(decodeText("", elapsedRealtimeVal < 0 ? -1 : (elapsedRealtimeVal == 0 ? 0 : 1)).intern(), asProviderList(new SecondProvider()));
		 long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);

		map.put(decodeChars(10 + (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), 8 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char)(ViewConfiguration.getTapTimeout() >> 16)).intern(), asProviderList(new ThirdProvider()));

		map.put(decodeChars(9 + TextUtils.indexOf("", '0', 0), 17 + TextUtils.getOffsetBefore("", 0),  (char)View.MeasureSpec.getSize(0)).intern(), asProviderList(new FourthProvider()));
		 long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();

		// Where a name has two providers, the list order decides which one anyLoadable tests first
		// and the order of getAvailableProviders' result.
		map.put(decodeText("", currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)).intern(), asProviderList(new FifthProvider.Primary(), new FifthProvider.Secondary()));

		map.put(decodeChars(10 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), 25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (KeyEvent.getMaxKeyCode()>>16)).intern(), asProviderList(new SixthProvider()));

		map.put(decodeText("", -MotionEvent.axisFromString("")).intern(), asProviderList(new SeventhProvider()));

		map.put(decodeText("", 1 - TextUtils.indexOf("", "", 0, 0)).intern(), asProviderList(new EighthProvider()));

		currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();

		map.put(decodeChars(8 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), 35 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char) ((20 + Process.getThreadPriority(0)) >> 6)).intern(), asProviderList(new NinthProvider()));

		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		float maxVolume = AudioTrack.getMaxVolume();

		map.put(decodeChars(6 + TextUtils.indexOf("", "", 0, 0), 43 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)), (char) (33020 - (maxVolume > 0 ? 1 : (maxVolume == 0 ? 0 : -1)))).intern(), asProviderList(new TenthProvider()));
		int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();

		map.put(decodeText("", 1 + (keyRepeatDelay >> 16)).intern(), asProviderList(new EleventhProvider()));
		float complexToFloat = TypedValue.complexToFloat(0);
		map.put(decodeChars(AndroidCharacter.getMirror('0') - 42, (ViewConfiguration.getFadingEdgeLength() >> 16) + 48,   (char) (46133 - (complexToFloat > 0 ? 1 : (complexToFloat == 0 ? 0 : -1)))).intern(), asProviderList(new TwelfthProvider()));
		int scrollBarSize = ViewConfiguration.getScrollBarSize();
		map.put(decodeChars(6 - (scrollBarSize >> 8), 54 + (ViewConfiguration.getWindowTouchSlop()>>8),   (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), asProviderList(new ThirteenthProvider()));
		long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
		float minVolume = AudioTrack.getMinVolume();
		map.put(decodeChars(View.resolveSize(0, 0) + 11,  59 - (packedPositionForChild1 < 0 ? -1 : (packedPositionForChild1 == 0 ? 0 : 1)), (char) (50761 - (minVolume > 0 ? 1 : (minVolume == 0 ? 0 : -1)))).intern(), asProviderList(new FourteenthProvider()));
		long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
		map.put(decodeText("", -(packedPositionForChild2 < 0 ? -1 : (packedPositionForChild2 == 0 ? 0 : 1))).intern(), asProviderList(new FifteenthProvider()));
		map.put(decodeText("", -ImageFormat.getBitsPerPixel(0)).intern(), asProviderList(new SixteenthProvider()));
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		map.put(decodeText("", zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)).intern(), asProviderList(new SeventeenthProvider.Primary(), new SeventeenthProvider.Secondary()));
		globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		map.put(decodeChars(8 + Gravity.getAbsoluteGravity(0, 0),  71 - (ViewConfiguration.getTapTimeout() >> 16), (char) ((globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)) - 1)).intern(), asProviderList(new EighteenthProvider()));
		map.put(decodeChars(5 + (ViewConfiguration.getJumpTapTimeout()>> 16), 79 - (ViewConfiguration.getScrollBarFadeDuration()>> 16),  (char) (53396 + (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern(), asProviderList(new NineteenthProvider()));
		map.put(decodeText("", 1 + Gravity.getAbsoluteGravity(0, 0)).intern(), asProviderList(new TwentiethProvider()));
		map.put(decodeText("", TextUtils.getOffsetBefore((CharSequence) "",  0) + 1).intern(), asProviderList(new TwentyFirstProvider()));
		map.put(decodeChars(12 + TextUtils.getCapsMode("",  0, 0),  84 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (TextUtils.getOffsetBefore((CharSequence) "",  0))).intern(), asProviderList(new TwentySecondProvider()));
		long elapsedCpuTime = Process.getElapsedCpuTime();

		map.put(decodeText("", elapsedCpuTime  < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)).intern(), asProviderList(new TwentyThirdProvider()));
		map.put(decodeChars(7 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("",  "", 0, 0) + 96,  (char) (2658 + TextUtils.getTrimmedLength(""))).intern(), asProviderList(new TwentyFourthProvider()));
		map.put(decodeChars(8 - Color.blue(0),  103 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (1437 - (Process.myPid() >>22))).intern(), asProviderList(new TwentyFifthProvider(), new TwentyFifthProvider.Secondary()));
		float complexToFloat1 = TypedValue.complexToFloat(0);
		map.put(decodeText("", 1 - (complexToFloat1 > 0 ? 1 : (complexToFloat1 == 0 ? 0 : -1))).intern(), asProviderList(new TwentySixthProvider()));
		float minVolume1 = AudioTrack.getMinVolume();
		map.put(decodeChars(6 - TextUtils.indexOf("", ""),  111 + Color.red(0), (char) (37100 - (minVolume1 > 0 ? 1 : (minVolume1 == 0 ? 0 : -1)))).intern(), asProviderList(new TwentySeventhProvider()));
		long elapsedRealtime = SystemClock.elapsedRealtime();
		map.put(decodeChars(6 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)),  117 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), asProviderList(new TwentyEighthProvider()));

        // From here on the map cannot change; put or remove on it throws
        // UnsupportedOperationException.
        providers = Collections.unmodifiableMap(map);
		// During the puts only asProviderList writes a counter, and it sets stateIndex to (0 +
		// 101) % 128 = 101 each time because stateCounter stays 0; so counter here is 116 and
		// stateCounter becomes 116.
		int counter = stateIndex + 15;
		stateCounter = counter % 128;
		if (counter % 2 != 0)
		{
			// dereferences null on purpose for an odd counter
			int length = ((Object[]) null).length;
		}
	}

/////////////////////// keys /////////////////////

	static void initKeys()
	{
		// Decoded output depends on all three values, so changing any of them changes every name
		// in the map.
		keyLong = 7651070359323152307L;
		keyTable = new char[]
		{
		};
		keyMultiplier = -7614056823867975982L;
	}

	private static String decodeChars(int len, int start, char mask)
	{
		// The loop index lives in the shared static DecodeState.index, so the lock keeps two
		// threads from advancing it at once.
		synchronized (DecodeState.lock)
		{
			char[] chars = new char[len];
			for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++)
			{
				// Character i is keyTable[start + i] XORed with mask and with the low 16 bits of i
				// * keyMultiplier, so start + len must not exceed keyTable.length; for i = 0 the
				// multiplier term is 0 and only mask changes the table character.
				chars[DecodeState.index] = (char) (keyTable[DecodeState.index + start] ^ (DecodeState.index * keyMultiplier) ^ mask);
			}
			return new String(chars);
		}
	}

	private static String decodeText(String txt, int mask)
	{
		// A null txt is passed on as a null array; CipherState.prepare decides what the array and
		// mask become.
		char[] tbl = txt != null ? txt.toCharArray() : null;

		synchronized (CipherState.lock)
		{
			tbl = CipherState.prepare(keyLong, tbl, mask);

			// The first four characters from prepare serve as a repeating key and are never
			// rewritten, since the loop starts at index 4; prepare must return at least four
			// characters, or the final new String call gets a negative count and throws.
			for (CipherState.index = 4; CipherState.index < tbl.length; CipherState.index++)
			{
				CipherState.offset = CipherState.index - 4;
				// For index 6 the offset is 2, so the character is XORed with tbl[2] and with the
				// low 16 bits of 2 * keyLong.
				tbl[CipherState.index] = (char) (tbl[CipherState.index] ^ tbl[CipherState.index % 4] ^ (CipherState.offset * keyLong));
			}
			return new String(tbl, 4, tbl.length - 4);
		}
	}
/////////////////////// logic ////////////////////

	static boolean isProviderLoadable(String key)
	{
		// Returns false for a key with no map entry, and otherwise whether anyLoadable finds a
		// provider whose SDK class loads; both branches do the same lookup and differ only by
		// counter parity.
		boolean rv;
		int counter = stateIndex + 101;
		stateCounter = counter % 128;
		List<? extends NetworkProvider> list;

		if (counter % 2 != 0)
		{
			list = providers.get(key);
			// dereferences null on purpose for an odd counter
			((ProviderRegistry) null).superHashCode();
			if (list == null)
			{
				return false;
			}
		}
		else
		{
			list = providers.get(key);
			if (list == null)
			{
				return false;
			}
		}
		rv = anyLoadable(list);
		// The value written here is stateCounter + 13, so stateIndex after the call depends on the
		// counters and not on the key.
		counter = stateCounter + 13;
		stateIndex = counter % 128;
		if (counter % 2 == 0)
		{
			// divides by zero on purpose for an even counter
			int quotient = 30 / 0;
		}
		return rv;
	}

	static List<String> getProviderNames()
	{
		// Returns a new ArrayList copy in insertion order, so callers may change it without
		// touching the frozen map.
		ArrayList arrayList = new ArrayList(providers.keySet());
		stateCounter = (stateIndex + 55) % 128;
		return arrayList;
	}

	private static List<? extends NetworkProvider> asProviderList(NetworkProvider... providerArgs)
	{
		stateIndex = (stateCounter + 113) % 128;
		// Arrays.asList gives a fixed-size list backed by the varargs array, so entries cannot be
		// added or removed later.
		List<? extends NetworkProvider> list = Arrays.asList(providerArgs);
		int counter = stateCounter + 101;
		stateIndex = counter % 128;
		if (counter % 2 == 0)
		{
			// dereferences null on purpose for an even counter
			((ProviderRegistry) null).superHashCode();
		}
		return list;
	}

	static List<NetworkProvider> getAvailableProviders(String key)
	{
		ArrayList<NetworkProvider> arrayList = new ArrayList<>();

		// The key must be registered: for an unknown key get returns null and iterator() throws
		// NullPointerException, whereas isProviderLoadable returns false instead.
		Iterator<? extends NetworkProvider> it = providers.get(key).iterator();
		stateIndex = (stateCounter + 37) % 128;

		while (it.hasNext())
		{
			stateIndex = (stateCounter + 53) % 128;
			NetworkProvider sp = it.next();

			// Keeps only providers whose SDK class canLoadClass accepts, in the list's order; an
			// empty result means none loaded.
			if (canLoadClass(sp))
			{
				arrayList.add(sp);
			}
			stateIndex = (stateCounter + 75) % 128;
		}

		return arrayList;
	}

	// true as soon as one provider of the list can be loaded
	private static boolean anyLoadable(List<? extends NetworkProvider> list)
	{
		// An empty list returns false on the first pass; otherwise the loop stops at the first
		// provider canLoadClass accepts, and later providers are not tested.
		Iterator<? extends NetworkProvider> it = list.iterator();
		do
		{
			if (!it.hasNext())
			{
				return false;
			}
			stateIndex = (stateCounter + 11) % 128;
		}
		while (!canLoadClass(it.next()));
		stateCounter = (stateIndex + 73) % 128;
		return true;
	}

	static String getDecodedLabel()
	{
		int counter = stateIndex + 41;
		stateCounter = counter % 128;
		// The parity of stateIndex + 41 picks which mask expression goes to decodeText; the result
		// is interned like the map keys.
		return (counter % 2 == 0
				? decodeText("", ((20 + Process.getThreadPriority(0)) >> 6) + 1)
				: decodeText("", 1 % ((Process.getThreadPriority(0) >> 41) * 42))).intern();
	}

	static NetworkProvider createDefaultProvider()
	{
		// Creates a new DefaultProvider on each call; it belongs to none of the map's lists and is
		// not checked by canLoadClass.
		NetworkProvider provider = new DefaultProvider();
		int counter = stateCounter + 115;
		stateIndex = counter % 128;
		if (counter % 2 == 0)
		{
			// dereferences null on purpose for an even counter
			int length = ((Object[]) null).length;
		}
		return provider;
	}


	public static boolean canLoadClass(NetworkProvider provider)
	{
		// The parity of stateIndex + 1 picks the branch, and both branches read
		// ConfigBridge.isEnabledFlag before touching the provider.
		int counter = stateIndex + 1;
		stateCounter = counter % 128;
		try
		{
			if (counter % 2 == 0)
			{
				// With the flag off, the class is looked up again by name through Class.forName,
				// which also initializes it; with the flag on, only getSdkClass is called.
				if (!ConfigBridge.isEnabledFlag())
				{
					Class.forName(provider.getSdkClass().getName());
					return true;
				}
				provider.getSdkClass();
			}
			else
			{
				boolean enabled = ConfigBridge.isEnabledFlag();
				// dereferences null on purpose for an odd counter
				int length = ((Object[]) null).length;
				if (!enabled)
				{
					Class.forName(provider.getSdkClass().getName());
					return true;
				}
				provider.getSdkClass();
			}
		}
		catch (Throwable th)
		{
			// Any Throwable from isEnabledFlag, getSdkClass or Class.forName, such as a missing
			// class, yields false instead of propagating.
			return false;
		}
		// Reached only when the flag is on and getSdkClass returned without throwing.
		counter = stateCounter + 101;
		stateIndex = counter % 128;
		return true;
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
