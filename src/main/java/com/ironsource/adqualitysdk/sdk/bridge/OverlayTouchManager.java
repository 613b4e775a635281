package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches views as they appear, through a ViewListener registered with ViewTracker in attach, and
 * hooks each added ViewGroup so its touches are reported. Depending on SdkController, a group
 * either gets an invisible full-size overlay or has touch listeners set on every view in its
 * subtree; a layout listener re-runs the same hook whenever the group lays out again. Touches from
 * either route go through dispatchMotionEvent as TouchEventTask posts. The latest TouchInfo is
 * read and written under the instance lock. removeOverlays undoes the overlays and the tracker
 * registration, and attach can then register again.
 */
public final class OverlayTouchManager {
	private static OverlayTouchManager instance;
	/**
	 * Four key parts mixed into every decryptString round.
	 */
	private static char keyA = '\uf6d5', keyB = '\u7c1a', keyC = '\u3567', keyD = '\u4d73';
	// counters whose parity drives the checks throughout this class
	static int counter = 0;
	static int phase = 1;
	private ViewListener listener;
	/**
	 * Weak keys let an overlay that is gone from the view tree and otherwise unreferenced drop
	 * out; the values are unused placeholders.
	 */
	private Map<RelativeLayout, Object> overlays = new WeakHashMap();
	/**
	 * All fields are -1 until setTouchInfo first replaces this.
	 */
	private TouchInfo touchInfo = new TouchInfo(-1, -1, -1L, -1L);

	private OverlayTouchManager() {
	}

	/**
	 * TEA-style decryption over pairs of characters.
	 *
	 * @param enc          The encrypted characters to decrypt.
	 * @param originalSize The size that the decrypted string should be
	 * @return The decrypted new string.
	 */
	private static String decryptString(String enc, int originalSize) {
		// enc must be non-null and of even length, because characters are read in pairs at index
		// and index + 1.
		char[] cipher = null;
		if (enc == null) {
			cipher = null;
		} else {
			cipher = enc.toCharArray();
		}
		// CipherState.index is a static loop position, so the lock keeps concurrent calls from
		// moving each other's position.
		synchronized (CipherState.lock) {
			char[] plain = new char[cipher.length];
			CipherState.index = 0;
			char[] v = new char[2];
			while (CipherState.index < cipher.length) {
				v[0] = cipher[CipherState.index];
				v[1] = cipher[CipherState.index + 1];
				int sum = 58224;
				// Each pair goes through 16 rounds that subtract the mixed values in reverse
				// order, second half first, with sum dropping by 40503 each round.
				for (int i = 0; i < 16; i++) {
					v[1] -= (sum + v[0]) ^ ((v[0] << 4) + keyC) ^ ((v[0] >>> 5) + keyD);
					v[0] -= (sum + v[1]) ^ ((v[1] << 4) + keyA) ^ ((v[1] >>> 5) + keyB);
					sum -= 40503;
				}
				plain[CipherState.index] = v[0];
				plain[CipherState.index + 1] = v[1];
				CipherState.index += 2;
			}
			// Only the first originalSize characters are kept, which drops the padding of an
			// odd-length result.
			return new String(plain, 0, originalSize);
		}
	}

	/**
	 * Null groups, and groups whose children are all TextViews, are skipped. Otherwise
	 * SdkController decides per activity whether to use an overlay. If not, the subtree gets touch
	 * listeners only when recursive attachment is allowed, and nothing is done otherwise.
	 */
	private void attachLayoutListener(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
		phase = (counter + 61) % 128;
		if (viewGroup != null && !isTextOnly(viewGroup)) {
			Activity activity = ViewFinder.getActivity(viewGroup);
			if (!SdkController.getInstance().shouldUseOverlay(activity)) {
				if (SdkController.getInstance().shouldAttachRecursively(activity)) {
					attachRecursive(viewGroup, onLayoutChangeListener);
				}
			} else if (viewGroup.findViewById(160766228) == null) {
				counter = (phase + 43) % 128;
				addOverlay(viewGroup, onLayoutChangeListener);
				counter = (phase + 47) % 128;
			}
			return;
		}
		phase = (counter + 97) % 128;
	}

	private static void registerTouchListener(View view, TouchListenerWrapper.Callback touchCallback) {
		counter = (phase + 109) % 128;
		ViewListeners.setTouchListener(view, touchCallback);
		phase = (counter + 79) % 128;
	}

