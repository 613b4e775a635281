package tv.superawesome.sdk.publisher;

/** Stand-in for the SuperAwesome SDK: the version this stand-in declares. */
public class SAVersion {
	/**
	 * Fixed string here; the SDK reports its own version.
	 */
	public static String getSDKVersionNumber() {
		return "0.0.0-stub";
	}
}
