package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

/** Stand-in for the SuperAwesome SDK: an ad with no data, so its JSON is empty. */
public class SAAd {
	public JSONObject writeToJson() {
		return new JSONObject();
	}
}
