package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK: keeps the impression-data listeners added to it. */
public class IronSource {
	private static final List<ImpressionDataListener> LISTENERS = new ArrayList<>();

	/**
	 * Never called back here, unlike the SDK.
	 */
	public static void addImpressionDataListener(ImpressionDataListener listener) {
		LISTENERS.add(listener);
	}

	public static void removeImpressionDataListener(ImpressionDataListener listener) {
		LISTENERS.remove(listener);
	}
}
