package tv.superawesome.sdk.publisher.videoPlayer;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class VideoPlayerActivity {
}
