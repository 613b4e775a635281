package com.inmobi.ads;

/** Stand-in for the InMobi SDK: the creative and markup types the bridge names. */
public class AdUnit {
	public enum AdCreativeType {
		AD_CREATIVE_TYPE_DISPLAY, AD_CREATIVE_TYPE_VIDEO, AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN
	}

	public enum AdMarkupType {
		AD_MARKUP_TYPE_UNKNOWN, AD_MARKUP_TYPE_INM_JSON, AD_MARKUP_TYPE_INM_HTML
	}
}
