/*
 * Builds a request whose list field carries the given log entries as JSON, URL-encoded once in the
 * constructor.
 */
package gmcc.g5.retrofit.entity.entity.request;

import com.google.gson.Gson;

import gmcc.g5.retrofit.entity.entity.OplogEntity;

import java.net.URLEncoder;
import java.util.List;

public class OplogRequestEntity extends BaseRequestEntity
{
    /**
     * 	URL 编码后的日志列表 JSON
     */

    public String list;

    public OplogRequestEntity(List<OplogEntity> list)
    {
        this.list = URLEncoder.encode(new Gson().toJson(list));
    }

}
