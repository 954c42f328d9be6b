/*
 * Event extending BaseEvent that carries a list of VIP purchase sort entries for subscribers.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.VipBuySortEntity;

import java.util.List;

/**
 * EventBus事件
 * Vip订购列表排序
 *
 */
public class VipBuySortEvent extends BaseEvent {
    public List<VipBuySortEntity> sortList;

    public VipBuySortEvent(List<VipBuySortEntity> sortList) {
        this.sortList = sortList;
    }
}
