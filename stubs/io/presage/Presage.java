package io.presage;

/** Stand-in for the Presage/Ogury SDK: one instance. */
public class Presage {
	private static final Presage INSTANCE = new Presage();

	public static Presage getInstance() {
		return INSTANCE;
	}
}
