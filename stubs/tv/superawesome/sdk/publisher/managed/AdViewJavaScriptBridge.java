package tv.superawesome.sdk.publisher.managed;

/** Stand-in for the SuperAwesome SDK: named only as class literals. */
public class AdViewJavaScriptBridge {
	public interface Listener {
	}
}
