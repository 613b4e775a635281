package tv.superawesome.lib.samodelspace.saad;

/** Stand-in for the SuperAwesome SDK: named only as a class literal. */
public class SADetails {
}
