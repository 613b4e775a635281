package i.b.a.d;

/** Stand-in for the consent library: the parameters of a consent-information request. */
public class d {
	final i.b.a.d.a debugSettings;
	final boolean underAge;

	d(i.b.a.d.a debugSettings, boolean underAge) {
		this.debugSettings = debugSettings;
		this.underAge = underAge;
	}

	public static class a {
		private i.b.a.d.a debugSettings;
		private boolean underAge;

		public a b(i.b.a.d.a debugSettings) {
			this.debugSettings = debugSettings;
			return this;
		}

		public a c(boolean underAge) {
			this.underAge = underAge;
			return this;
		}

		public d a() {
			return new d(debugSettings, underAge);
		}
	}
}
