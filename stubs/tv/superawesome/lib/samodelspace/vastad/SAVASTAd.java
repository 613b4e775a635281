package tv.superawesome.lib.samodelspace.vastad;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class SAVASTAd {
}
