package com.vungle.warren.ui.view;

/** Stand-in for the Vungle SDK: named only as class literals. */
public class WebViewAPI {
	public interface MRAIDDelegate {
	}
}
