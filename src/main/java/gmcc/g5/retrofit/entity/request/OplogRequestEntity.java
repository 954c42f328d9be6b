/*
 * Request carrying operation-log entries as one string: Gson turns the list into JSON, which is
 * then URL-encoded.
 */
package gmcc.g5.retrofit.entity.request;

import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.OplogEntity;

import java.net.URLEncoder;
import java.util.List;

public class OplogRequestEntity extends BaseRequestEntity {
    public String list;
    public OplogRequestEntity(List<OplogEntity> oplogEntityList) {
        list = new Gson().toJson(oplogEntityList);
        // Applied after serialization, so the JSON braces become %7B and %7D.
        list = URLEncoder.encode(list);
    }
}
