package tv.superawesome.sdk.publisher.video;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class AdVideoPlayerControllerView {
}
