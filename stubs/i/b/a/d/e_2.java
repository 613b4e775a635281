package i.b.a.d;

/** Stand-in for the consent library: an error, its code a() and message b(). */
public class e_2 {
	private final int code;
	private final String message;

	public e_2(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int a() {
		return code;
	}

	public String b() {
		return message;
	}
}
