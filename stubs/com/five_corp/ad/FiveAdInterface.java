package com.five_corp.ad;

/** Stand-in for the Five SDK: the ad members the bridge calls. */
public interface FiveAdInterface {
	void setLoadListener(FiveAdLoadListener listener);

	void setViewEventListener(FiveAdViewEventListener listener);

	void setListener(FiveAdListener listener);

	FiveAdListener getListener();

	String getSlotId();

	String getAdParameter();

	CreativeType getCreativeType();

	String getFiveAdTag();
}
