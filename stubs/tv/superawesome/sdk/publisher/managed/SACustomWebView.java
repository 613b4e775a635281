package tv.superawesome.sdk.publisher.managed;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class SACustomWebView {
}
