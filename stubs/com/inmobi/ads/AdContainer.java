package com.inmobi.ads;

/** Stand-in for the InMobi SDK: a container with no data model, and the placement types the bridge names. */
public class AdContainer {
	public Object getDataModel() {
		return null;
	}

	public static class RenderingProperties {
		public enum PlacementType {
			PLACEMENT_TYPE_FULLSCREEN, PLACEMENT_TYPE_INLINE
		}
	}

	public static class EventType {
	}
}
