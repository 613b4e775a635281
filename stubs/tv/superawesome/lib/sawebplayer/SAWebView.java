package tv.superawesome.lib.sawebplayer;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class SAWebView {
}
