package tv.superawesome.sdk.publisher;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class SAVideoClick {
}
