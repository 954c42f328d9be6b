/*
 * Holds license items and extension fields and turns them into one JSON string. The one-argument
 * constructor starts the item list with a single ClickSource for the given type. The no-argument
 * constructor leaves both lists null, and toJson2 then returns an empty JSON object.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicenseInfo {
    private static final String TAG = "b";
    private List<ClickSource> licenseItems;
    private List<ExtensionField> extensionFields;

    public LicenseInfo() {
    }

    public LicenseInfo(String licenseType) {
        licenseItems = new ArrayList<ClickSource>();
        licenseItems.add(new ClickSource(licenseType));
    }

    public List<ClickSource> getLicenseItems() {
        return licenseItems;
    }

    /**
     * Each list is written only when it is non-null and non-empty, so a missing list drops its key
     * instead of producing an empty array. A JSONException is logged, and whatever was built
     * before it is still returned.
     */
    public String toJson2() {
        Logger2.debug(TAG, "toJson()");
        JSONObject root = new JSONObject();
        try {
            if (licenseItems != null && !licenseItems.isEmpty()) {
                JSONArray arrays = new JSONArray();
                for (ClickSource l : licenseItems) {
                    JSONObject licence = new JSONObject();
                    licence.put("licenseType", l.getLicenseType());
                    arrays.put(licence);
                }
                root.put("licenseItem", arrays);
            }

            if (extensionFields != null && !extensionFields.isEmpty()) {
                JSONArray arrays = new JSONArray();
                for (ExtensionField ext : extensionFields) {
                    JSONObject licence = new JSONObject();
                    licence.put("key", ext.getKey());
                    // values must be non-null, because it is iterated directly with no check.
                    List<String> values = ext.getValues();
                    JSONArray valueArr = new JSONArray();
                    for (String value : values) {
                        valueArr.put(value);
                    }
                    licence.put("values", valueArr);
                    arrays.put(licence);
                }
                root.put("extensionFields", arrays);
            }
        } catch (JSONException e) {
            Logger2.logException(TAG, e);
        }
        return root.toString();
    }

}
