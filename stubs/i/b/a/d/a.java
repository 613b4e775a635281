package i.b.a.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the consent library: debug settings, a debug geography and test devices. */
public class a {
	final int geography;
	final List<String> testDevices;

	a(int geography, List<String> testDevices) {
		this.geography = geography;
		this.testDevices = testDevices;
	}

	public static class a_2 {
		private int geography;
		private final List<String> testDevices = new ArrayList<>();

		public a_2(Context context) {
		}

		/** 1 inside the EEA, 2 outside. */
		public a_2 c(int geography) {
			this.geography = geography;
			return this;
		}

		public a_2 a(String testDevice) {
			testDevices.add(testDevice);
			return this;
		}

		public i.b.a.d.a b() {
			return new i.b.a.d.a(geography, testDevices);
		}
	}
}
