/*
 * Event extending BaseEvent that carries VIP information as one entity, a list of entities and a
 * boolean flag. Each constructor fills only its own arguments, so the two-argument forms leave the
 * other field at its default: the (vipInfo, list) form keeps flag false, and the (flag, vipInfo)
 * form leaves the list null.
 */
package gmcc.video.sdk;

import gmcc.g5.retrofit.entity.personal.PersonalVipInfoEntity;

import java.util.List;

/**
 * EventBus事件
 * Vip信息
 *
 */
public class VipInfoEvent extends BaseEvent {
    public PersonalVipInfoEntity vipInfo;
    public List<PersonalVipInfoEntity> vipInfoList;
    public boolean flag;

    public VipInfoEvent(PersonalVipInfoEntity vipInfo, List<PersonalVipInfoEntity> vipInfoList) {
        this.vipInfo = vipInfo;
        this.vipInfoList = vipInfoList;
    }

    public VipInfoEvent(boolean flag,PersonalVipInfoEntity vipInfo) {
        this.flag = flag;
        this.vipInfo = vipInfo;
    }

    public VipInfoEvent(boolean flag,PersonalVipInfoEntity vipInfo, List<PersonalVipInfoEntity> vipInfoList) {
        this.flag = flag;
        this.vipInfo = vipInfo;
        this.vipInfoList = vipInfoList;
    }
}
