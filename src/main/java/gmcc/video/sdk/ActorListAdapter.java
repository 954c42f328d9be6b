/*
 * Adds no behaviour of its own: the actor list goes straight to ActorInfoAdapter's constructor, so
 * rows look and act as that adapter makes them.
 */
package gmcc.video.sdk;

import gmcc.g5.ui.bean.ActorRolesInfoEntity;

import java.util.List;

/**
 * Cast list of the video info page, one row per actor.
 */
public class ActorListAdapter extends ActorInfoAdapter {

    public ActorListAdapter(List<ActorRolesInfoEntity.ActorInfo> actors) {
        super(actors);
    }
}
