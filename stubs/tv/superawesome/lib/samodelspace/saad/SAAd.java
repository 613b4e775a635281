package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

/** Stand-in for the SuperAwesome SDK: an ad with no data: its JSON is empty. */
public class SAAd {
	public JSONObject writeToJson() {
		return new JSONObject();
	}
}
