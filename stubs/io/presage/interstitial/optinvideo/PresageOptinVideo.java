package io.presage.interstitial.optinvideo;

/** Stand-in for the Presage/Ogury SDK: an opt-in video that keeps the callback set on it. */
public class PresageOptinVideo {
	private PresageOptinVideoCallback callback;

	/**
	 * Only stored and never called, unlike the SDK, which reports ad events.
	 */
	public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
		this.callback = callback;
	}
}