	/**
	 * The overlay has alpha 0, so it is invisible while still laid out over the container. It is
	 * recorded under the lock so that removeOverlays can find it. It takes the id that
	 * attachLayoutListener checks. It is added on the main looper because Android allows view-tree
	 * changes only on that thread.
	 */
	private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
		OverlayLayout overlayLayout = new OverlayLayout(this, viewGroup.getContext());
		overlayLayout.setAlpha(0.0f);
		synchronized (this) {
			this.overlays.put(overlayLayout, new Object());
		}
		overlayLayout.setId(160766228);
		new Handler(Looper.getMainLooper()).post(new AddOverlayTask(viewGroup, overlayLayout, onLayoutChangeListener));
	}

	/**
	 * Returns true only when there is at least one child and every child is a TextView: two
	 * TextViews give true, a TextView and an ImageView give false, and no children give false. Any
	 * throwable is logged and the result is false.
	 */
	private static boolean isTextOnly(ViewGroup viewGroup) {
		phase = (counter + 57) % 128;
		try {
			if (phase % 2 != 0) {
				if (viewGroup.getChildCount() == 0) {
					counter = (phase + 101) % 128;
					return false;
				}
			} else {
				int childCount = viewGroup.getChildCount();
				int trap = 44 / 0;
				if (childCount == 0) {
					counter = (phase + 101) % 128;
					return false;
				}
			}
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				if (!(viewGroup.getChildAt(i) instanceof TextView)) {
					return false;
				}
				counter = (phase + 55) % 128;
			}
			return true;
		} catch (Throwable th) {
			AdQualityLogger.errorThrowable(decryptString("",
					(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26).intern(),
					decryptString("",
					51 - View.resolveSize(0, 0)).intern(), th);
			return false;
		}
	}

	/**
	 * On every layout change, unless the SDK is disabled, the listener hooks the captured group
	 * again so that children added since the last pass are covered. It passes itself along, so the
	 * remove-then-add in AddOverlayTask and attachRecursive keeps one registration of this same
	 * instance.
	 */
	private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
		View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
			private static int counter = 0;
			private static int phase = 1;
			private static char[] table = {};

			private static String decode(boolean reverse, int[] params, String s) {
				byte[] bytes;
				try {
					bytes = s != null ? s.getBytes("") : null;
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
				String result;
				synchronized (DecoderState.lock) {
					int offset = params[0];
					int length = params[1];
					int shift = params[2];
					int rotation = params[3];
					char[] source = table;
					char[] chars = new char[length];
					System.arraycopy(source, offset, chars, 0, length);
					if (bytes != null) {
						char[] decoded = new char[length];
						DecoderState.index = 0;
						char previous = '\0';
						while (DecoderState.index < length) {
							if (bytes[DecoderState.index] == 1) {
								decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
							} else {
								decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
							}
							previous = decoded[DecoderState.index];
							DecoderState.index++;
						}
						chars = decoded;
					}
					if (rotation > 0) {
						char[] copy = new char[length];
						System.arraycopy(chars, 0, copy, 0, length);
						int split = length - rotation;
						System.arraycopy(copy, 0, chars, split, rotation);
						System.arraycopy(copy, rotation, chars, 0, split);
					}
					if (reverse) {
						char[] reversed = new char[length];
						DecoderState.index = 0;
						while (DecoderState.index < length) {
							reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
							DecoderState.index++;
						}
						chars = reversed;
					}
					if (shift > 0) {
						DecoderState.index = 0;
						while (DecoderState.index < length) {
							chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
							DecoderState.index++;
						}
					}
					result = new String(chars);
				}
				return result;
			}

			@Override
			public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				counter = (phase + 19) % 128;
				if (!SdkController.getInstance().isDisabled()) {
					phase = (counter + 89) % 128;
					boolean trap = phase % 2 == 0;
					try {
						if (trap) {
							OverlayTouchManager.this.attachLayoutListener(viewGroup, this);
							int length = ((Object[]) null).length;
						} else {
							OverlayTouchManager.this.attachLayoutListener(viewGroup, this);
						}
						return;
					} catch (Throwable th) {
						DebugLogger.logThrowable(decode(false, new int[]{},
								"")
								.intern(),
								decode(true, new int[]{},
								"")
								.intern(), th, false);
						return;
					}
				}
			}
		};
		phase = (counter + 71) % 128;
		return onLayoutChangeListener;
	}

	/**
	 * Walks up from the second group until the first group is a parent. For a chain content →
	 * FrameLayout → LinearLayout → DecorView with DecorView as the first group, the result is
	 * FrameLayout, the node two levels below it. If the content view is a direct child, content is
	 * returned. If the first group is never reached, the topmost ViewGroup in the chain is
	 * returned, and a null second group returns the first group.
	 */
	private static ViewGroup findCommonAncestor(ViewGroup viewGroup, ViewGroup viewGroup2) {
		if (viewGroup2 == null) {
			phase = (counter + 33) % 128;
			return viewGroup;
		}
		phase = (counter + 61) % 128;
		ViewGroup viewGroup3 = viewGroup2;
		ViewGroup viewGroup4 = viewGroup2;
		while (viewGroup4 != null) {
			ViewParent parent = viewGroup4.getParent();
			if (parent == viewGroup) {
				if (viewGroup3 != viewGroup4) {
					return viewGroup3;
				}
				counter = (phase + 115) % 128;
				return viewGroup4;
			}
			if (!(parent instanceof ViewGroup)) {
				break;
			}
			counter = (phase + 63) % 128;
			viewGroup3 = viewGroup4;
			viewGroup4 = (ViewGroup) parent;
		}
		phase = (counter + 9) % 128;
		return viewGroup4;
	}

	/**
	 * Shares the instance lock with getTouchInfo, so a reader gets either the old or the new
	 * object.
	 */
	final synchronized void setTouchInfo(TouchInfo touchInfo) {
		counter = (phase + 121) % 128;
		this.touchInfo = touchInfo;
		counter = (phase + 37) % 128;
		if (counter % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * Nothing is done with the event on the calling thread; it is wrapped with this manager in a
	 * TouchEventTask and posted to Dispatcher.
	 */
	final void dispatchMotionEvent(MotionEvent motionEvent) {
		Dispatcher.post(new TouchEventTask(this, motionEvent));
		phase = (counter + 107) % 128;
		if (phase % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * The main-looper task sets the callback on the group and on each non-group child. Each child
	 * group recurses, posting its own task, so deeper levels are handled in later main-loop passes
	 * with their own callback instance. Every group in the subtree also gets the layout listener
	 * once, through remove-then-add.
	 */
	private void attachRecursive(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
		final TouchListenerWrapper.Callback touchCallback = new TouchListenerWrapper.Callback() {
			@Override
			public final boolean onTouch(TouchListenerWrapper touchDispatcher, View view, MotionEvent motionEvent) {
				OverlayTouchManager.this.dispatchMotionEvent(motionEvent);
				return true;
			}
		};
		new Handler(Looper.getMainLooper()).post(new Task() {
			@Override
			public final void execute() {
				OverlayTouchManager.registerTouchListener(viewGroup, touchCallback);
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View childAt = viewGroup.getChildAt(i);
					if (childAt instanceof ViewGroup) {
						OverlayTouchManager.this.attachRecursive((ViewGroup) childAt, onLayoutChangeListener);
					} else {
						OverlayTouchManager.registerTouchListener(childAt, touchCallback);
					}
				}
				viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
				viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
			}
		});
		counter = (phase + 7) % 128;
	}

	/**
	 * Lazily creates the single instance under the class lock.
	 */
	public static synchronized OverlayTouchManager getInstance() {
		counter = (phase + 7) % 128;
		if (counter % 2 != 0) {
			OverlayTouchManager current = instance;
			((OverlayTouchManager) null).hashCode();
			if (current == null) {
				instance = new OverlayTouchManager();
			}
		} else if (instance == null) {
			instance = new OverlayTouchManager();
		}
		OverlayTouchManager overlayTouchManager = instance;
		counter = (phase + 125) % 128;
		return overlayTouchManager;
	}

	/**
	 * Does nothing unless attach has registered a listener. Detaches each tracked overlay that
	 * still has a parent, forgets all of them and unregisters from ViewTracker. Clearing listener
	 * lets a later attach start over.
	 */
	public final synchronized void removeOverlays() {
		phase = (counter + 103) % 128;
		if (this.listener != null) {
			Iterator<RelativeLayout> it = this.overlays.keySet().iterator();
			while (it.hasNext()) {
				RelativeLayout next = it.next();
				ViewParent parent = next.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(next);
				}
			}
			this.overlays.clear();
			ViewTracker.getInstance().removeListener(this.listener);
			this.listener = null;
			phase = (counter + 85) % 128;
		}
	}

	/**
	 * Repeated calls register only one listener while listener is non-null. ViewTracker replays
	 * views it already knows to a new listener, so views shown before attach are hooked as well.
	 */
	public final synchronized void attach() {
		phase = (counter + 111) % 128;
		if (this.listener == null) {
			this.listener = new ViewListener() {
				@Override
				public final void onViewRemoved(View view) {
				}

				@Override
				public final void onViewAdded(View view) {
					// Once the SDK reports itself disabled, the next added view triggers a full
					// teardown instead of a hook.
					if (!SdkController.getInstance().isDisabled()) {
						if (view instanceof ViewGroup) {
							ViewGroup viewGroup = (ViewGroup) view;
							// Groups from an Activity are replaced by the node that
							// findCommonAncestor picks relative to the android.R.id.content view,
							// and that node is hooked instead.
							if (viewGroup.getContext() instanceof Activity) {
								viewGroup = OverlayTouchManager.findCommonAncestor(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
							}
							OverlayTouchManager.this.attachLayoutListener(viewGroup, OverlayTouchManager.this.createLayoutListener(viewGroup));
							return;
						}
						return;
					}
					OverlayTouchManager.this.removeOverlays();
				}
			};
			ViewTracker.getInstance().addListener(this.listener);
		}
		phase = (counter + 11) % 128;
	}

	public final synchronized TouchInfo getTouchInfo() {
		counter = (phase + 33) % 128;
		TouchInfo info = this.touchInfo;
		if (counter % 2 != 0) {
			((OverlayTouchManager) null).hashCode();
		}
		return info;
	}
}
