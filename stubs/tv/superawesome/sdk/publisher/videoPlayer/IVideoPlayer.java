package tv.superawesome.sdk.publisher.videoPlayer;

/** Stand-in for the SuperAwesome SDK: named only as class literals. */
public interface IVideoPlayer {
	interface Listener {
	}
}
