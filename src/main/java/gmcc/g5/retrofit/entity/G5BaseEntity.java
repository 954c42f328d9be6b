/*
 * Generic response envelope in which retObj carries the typed payload beside an int retCode, a
 * message and an untyped total; toString renders the whole object as indented JSON through Gson.
 */
package gmcc.g5.retrofit.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class G5BaseEntity<T> {

    /**
     * retObj : {}
     * retMsg : 成功
     * retCode : 0
     * total : []
     */


    public int retCode;
    public String retMsg;
    /**
     * Declared as Object because the sample shows total as an empty array, so callers must check
     * its runtime type.
     */
    public Object total;
    public T retObj;

    @Override
    public String toString() {
        // A new Gson is built on each call, and by Gson's default, null fields are left out of the
        // output.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public T getRetObj() {
        return retObj;
    }

    public void setRetObj(T retObj) {
        this.retObj = retObj;
    }
}
