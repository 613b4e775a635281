package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the views found on each frame with those found on the previous one, and tells the
 * registered ViewListeners which views appeared and which disappeared. The scanning callback is
 * handed to FrameTicker each time a listener is added, and handed back when the last listener
 * leaves. attachedViews holds the current set, and pendingViews is scratch space used within one
 * scan.
 */
public final class ViewTracker {
	private static ViewTracker instance;
	private List<View> attachedViews = new ArrayList();
	private List<ViewListener> listeners = new ArrayList();
	private List<View> pendingViews = new ArrayList();

	private ViewTreeCallback scanner;

	@MainThread
	private synchronized void notifyViewAdded(View view) {
		for (ViewListener listener : listeners) {
			listener.onViewAdded(view);
		}
	}

	@MainThread
	private synchronized void notifyViewRemoved(View view) {
		for (ViewListener listener : listeners) {
			listener.onViewRemoved(view);
		}
	}

	public static synchronized ViewTracker getInstance() {
		if (instance == null) {
			instance = new ViewTracker();
		}
		return instance;
	}

	private ViewTracker() {
		this.scanner = new ViewTreeCallback() {
			@Override
			public final void onFrame() {
				// pendingViews starts as a copy of the previous set, and every view found again is
				// struck off it; whatever remains has vanished. For a previous set {A, B} and a
				// current set {B, C}, C is added and announced, then A is removed and announced.
				List<View> allViews = ViewListeners.findAllViews();
				ViewTracker.this.pendingViews.clear();
				ViewTracker.this.pendingViews.addAll(ViewTracker.this.attachedViews);
				for (int i = 0; i < allViews.size(); i++) {
					View view = allViews.get(i);
					ViewTracker.this.pendingViews.remove(view);
					if (!ViewTracker.this.attachedViews.contains(view)) {
						ViewTracker.this.attachedViews.add(view);
						ViewTracker.this.notifyViewAdded(view);
					}
				}

				for (int i = 0; i < ViewTracker.this.pendingViews.size(); i++) {
					View view = ViewTracker.this.pendingViews.get(i);
					ViewTracker.this.attachedViews.remove(view);
					ViewTracker.this.notifyViewRemoved(view);
				}
				ViewTracker.this.pendingViews.clear();
			}
		};
	}

	public final void addListener(final ViewListener viewListener) {
		synchronized (this) {
			this.listeners.add(viewListener);
		}
		Dispatcher.post(new AddListenerTask(FrameTicker.getInstance(), this.scanner));
		// Runs on the main thread and replays the views already known to this new listener only,
		// so it sees views found before it joined.
		Dispatcher.runOnMain(new Task() {
			@Override
			public final void execute() {
				for (View view : ViewTracker.this.attachedViews) {
					viewListener.onViewAdded(view);
				}
			}
		});
	}

	public final void removeListener(ViewListener viewListener) {
		synchronized (this) {
			this.listeners.remove(viewListener);
			// The scanner stops only when no listener remains.
			if (this.listeners.size() == 0) {
				Dispatcher.post(new RemoveListenerTask(FrameTicker.getInstance(), this.scanner));
			}
		}
	}
}
