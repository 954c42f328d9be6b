/*
 * Pairs the numeric result block from G5HwBaseEntity with the array of bound subscriber ids.
 */
package gmcc.g5.retrofit.entity;

/**
 * The subscribers bound to the current account, e.g. the TV set a phone casts to; the first one is
 * the one in use.
 */
public class QueryBindedSubscriberEntity {

    /**
     * result : {"retCode":"0","retMsg":"OK"}
     * bindedSubscribers : ["subscriber id"]
     */
    public G5HwBaseEntity.Result result;
    public String[] bindedSubscribers;

    public G5HwBaseEntity.Result getResult() {
        return result;
    }

    /**
     * Never null: no bound subscriber gives an empty array.
     */
    public String[] getBindedSubscribers() {
        // A new empty array is created on every call while the field is null; the field itself
        // stays null.
        return bindedSubscribers == null ? new String[0] : bindedSubscribers;
    }
}
