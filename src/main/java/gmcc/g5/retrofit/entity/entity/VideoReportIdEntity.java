/*
 * Carries a single videodata string and has no behavior.
 */
package gmcc.g5.retrofit.entity.entity;

public class VideoReportIdEntity {

    public String videodata;
}
