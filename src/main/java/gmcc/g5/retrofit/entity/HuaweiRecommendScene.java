/*
 * Plain holder for a sceneID string and its list of cmsTypes strings.
 */
package gmcc.g5.retrofit.entity;

import java.util.List;

public class HuaweiRecommendScene {

    /**
     * sceneID : 92666984
     * cmsTypes : ["1"]
     */

    public String sceneID;
    public List<String> cmsTypes;


}
