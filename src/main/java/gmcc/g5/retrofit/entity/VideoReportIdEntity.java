/*
 * Plain holder for a single string of video report data.
 */
package gmcc.g5.retrofit.entity;

public class VideoReportIdEntity {

    public String videodata;
}
