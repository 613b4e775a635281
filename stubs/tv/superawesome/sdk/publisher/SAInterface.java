package tv.superawesome.sdk.publisher;

/** Stand-in for the SuperAwesome SDK: the ad listener type. */
public interface SAInterface {
}
