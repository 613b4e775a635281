package tv.superawesome.sdk.publisher;

/** Stand-in for the SuperAwesome SDK: no video listener is set. */
public class SAVideoAd {
	public static SAInterface getListener() {
		return null;
	}
}
