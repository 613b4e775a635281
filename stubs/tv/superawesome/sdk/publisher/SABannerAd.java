package tv.superawesome.sdk.publisher;

/** Stand-in for the SuperAwesome SDK: a banner that keeps the listener set on it. */
public class SABannerAd {
	private SAInterface listener;

	/**
	 * Only stored and never called, unlike the SDK, which reports ad events.
	 */
	public void setListener(SAInterface listener) {
		this.listener = listener;
	}
}
